/*
 * Formats and parses dates with a new SimpleDateFormat per call in the device locale; a bad or
 * empty input gives back the input, an empty string or 0 instead of throwing.
 */
package com.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

	public static String parseToString(long millis, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
	}

	// Re-formats a date string; returns it unchanged when it does not match inPattern
	public static String parseToString(String date, String inPattern, String outPattern) {
		if (StringUtil.isEmpty(date)) return "";
		try {
			Date d = new SimpleDateFormat(inPattern, Locale.getDefault()).parse(date);
			return new SimpleDateFormat(outPattern, Locale.getDefault()).format(d);
		} catch (ParseException e) {
			return date;
		}
	}

	// Milliseconds of the date, 0 when it cannot be parsed
	public static long parseToDateLong(String date, String pattern) {
		if (StringUtil.isEmpty(date)) return 0;
		try {
			return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	public static String parseToDate(long millis) {
		return parseToString(millis, DEFAULT_PATTERN);
	}

	// "刚刚", "N分钟前", "N小时前", "昨天", "N天前", then the date
	public static String getTimeDistance(long millis) {
		// A time in the future gives a negative difference and so "刚刚".
		long diff = System.currentTimeMillis() - millis;
		long minute = 60 * 1000L, hour = 60 * minute, day = 24 * hour;
		if (diff < minute) return "刚刚";
		if (diff < hour) return diff / minute + "分钟前";
		// Whole units, rounded down: 90 minutes is 5,400,000 ms, and dividing by 3,600,000 gives
		// "1小时前"; 36 hours falls in the "昨天" band.
		if (diff < day) return diff / hour + "小时前";
		if (diff < 2 * day) return "昨天";
		if (diff < 30 * day) return diff / day + "天前";
		// From 30 days on, only the date is shown.
		return parseToString(millis, "yyyy-MM-dd");
	}
}
