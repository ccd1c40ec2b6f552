/*
 * Shows the About screen: a black title bar with a back button, the installed version name, and
 * two rows. Each row opens `About_versionActivity` and passes a different resource string under
 * the extra key `VERSION_DATA`. The receiving screen compares that string with `tel_my` to decide
 * whether to show contact rows or version text. Reading the version relies on
 * `Mapplication.appContext` having been set by the application's `onCreate`.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.Mapplication;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

public class AboutOurActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout rl_ban_ben_jie_shao, rl_lian_xi_wo_men, rl_all;
	private ImageView logo;
	private TextView textView1;
	boolean flag;
	boolean resumed = true;
	Handler handler = new Handler();
	int num;
	int position;
	private MyTitleView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_our);
		// Any exception while wiring the views, such as a missing id that leads to a
		// `NullPointerException`, closes the screen instead of crashing it.
		try {
			setView();
		} catch (Exception e) {
			finish();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	private void setView() {
		title = new MyTitleView(findViewById(R.id.top_in));
		title.setTitleText(getResources().getString(R.string.about));
		title.setTitleTextColor(Color.BLACK);
		// Registers this activity as the back button's listener. Its `onClick` has no case for
		// that button, so pressing it falls through to default and does nothing.
		title.setTitleLeftButton(this);
		title.getLeftButton().setImageResource(R.drawable.return_back);
		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText(getResources().getString(R.string.version) + getVersion());
		rl_ban_ben_jie_shao = (RelativeLayout) findViewById(R.id.rl_ban_ben_jie_shao);
		rl_ban_ben_jie_shao.setOnClickListener(this);
		rl_lian_xi_wo_men = (RelativeLayout) findViewById(R.id.rl_lian_xi_wo_men);
		rl_lian_xi_wo_men.setOnClickListener(this);
		rl_all = (RelativeLayout) findViewById(R.id.rl_all);
		logo = (ImageView) findViewById(R.id.logo);
	}

	/**
	 * Looks up this package's `PackageInfo` with flags 0 and returns its `versionName`. On any
	 * failure it returns a fixed fallback message, so the caller always gets a string to append
	 * after the "version" label.
	 */
	public String getVersion() {
		String versionName = "";
		try {
			PackageManager pm = Mapplication.appContext.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(
					Mapplication.appContext.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			versionName = "获取系统版本失败";
		}
		return versionName;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_ban_ben_jie_shao:
			// The key `VERSION_DATA` must match the one read by `About_versionActivity`. The
			// `version_present` text there takes the version branch, because it differs from
			// `tel_my`.
			startActivity(new Intent(this, About_versionActivity.class)
					.putExtra("VERSION_DATA", getResources().getString(R.string.version_present)));
			break;
		case R.id.rl_lian_xi_wo_men:
			// Passing exactly the `tel_my` string is what makes `About_versionActivity` show its
			// two contact rows.
			startActivity(new Intent(this, About_versionActivity.class)
					.putExtra("VERSION_DATA", getResources().getString(R.string.tel_my)));
			break;

		default:
			break;
		}

	}

}
