package jp.obnotia.vamp.util;

import android.util.Log;

/**
 * Debug log.
 */
public final class Logger {

	private static final String TAG = "Logger";

	private Logger(){}

	/**
	 * @param message  the text to log; null is logged as "null"
	 */
	public static void d(String message) {
		Log.d(TAG, String.valueOf(message));
	}
}
