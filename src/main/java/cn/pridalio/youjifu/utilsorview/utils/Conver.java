/*
 * Formats the current time and date parts with the device's default time zone, and works out
 * weekdays and month lengths with Calendar.
 */
package cn.pridalio.youjifu.utilsorview.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 系统时间和日期的转换
 */
public class Conver {
    /**
     * Index 0 is Sunday, which matches Calendar.SUNDAY (1) minus one.
     */
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 当前系统时间, 格式 yyyyMMddHHmmss, 如 20240105083012
     */
    public static String ConverToSystemyy() {
        // A new SimpleDateFormat is created on every call, so no formatter is shared between
        // threads.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /**
     * 指定日期是星期几, month 从 1 开始, 如 (2024, 1, 5) 得 "星期五"
     */
    public static String ConverWeek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the hour and other fields left over from the current time, so only the
        // given date counts.
        calendar.clear();
        // Calendar months start at 0, so a month of 1 becomes January.
        calendar.set(year, month - 1, day);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 当前月份, 两位, 如 "01"
     */
    public static String getSysMM() {
        return new SimpleDateFormat("MM").format(new Date());
    }

    /**
     * 当前日, 两位, 如 "05"
     */
    public static String getSysdd() {
        return new SimpleDateFormat("dd").format(new Date());
    }

    /**
     * 当前月份的天数
     */
    public static int getCurrentMonthDay() {
        // The result follows today's month; for example, February in a leap year gives 29.
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
