/*
 * Menu for resetting the payment password. rl_recall_pwd opens IdentityActivity, and rl_forget_pwd
 * opens ForgetPay_SettingActivity with this class's simple name under the extra className. Rows
 * are bound in onContentChanged, which setContentView triggers, before the title is set up.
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

public class ReSettingPaypwdActivity extends BaseActivity{
	private MyTitleView mTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_re_setting_paypwd);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		ButterKnife.bind(this);
		initView();
	}
	private void initView(){
		mTitle=new MyTitleView(findViewById(R.id.top_in));
		mTitle.getLeftButton().setImageResource(R.drawable.return_back);
		mTitle.setTitleLeftButton(this);
		mTitle.setTitleText(R.string.resetting_pay_pwd);
		mTitle.setTitleTextColor(Color.rgb(51,51,51));
	}

	@OnClick({R.id.rl_recall_pwd,R.id.rl_forget_pwd})
	void click(View v){
		switch (v.getId()){
			case R.id.rl_recall_pwd:
			startActivity(new Intent(this,IdentityActivity.class));
			break;
			case R.id.rl_forget_pwd:
			// The className extra carries "ReSettingPaypwdActivity", so the opened screen receives
			// the name of the menu it came from.
			startActivity(new Intent(this,ForgetPay_SettingActivity.class).putExtra("className",getClass().getSimpleName()));
			break;
		}
	}
}
