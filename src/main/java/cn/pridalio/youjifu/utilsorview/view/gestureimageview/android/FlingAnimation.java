package cn.pridalio.youjifu.utilsorview.view.gestureimageview.android;

/**
 * Fling animation
 * 
 */
public class FlingAnimation implements Animation {

	private float velocityX;
	private float velocityY;

	private float factor = 0.95f;
	private float threshold = 10;

	private FlingAnimationListener listener;

	@Override
	public boolean update(GestureImageView view, long time) {

		// The time is treated as milliseconds: 16 ms gives secs = 0.016.
		float secs = time / 1000f;

		// Offset for this step, e.g. velocityX 1000 and 16 ms give dx 16.
		float dx = velocityX * secs;
		float dy = velocityY * secs;

		// Decay per step: 1000 becomes 950, then 902.5, with the default 0.95.
		velocityX *= factor;
		velocityY *= factor;

		// Check threshold
		boolean complete = Math.abs(velocityX) > threshold && Math.abs(velocityY) > threshold;

		if (listener != null) {
			listener.onMove(dx, dy);

			if (!complete) {
				listener.onComplete();
			}
		}

		// True only while both axes stay above the threshold; the step that ends it also calls
		// onComplete.
		return complete;
	}

	/**
	 * @param velocityX
	 *            the velocityX to set
	 */
	public void setVelocityX(float velocityX) {
		this.velocityX = velocityX;
	}

	/**
	 * @param velocityY
	 *            the velocityY to set
	 */
	public void setVelocityY(float velocityY) {
		this.velocityY = velocityY;
	}

	/**
	 * @param factor
	 *            the factor to set
	 */
	public void setFactor(float factor) {
		this.factor = factor;
	}

	/**
	 * @param listener
	 *            the listener to set
	 */
	public void setListener(FlingAnimationListener listener) {
		this.listener = listener;
	}

}
