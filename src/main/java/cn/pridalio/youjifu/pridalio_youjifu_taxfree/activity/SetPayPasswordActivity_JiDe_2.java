/*
 * First step of the pay-password reset. The user types a new code into a SixEditText, and when
 * entry completes, the screen hands that code, the old password it received and its own class name
 * to SetPayPasswordActivity_JiDe_3, then closes itself. An optional prompt passed in as "tishiyu"
 * replaces the default hint; the next step uses it to report a mismatch when it restarts this
 * screen.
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
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.view.SixEditText;
import cn.pridalio.youjifu.utilsorview.utils.ScreenUtils;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

//重置支付密码第一步的效果等同 注册后设置支付密码 页面    当在第一个界面输入重置支付密码时 转到此页
		//此页要把原来支付密码转到下一页 以便下一页重置支付密码使用 以上途中传递className字段
		public class SetPayPasswordActivity_JiDe_2 extends BaseActivity {

			private SixEditText text;
			private MyTitleView title;
			private TextView tv_tishi;
			private String oldpass;

			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_set_pay_password_jide_2);
				// Any exception during view setup, such as a missing view, ends the screen rather
				// than leaving it half built.
				try {
					setViews();
				} catch (Exception e) {
					finish();
				}
			}

			private void setViews() {
				// On API 19 and later, the layout height of the status-bar spacer is set to the
				// status bar height taken from ScreenUtils.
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
				tv_tishi = (TextView) findViewById(R.id.tv_tishi);
				// oldpass is only carried through to the next step, and it is null if the starter
				// sent none.
				oldpass=getIntent().getStringExtra("oldpass");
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
						Intent intent = new Intent(SetPayPasswordActivity_JiDe_2.this,
								SetPayPasswordActivity_JiDe_3.class);
						// The next step compares className against BalanceCashActivity, so this
						// name sends it down the password-change branch. "password" is the value
						// the second entry must match.
						intent.putExtra("className", SetPayPasswordActivity_JiDe_2.this.getClass().getSimpleName());
						intent.putExtra("password", result);
						intent.putExtra("oldpass", oldpass);
						startActivity(intent);
						// Finishing here means a mismatch restart from step two creates a fresh
						// instance instead of returning to this one.
						finish();
					}
				});
			}

		}
