/*
 * Draws a rounded track with a sliding round thumb. mProgress runs from 0 (off) to 1 (on), and
 * both the thumb position and the track colour are drawn from it. When a listener is set, a tap
 * only reports the wanted state, and the caller must call toggleSwitch or setOpened to change it.
 * Without a listener, a tap toggles the switch directly.
 */
package cn.pridalio.youjifu.utilsorview.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关。点击时不直接改变状态，而是回调OnStateChangedListener，由调用者用toggleSwitch决定开或关；
 * 没有设置监听时点击直接切换。
 */
public class SwitchView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean opened;
    private float mProgress; // 0关 1开，用于动画
    private OnStateChangedListener mListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable is what makes a tap reach performClick.
        setClickable(true);
    }

    public interface OnStateChangedListener {
        void toggleToOn(View view);

        void toggleToOff(View view);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * 直接设置状态（无动画）
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        mProgress = opened ? 1 : 0;
        invalidate();
    }

    /**
     * 带动画切换到指定状态
     */
    public void toggleSwitch(boolean open) {
        // opened changes at once, so isOpened already returns the new state while the animation is
        // still running.
        opened = open;
        // The animation starts from the current progress, so a switch caught mid-animation does
        // not jump.
        ValueAnimator animator = ValueAnimator.ofFloat(mProgress, open ? 1 : 0);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean performClick() {
        // The super call still runs any OnClickListener and accessibility events before the switch
        // logic.
        boolean handled = super.performClick();
        if (mListener == null) {
            toggleSwitch(!opened);
        } else if (opened) {
            mListener.toggleToOff(this);
        } else {
            mListener.toggleToOn(this);
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50x30dp; resolveSize keeps it within whatever limits the parent
        // sets.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        // 底色：关为灰色，开为蓝色
        mPaint.setColor(mProgress >= 0.5f ? 0xFF3760C8 : 0xFFCCCCCC);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        // The thumb centre moves from r to w - r. For example, with w=150 and h=90, r is 45, so
        // the thumb goes from 45 to 105 as mProgress goes from 0 to 1.
        float cx = r + (w - 2 * r) * mProgress;
        // A radius of r - 2 leaves a 2 px ring of the track colour around the thumb.
        canvas.drawCircle(cx, r, r - 2, mPaint);
    }
}
