/*
 * Callback contract whose implementers receive a boolean Wi-Fi state.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.interfaces;

public interface ConnectionChange {

	public void Change(boolean wifiState);
}
