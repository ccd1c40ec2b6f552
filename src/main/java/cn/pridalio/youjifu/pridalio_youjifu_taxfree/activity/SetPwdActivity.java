/*
 * Lets the user enter a new password twice and submits it to one of three endpoints chosen by the
 * launching intent: login password, pay-password reset, or first-time pay-password setting.
 * initTitle maps the intent to isPwd and a title once the layout is bound. The confirm click
 * validates the two fields, then calls startPwd, which builds the request from the logged-in
 * user's email and member code and posts it.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.ResettingEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.MD5Util;

public class SetPwdActivity extends BaseActivity {
	@BindView(R.id.et_1) EditText mEt_1;
	@BindView(R.id.et_2) EditText mEt_2;
	@BindView(R.id.tv_title) TextView mTv_title;
	/**0:初始值 1：登录密码 2：找回支付密码 3：设置支付密码*/
	private int isPwd=0;//判断是登陆密码还是支付密码 点击不同的事件
	
	private String activationCode;//短信验证码
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_pwd);
	}
	
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		ButterKnife.bind(this);
		// A missing className extra makes initTitle throw. The exception is only logged, leaving
		// the layout's title and isPwd at 0.
		try {
			initTitle();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initTitle() {
		Intent intent = getIntent();
		if (intent.getStringExtra("className").equals(Setting_PaypwdActivity.class.getSimpleName())){
			/** 设置支付密码 */
			isPwd=3;
			mTv_title.setText(getResources().getString(R.string.setting_pay_pwd));
		}else{
			//判断传来的类型  03为重置支付密码
			String type = intent.getStringExtra("type");
			if ("03".equals(type)) {
				isPwd=2;
				mTv_title.setText(getResources().getString(R.string.resetting_pay_pwd));
			} else {
				isPwd=1;
				mTv_title.setText(getResources().getString(R.string.resetting_login_pwd));
			}
		}
	}
	
	@OnClick({R.id.back,R.id.btn_enter})
	void click(View view){
		switch (view.getId()) {
		case R.id.back://返回
			finish();
			break;
		case R.id.btn_enter://确定修改后的接口地址
			// An empty first field stops here. The second field needs no separate emptiness check
			// because it must equal the first.
			if(TextUtils.isEmpty(mEt_1.getText())){
				toastInfo(getResources().getString(R.string.login_tishi_2));
				return;
			}
			// The passwords are compared as plain text before hashing, so any difference,
			// including whitespace, rejects the entry.
			if(!mEt_1.getText().toString().equals(mEt_2.getText().toString())){
				toastInfo("两次密码不匹配，请重新设置");
				return;
			}
			switch (isPwd) {
			case 1:
				startPwd("1",mEt_1.getText().toString(),ProtocolUtils.URL_UPDATEPASSWORD);
				break;
			case 2:
				startPwd("2",mEt_1.getText().toString(),ProtocolUtils.URL_UPDATEPAYPASSWORDBYEMAIL);
				break;
			case 3:
				startPwd("3",mEt_1.getText().toString(),ProtocolUtils.URL_SETPAYPASSWORD);
				break;
			default:
				break;
			}
			break;

		default:
			break;
		}
	}
	

	private void startPwd(String type,String newss,String url) {
		ResettingEntity entity = new ResettingEntity();
		entity.email=UserInfoManager_1.getInstance().getUserInfoEntity().getEmail();
		entity.memberCode=UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
		entity.activationCode="";
		// Type "1" fills newPassword, while "2" and "3" fill payPassword. In each case the value
		// is the MD5 hash of the entered text.
		if ("1".equals(type)) {
			entity.newPassword=MD5Util.md5(newss);
		} else {
			entity.payPassword=MD5Util.md5(newss);
		}
		/**
		 * 登录密码，接口 member/updatePassword.htm
		 * 支付密码，接口 member/updatePayPasswordByEmail.htm
		 * 设置支付密码，接口 member/setPayPassword.htm
		 */
		HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
			@Override
			public void onRespone(ResultEnity respone) {
				// Only a failed response gives feedback; on success the screen stays open with no
				// message.
				if (!respone.getmFooter().respStatus) {
					toastInfo(respone.getmFooter().respMessage);
				}
			}
		},url);
		net.Connect(net.getJsonString(entity));
		
	}
}
