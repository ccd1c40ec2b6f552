/*
 * Declares a single update step applied to a GestureImageView at a time value.
 */
package cn.pridalio.youjifu.utilsorview.view.gestureimageview.android;

/**
 * Animation interface
 * 
 */
public interface Animation {

	public boolean update(GestureImageView view, long now);
}
