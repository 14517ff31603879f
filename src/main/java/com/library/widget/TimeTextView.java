package com.library.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

// A countdown: start(ms) reports hh, mm, ss every second and calls the end listener at zero
public class TimeTextView extends TextView {

	public interface OnTimeCallBackListener {
		void onTimeCallBack(TimeTextView view, String hour, String minute, String second);
	}

	public interface OnCountdownEndListener {
		void onEnd(TimeTextView view);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mEndTime;
	private boolean mRunning;
	private OnTimeCallBackListener mOnTimeCallBackListener;
	private OnCountdownEndListener mOnCountdownEndListener;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long left = mEndTime - SystemClock.elapsedRealtime();
			long seconds = left <= 0 ? 0 : (left + 999) / 1000;
			if (mOnTimeCallBackListener != null) {
				mOnTimeCallBackListener.onTimeCallBack(TimeTextView.this, two(seconds / 3600), two(seconds / 60 % 60), two(seconds % 60));
			}
			if (seconds == 0) {
				mRunning = false;
				if (mOnCountdownEndListener != null) mOnCountdownEndListener.onEnd(TimeTextView.this);
				return;
			}
			// next tick on the next whole second of the remaining time
			long delay = left - (seconds - 1) * 1000;
			mHandler.postDelayed(this, delay > 0 ? delay : 1000);
		}
	};

	public TimeTextView(Context context) {
		super(context);
	}

	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private static String two(long v) {
		return String.format(Locale.US, "%02d", v);
	}

	// Counts down ms milliseconds; the first tick comes right after the current message, so a listener set just after start() gets it
	public void start(long ms) {
		mHandler.removeCallbacks(mTick);
		mEndTime = SystemClock.elapsedRealtime() + ms;
		mRunning = true;
		mHandler.post(mTick);
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void setmOnTimeCallBackListener(OnTimeCallBackListener listener) {
		mOnTimeCallBackListener = listener;
	}

	public void setOnCountdownEndListener(OnCountdownEndListener listener) {
		mOnCountdownEndListener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mRunning) {
			mHandler.removeCallbacks(mTick);
			mHandler.post(mTick);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		mHandler.removeCallbacks(mTick);
		super.onDetachedFromWindow();
	}
}
