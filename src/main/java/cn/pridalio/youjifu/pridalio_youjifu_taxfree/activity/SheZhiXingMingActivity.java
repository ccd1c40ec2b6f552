/*
 * Lets the user set their Chinese name once. The screen shows the stored name and locks the field
 * if a name is already set. Save sends a non-empty name to the member-info update endpoint
 * together with the member code. On success it updates the cached user in UserInfoManager_1 and
 * closes the screen.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.UpdateUserInfoEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.ScreenUtils;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

import com.google.gson.JsonSyntaxException;

public class SheZhiXingMingActivity extends BaseActivity {

	private MyTitleView title;
	private EditText et_ps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_she_zhi_name);
		
		if (Build.VERSION.SDK_INT >= 19) {
			View v = this.findViewById(R.id.view_status);
			v.getLayoutParams().height = ScreenUtils.getStatusHeight(this);
		}
		try {
			setView();
		} catch (Exception e) {
			finish();
		}

	}

	private void setView() {
		// 标题栏
		title = new MyTitleView(findViewById(R.id.top_in));
		title.setTitleText(getResources().getString(R.string.setting_name));
		title.setTitleTextColor(Color.rgb(51, 51, 51));
		title.setTitleLeftButton(this);
		title.getLeftButton().setImageResource(R.drawable.return_back);

		title.setTitleRightButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Empty input makes Save do nothing. If the cached user already has a non-empty
				// name, a "name already set" toast is shown and no request is sent.
				if (et_ps.getText().toString().length()!=0) {
					
				
				//如果已设置姓名成功 提示不允许修改
				if(UserInfoManager_1.getInstance().getUserInfoEntity().getChineseName()!=null&&
						!UserInfoManager_1.getInstance().getUserInfoEntity().getChineseName().isEmpty()){
					
					toastInfo(getResources().getString(R.string.name_yishezhi) );
					
				}else {
					
					ModifyName(et_ps.getText().toString());
					
				}
				}
				
				
				
			}
		}, getResources().getString(R.string.save));
		title.setTitleRightTextColor(Color.rgb(55, 96, 200));

		et_ps = (EditText) findViewById(R.id.et_ps);

		//显示用户设置的姓名
		try {
			// Pre-fills the field with the stored name. Any exception is only logged, which leaves
			// the field empty.
			String name = UserInfoManager_1
					.getInstance().getUserInfoEntity()
					.getChineseName();
			if (name != null && !name.isEmpty()) {
				et_ps.setText(name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//不支持用户修改
		if(!TextUtils.isEmpty(et_ps.getText())&&
				UserInfoManager_1.getInstance().getUserInfoEntity().getChineseName()!=null&&
				!UserInfoManager_1.getInstance().getUserInfoEntity().getChineseName().isEmpty()){
			//不能获取到焦点
			et_ps.setFocusable(false);
			et_ps.setFocusableInTouchMode(false);
		}
		

	}

	/**
	 * The progress hint calls are wrapped in try blocks, so a failure to show or dismiss it does
	 * not stop the request.
	 */
	private void ModifyName(final String name) {

		try {
			mHint.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

		UpdateUserInfoEntity entity = new UpdateUserInfoEntity();
		entity.memberCode =
				UserInfoManager_1.getInstance().getUserInfoEntity()
				.getMemberCode();
		entity.chineseName = name;
		HttpNet net = new HttpNet(SheZhiXingMingActivity.this,
				new HttpNet.ListenerBack() {

					@Override
					public void onRespone(ResultEnity respone) {
						try {
							mHint.dismiss();
						} catch (Exception e) {
							e.printStackTrace();
						}
						// On success, the name is first set on the cached entity so the Save check
						// will block further edits. The server's entity is then merged in through
						// updataUserInfo if parsing gave a non-null result, and the screen closes.
						// On failure, the server message is shown and the screen stays open.
						if (respone.getmFooter().respStatus) {
							UserInfoManager_1.getInstance()
									.getUserInfoEntity().setChineseName(name);
							UserInfoEntity entity = new UserInfoEntity();
							try {
								entity = gson.fromJson(respone.getmBody()
										.getParaORrest(), UserInfoEntity.class);
							} catch (JsonSyntaxException e) {
								e.printStackTrace();
							}
							if (entity != null) {
								UserInfoManager_1.getInstance()
										.updataUserInfo(entity);
							}
							toastInfo("修改成功");
							finish();
						} else {
							toastInfo(respone.getmFooter().respMessage);
						}
					}
				}, ProtocolUtils.URL_UPDATE_MEMBERINFO);

		net.Connect(net.getJsonString(entity));

	}



}
