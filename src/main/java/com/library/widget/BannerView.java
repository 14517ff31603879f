/*
 * start() supplies the urls and resets pages, dots and timer. Auto-advance is a Runnable on a
 * main-thread Handler that reposts itself. Touch and detachment pause it, while touch release and
 * reattachment resume it. Each page change updates the dots and reports the total and the position
 * to the scroll listener.
 */
package com.library.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.library.utils.glide.GlideUtil;

// A picture carousel: one page per url, dots in an outside LinearLayout, turns the page every interval ms
public class BannerView extends ViewPager {

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	public interface OnScrollChangeListener {
		void onScrollChange(int total, int pos);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Starts empty and is never null, so the adapter and timer checks work before start().
	 */
	private String[] mUrls = new String[0];
	private int mInterval;
	/**
	 * Whether auto-advance is wanted; startTimer posts only while this is set, so after stopTimer
	 * neither a touch release nor reattaching restarts the timer.
	 */
	private boolean mRunning;
	private LinearLayout mIndicatorRoot;
	private int mSelectedDot, mNormalDot;
	private OnItemClickListener mOnItemClickListener;
	private OnScrollChangeListener mOnScrollChangeListener;

	private final Runnable mNext = new Runnable() {
		@Override
		public void run() {
			if (mUrls.length > 1) {
				// Wraps at the end: with 3 pages, from page 2 the next is (2 + 1) % 3 = 0, and
				// that jump is not animated, so the pager does not scroll back across every page.
				int next = (getCurrentItem() + 1) % mUrls.length;
				setCurrentItem(next, next != 0);
				// Reschedules itself, so the loop runs until removeCallbacks is called or fewer
				// than two pictures remain.
				mHandler.postDelayed(this, mInterval);
			}
		}
	};

	public BannerView(Context context) {
		this(context, null);
	}

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Added once here, so calling start() again does not stack listeners.
		addOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateDots(position);
				if (mOnScrollChangeListener != null) {
					mOnScrollChangeListener.onScrollChange(mUrls.length, position);
				}
			}
		});
	}

	public void start(Context context, String[] urls, Object unused, int interval, LinearLayout indicatorRoot, int selectedDot, int normalDot) {
		// Cancels a tick left pending from earlier data before the arrays change.
		stopTimer();
		mUrls = urls == null ? new String[0] : urls;
		mInterval = interval;
		mIndicatorRoot = indicatorRoot;
		mSelectedDot = selectedDot;
		mNormalDot = normalDot;
		setAdapter(new BannerAdapter());
		if (indicatorRoot != null) {
			indicatorRoot.removeAllViews();
			int margin = (int) (4 * context.getResources().getDisplayMetrics().density);
			// A single picture gets no dots; the dots get their images from updateDots.
			for (int i = 0; mUrls.length > 1 && i < mUrls.length; i++) {
				ImageView dot = new ImageView(context);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.setMargins(margin, 0, margin, 0);
				indicatorRoot.addView(dot, lp);
			}
		}
		// If the pager is already on page 0, this does not fire onPageSelected, so the dots and
		// the listener are brought up to date by hand below.
		setCurrentItem(0, false);
		updateDots(0);
		if (mOnScrollChangeListener != null && mUrls.length > 0) {
			mOnScrollChangeListener.onScrollChange(mUrls.length, 0);
		}
		mRunning = true;
		startTimer();
	}

	public void stopTimer() {
		mRunning = false;
		mHandler.removeCallbacks(mNext);
	}

	private void startTimer() {
		mHandler.removeCallbacks(mNext);
		if (mRunning && mUrls.length > 1 && mInterval > 0) {
			mHandler.postDelayed(mNext, mInterval);
		}
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public void setOnScrollChangeListener(OnScrollChangeListener listener) {
		mOnScrollChangeListener = listener;
	}

	private void updateDots(int position) {
		if (mIndicatorRoot == null) return;
		// Every child of the indicator layout must be an ImageView; start() fills it with
		// ImageViews only.
		for (int i = 0; i < mIndicatorRoot.getChildCount(); i++) {
			((ImageView) mIndicatorRoot.getChildAt(i)).setImageResource(i == position ? mSelectedDot : mNormalDot);
		}
	}

	// The user's finger pauses the carousel
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Only the pending tick is removed and mRunning stays set, so releasing or cancelling
			// the touch schedules a full interval again.
			mHandler.removeCallbacks(mNext);
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			startTimer();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startTimer();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Keeps mRunning, so onAttachedToWindow resumes the carousel.
		mHandler.removeCallbacks(mNext);
		super.onDetachedFromWindow();
	}

	private class BannerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mUrls.length;
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			return view == object;
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, final int position) {
			ImageView imageView = new ImageView(container.getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			GlideUtil.loadPicture(mUrls[position], imageView);
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						// The position is fixed when the page is built and indexes mUrls.
						mOnItemClickListener.onItemClick(position);
					}
				}
			});
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return imageView;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			container.removeView((View) object);
		}
	}
}
