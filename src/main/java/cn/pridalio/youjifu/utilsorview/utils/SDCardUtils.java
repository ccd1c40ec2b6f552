package cn.pridalio.youjifu.utilsorview.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * SD 卡文件
 */
public class SDCardUtils {

    /**
     * 在 SD 卡根目录下的 dirName 目录(如 "/youjifuTempPic")里建文件 fileName, 目录不存在时先建,
     * 文件已存在则沿用; 返回该文件.
     */
    public static File createFileToSD(String dirName, String fileName) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        dir.mkdirs();
        File file = new File(dir, fileName);
        file.createNewFile();
        return file;
    }
}
