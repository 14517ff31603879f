/*
 * Confirmation dialog with a title, a message and either two buttons or one, reporting taps to an
 * optional Callback. Each constructor loads the shared layout through build, then hides the
 * buttons it does not use and wires the rest through setButton. Every button dismisses the dialog
 * before the callback runs. With no Callback set, a tap only closes the dialog. mTag holds any
 * value the caller wants to read back later.
 */
package com.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.R;

/**
 * A title, a message and either two buttons (left, right) or one (confirm). A tap closes the
 * dialog and reports the button to the Callback.
 */
public class HintDialog extends Dialog {

	public interface Callback {

		void onClickConfirm();

		void onClickLeftBtn();

		void onClickRightBtn();
	}

	/**
	 * May stay null; taps then only dismiss.
	 */
	private Callback mCallback;
	private Object mTag;

	public HintDialog(Context context, String title, String content, String leftBtn, String rightBtn) {
		super(context, R.style.library_dialog);
		build(title, content);
		// The two-button form hides the confirm button; the one-button form below hides left, the
		// divider line and right instead.
		findViewById(R.id.library_hint_confirm).setVisibility(View.GONE);
		setButton(R.id.library_hint_left, leftBtn);
		setButton(R.id.library_hint_right, rightBtn);
	}

	/** Two buttons: 取消 (left) and 确定 (right). */
	public HintDialog(Context context, String title, String content) {
		this(context, title, content, "取消", "确定");
	}

	public HintDialog(Context context, String title, String content, String singleBtn) {
		super(context, R.style.library_dialog);
		build(title, content);
		findViewById(R.id.library_hint_left).setVisibility(View.GONE);
		findViewById(R.id.library_hint_line).setVisibility(View.GONE);
		findViewById(R.id.library_hint_right).setVisibility(View.GONE);
		setButton(R.id.library_hint_confirm, singleBtn);
	}

	private void build(String title, String content) {
		setContentView(R.layout.library_dialog_hint);
		setText(R.id.library_hint_title, title);
		setText(R.id.library_hint_content, content);
	}

	private void setText(int id, String text) {
		TextView view = findViewById(id);
		view.setText(text);
		// Null or empty text hides the view, so a dialog with no title shows only the message.
		view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
	}

	private void setButton(final int id, String text) {
		TextView button = findViewById(id);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes first, even when no callback is set.
				dismiss();
				if (mCallback == null) {
					return;
				}
				// The view id decides which callback runs; any id other than left and right is the
				// confirm button.
				if (id == R.id.library_hint_left) {
					mCallback.onClickLeftBtn();
				} else if (id == R.id.library_hint_right) {
					mCallback.onClickRightBtn();
				} else {
					mCallback.onClickConfirm();
				}
			}
		});
	}

	public void setCallback(Callback callback) {
		mCallback = callback;
	}

	/**
	 * Any value the caller wants to read back later from the dialog.
	 */
	public void setTag(Object tag) {
		mTag = tag;
	}

	public Object getTag() {
		return mTag;
	}
}
