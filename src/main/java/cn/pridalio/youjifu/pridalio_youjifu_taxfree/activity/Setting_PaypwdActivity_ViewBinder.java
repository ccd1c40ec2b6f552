/*
 * Butter Knife entry point for Setting_PaypwdActivity: bind hands the target, finder and source to
 * a new Setting_PaypwdActivity_ViewBinding, which is returned as the Unbinder.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Setting_PaypwdActivity_ViewBinder implements ViewBinder<Setting_PaypwdActivity> {
  @Override
  public Unbinder bind(Finder finder, Setting_PaypwdActivity target, Object source) {
    return new Setting_PaypwdActivity_ViewBinding<>(target, finder, source);
  }
}
