/*
 * Reports true only when external storage is in the mounted state. Any other state, read-only
 * mounting included, returns false and writes a debug log line.
 */
package cn.pridalio.youjifu.utilsorview.utils;

import android.os.Environment;

public class PhoneSdUtils {

    /**
     * 判断SD卡是否可用
     */
    public static boolean isSdCard() {
        boolean flag = true;
        String flagString = Environment.getExternalStorageState();
        if (!flagString.equals(Environment.MEDIA_MOUNTED)) {
            Log.d("SD card is not avaiable/writeable right now.");
            flag = false;
        }
        return flag;
    }
}
