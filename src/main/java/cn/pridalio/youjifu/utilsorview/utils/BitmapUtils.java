/*
 * Turns gallery or camera Uris into file paths, or into scaled bitmaps. getPath branches on the
 * Uri kind and hands content lookups to getDataColumn, which reads the MediaStore data column.
 * getBitmapFormUri opens the Uri stream twice: once to measure the image and once to decode it at
 * a power-of-two sample size.
 */
package cn.pridalio.youjifu.utilsorview.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * 从相册/相机返回的 Uri 取图片
 */
public class BitmapUtils {
    /** getBitmapFormUri 缩小后长边不超过的像素数 */
    private static final int MAX_SIDE = 800;

    /**
     * Uri 对应的图片文件路径: 支持 file://、content:// 和 4.4 以后的文档 Uri, 取不到时返回 null
     */
    public static String getPath(Context context, Uri uri) {
        // Document Uris only exist from API 19 on. On older systems, and for non-document Uris,
        // the code falls through to the scheme checks below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // The document id has the form "type:id", so split[1] is the part after the first
            // colon.
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // For external storage documents, the part after the colon is a path relative to
                // the external storage root.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // For downloads, the whole document id is parsed as a number and appended to the
                // public downloads Uri.
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // For media documents, the id after the colon is looked up by _ID in the external
                // images table.
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
            // Document Uris from any other provider give no path.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Queries only the image data column. It returns that column from the first row, or null when
     * there is no row or the query throws. The cursor is closed in every case.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        String column = MediaStore.Images.Media.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 读取 Uri 的图片, 按采样缩小到长边不超过 800 像素
     */
    public static Bitmap getBitmapFormUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only measures the image, so no pixel memory is used yet.
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        // A stream cannot be rewound after a decode, so the Uri is opened a second time for the
        // real decode.
        in.close();
        int sample = 1;
        // For example, 3264 wide: 3264>800 gives 2, 1632>800 gives 4, 816>800 gives 8, and 408
        // stops, so the sample size is 8.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        in = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }
}
