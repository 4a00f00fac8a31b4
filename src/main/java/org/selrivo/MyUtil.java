/*
 * Static helpers: a timestamp that changes once a day, dip-to-pixel conversion and a non-blank
 * text check.
 */
package org.selrivo;

import android.content.Context;

import java.util.Calendar;

public class MyUtil {

	/**
	 * The start of today (local time) in milliseconds: appended to image URLs as ts, it changes
	 * once a day.
	 */
	public static long getTodayTimestamp() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

	public static int convertDipToPixels(Context context, float dip) {
		// Adding 0.5 before the cast rounds to nearest, so 1 dip at density 1.5 gives 1.5 + 0.5 =
		// 2.0, which is 2 rather than the truncated 1.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * False for null and for text that is only white space.
	 */
	public static boolean isValid(String str) {
		return str != null && str.trim().length() > 0;
	}
}
