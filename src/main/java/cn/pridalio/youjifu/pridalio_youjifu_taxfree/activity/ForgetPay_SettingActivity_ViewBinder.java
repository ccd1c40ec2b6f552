/*
 * Butter Knife factory that creates a ForgetPay_SettingActivity_ViewBinding for each
 * ForgetPay_SettingActivity, so that ButterKnife.bind fills its fields and click handler.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPay_SettingActivity_ViewBinder implements ViewBinder<ForgetPay_SettingActivity> {
  @Override public Unbinder bind(Finder finder, ForgetPay_SettingActivity target, Object source) {
    return new ForgetPay_SettingActivity_ViewBinding<>(target, finder, source);
  }
}
