/*
 * Callback with a single hook that receives an x and y move.
 */
package cn.pridalio.youjifu.utilsorview.view.gestureimageview.android;

/**
 * Move Animation callback
 * 
 */
public interface MoveAnimationListener {

	public void onMove(float x, float y);

}
