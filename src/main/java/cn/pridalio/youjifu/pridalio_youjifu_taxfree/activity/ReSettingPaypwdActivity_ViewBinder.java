/*
 * ButterKnife binder for ReSettingPaypwdActivity; bind delegates view lookup and click wiring to a
 * new ReSettingPaypwdActivity_ViewBinding.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReSettingPaypwdActivity_ViewBinder implements ViewBinder<ReSettingPaypwdActivity> {
	@Override
	public Unbinder bind(Finder finder,final ReSettingPaypwdActivity target,Object source){
		return new ReSettingPaypwdActivity_ViewBinding<>(target,finder,source);
	}
}
