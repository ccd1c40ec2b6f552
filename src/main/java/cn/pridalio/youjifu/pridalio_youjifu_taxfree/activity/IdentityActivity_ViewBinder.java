/*
 * ButterKnife calls this factory to bind an IdentityActivity; it returns a new
 * IdentityActivity_ViewBinding for the target, finder and source.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdentityActivity_ViewBinder implements ViewBinder<IdentityActivity> {
  @Override
  public Unbinder bind(Finder finder, IdentityActivity target, Object source) {
    return new IdentityActivity_ViewBinding<>(target, finder, source);
  }
}
