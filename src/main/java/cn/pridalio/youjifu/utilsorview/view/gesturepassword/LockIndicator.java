/*
 * Draws a small 3x3 grid where dot i counts as passed when the character '1'+i appears anywhere in
 * the string given to setPath. Order and repeats in the string are ignored. Passed dots are filled
 * in the active color, and the others are outlined in grey.
 */
package cn.pridalio.youjifu.utilsorview.view.gesturepassword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 手势密码的小九宫格提示，显示刚绘制的手势经过了哪些点
 */
public class LockIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String path = "";

    public LockIndicator(Context context) {
        super(context);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param path 经过的点编号（1-9）组成的字符串
     */
    public void setPath(String path) {
        // Null becomes an empty string, so onDraw's indexOf never sees null and all dots show as
        // outlines.
        this.path = path == null ? "" : path;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 36 dp square; resolveSize lets an exact or smaller size from the parent
        // override it.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        paint.setStrokeWidth(2);
        for (int i = 0; i < 9; i++) {
            boolean on = path.indexOf((char) ('1' + i)) >= 0;
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? 0xFF3760C8 : 0xFFBBBBBB);
            canvas.drawCircle(cell * (i % 3 + 0.5f), cell * (i / 3 + 0.5f), cell * 0.3f, paint);
        }
    }
}
