/*
 * Password settings menu with three rows. One opens Setting_PaypwdActivity, one opens
 * ReSettingPaypwdActivity, and the third opens ForgetPay_SettingActivity with this class's simple
 * name under the extra className. setContentView triggers onContentChanged, which binds the rows
 * through ButterKnife before building the title bar.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

public class PwdSettingAcitivity extends BaseActivity {
	private MyTitleView mTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pwd_setting_acitivity);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// Binding must come first so the row click handlers are attached when the layout is shown.
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		mTitle=new MyTitleView(findViewById(R.id.top_in));
		mTitle.getLeftButton().setImageResource(R.drawable.return_back);
		mTitle.setTitleTextColor(Color.rgb(51,51,51));
		mTitle.setTitleText(R.string.pwd_setting);
		mTitle.setTitleLeftButton(this);

	}
	@OnClick({R.id.rl_setting_paypwd,R.id.rl_resetting_paypwd,R.id.rl_resetting_loginpwd})
	void click(View v){
		switch (v.getId()){
			case R.id.rl_setting_paypwd:
			startActivity(new Intent(this,Setting_PaypwdActivity.class));
			break;
			case R.id.rl_resetting_paypwd:
			startActivity(new Intent(this,ReSettingPaypwdActivity.class));
			break;
			case R.id.rl_resetting_loginpwd:
			// The className extra carries "PwdSettingAcitivity", so the opened screen receives the
			// name of the menu it came from.
			startActivity(new Intent(this,ForgetPay_SettingActivity.class).putExtra("className",getClass().getSimpleName()));
			break;
		}
	}
}
