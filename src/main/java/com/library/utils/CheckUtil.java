/*
 * Boolean checks for form input; null input gives a result instead of throwing, and most checks
 * trim surrounding blanks first.
 */
package com.library.utils;

import java.util.regex.Pattern;

public class CheckUtil {

	private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
	/**
	 * Only http or https in any letter case; the first character after "//" may not be a blank,
	 * slash, dot, dollar, question mark or hash.
	 */
	private static final Pattern URL = Pattern.compile("^(https?)://[^\\s/$.?#][^\\s]*$", Pattern.CASE_INSENSITIVE);

	public static boolean isNull(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean checkPhone(String phone) {
		return StringUtil.isMobile(phone);
	}

	public static boolean checkEmail(String email) {
		return email != null && EMAIL.matcher(email.trim()).matches();
	}

	public static boolean checkEqual(String a, String b) {
		return a != null && a.equals(b);
	}

	// At least minLength characters, surrounding blanks not counted
	public static boolean checkLength(String s, int minLength) {
		return s != null && s.trim().length() >= minLength;
	}

	public static boolean checkURL(String url) {
		return url != null && URL.matcher(url.trim()).matches();
	}

	public static boolean containsEmoji(String s) {
		if (s == null) return false;
		for (int i = 0; i < s.length(); ) {
			// Reads whole code points, so an emoji stored as a surrogate pair is tested as one
			// value; charCount then steps over both chars.
			int cp = s.codePointAt(i);
			if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0xFE00 && cp <= 0xFE0F)
					|| cp == 0x200D || (cp >= 0x2B00 && cp <= 0x2BFF) || (cp >= 0x1F1E6 && cp <= 0x1F1FF)) {
				return true;
			}
			i += Character.charCount(cp);
		}
		return false;
	}
}
