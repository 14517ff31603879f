package com.library.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

// Watches the visible frame of the activity's content and reports when the soft keyboard opens or closes
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public interface KeyBoardListener {
		void onKeyboardChange(boolean isShow, int keyboardHeight);
	}

	private final View mContentView;
	private KeyBoardListener mKeyBoardListener;
	private boolean mShowing;

	public KeyboardChangeListener(Activity activity) {
		mContentView = activity.findViewById(android.R.id.content);
		if (mContentView != null) {
			mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		}
	}

	public void setKeyBoardListener(KeyBoardListener listener) {
		mKeyBoardListener = listener;
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		mContentView.getWindowVisibleDisplayFrame(r);
		int screenHeight = mContentView.getRootView().getHeight();
		int keyboardHeight = screenHeight - r.bottom;
		// less than a quarter of the screen is the navigation bar or nothing, not a keyboard
		boolean show = screenHeight > 0 && keyboardHeight > screenHeight / 4;
		if (show != mShowing) {
			mShowing = show;
			if (mKeyBoardListener != null) {
				mKeyBoardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
			}
		}
	}
}
