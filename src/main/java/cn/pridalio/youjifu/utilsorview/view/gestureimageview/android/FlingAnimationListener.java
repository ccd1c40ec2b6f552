/*
 * Callback that receives each fling step's x and y offset and a completion notice.
 */
package cn.pridalio.youjifu.utilsorview.view.gestureimageview.android;

/**
 * Fling animation callback
 * 
 */
public interface FlingAnimationListener {

	public void onComplete();

	public void onMove(float x, float y);

}
