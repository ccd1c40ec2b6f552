/*
 * An ImageView that is pinch-zoomed, dragged, and flung through one shared Matrix. fitCenter sets
 * the starting fit and baseScale whenever the size or the drawable changes. Every scale, drag, and
 * fling step goes through applyMatrix, which keeps the image centred when smaller than the view
 * and keeps it from showing gaps when larger. A fling is stepped once per frame by animationStep
 * until its update returns false or a new touch clears it.
 */
package cn.pridalio.youjifu.utilsorview.view.gestureimageview.android;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、单指拖动、惯性滑动的ImageView
 */
public class GestureImageView extends ImageView {

	/**
	 * Zoom limits are multiples of baseScale, the fit-to-view scale, not absolute values.
	 */
	private static final float MIN_SCALE = 1f;
	private static final float MAX_SCALE = 5f;
	/**
	 * Each animation step advances by a fixed 16 ms, not by the real time between frames.
	 */
	private static final long FRAME_MS = 16;

	private final Matrix matrix = new Matrix();
	private final float[] values = new float[9];
	/**
	 * This is the scale at which the whole image just fits the view.
	 */
	private float baseScale = 1f;
	private float lastX, lastY;
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;
	private Animation animation;

	/**
	 * The step reposts itself while update returns true. Once update returns false, or animation
	 * has been cleared, it sets animation to null and stops.
	 */
	private final Runnable animationStep = new Runnable() {
		@Override
		public void run() {
			if (animation != null && animation.update(GestureImageView.this, FRAME_MS)) {
				postOnAnimation(this);
			} else {
				animation = null;
			}
		}
	};

	public GestureImageView(Context context) {
		super(context);
		init(context);
	}

	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// MATRIX mode makes the view draw the drawable using the image matrix set below.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float current = currentScale();
				// For example, with baseScale 0.5 and a current scale of 2.4, a gesture factor of
				// 1.2 asks for 2.88. That is clamped to 2.5 (0.5 x 5), so the factor applied is
				// 2.5/2.4.
				float target = Math.max(baseScale * MIN_SCALE, Math.min(baseScale * MAX_SCALE, current * detector.getScaleFactor()));
				float factor = target / current;
				// Scaling around the fingers' focus point keeps the spot between them in place.
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				applyMatrix();
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				FlingAnimation fling = new FlingAnimation();
				fling.setVelocityX(velocityX);
				fling.setVelocityY(velocityY);
				fling.setListener(new FlingAnimationListener() {
					@Override
					public void onMove(float x, float y) {
						// Each fling step is a translation that applyMatrix then clamps, so a
						// fling stops at the image edges.
						matrix.postTranslate(x, y);
						applyMatrix();
					}

					@Override
					public void onComplete() {
					}
				});
				animation = fling;
				// Replacing the animation field lets the running step switch to the new fling.
				postOnAnimation(animationStep);
				return true;
			}
		});
	}

	private float currentScale() {
		matrix.getValues(values);
		// The scale is read from MSCALE_X, which works because only equal x and y scales are ever
		// applied.
		return values[Matrix.MSCALE_X];
	}

	/** 图片居中完整显示 */
	private void fitCenter() {
		Drawable d = getDrawable();
		int w = getWidth(), h = getHeight();
		if (d == null || w == 0 || h == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
		// For example, a 2000x1000 image in a 1000x1000 view gives min(0.5, 1) = 0.5, so the image
		// fits the width.
		baseScale = Math.min(w / dw, h / dh);
		matrix.reset();
		matrix.postScale(baseScale, baseScale);
		// The leftover space is split evenly; in the example, (1000 - 500) / 2 = 250 px above and
		// below.
		matrix.postTranslate((w - dw * baseScale) / 2, (h - dh * baseScale) / 2);
		setImageMatrix(matrix);
	}

	/** 限制图片位置：比控件小时居中，比控件大时不露出空白 */
	private void applyMatrix() {
		Drawable d = getDrawable();
		if (d != null) {
			matrix.getValues(values);
			float scale = values[Matrix.MSCALE_X];
			float dw = d.getIntrinsicWidth() * scale, dh = d.getIntrinsicHeight() * scale;
			float dx = limit(values[Matrix.MTRANS_X], dw, getWidth());
			float dy = limit(values[Matrix.MTRANS_Y], dh, getHeight());
			// The matrix is shifted by the difference, moving the translation to the clamped
			// value.
			matrix.postTranslate(dx - values[Matrix.MTRANS_X], dy - values[Matrix.MTRANS_Y]);
		}
		setImageMatrix(matrix);
	}

	/**
	 * For example, with a view of 1080 and content of 800, the result is 140, which centres it.
	 * With content of 2000 and a translation of 100, the result is 0, since the translation must
	 * stay between -920 and 0.
	 */
	private float limit(float trans, float content, float view) {
		if (content <= view) {
			return (view - content) / 2;
		}
		return Math.max(view - content, Math.min(0, trans));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitCenter();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// ImageView's constructor can call this before the field initialisers run, when matrix is
		// still null.
		if (matrix != null) {
			// Before layout the size is 0, so fitCenter returns early, and onSizeChanged does the
			// fit later.
			fitCenter();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// A new touch stops a running fling; the next step sees null and stops.
				animation = null;
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// Single-finger drags are ignored while a pinch is in progress, so the two
				// gestures do not fight.
				if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
					matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
					applyMatrix();
				}
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// The drag continues from the finger that stays down, so the image does not jump
				// when the other finger is lifted.
				int other = event.getActionIndex() == 0 ? 1 : 0;
				lastX = event.getX(other);
				lastY = event.getY(other);
				break;
		}
		return true;
	}
}
