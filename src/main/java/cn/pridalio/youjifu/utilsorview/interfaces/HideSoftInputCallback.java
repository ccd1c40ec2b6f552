/*
 * Declares one no-argument callback method that implementers fill with their own action.
 */
package cn.pridalio.youjifu.utilsorview.interfaces;

public interface HideSoftInputCallback {
	public void hideSoftInputToDo();
}
