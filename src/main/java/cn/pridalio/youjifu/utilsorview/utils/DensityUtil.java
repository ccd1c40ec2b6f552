/*
 * Converts text sizes from sp to pixels.
 */
package cn.pridalio.youjifu.utilsorview.utils;

import android.content.Context;

/**
 * 尺寸单位转换
 */
public class DensityUtil {

    /**
     * sp 转 px, 按系统字体缩放比例, 四舍五入
     */
    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds positive values; for example, 14sp at a scale of 2.75
        // is 38.5, which becomes 39.
        return (int) (spValue * fontScale + 0.5f);
    }
}
