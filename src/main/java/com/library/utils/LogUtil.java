/*
 * Logs through android.util.Log; String.valueOf turns a null message into the text "null" instead
 * of failing.
 */
package com.library.utils;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "LogUtil";

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String msg) {
		e(TAG, msg);
	}

	public static void log(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}
}
