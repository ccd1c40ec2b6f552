/*
 * ButterKnife binder that creates Home_MoreActivity_ViewBinding for the activity; the returned
 * Unbinder releases those bindings.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Home_MoreActivity_ViewBinder implements ViewBinder<Home_MoreActivity> {
  @Override public Unbinder bind(Finder finder, Home_MoreActivity target, Object source) {
    return new Home_MoreActivity_ViewBinding<>(target, finder, source);
  }
}
