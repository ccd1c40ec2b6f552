/*
 * Draws a 3x3 dot grid and records the dots a finger passes over, in touch order. When the finger
 * lifts, those dots become a code string of dot numbers 1 to 9. In verify mode the code is
 * compared with the given password to choose the success or fail callback; otherwise it is handed
 * on as input. The touch handler fills the chosen list and the finger position, and onDraw reads
 * both. clearDrawlineState resets them, at once or after a delay during which the error color
 * shows.
 */
package cn.pridalio.youjifu.utilsorview.view.gesturepassword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势连线：点按顺序编号1-9（从左到右、从上到下），手指抬起时得到经过的点组成的字符串。
 * 校验模式下与给定密码比较，回调checkedSuccess/checkedFail；否则回调onGestureCodeInput。
 */
public class GestureDrawline extends View {

    private static final int COLOR_NORMAL = 0xFF3760C8;
    private static final int COLOR_ERROR = 0xFFC70C1E;
    private static final int COLOR_DOT = 0xFFBBBBBB;

    private final boolean isVerify;
    private final String passWord;
    private final GestureCallBack callBack;
    /**
     * Holds dot indexes 0-8 in touch order; the contains check on touch keeps each index to one
     * entry.
     */
    private final List<Integer> chosen = new ArrayList<Integer>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Finger position for the trailing line to the last dot; a curX of -1 means no trailing line
     * is drawn.
     */
    private float curX = -1, curY = -1;
    private boolean error;

    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            chosen.clear();
            error = false;
            curX = -1;
            invalidate();
        }
    };

    public GestureDrawline(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public interface GestureCallBack {
        /**
         * 非校验模式下，输入完成的手势（点编号组成的字符串）
         */
        void onGestureCodeInput(String inputCode);

        /**
         * 校验模式下与密码一致
         */
        void checkedSuccess();

        /**
         * 校验模式下与密码不一致
         */
        void checkedFail();
    }

    /**
     * 延时清除连线；延时期间连线显示为错误颜色
     */
    public void clearDrawlineState(long delayTime) {
        // Drops any pending delayed clear first, so a new press or a new failure restarts the
        // timer instead of an old clear wiping the fresh path.
        removeCallbacks(clearRunnable);
        if (delayTime > 0) {
            error = true;
            curX = -1;
            invalidate();
            postDelayed(clearRunnable, delayTime);
        } else {
            clearRunnable.run();
        }
    }

    private float cell() {
        // Cells come from the shorter side, so the grid stays square; a 300 by 450 view gives
        // cells of 100, with dot centres at 50, 150 and 250.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        return cell() * (index % 3 + 0.5f);
    }

    private float centerY(int index) {
        return cell() * (index / 3 + 0.5f);
    }

    /** 手指所在的点（0-8），不在任何点上返回-1 */
    private int hit(float x, float y) {
        // The hit radius is 30% of a cell, the same radius onDraw uses for the rings, so a touch
        // counts only inside a drawn ring.
        float r = cell() * 0.3f;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i), dy = y - centerY(i);
            if (dx * dx + dy * dy <= r * r) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new press clears the previous path at once, then falls through to ACTION_MOVE
                // so the press point itself can pick a dot.
                clearDrawlineState(0L);
            case MotionEvent.ACTION_MOVE:
                int i = hit(event.getX(), event.getY());
                if (i >= 0 && !chosen.contains(i)) {
                    chosen.add(i);
                }
                curX = event.getX();
                curY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                curX = -1;
                invalidate();
                if (chosen.isEmpty()) {
                    break;
                }
                StringBuilder code = new StringBuilder();
                for (int c : chosen) {
                    // Indexes are shifted by one, so touching top-left, centre and bottom-right
                    // (0, 4, 8) gives the code 159.
                    code.append(c + 1);
                }
                if (!isVerify) {
                    callBack.onGestureCodeInput(code.toString());
                } else if (code.toString().equals(passWord)) {
                    clearDrawlineState(0L);
                    callBack.checkedSuccess();
                } else {
                    // On a mismatch the path stays in the error color for 1000 ms before it
                    // clears; a match clears it at once.
                    clearDrawlineState(1000L);
                    callBack.checkedFail();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearDrawlineState(0L);
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Squares the view to the smaller measured side, and falls back to the larger side when
        // one side measures 0.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = error ? COLOR_ERROR : COLOR_NORMAL;
        float r = cell() * 0.3f;
        paint.setColor(color);
        // Segments join consecutive chosen dots in order; fewer than two dots draw no segment.
        for (int k = 1; k < chosen.size(); k++) {
            int a = chosen.get(k - 1), b = chosen.get(k);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), paint);
        }
        if (curX >= 0 && !chosen.isEmpty()) {
            int last = chosen.get(chosen.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), curX, curY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean on = chosen.contains(i);
            // Every ring is stroked, grey when unchosen; a chosen dot also gets a filled centre a
            // third of the ring radius, in the current color.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(on ? color : COLOR_DOT);
            canvas.drawCircle(centerX(i), centerY(i), r, paint);
            paint.setStyle(Paint.Style.FILL);
            if (on) {
                canvas.drawCircle(centerX(i), centerY(i), r / 3, paint);
            }
        }
    }
}
