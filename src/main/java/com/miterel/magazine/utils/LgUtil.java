/*
 * Sends each message to the Android log at warning priority, whatever its kind.
 */
package com.miterel.magazine.utils;

import android.util.Log;

public class LgUtil {
	public static void Lg(String tag, String event) {
			Log.w(tag, event);
	}
}
