/*
 * A factory that ButterKnife calls for a SwingDealsActivity; it creates the
 * SwingDealsActivity_ViewBinding that assigns the activity's views and is handed back as its
 * Unbinder.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SwingDealsActivity_ViewBinder implements ViewBinder<SwingDealsActivity> {
  @Override
  public Unbinder bind(Finder finder, SwingDealsActivity target, Object source) {
    return new SwingDealsActivity_ViewBinding<>(target, finder, source);
  }
}
