/* Stand-in for the Baidu map SDK, which no registry serves: a map renderer and location device that
 * is not here, so initialize has nothing to start. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static void initialize(Context applicationContext) {
	}
}
