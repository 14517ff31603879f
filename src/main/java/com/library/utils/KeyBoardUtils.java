/*
 * Shows and hides the soft keyboard through InputMethodManager and can add an input filter that
 * strips punctuation, symbols and spaces from what is typed or pasted into an EditText.
 */
package com.library.utils;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

public class KeyBoardUtils {

	/**
	 * Covers ASCII punctuation, full-width Chinese punctuation and the space; letters, digits and
	 * other characters pass.
	 */
	private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"\\-_ ！￥…（）—【】‘；：”“’。，、？·《》]");

	public static void openKeybord(Context context, final EditText editText) {
		final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		// showSoftInput only opens for a focused view, so focus is forced first.
		editText.requestFocus();
		// posted so that it also works before the window is shown
		editText.post(new Runnable() {
			@Override
			public void run() {
				imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
			}
		});
	}

	public static void closeKeybord(Context context, EditText editText) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	public static void hideSoftKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		// With nothing focused, the decor view still gives the window token needed to hide the
		// keyboard.
		if (view == null) view = activity.getWindow().getDecorView();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	// Drops typed or pasted punctuation, symbols and blanks; keeps the filters already set (e.g. maxLength)
	public static void setEditTextInhibitInputSpeChat(EditText editText) {
		InputFilter filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
				String s = source.subSequence(start, end).toString();
				String kept = SPECIAL.matcher(s).replaceAll("");
				// Only the inserted range is checked; null keeps it as typed, otherwise the
				// stripped text replaces it, so pasting "a, b" inserts "ab".
				return kept.equals(s) ? null : kept;
			}
		};
		InputFilter[] old = editText.getFilters();
		// Appended last, so filters already set run before this one.
		InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
		filters[old.length] = filter;
		editText.setFilters(filters);
	}
}
