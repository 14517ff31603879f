/*
 * Lenient string helpers: number parsing that gives 0 instead of throwing, two-decimal money
 * formatting, masking of phone numbers and emails, mobile-number checks and clipboard copy.
 */
package com.library.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class StringUtil {

	/**
	 * Eleven digits, starting with 1 and then 3 to 9: "13812345678" passes, "12812345678" does
	 * not.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	// Two decimals, rounded half up: a Number (boxed or primitive), a numeric String; null gives "0.00"
	public static String to2Decimal(Object value) {
		BigDecimal d;
		if (value == null) {
			d = BigDecimal.ZERO;
		} else if (value instanceof BigDecimal) {
			d = (BigDecimal) value;
		} else if (value instanceof Double || value instanceof Float) {
			double v = ((Number) value).doubleValue();
			// Going through toString keeps the short form, so 0.1f becomes "0.10" rather than a
			// long binary fraction; NaN and infinity, which BigDecimal cannot hold, become zero.
			d = Double.isNaN(v) || Double.isInfinite(v) ? BigDecimal.ZERO : new BigDecimal(value.toString());
		} else if (value instanceof Number) {
			// Other numbers go through longValue, so any fraction is dropped.
			d = BigDecimal.valueOf(((Number) value).longValue());
		} else {
			d = BigDecimal.valueOf(toDouble(value.toString()));
		}
		return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	// Thousands separators and two decimals, e.g. 1234.5 -> "1,234.50"
	public static String toNumberFormat(double value) {
		// Rounds half up before formatting, since DecimalFormat alone rounds half even; the
		// separators follow the default locale.
		return new DecimalFormat("#,##0.00").format(BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP));
	}

	public static double toDouble(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static long toLong(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (Exception e) {
			// Falls back to parsing as a double and casting, so "12.7" gives 12 and a bad string
			// gives 0.
			return (long) toDouble(s);
		}
	}

	public static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return (int) toDouble(s);
		}
	}

	// Cuts s to maxLen characters and adds "..." when it is longer
	public static String omitString(String s, int maxLen) {
		if (s == null) return "";
		return s.length() > maxLen ? s.substring(0, maxLen) + "..." : s;
	}

	// 13812345678 -> 138****5678
	public static String phone4Unknown(String phone) {
		if (isEmpty(phone)) return "";
		// With fewer than 7 characters the kept start and end would overlap, so the text is
		// returned as is.
		if (phone.length() < 7) return phone;
		return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
	}

	// abcdef@qq.com -> ab****@qq.com
	public static String email4Unknown(String email) {
		if (isEmpty(email)) return "";
		int at = email.indexOf('@');
		if (at < 0) return email;
		return email.substring(0, Math.min(2, at)) + "****" + email.substring(at);
	}

	public static boolean isMobile(String s) {
		return s != null && MOBILE.matcher(s.trim()).matches();
	}

	public static boolean copyString(Context context, String text) {
		if (text == null) return false;
		try {
			ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			if (cm == null) return false;
			cm.setPrimaryClip(ClipData.newPlainText("text", text));
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
