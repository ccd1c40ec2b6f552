package cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils;

/**
 * 应用常量
 */
public class ConstUtil {

	/**
	 * 下载的安装包所在目录，相对外部存储根目录（SDCardUtils.createFileToSD的第一个参数）
	 */
	public static final String APP_SD_APP_PATH = "/pridalio/app";
}
