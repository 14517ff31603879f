/*
 * Wraps the caller's content children with two state panels that it builds itself: a loading
 * column with a progress bar and an error column with a reload button. Every public show method
 * goes through show(), which switches the content children between VISIBLE and INVISIBLE and makes
 * at most one panel visible. The panels are added in the constructor, before inflated children
 * arrive, so onFinishInflate moves them back on top.
 */
package com.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

// Wraps one content view and shows it, a loading state (opaque or over the content) or a network error with a reload button
public class TipLayout extends FrameLayout {

	/**
	 * Called when the error panel's button is tapped; registered through setOnReloadClick.
	 */
	public interface OnReloadClick {
		void onReload();
	}

	/**
	 * Used by the error panel always, and by the loading panel only in its opaque mode.
	 */
	private static final int BACKGROUND = 0xFFF5F5F5;
	private static final int TEXT_COLOR = 0xFF999999;

	/**
	 * Created once in the constructor; show() tells panels from content by comparing children
	 * against these two references.
	 */
	private final LinearLayout mLoadingView;
	private final LinearLayout mErrorView;
	/**
	 * Stays null until setOnReloadClick is called; taps before that do nothing.
	 */
	private OnReloadClick mOnReloadClick;

	public TipLayout(Context context) {
		this(context, null);
	}

	public TipLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLoadingView = column(context);
		mLoadingView.addView(new ProgressBar(context));
		mLoadingView.addView(text(context, "加载中..."));

		mErrorView = column(context);
		mErrorView.setBackgroundColor(BACKGROUND);
		mErrorView.addView(text(context, "网络异常，请检查网络后重试"));
		Button reload = new Button(context);
		reload.setText("重新加载");
		// The field is read at tap time, so a listener set after construction still takes effect.
		reload.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnReloadClick != null) mOnReloadClick.onReload();
			}
		});
		mErrorView.addView(reload);
		// MATCH_PARENT lets a visible panel cover the whole layout and, being clickable, catch
		// every touch on it.
		addView(mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Starts GONE, so only the content shows until a show method is called.
	 */
	private static LinearLayout column(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setClickable(true); // keeps touches away from the content below
		layout.setVisibility(GONE);
		return layout;
	}

	private static TextView text(Context context, String s) {
		TextView tv = new TextView(context);
		tv.setText(s);
		tv.setTextColor(TEXT_COLOR);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tv.setGravity(Gravity.CENTER);
		// These values are raw pixels, not dp or sp, so the gap does not scale with screen
		// density.
		tv.setPadding(0, 20, 0, 20);
		return tv;
	}

	// the content comes from the layout file after the constructor: keep the state views on top
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The error panel is brought forward last, so it ends up above the loading panel.
		bringChildToFront(mLoadingView);
		bringChildToFront(mErrorView);
	}

	public void setOnReloadClick(OnReloadClick onReloadClick) {
		mOnReloadClick = onReloadClick;
	}

	public void showContent() {
		show(true, null, false);
	}

	public void showLoading() {
		show(false, mLoadingView, true);
	}

	/**
	 * The content stays visible under the loading panel, whose background is made transparent
	 * here.
	 */
	public void showLoadingTransparent() {
		show(true, mLoadingView, false);
	}

	public void showNetError() {
		show(false, mErrorView, true);
	}

	/**
	 * content switches the content children, state is the panel to show or null for none, and
	 * opaque picks the loading background. For example, showNetError hides the content, sets
	 * loading to GONE and error to VISIBLE.
	 */
	private void show(boolean content, View state, boolean opaque) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != mLoadingView && child != mErrorView) {
				// INVISIBLE rather than GONE keeps the content's size, so the layout does not
				// shrink while a panel covers it.
				child.setVisibility(content ? VISIBLE : INVISIBLE);
			}
		}
		// The background is set on every call, even when the loading panel is hidden, so each mode
		// starts from a known state.
		mLoadingView.setBackgroundColor(opaque ? BACKGROUND : Color.TRANSPARENT);
		mLoadingView.setVisibility(state == mLoadingView ? VISIBLE : GONE);
		mErrorView.setVisibility(state == mErrorView ? VISIBLE : GONE);
	}
}
