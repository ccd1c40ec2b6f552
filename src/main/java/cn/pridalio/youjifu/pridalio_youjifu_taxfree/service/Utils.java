/*
 * Holds coordinate-type name strings and a shared float array as static fields; the class has no
 * methods.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.service;

/**
 * 描述:定位工具类，存放定位中使用的坐标类型等.
 *
 */
public class Utils {

	public static final String CoorType_BD09MC = "bd09";
	public static final String CoorType_BD09LL = "bd09ll";
	public static final String CoorType_GCJ02 = "gcj02";
	public static float[] EARTH_WEIGHT = { 0.1f, 0.2f, 0.4f, 0.6f, 0.8f };

}
