package cn.pridalio.youjifu.pridalio_youjifu_taxfree.service;

import android.content.Context;

/**
 * 定位服务的替身：定位设备（地图SDK）不在这里，所以它只保存Context，不做定位。
 * 应用只在Mapplication中创建它。
 */
public class LocationService {

	private Context mContext;

	public LocationService(Context context) {
		this.mContext = context;
	}
}
