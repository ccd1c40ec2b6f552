/*
 * A ViewPager that ignores all swipes, so pages change only through setCurrentItem.
 */
package cn.pridalio.youjifu.utilsorview.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的ViewPager，只通过setCurrentItem切换页面（首页底部按钮切换）
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // It never intercepts touches, so child views still get them.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means drags on the pager itself do nothing.
        return false;
    }
}
