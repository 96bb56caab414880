/*
 * Wraps android.util.Log so info and error messages are written only when BuildFlags.debugEnabled
 * is set; logError always uses the fixed tag "tag".
 */
package come.voicechanger.funny.magic.soundeffet.utils;

import android.util.Log;

import come.voicechanger.funny.magic.soundeffet.BuildFlags;

public class AppLogger {
	static String defaultTag = "tag";

	public static void logInfo(String tag, String msg) {
		if (BuildFlags.debugEnabled)
			Log.i(tag, msg);
	}

	public static void logError(String msg) {
		if (BuildFlags.debugEnabled) {
			Log.e(defaultTag, msg);
		}
	}

	public static void logErrorWithTag(String tag, String msg) {
		if (BuildFlags.debugEnabled) {
			Log.e(tag, msg);
		}
	}
}
