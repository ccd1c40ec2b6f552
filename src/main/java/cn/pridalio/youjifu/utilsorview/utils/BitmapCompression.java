/*
 * Shrinks an image file in two stages and saves it as a JPEG. A bounds-only decode reads the size,
 * a power-of-two sample size is picked, and a second decode loads the reduced bitmap. That bitmap
 * is compressed to the target path and recycled on every exit after decoding.
 */
package cn.pridalio.youjifu.utilsorview.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩: 先按采样缩小, 再按质量存成 JPEG
 */
public class BitmapCompression {
    /** 压缩后长边不超过的像素数 */
    private static final int MAX_SIDE = 1280;

    /**
     * 把 srcPath 的图片缩小到长边不超过 1280 像素, 以 quality(0-100) 存成 JPEG 到 targetPath,
     * 返回 targetPath; 图片读不出或写不了时返回 null.
     */
    public static String compressImage(String srcPath, String targetPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the width and height are filled in here; no pixels are allocated. If the file
        // cannot be read, the sizes stay negative, the loop is skipped, and the later decode
        // returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Integer division, for example 4000x3000: 4000>1280 gives 2, 2000>1280 gives 4, 1000
        // stops, so the sample size is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }
        try {
            File target = new File(targetPath);
            // The parent folders are created first, so a target in a directory that does not exist
            // yet can still be written.
            target.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
            return target.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // This runs after both the success path and the failure path, so the bitmap's pixel
            // memory is freed once the JPEG is written or the write has failed.
            bitmap.recycle();
        }
    }
}
