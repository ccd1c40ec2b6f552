/*
 * Hosts a WebView that opens the "Url" intent extra with app query parameters (token, location,
 * version, device and phone) added by getUrlParams. Pages under ProtocolUtils.WEB_BASE get the
 * TaxFree_WEB script bridge and have the native title bar hidden; when the starting page is under
 * WEB_BASE, links to other http sites open in the system browser. Other pages show the native
 * title bar with the page title. The WebViewClient callbacks set webState and switch the loading
 * and error overlays, and onKeyDown reads webState to choose between the page's a_back() script
 * and finishing. orderUrl and Baseurl are static, so they are shared across instances.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.Mapplication;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.NetBaseEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils.ComplexUtil;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.view.zxing.CaptureActivity;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class LanMuJumpActivity extends BaseActivity implements View.OnClickListener {
	private WebView				webview;
	private MyTitleView			title;
	/**
	 * Static, so each onCreate overwrites it for every instance of this activity.
	 */
	public static String		orderUrl;
	/**
	 * Starts as the intent URL and is replaced by any followed link that contains
	 * "special_detail"; getUrlParams reads it to pick "?" or "&".
	 */
	public static String		Baseurl;
	public static final String	APP_CACAHE_DIRNAME	= "pridalio_cacahe";
	private TextView			tv_progress;
	private TextView			reloading;
	private WebReceiver			webReceiver;
	/**
	 * True for 500 ms after a back press; a second press inside that window finishes the activity.
	 */
	private boolean				isExit;
	private RelativeLayout		rl_bg;
	private RelativeLayout		rl_lian;
	private int					now;
	private ShareDialog			mShareDialog;
	/**
	 * These are default share values; wv_share overwrites each one only when its key is present in
	 * the page's JSON.
	 */
	String						share_title	= "优积付";
	String						share_content	= "一起乐翻天";
	String						share_url	= "http://www.baidu.com";
	String						share_icon	= "http://filemgr.share-files.example/116/20160830_a7c80ceb-b7f8-4457-9064-c34a65064375.png";
	String						share_des	= "无效二维码";
	protected String			tokenId;
	// WebView 状态 0 为正常，1，为加载中，2，为加载出错
	protected int				webState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lanmutiaozhuan);
		try {
			// new String(null) throws, so a missing "Url" extra falls into the catch and the
			// activity finishes.
			orderUrl = new String(getIntent().getStringExtra("Url"));
			Baseurl = new String(getIntent().getStringExtra("Url"));
			setView();
			// If setView throws first, the receiver is never registered and webReceiver stays
			// null, which onDestroy checks.
			regReceiver();
		} catch (Exception e) {
			finish();
		}
	}

	private void regReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("Successful login immediately refresh the data");
		webReceiver = new WebReceiver();
		registerReceiver(webReceiver, filter);
	}

	class WebReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("Successful login immediately refresh the data")) {
			}
		}
	}

	@Override
	protected void onRestart() {
		// Any return from the stopped state reloads the current page.
		webview.reload();
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		if (webReceiver != null) {
			unregisterReceiver(webReceiver);
		}
		super.onDestroy();
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	@SuppressWarnings("deprecation")
	private void setView() {

		title = new MyTitleView(findViewById(R.id.top_in));
		title.setTitleText("欢迎使用优积付");
		title.getLeftButton().setOnClickListener(this);
		rl_bg = (RelativeLayout) findViewById(R.id.rl_bg);
		rl_lian = (RelativeLayout) findViewById(R.id.rl_lian);
		reloading = (TextView) findViewById(R.id.reloading);
		tv_progress = (TextView) findViewById(R.id.tv_progress);
		// The retry action shows the loading overlay again, hides the error layer and reloads.
		reloading.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rl_bg.setVisibility(View.VISIBLE);
				rl_lian.setVisibility(View.GONE);
				webview.reload();

			}
		});

		webview = (WebView) findViewById(R.id.content_view);
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);//设置支持javascript脚本
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setDefaultTextEncodingName("utf-8");//设置文本编码
		// LOAD_NO_CACHE sends every load to the network, even though database and app-cache
		// storage are turned on below.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setDatabaseEnabled(true);

		String cacheDirPath = getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
		settings.setDatabasePath(cacheDirPath);
		// 设置Application caches缓存目录  
		settings.setAppCachePath(cacheDirPath);
		settings.setAppCacheEnabled(true);
		
		if (orderUrl.startsWith(ProtocolUtils.WEB_BASE)) {//接口只给应用自己的H5页面
			webview.addJavascriptInterface(new JavaScriptinterface(), "TaxFree_WEB");
		}

		
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Pages under WEB_BASE hide the native title bar. Any other page shows it with the
				// page title, or the default text if the title is empty.
				if (view.getUrl().contains(ProtocolUtils.WEB_BASE)) {
					findViewById(R.id.top_in).setVisibility(View.GONE);
				} else {
					if (title.isEmpty())
						title = "欢迎使用优积付";
					findViewById(R.id.top_in).setVisibility(View.VISIBLE);
					LanMuJumpActivity.this.title.setTitleText(title);
				}
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				tv_progress.setText(newProgress + "%");
				super.onProgressChanged(view, newProgress);
			}
		});

		// The parameters are added only to the starting URL; links followed later are loaded as
		// they are.
		webview.loadUrl(orderUrl + getUrlParams());
		String url = orderUrl + getUrlParams();
		Log.d("LANJUMP", orderUrl);
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// For "tel:12345", split(":")[1] gives "12345", which is passed to
				// ComplexUtil.contactNumber.
				if (url.startsWith("tel")) {
					ComplexUtil.contactNumber(LanMuJumpActivity.this, url.split(":")[1]);
				}
				else if (orderUrl.startsWith(ProtocolUtils.WEB_BASE) && url.startsWith("http")
						&& !url.startsWith(ProtocolUtils.WEB_BASE)) {//带接口的页面里, 别的网站在浏览器里打开
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
				else {
					// Returning true below tells the WebView the app handled the URL, so this
					// branch has to load it itself.
					view.loadUrl(url);
					if (url.contains("special_detail")) {
						Baseurl = url;
					}
				}
				return true;

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Loading state: rl_bg stays visible until onPageFinished or onReceivedError hides
				// it.
				webState = 1;
				rl_bg.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				rl_bg.setVisibility(View.GONE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// State 2 makes the back key finish the activity instead of calling the page's
				// a_back().
				webState = 2;
				rl_bg.setVisibility(View.GONE);
				rl_lian.setVisibility(View.VISIBLE);
			}
		});

	}

	@Override
	public void onClick(View v) {
		// The title back button steps back through WebView history and finishes only when there is
		// no history left.
		switch (v.getId()) {
			case R.id.back:
				if (webview.canGoBack()) {
					webview.goBack();
				}
				else {
					finish();
				}
				break;

			default:
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In states 0 and 1 the back action goes to the page's a_back() script, and state 2
		// finishes. In every case exitBy2Click also runs, so two presses within 500 ms finish the
		// activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (webState) {
				case 0:
				case 1:
					webview.loadUrl("javascript:a_back()");
					break;
				case 2:
					finish();
					break;
			}
			exitBy2Click();
		}

		return false;
	}

	/**
	 * The first call sets isExit and schedules a Timer task that clears it after 500 ms on the
	 * Timer's thread. A call while isExit is set finishes. Example: presses at 0 ms and 300 ms
	 * finish; presses at 0 ms and 600 ms only set the flag again.
	 */
	private void exitBy2Click() {
		if (!isExit) {
			isExit = true; //准备退出  
			Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;  //取消退出  
				}
			}, 500);

		}
		else {
			finish(); //结束程序  
		}
	}

	private String getUrlParams() {
		// If reading user info throws, the query still gets built, with tokenId "1111111" and an
		// empty phoneNo.
		String tokenId = "1111111";
		String phoneNo = "";
		try {
			tokenId = UserInfoManager_1.getInstance().getUserInfoEntity().getToken();
		}
		catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			phoneNo = UserInfoManager_1.getInstance().getUserInfoEntity().getTel();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		StringBuffer sb = new StringBuffer();
		// A Baseurl that already has a query, such as "...?a=1", gets "&WebFlag_AppType=...";
		// without one the string starts with "?".
		if (Baseurl.contains("?")) {
			sb.append("&");
		}
		else {
			sb.append("?");
		}
		sb.append("WebFlag_AppType=ujf_android");
		sb.append("&");
		sb.append("tokenId=");
		sb.append(tokenId);
		sb.append("&");
		sb.append("latitude=");
		sb.append(Mapplication.App_latitude);
		sb.append("&");
		sb.append("longitude=");
		sb.append(Mapplication.App_longitude);
		sb.append("&");
		sb.append("releaseChannel=001");
		sb.append("&");
		sb.append("clientVersion=");
		sb.append(NetBaseEntity.getVersion());
		sb.append("&");
		sb.append("deviceId=");
		sb.append(NetBaseEntity.getDeviceId());
		sb.append("&");
		sb.append("deviceSysVersion=");
		sb.append(Build.MODEL + " " + Build.VERSION.RELEASE);
		sb.append("&");
		sb.append("phoneNo=");
		sb.append(phoneNo);
		return sb.toString();
	}

	protected void appShare(String share_title, String share_content, final String share_url, String share_icon, String share_des) {

	}

	/**
	 * Page script calls these methods as TaxFree_WEB on a WebView background thread, so the
	 * methods that touch views or finish the activity post that work to the UI thread.
	 */
	class JavaScriptinterface {

		@JavascriptInterface
		public void wv_goback() {
			webview.post(new Runnable() {

				@Override
				public void run() {
					finish();
				}
			});

		}

		@JavascriptInterface
		public void wv_updatephone(String maps) {
			JSONObject jo;
			try {
				jo = new JSONObject(maps);
				if (jo.has("telphone")) {
					UserInfoEntity e = UserInfoManager_1.getInstance().getUserInfoEntity();
					e.setTel(jo.getString("telphone"));
					UserInfoManager_1.getInstance().updataUserInfo(e);
				}
			}
			catch (JSONException e) {
				e.printStackTrace();
			}

		}

		@JavascriptInterface
		public void wv_share(String maps) {
			JSONObject jo;
			try {
				jo = new JSONObject(maps);
				if (jo.has("share_title")) {
					share_title = jo.getString("share_title");

				}
				if (jo.has("share_content")) {
					share_content = jo.getString("share_content");

				}
				if (jo.has("share_url")) {
					share_url = jo.getString("share_url");
				}
				if (jo.has("share_icon")) {
					share_icon = jo.getString("share_icon");
				}
				if (jo.has("share_des")) {
					share_des = jo.getString("share_des");
				}

				// With no dialog, appShare receives the merged share values; an existing dialog is
				// shown only if it is not already showing.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (mShareDialog == null) {
							appShare(share_title, share_content, share_url, share_icon, share_des);
						}
						else if (!mShareDialog.isShowing()) {
							mShareDialog.show();
						}
					}
				});
			}
			catch (JSONException e) {
				e.printStackTrace();
			}

		}

		@JavascriptInterface
		public void wv_login() {
			// Sends the "need to verify gesture" action through the application context, then
			// clears the WebView on its own thread.
			Intent intent_login = new Intent("need to verify gesture");
			Mapplication.appContext.sendBroadcast(intent_login);
			webview.post(new Runnable() {

				@Override
				public void run() {
					webview.clearView();
				}
			});

		}

		@JavascriptInterface
		public void wv_scan() {
			// Opens CaptureActivity with the zoom transition; when it is closed, onRestart reloads
			// this page.
			startActivity(new Intent(LanMuJumpActivity.this, CaptureActivity.class));
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);

		}
	}

	class ShareDialog extends Dialog {
		public ShareDialog(Context context) {
			super(context, R.style.ShareDialog);

		}

		@Override
		public void show() {
			Window win = getWindow();
			win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			win.setWindowAnimations(R.style.PopupWindowVerticalAnimation);
			super.show();
		}
	}
}
