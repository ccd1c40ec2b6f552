/*
 * Supplies the shared request fields that many request entities here inherit. Each new instance
 * records the channel and release-channel codes, the client version, the device ID, the device
 * model with its OS release, the current location and an empty token. The version and device ID
 * come from the static helpers below, which reach Android services through
 * Mapplication.appContext. All of these values are captured once, when the object is constructed.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.Mapplication;

import java.io.Serializable;

public class NetBaseEntity implements Serializable{

	private static final long serialVersionUID = 7017014210575855837L;
	/**
	 * channelNo	渠道编号	String	无约束
	 */
	public String channelNo = "104";
	/**
	 * clientVersion	客户端版本	STRING	无约束
	 */
	public String clientVersion = getVersion();
	/**
	 * deviceId	设备ID	STRING	无约束
	 */
	public String deviceId = getDeviceId();
	/**
	 * deviceSysVersion 设备系统的版本
	 */
	public String deviceSysVersion=Build.MODEL+" "+ Build.VERSION.RELEASE;
	/**
	 * Longitude	请求发起的经度	String	无约束
	 */
 	public String longitude=String.valueOf(Mapplication.App_longitude);
	/**
	 * latitude	请求发起的纬度	String	无约束
	 */
	public String latitude=String.valueOf(Mapplication.App_latitude);
	/**
	 * releaseChannel	发布渠道	STRING	无约束
	 */
	public String releaseChannel = "001";
	public String tokenId="";


	/**
	 * Reads the versionName of this app's package; any exception, such as a null appContext or a
	 * missing package, is printed and replaced with a fixed failure text instead of being thrown.
	 */
	public static String getVersion() {
		String version = "";
		try {
			PackageManager manager = Mapplication.appContext.getPackageManager();
			PackageInfo info = manager.getPackageInfo(Mapplication.appContext.getPackageName(), 0);
			 version = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			version = "获取系统版本失败";
		}
		return version;
	}
	/**
	 * 获取设备信息
	 */
	public static String getDeviceId() {
		//手机的设备信息
		String szImei = null;
				// Failures, such as a denied permission or a null context, are printed and leave
				// the result null, so deviceId may be null.
				try {
					TelephonyManager TelephonyMgr = (TelephonyManager) Mapplication.appContext
							.getSystemService(Context.TELEPHONY_SERVICE);
					szImei = TelephonyMgr.getDeviceId();
				} catch (Exception e) {
					e.printStackTrace();
				}

		return szImei;
	}
}
