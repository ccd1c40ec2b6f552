/*
 * ButterKnife binder that creates GuestureSetActivity_ViewBinding for the activity; the returned
 * Unbinder releases those bindings.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuestureSetActivity_ViewBinder implements ViewBinder<GuestureSetActivity> {
  @Override public Unbinder bind(Finder finder, GuestureSetActivity target, Object source) {
    return new GuestureSetActivity_ViewBinding<>(target, finder, source);
  }
}
