/*
 * Keeps one shared Toast whose text and duration are replaced on each call.
 */
package cn.pridalio.youjifu.utilsorview.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 只用一个 Toast: 连续提示时替换文字, 不会排队堆积
 */
public class ToastUtil {
    /**
     * This static field lives as long as the process, so it is shared by all callers.
     */
    private static Toast toast;

    public static void showToast(Context context, String text, int duration) {
        if (toast == null) {
            // The application context is used so that the static Toast does not keep an Activity
            // alive.
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
