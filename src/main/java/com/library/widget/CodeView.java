/*
 * A TextView countdown driven by a main-thread Handler. start() keeps the current text, disables
 * the view and runs a tick each second that shows the seconds left. At zero it restores the text
 * and enables the view.
 */
package com.library.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

// The "get verification code" text: start() counts down 60 s, showing the residual-time text and staying disabled
public class CodeView extends TextView {

	private static final int SECONDS = 60;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private String mResidualTimeText = "重新发送(%s)";
	private CharSequence mNormalText = "获取验证码";
	private int mLeft;
	private boolean mCounting;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			// With 60 seconds the texts run from "60s" to "1s", and the 61st tick, 60 s after
			// start, restores the view.
			if (mLeft <= 0) {
				mCounting = false;
				setText(mNormalText);
				setEnabled(true);
				return;
			}
			setText(String.format(mResidualTimeText, mLeft + "s"));
			mLeft--;
			mHandler.postDelayed(this, 1000);
		}
	};

	public CodeView(Context context) {
		this(context, null);
	}

	public CodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (getText().length() == 0) setText(mNormalText);
		if (getGravity() == (Gravity.TOP | Gravity.START)) setGravity(Gravity.CENTER);
		setClickable(true);
	}

	// format with one %s for the seconds left, e.g. "重新发送(%s)"
	public void setResidualTimeText(String format) {
		mResidualTimeText = format;
	}

	public void start() {
		mHandler.removeCallbacks(mTick);
		// Saved only when idle, so calling start() mid-countdown does not keep the countdown text
		// as the normal text.
		if (!mCounting) mNormalText = getText();
		mCounting = true;
		mLeft = SECONDS;
		setEnabled(false);
		mTick.run();
	}

	// no click while counting down, even from performClick()
	@Override
	public boolean performClick() {
		return isEnabled() && super.performClick();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mCounting) {
			mHandler.removeCallbacks(mTick);
			// Resumes after a reattach; mLeft did not change while detached, so that time is not
			// counted.
			mHandler.post(mTick);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		mHandler.removeCallbacks(mTick);
		super.onDetachedFromWindow();
	}
}
