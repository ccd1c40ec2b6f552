package cn.pridalio.youjifu.utilsorview.view.dialogview.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel: a vertical list of texts, dragged or flung up and down; it stops with one item in the
 * middle row, the selected one, and then tells OnSelectListener.
 */
public class ScrollerNumberPicker extends View {
	/** Rows shown; the middle one is the selection. */
	private static final int SHOW_COUNT = 5;
	private List<String> mData = new ArrayList<String>();
	private int mSelected;
	/** How far the list is scrolled, in px: index * mItemHeight when resting on an item. */
	private float mScrollY;
	private float mLastY;
	private final float mItemHeight;
	private final float mTextSize;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mLinePaint = new Paint();
	private final Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private OnSelectListener mOnSelectListener;

	public ScrollerNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		mItemHeight = 40 * getResources().getDisplayMetrics().density;
		mTextSize = 16 * getResources().getDisplayMetrics().scaledDensity;
		mPaint.setTextAlign(Paint.Align.CENTER);
		mLinePaint.setColor(Color.rgb(204, 204, 204));
		mScroller = new Scroller(context);
	}

	/**
	 * Shows a new list, with its first item selected. The listener is not called.
	 */
	public void setData(List<String> data) {
		mData = data;
		mSelected = 0;
		mScrollY = 0;
		mScroller.forceFinished(true);
		invalidate();
	}

	public String getSelectedText() {
		return mData.get(mSelected);
	}

	public void setOnSelectListener(OnSelectListener listener) {
		mOnSelectListener = listener;
	}

	public interface OnSelectListener {
		void onSelect(int id, String text);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize((int) (SHOW_COUNT * mItemHeight), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centre = getHeight() / 2f;
		canvas.drawLine(0, centre - mItemHeight / 2, getWidth(), centre - mItemHeight / 2, mLinePaint);
		canvas.drawLine(0, centre + mItemHeight / 2, getWidth(), centre + mItemHeight / 2, mLinePaint);
		for (int i = 0; i < mData.size(); i++) {
			float y = centre + i * mItemHeight - mScrollY;
			if (y < -mItemHeight || y > getHeight() + mItemHeight) {
				continue;
			}
			boolean middle = Math.abs(y - centre) < mItemHeight / 2;
			mPaint.setColor(middle ? Color.rgb(51, 51, 51) : Color.rgb(153, 153, 153));
			mPaint.setTextSize(middle ? mTextSize * 1.1f : mTextSize);
			String text = mData.get(i);
			float w = mPaint.measureText(text);
			if (w > getWidth()) {
				// long names are shrunk to fit the column
				mPaint.setTextSize(mPaint.getTextSize() * getWidth() / w);
			}
			Paint.FontMetrics fm = mPaint.getFontMetrics();
			canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		float max = Math.max(0, mData.size() - 1) * mItemHeight;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				getParent().requestDisallowInterceptTouchEvent(true);
				mScroller.forceFinished(true);
				mLastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				mScrollY = Math.max(0, Math.min(max, mScrollY + mLastY - event.getY()));
				mLastY = event.getY();
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mVelocityTracker.computeCurrentVelocity(1000);
				// A fling runs on for a fifth of its speed per second, then stops on the nearest item.
				float target = mScrollY - mVelocityTracker.getYVelocity() * 0.2f;
				int index = Math.round(Math.max(0, Math.min(max, target)) / mItemHeight);
				mScroller.startScroll(0, (int) mScrollY, 0, (int) (index * mItemHeight - mScrollY), 300);
				mVelocityTracker.recycle();
				mVelocityTracker = null;
				invalidate();
				break;
		}
		return true;
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			mScrollY = mScroller.getCurrY();
			if (mScroller.isFinished()) {
				int index = Math.round(mScrollY / mItemHeight);
				mScrollY = index * mItemHeight;
				if (index != mSelected) {
					mSelected = index;
					if (mOnSelectListener != null) {
						mOnSelectListener.onSelect(index, mData.get(index));
					}
				}
			}
			invalidate();
		}
	}
}
