/*
 * Shows a safety-settings screen with a titled header and one tappable row, which opens the
 * gesture-password setup screen.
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

public class SafeSettingActivity extends BaseActivity {

	private MyTitleView mTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_safe_setting);
	}
	
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// onContentChanged runs after setContentView has installed the layout, so binding and
		// title setup here can find the views of activity_safe_setting.
		ButterKnife.bind(this);
		initView();
	}
	

	private void initView() {
		// The title bar wraps the included top_in view. Its left button gets the back image and is
		// handed this activity through setTitleLeftButton.
		mTitle=new MyTitleView(findViewById(R.id.top_in));
		mTitle.setTitleLeftButton(this);
		mTitle.getLeftButton().setImageResource(R.drawable.return_back);
		mTitle.setTitleText(R.string.safe_setting);
		mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
		
	}
	

	@OnClick({ R.id.rl_shoushi })
	void click(View view) {
		switch (view.getId()) {
		case R.id.rl_shoushi:// 手势密码设置
			startActivity(new Intent(this, GuestureSetActivity.class));
			break;

		default:
			break;
		}
	}

}
