/*
 * Records handwritten strokes. While the finger moves, points are joined into mPath with quadratic
 * curves; when it lifts, the path is painted into an offscreen bitmap and reset. onDraw shows that
 * bitmap plus the stroke in progress. mEmpty turns false after the first finished stroke and true
 * again on clear, and isEmpty reports it. getSignatureBitmap copies the bitmap onto a white
 * background.
 */
package cn.pridalio.youjifu.utilsorview.view.signaturepad.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板: 手指划过的轨迹用二次贝塞尔曲线连接各点的中点, 笔画平滑; 已完成的笔画画进一张位图.
 */
public class SignaturePad extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 正在画的一笔 */
    private final Path mPath = new Path();
    /** 已完成的笔画 */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private float mLastX, mLastY;
    private boolean mEmpty = true;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // On a resize a bitmap of the new size is made and the old strokes are copied in at the
        // top-left corner, so shrinking crops them and growing leaves transparent space.
        Bitmap old = mBitmap;
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        if (old != null) {
            mCanvas.drawBitmap(old, 0, 0, null);
            old.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 签名时不让外层(列表, 滚动视图)抢走手势
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.reset();
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Historical points batched into this move event are replayed first, so a fast
                // stroke keeps every sample and not only the latest one.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    curveTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                curveTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // 圆头画笔下, 只点一下也会留下一个点
                mPath.lineTo(x, y);
                // A finished stroke moves from the path into the bitmap, so onDraw redraws only
                // the one live stroke.
                mCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                mEmpty = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPath.reset();
                break;
        }
        invalidate();
        return true;
    }

    private void curveTo(float x, float y) {
        // The previous point is the control point and the midpoint to the new point is the end;
        // with last (0,0) and new (10,20) the curve ends at (5,10), which keeps joins smooth.
        mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
        mLastX = x;
        mLastY = y;
    }

    /**
     * 签名的一张新位图(白底), 调用方可自行回收.
     */
    public Bitmap getSignatureBitmap() {
        Bitmap result = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(mBitmap, 0, 0, null);
        return result;
    }

    public boolean isEmpty() {
        return mEmpty;
    }

    public void clear() {
        mPath.reset();
        if (mBitmap != null) {
            mBitmap.eraseColor(Color.TRANSPARENT);
        }
        mEmpty = true;
        invalidate();
    }
}
