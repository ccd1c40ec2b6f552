/*
 * ButterKnife binder for PwdSettingAcitivity; bind delegates all view lookup and click wiring to a
 * new PwdSettingAcitivity_ViewBinding for the target.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PwdSettingAcitivity_ViewBinder implements ViewBinder<PwdSettingAcitivity> {
	@Override
	public Unbinder bind(Finder finder,final PwdSettingAcitivity target,Object source) {
		return new PwdSettingAcitivity_ViewBinding<>(target,finder,source);
	}
}
