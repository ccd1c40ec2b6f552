package cn.pridalio.youjifu.utilsorview.interfaces;

import android.view.MotionEvent;

/**
 * CalendarView回调接口：<br>
 * 1.滑动速率；<br>
 * 2.手势触摸时的Down事件；<br>
 * 3.手势触摸时的Up事件；<br>
 */
public interface CalendarViewCallback {
    /**
     * CalendarView回调接口，
     * @param ev1 Down事件
     * @param ev2 Up事件
     * @param velocityX 滑动速率X轴，orientation:HORIZONTAL
     */
    void callback(MotionEvent ev1, MotionEvent ev2, float velocityX);
}
