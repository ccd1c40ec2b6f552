/*
 * ButterKnife entry point for Login_forgetpassActivity: bind builds the
 * Login_forgetpassActivity_ViewBinding that wires the views, and returns it as the Unbinder.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Login_forgetpassActivity_ViewBinder implements ViewBinder<Login_forgetpassActivity> {
  @Override
  public Unbinder bind(Finder finder, Login_forgetpassActivity target, Object source) {
    return new Login_forgetpassActivity_ViewBinding<>(target, finder, source);
  }
}
