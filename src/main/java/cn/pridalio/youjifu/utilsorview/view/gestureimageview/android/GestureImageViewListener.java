/*
 * Callback with hooks for touch coordinates, position coordinates and a scale value.
 */
package cn.pridalio.youjifu.utilsorview.view.gestureimageview.android;

/**
 * Callback interface
 * 
 */
public interface GestureImageViewListener {

	public void onTouch(float x, float y);

	public void onPosition(float x, float y);

	public void onScale(float scale);

}
