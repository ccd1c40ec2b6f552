/*
 * Second entry screen for two flows, chosen by the "className" extra. When started from
 * BalanceCashActivity, it verifies the entered pay password with the server and, on success,
 * submits a withdrawal of the amount passed as "tixianjine", then returns to BalanceCashActivity.
 * Otherwise it treats the entry as confirmation of a new pay password. If the entry matches the
 * "password" extra, it sends the old and new passwords as MD5 hashes to the change endpoint and
 * returns to ReSettingPaypwdActivity. A mismatch restarts the first step with an error prompt, and
 * mHint is shown while each network call runs.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.CashSoccerEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.ReSettingPayEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.view.SixEditText;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.MD5Util;
import cn.pridalio.youjifu.utilsorview.utils.ScreenUtils;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

//重置支付密码第二步的效果等同 余额提现前判断有无设置密码 转到页面    当在第一个界面输入重置支付密码时 转到此页 
		//此页p请求地址  接口修改支付密码   
		public class SetPayPasswordActivity_JiDe_3 extends BaseActivity {

			private SixEditText text;
			private MyTitleView title;
			private TextView tv_tishi;
			private String oldpass;

			/**
			 * Holds the withdrawal amount in the cashing flow. The listener parameter of the same
			 * name is the typed code, not this field.
			 */
			private String result;
			/**
			 * Set once in setViews to SETPAY_PASS or CASHING_TIXIAN and read on each completed
			 * entry.
			 */
			private int type;
			private final static int SETPAY_PASS = 4;
			private final static int CASHING_TIXIAN = 5;
			
			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_set_pay_password_jide_2);
				// If className is missing, the equals call in setViews throws and this catch
				// closes the screen.
				try {
					setViews();
				} catch (Exception e) {
					finish();
				}
			}

			private void setViews() {
				if (Build.VERSION.SDK_INT >= 19) {
					View view = findViewById(R.id.view_status);
					LayoutParams lps = view.getLayoutParams();
					lps.height = ScreenUtils.getStatusHeight(this);
				}
				title = new MyTitleView(findViewById(R.id.top_in));
				title.setTitleTextColor(Color.rgb(51, 51, 51));
				title.setTitleText("重置支付密码");
				title.getLeftButton().setImageResource(R.drawable.return_back);
				title.setTitleLeftButton(this);
				// Example: className "BalanceCashActivity" selects CASHING_TIXIAN and reads the
				// amount; "SetPayPasswordActivity_JiDe_2", or any other name, selects SETPAY_PASS
				// and reads oldpass.
				if (getIntent().getStringExtra("className").equals(
						BalanceCashActivity.class.getSimpleName())) {
					type = CASHING_TIXIAN;
					result = getIntent().getStringExtra("tixianjine");
				} else {
					type = SETPAY_PASS;
					oldpass = getIntent().getStringExtra("oldpass");
				}

				tv_tishi = (TextView) findViewById(R.id.tv_tishi);
				String tishiyu = null;
				try {
					tishiyu = getIntent().getStringExtra("tishiyu");
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (tishiyu != null && !tishiyu.isEmpty()) {
					tv_tishi.setText(tishiyu);
				}

				text = (SixEditText) findViewById(R.id.mEdt_num);
				text.setOnEditTextListener(new SixEditText.OnEditTextListener() {
					
					@Override
					public void inputComplete(int lenght, String result) {
						startSetPayPwd(result);
					}
				});
			}

			protected void startSetPayPwd(String result) {
				switch (type) {
				case SETPAY_PASS:
					// The newly typed code must equal the one step two passed as "password". For
					// example, 123456 followed by 123456 goes on to the server call, while 123456
					// followed by 123457 goes back.
					if (result.equals(getIntent().getStringExtra("password"))) {
						/**
						 *	修改支付密码地址
						 */
						startPayPwd(result);
					} else {
						// On mismatch, step two is restarted with the error prompt and oldpass, so
						// the whole new-password entry is repeated.
						Intent intent=new Intent(SetPayPasswordActivity_JiDe_3.this, SetPayPasswordActivity_JiDe_2.class);
						intent.putExtra("className", getClass().getSimpleName());
						intent.putExtra("tishiyu", "两次密码不匹配，请重新设置");
						intent.putExtra("oldpass", oldpass);
						startActivity(intent);
						finish();
					}
					break;
				case CASHING_TIXIAN:
					TestPau_pass(result);
					break;
				}
			}
			
			@SuppressWarnings("deprecation")
			private void TestPau_pass(String result) {
				// The typed code is sent as its MD5 hash, together with the member code of the
				// logged-in user.
				CashSoccerEntity addEntity = new CashSoccerEntity();
				addEntity.memberCode = UserInfoManager_1.getInstance()
						.getUserInfoEntity().getMemberCode();
				addEntity.payPassword = MD5Util.md5(result);
				mHint.setMessage(getResources().getString(R.string.pay_tishi));
				mHint.show();
				/**
				 * 验证支付密码接口
				 */
				HttpNet net = new HttpNet(SetPayPasswordActivity_JiDe_3.this, new HttpNet.ListenerBack() {

					@Override
					public void onRespone(ResultEnity respone) {
						mHint.dismiss();
						// Withdrawal starts only after verification succeeds. The call passes the
						// activity's result field, which holds the amount from "tixianjine", not
						// the typed code that the parameter name shadows here.
						if (respone.getmFooter().respStatus) {
							cashing(SetPayPasswordActivity_JiDe_3.this.result);
						} else {
							toastInfo(respone.getmFooter().respMessage);
							// A rejected password ends the flow with the server's message, and the
							// user has to start over.
							SetPayPasswordActivity_JiDe_3.this.finish();
						}

					}
				}, ProtocolUtils.URL_TESTPAYPASS);
				net.Connect(net.getJsonString(addEntity));
			}

			private void cashing(String result) {
				CashSoccerEntity addEntity = new CashSoccerEntity();
				addEntity.memberCode = UserInfoManager_1.getInstance()
						.getUserInfoEntity().getMemberCode();
				// The amount is sent as the string received in the intent, with no parsing here.
				addEntity.amount = result;
				mHint.setMessage(getResources().getString(R.string.pay_tishi));
				mHint.show();
				/**
				 * 提现接口
				 */
				HttpNet net = new HttpNet(SetPayPasswordActivity_JiDe_3.this, new HttpNet.ListenerBack() {

					@Override
					public void onRespone(ResultEnity respone) {
						// On success the hint is left showing and this screen finishes. CLEAR_TOP
						// brings back the existing BalanceCashActivity and closes the screens
						// above it in the task.
						if (respone.getmFooter().respStatus) {

							Intent dataIntent = new Intent(
									SetPayPasswordActivity_JiDe_3.this,
									BalanceCashActivity.class);
							dataIntent.putExtra("className", SetPayPasswordActivity_JiDe_3.this.getClass().getSimpleName());
							dataIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(dataIntent);
							finish();
						} else {
							mHint.dismiss();
							toastInfo(respone.getmFooter().respMessage);
							finish();
						}

					}
				}, ProtocolUtils.URL_PERSONALCENTER);
				net.Connect(net.getJsonString(addEntity));
			}

			private void startPayPwd(String result) {
				ReSettingPayEntity payEntity = new ReSettingPayEntity();
				payEntity.memberCode = UserInfoManager_1.getInstance()
						.getUserInfoEntity().getMemberCode();
				// Both the old and new passwords are hashed before sending; oldpass arrives
				// through the intent chain that started before step two.
				payEntity.oldPayPassword = MD5Util.md5(oldpass);
				payEntity.payPassword = MD5Util.md5(result);
				mHint.setMessage(getResources()
						.getString(R.string.resetpay_tishi));
				mHint.show();
				/**
				 * 修改支付密码接口
				 */
				HttpNet net = new HttpNet(SetPayPasswordActivity_JiDe_3.this, new HttpNet.ListenerBack() {

					@Override
					public void onRespone(ResultEnity respone) {

						if (respone.getmFooter().respStatus) {

							// On success the user is told so and sent back to
							// ReSettingPaypwdActivity with CLEAR_TOP, which closes the screens
							// stacked above it.
							toastInfo(getResources().getString(
									R.string.soccer_pay));
							/**表示再次跳转到 重置支付密码页面 */
							startActivity(new Intent(SetPayPasswordActivity_JiDe_3.this,
									ReSettingPaypwdActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
							finish();

						} else {

							// On failure the hint is dismissed before the message is shown, and
							// the screen closes.
							mHint.dismiss();
							toastInfo(respone.getmFooter().respMessage);
							finish();

						}

					}
				}, ProtocolUtils.URL_UPDATEPAYPASSWORDBYOLD);
				net.Connect(net.getJsonString(payEntity));
			}
		}
