/* Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the app only constructs it. */
package com.lidroid.xutils;

import android.content.Context;

public class BitmapUtils {
	public BitmapUtils(Context context) {
	}
}
