/*
 * Sets up app-wide singletons once per process, before any activity runs, and publishes them
 * through static fields that other screens read directly. `onCreate` stores the application
 * context first, then builds the local database helpers, configures the global image loader, and
 * creates the location service, vibrator and map SDK. Code elsewhere that reads `appContext`,
 * `dbUtils`, `db` or `bitmapUtils` depends on this method having finished. The default coordinates
 * and `newVersionApp` are plain mutable statics with starting values.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Vibrator;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.service.LocationService;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils.db.DbUitls;

import com.baidu.mapapi.SDKInitializer;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class Mapplication extends Application {

	public LocationService locationService;
	public Vibrator mVibrator;

	public static double App_latitude = 29.560096;
	public static double App_longitude = 106.568699;
	public static String App_cityStr;

	public static String App_addressStr = null;
	/**
	 * 判断是否是立即进入该应用
	 */
	public static boolean newVersionApp = false;

	public static DbUtils dbUtils;
	public static Context appContext;
	public static DbUitls db;
	public static BitmapUtils bitmapUtils;
	private static final String TAG = "Init";

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the other init steps so that anything they trigger can already use
		// `appContext`.
		appContext = this.getApplicationContext();
		initXUtil();
		initImageLoader();
		initBaiduMap();
		initSinaWeibo();
		initCloudChannel(this);
	}

	private void initCloudChannel(Context applicationContext) {

	}

	private void initSinaWeibo() {

	}

	// XUTIL
	private void initXUtil() {
		db = new DbUitls(getApplicationContext());
		dbUtils = DbUtils.create(this);
		try {
			// If table creation fails, the stack trace is printed and startup continues, so
			// `dbUtils` may lack the `UserInfoEntity` table.
			dbUtils.createTableIfNotExist(UserInfoEntity.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		bitmapUtils = new BitmapUtils(this);
	}

	// UIL
	private void initImageLoader() {
		// 配置图片加载参数
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
		// 全局初始化图片加载器
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this).memoryCache(new WeakMemoryCache())
				.memoryCacheSize(512 * 1024) // 设置内存缓存的大小为512KB
				.diskCacheSize(1000 * 1024 * 1024) // 设置磁盘缓存的大小为1000MB
				.diskCacheFileCount(1000) // 设置磁盘缓存中文件数量的最大值为1000
				.defaultDisplayImageOptions(defaultOptions).build();
		// The memory cache holds 512 * 1024 = 524,288 bytes and the disk cache 1000 * 1024 * 1024
		// = 1,048,576,000 bytes. The loader must be initialised before any image is displayed.
		ImageLoader.getInstance().init(config);
	}

	// initBaiduMap
	public void initBaiduMap() {
		// The `LocationService` gets the application context, so it is not tied to any activity's
		// lifetime.
		locationService = new LocationService(getApplicationContext());
		mVibrator = (Vibrator) getApplicationContext().getSystemService(
				Context.VIBRATOR_SERVICE);
		SDKInitializer.initialize(getApplicationContext());
	}

}
