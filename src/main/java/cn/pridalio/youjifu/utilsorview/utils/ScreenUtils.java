/*
 * Reads screen and status bar sizes in pixels from the context's resources.
 */
package cn.pridalio.youjifu.utilsorview.utils;

import android.content.Context;

/**
 * 屏幕尺寸相关
 */
public class ScreenUtils {

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        // The display metrics follow the current orientation, so width and height swap when the
        // screen is rotated.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度(px), 取系统资源 status_bar_height, 没有时为 0
     */
    public static int getStatusHeight(Context context) {
        // getIdentifier returns 0 when the system has no such dimension, and that case gives a
        // height of 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
