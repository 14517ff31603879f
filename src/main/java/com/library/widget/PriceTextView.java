package com.library.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

// A price text whose decimal part (from the dot on) is drawn smaller, e.g. "¥12" big and ".50" small
public class PriceTextView extends TextView {

	public PriceTextView(Context context) {
		super(context);
	}

	public PriceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextPrice(String text, int smallSizeSp) {
		if (text == null) text = "";
		SpannableString span = new SpannableString(text);
		int dot = text.lastIndexOf('.');
		if (dot >= 0) {
			span.setSpan(new AbsoluteSizeSpan(smallSizeSp, true), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		setText(span);
	}
}
