/*
 * Converts images to single-line Base64 text and loads bitmaps from files. A bitmap is first
 * encoded to PNG bytes, while a file is encoded from its raw bytes as they are stored.
 */
package cn.pridalio.youjifu.utilsorview.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片与 Base64 字符串的转换(上传图片用)
 */
public class Commons {

    /**
     * 位图按 PNG 编码后转成 Base64 字符串(不换行)
     */
    public static String getBitmapStrBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect. The output can be much
        // larger than the source JPEG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 读取图片文件的全部字节, 转成 Base64 字符串(不换行)
     *
     * @param path 图片文件路径
     */
    public static String stringtoBitmaps(String path) throws IOException {
        FileInputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // Copies the file byte for byte in 8 KB chunks until read returns -1. The Base64 text
            // therefore keeps the file's own format, such as JPEG.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } finally {
            // The stream is closed even when a read throws.
            in.close();
        }
    }

    /**
     * 从文件加载位图, 文件不存在或不是图片时返回 null
     */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
