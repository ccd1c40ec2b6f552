/*
 * Creates a UserDealsActivity_ViewBinding for the target and returns it as the Unbinder that later
 * releases those bindings.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserDealsActivity_ViewBinder implements ViewBinder<UserDealsActivity> {
  @Override public Unbinder bind(Finder finder, UserDealsActivity target, Object source) {
    return new UserDealsActivity_ViewBinding<>(target, finder, source);
  }
}
