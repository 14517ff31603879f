package com.library.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.library.R;

// A button-like TextView (outlined in the main colour unless the layout gives a background); setUnClickStyle(false) gives it the grey "not yet clickable" look, true restores it
public class BGButton extends TextView {

	private static final int GREY = 0xFFCCCCCC;
	private Drawable mNormalBackground;
	private boolean mUnClickStyle;

	public BGButton(Context context) {
		this(context, null);
	}

	public BGButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (getGravity() == (Gravity.TOP | Gravity.START)) {
			setGravity(Gravity.CENTER);
		}
		setClickable(true);
		if (getBackground() == null) {
			setBackground(shape(0, getResources().getColor(R.color.main_color)));
		}
	}

	private GradientDrawable shape(int fill, int stroke) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(fill);
		d.setCornerRadius(4 * getResources().getDisplayMetrics().density);
		if (stroke != 0) d.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), stroke);
		return d;
	}

	// clickable: true for the normal style, false for the grey one. Only the look changes: callers
	// still get the click (to say what is missing) and use setEnabled to block it.
	public void setUnClickStyle(boolean clickable) {
		if (!clickable && !mUnClickStyle) {
			mNormalBackground = getBackground();
			setBackground(shape(GREY, 0));
			mUnClickStyle = true;
		} else if (clickable && mUnClickStyle) {
			setBackground(mNormalBackground);
			mUnClickStyle = false;
		}
	}
}
