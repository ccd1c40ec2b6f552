/*
 * Adds an overscroll stretch to ScrollView. While the list is at its top or bottom, vertical moves
 * shift the first child's translationY by half the finger distance instead of scrolling. When the
 * finger lifts, the child animates back to 0. mLastY carries the previous touch y between events.
 */
package cn.pridalio.youjifu.utilsorview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 有弹性的ScrollView：滑到顶部或底部后继续拖动，内容跟着移动一半距离，松手弹回
 */
public class ElasticScrollView extends ScrollView {

    /**
     * -1 marks that there is no earlier touch position yet.
     */
    private float mLastY = -1;

    public ElasticScrollView(Context context) {
        super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View inner = getChildAt(0);
        if (inner != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float y = ev.getY();
                    if (mLastY != -1) {
                        float dy = y - mLastY;
                        boolean atTop = !canScrollVertically(-1);
                        boolean atBottom = !canScrollVertically(1);
                        float ty = inner.getTranslationY();
                        // The stretch applies when the list is at the top and the finger moves
                        // down, or the content is already pulled down. The same holds at the
                        // bottom in the other direction. This lets the finger also push the
                        // content back while still stretched.
                        if ((atTop && (dy > 0 || ty > 0)) || (atBottom && (dy < 0 || ty < 0))) {
                            // For example, a 40 px drag moves the content 20 px.
                            inner.setTranslationY(ty + dy / 2);
                            mLastY = y;
                            // The event is consumed, so ScrollView does not scroll during the
                            // stretch.
                            return true;
                        }
                    }
                    mLastY = y;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mLastY = -1;
                    if (inner.getTranslationY() != 0) {
                        // The content springs back over 200 ms.
                        inner.animate().translationY(0).setDuration(200).start();
                    }
                    break;
                default:
                    // This case covers ACTION_DOWN among others, and records the starting y for
                    // the first move.
                    mLastY = ev.getY();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
