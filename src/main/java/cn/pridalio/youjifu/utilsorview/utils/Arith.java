package cn.pridalio.youjifu.utilsorview.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额运算: double 直接做乘除会有精度误差, 这里经 BigDecimal 计算.
 */
public class Arith {
    /** 除法除不尽时保留的小数位数 */
    private static final int DEF_DIV_SCALE = 10;

    /**
     * 乘法, 如 mul(0.1, 3) 得 0.3
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 除法, 除不尽时四舍五入到小数点后 10 位, 如 div(12345, 100) 得 123.45
     */
    public static double div(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, DEF_DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
