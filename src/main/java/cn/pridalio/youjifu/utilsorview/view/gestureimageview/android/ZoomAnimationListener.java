/*
 * Callback that receives a scale with its centre point, and a completion notice.
 */
package cn.pridalio.youjifu.utilsorview.view.gestureimageview.android;

/**
 * Zoom Tween interface
 * 
 */
public interface ZoomAnimationListener {

	public void onZoom(float scaleX, float centerX, float centerY);

	public void onComplete();
}
