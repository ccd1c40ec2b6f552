/*
 * Lets ButterKnife bind SwingCardDealsActivity by returning a SwingCardDealsActivity_ViewBinding
 * built from the given target, finder and source.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SwingCardDealsActivity_ViewBinder implements ViewBinder<SwingCardDealsActivity> {
  @Override public Unbinder bind(Finder finder, SwingCardDealsActivity target, Object source) {
    return new SwingCardDealsActivity_ViewBinding<>(target, finder, source);
  }
}
