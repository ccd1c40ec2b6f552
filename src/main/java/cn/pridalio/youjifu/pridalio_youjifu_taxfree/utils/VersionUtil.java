/*
 * Checks for, downloads and installs app updates. getVersionUpdateInfo posts the client type,
 * version code and channel to the update URL and passes the parsed VersionParamEntity to a
 * VersionLister. downHint then shows a dialog built from that entity; choosing update calls
 * downloadApp, which writes the APK on an AsyncTask, shows progress in notification 0 and then
 * calls a DownLister. The downloaded file is shared through the static field file and checked with
 * hasSameSigner before the installer opens. When isForce is "Y", both cancelling and launching the
 * installer kill the process.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.Mapplication;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.VersionParamEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.net.footer;
import cn.pridalio.youjifu.utilsorview.utils.Log;
import cn.pridalio.youjifu.utilsorview.utils.SDCardUtils;
import cn.pridalio.youjifu.utilsorview.view.HintView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * 版本工具.
 * 
 * 
 */
public class VersionUtil {

	/**
	 * One shared Gson instance parses update responses and serialises the footer in failed().
	 */
	public  static Gson gson = new Gson();

	/** 取得用户当前版本号. */
	public static int getVersionNo() {
		try {
			PackageManager pm = Mapplication.appContext.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(
					Mapplication.appContext.getPackageName(), 0);
			return pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.exception(e);
		}
		return 1;
	}

	/**
	 * 取版本名称
	 * @return
	 */
	public static String getVersionName() {
		try {
			PackageManager pm = Mapplication.appContext.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(
					Mapplication.appContext.getPackageName(), 0);
			return pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.exception(e);
		}
		return "1.0.0";
	}

	/**取的版本更新消息*/
	public static void getVersionUpdateInfo(final Context context,final VersionLister lister){
		HttpNet net = new HttpNet(context, new HttpNet.ListenerBack() {
			@Override
			public void onRespone(ResultEnity respone) {
				 if(respone.getmFooter().respStatus){
					 try {
						// The body is first parsed into a JSONObject, so malformed JSON throws
						// here and is swallowed; the text is then re-serialised and handed to
						// Gson.
						JSONObject json = new JSONObject(respone.getmBody().getParaORrest());
						VersionParamEntity version = gson.fromJson( json.toString(), VersionParamEntity.class);
						lister.version(version, respone);
					  } catch (Exception e1) {
						  e1.printStackTrace();
				 		}
					}
			}
		}, ProtocolUtils.URL_VERSION_UPDATE);
		net.Connect(getVersionUpdateJSON());
	}

	/**
	 * Uses the application context, so a toast can be shown without an Activity reference.
	 */
	protected static void ToastInfo(String respMessage) {
		Toast.makeText(Mapplication.appContext, respMessage,
				Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Builds the request body, for example {"clientType":"1","currentVersion":<version
	 * code>,"releaseChannel":"201"}; the version code is put as a number, not a string.
	 */
	private static String getVersionUpdateJSON(){
		JSONObject json = new JSONObject();
		try {
			json.put("clientType", "1");
			json.put("currentVersion", getVersionCode());
			json.put("releaseChannel", "201");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	/**
	 * Same lookup as getVersionNo, but it catches any exception and falls back to 10000. This is
	 * the value sent in update requests.
	 */
	public static int getVersionCode(){
		try {
			PackageManager manager =  Mapplication.appContext.getPackageManager();
			PackageInfo info = manager.getPackageInfo(Mapplication.appContext.getPackageName(), 0);
			int versionCode = info.versionCode;
			return versionCode;
		} catch (Exception e) {
			e.printStackTrace();
			return 10000;
		}
	}

	/**
	 * The dialog cannot be cancelled by back press or outside touch, so it closes only through its
	 * two buttons. versionParam.isForce must be non-null, since both buttons call equals on it.
	 */
	public static void downHint(final Activity activity,final VersionParamEntity versionParam){

		final Dialog dialog = new Dialog(activity);
		View mHintViw = LayoutInflater.from(activity).inflate(R.layout.version_hint, null);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(mHintViw);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		TextView mText = (TextView) mHintViw.findViewById(R.id.tv_hint_update_info);
		mText.setText(versionParam.updateExplain);
		
		mHintViw.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
				Toast.makeText(activity, "正在后台下载客户端", Toast.LENGTH_SHORT).show();
				final HintView mHint = new HintView(activity);
				mHint.setMessage("正在下载更新文件");
				mHint.setCanClick(false);
				// Only forced updates show the blocking HintView; optional updates download in the
				// background with just the notification.
				if(versionParam.isForce.equals("Y"))
					mHint.show();

				downloadApp(versionParam, new DownLister() {
					@Override
					public void downApp(ResultEnity respone) {
						// The hint is dismissed whatever the outcome. Both failure branches below
						// only log, so the user sees nothing beyond the notification.
						mHint.dismiss();
						if (!respone.getmFooter().respStatus) {
							Log.w("下载文件失败");
						} else if (!hasSameSigner(file)) {
							Log.w("更新文件签名与当前应用不一致");
						} else {
							Uri uri = Uri.fromFile(file);
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setDataAndType(uri, "application/vnd.android.package-archive");
							activity.startActivity(intent);
							// After a forced update, the current process is killed once the
							// installer has been launched, so the old version cannot keep running.
							if(versionParam.isForce.equals("Y")){
								int pid = android.os.Process.myPid();
								android.os.Process.killProcess(pid);
							}
						}
					}
				});
			}
		});
		mHintViw.findViewById(R.id.btn_canlce).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancelling a forced update kills the app; an optional one just closes the
				// dialog.
				if (versionParam.isForce.equals("Y")) {
					int pid = android.os.Process.myPid();
					android.os.Process.killProcess(pid);
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}


	/**
	 * downloadApp sets this before its task starts, and both the background download and
	 * downHint's completion callback read it. Because it is static, a second download started
	 * meanwhile would replace it.
	 */
	private static File file;

	/**
	 * Returns false when the archive cannot be read, has no signatures, names a different package,
	 * or when any exception occurs. Otherwise Arrays.equals compares the two signature arrays
	 * element by element, so their count and order must match.
	 */
	private static boolean hasSameSigner(File apk) {
		try {
			PackageManager pm = Mapplication.appContext.getPackageManager();
			String packageName = Mapplication.appContext.getPackageName();
			PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| installed.signatures == null || !packageName.equals(archive.packageName)) {
				return false;
			}
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Notification id 0 is posted first with a fixed 50% bar. Later updates reuse the same id and
	 * the same Notification object, so each one replaces the previous display.
	 */
	public static void downloadApp(final VersionParamEntity versionParam,final DownLister down) {
		final  NotificationManager nm = (NotificationManager) Mapplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
		final  Notification notif = new Notification();
		notif.tickerText = "下载";
		notif.icon = R.drawable.logo_1;
		notif.contentView = new RemoteViews(Mapplication.appContext.getPackageName(), R.layout.app_download_notification);
		notif.contentView.setTextViewText(R.id.update_notification_progresstext, "正在下载");
		notif.contentView.setProgressBar(R.id.update_notification_progressbar, 100, 50, false);
		nm.notify(0, notif);
		try {
			// If creating the target file throws, no task is started and down receives failed()
			// straight away from the catch below.
			file = SDCardUtils.createFileToSD(ConstUtil.APP_SD_APP_PATH, "/youjifu3.apk");
			new AsyncTask<String, Integer, Integer>(){
				// Holds the last published percentage, so progress is sent only when it rises.
				private int pregree = 0;
				private ResultEnity respone;
				@Override
				protected Integer doInBackground(String... params) {
					Log.i("开始下载最新版本程序:" + file.getAbsolutePath());
					FileOutputStream fos = null;
					try {
						 fos = new FileOutputStream(file);
					} catch (FileNotFoundException e) {
						Log.exception(e);
						// Stores a failure response for onPostExecute to pass on; returning -1
						// does not change that step, which reads respone, not the result.
						respone = failed();
						return -1;
					}
					HttpNet net = new HttpNet();
					// startDown runs on the background thread and writes the body into fos. Its
					// ResultEnity is what the DownLister finally receives.
					respone = net.startDown(fos, versionParam.dowaddress,new HttpNet.ListenerDownloadSpeed() {
						@Override
						public void downloadSpeed(int totalLen, int curLen) {
							// Percent done in whole numbers: 2,500 of 10,000 bytes gives 25; with no
							// length given it stays 0.
							// Progress is published only after it rises by at least one point,
							// which limits notification updates.
							int tmp = totalLen > 0 ? (int) (curLen * 100L / totalLen) : 0;
							if (tmp - pregree >= 1) {
								publishProgress(tmp);
								pregree = tmp;
							}
						}
					});
					return 0;
				}
				
				@Override
				protected void onProgressUpdate(Integer... values) {
					// Runs on the UI thread; both the text and the bar are updated, then the
					// notification is re-posted so the change shows.
					notif.contentView.setTextViewText(R.id.update_notification_progresstext, "正在下载  " + values[0] + "%");
					notif.contentView.setProgressBar(R.id.update_notification_progressbar, 100, values[0], false);
					nm.notify(0, notif);
				}
				
				@Override
				protected void onPostExecute(Integer result) {
					// The completion text is set whether or not the download succeeded; success is
					// judged only by the respone handed to down.
					notif.contentView.setTextViewText(R.id.update_notification_progresstext, "下载完成 ");
					nm.notify(0, notif);
					// Called on the UI thread, so the callback can dismiss views and start
					// activities directly.
					down.downApp(respone);
				}
			}.execute("");
		} catch (Exception e1) {
			e1.printStackTrace();
			down.downApp(failed());
		}
	}

	/**
	 * Builds a response whose footer is the JSON of a newly constructed footer; callers treat it
	 * like any other result and check its respStatus.
	 */
	private static ResultEnity failed() {
		ResultEnity respone = new ResultEnity();
		respone.setFooter(gson.toJson(new footer()));
		return respone;
	}

	/**
	 * Receives the parsed update parameters together with the raw response; it is called only on
	 * success.
	 */
	public interface VersionLister{
		public void version(VersionParamEntity versionParam, ResultEnity resultEnity);
	}
	/**
	 * Receives the download result on the UI thread, both after a finished task and when setup
	 * fails.
	 */
	public interface DownLister{
		public void downApp(ResultEnity resultEnity);
	}
}
