/*
 * Reserves one pixel below each item whose adapter position is before the last, and paints a 1 px
 * line in that gap across the list's padded width. Both methods use the same test against
 * state.getItemCount(), so the reserved space and the drawn line stay in step.
 */
package com.library.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

// A 1 px line under every item of a vertical list but the last
public class Divider extends RecyclerView.ItemDecoration {

	private static final int COLOR = 0xFFEEEEEE;
	private final Paint mPaint = new Paint();

	public Divider(Context context) {
		mPaint.setColor(COLOR);
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		// With 5 items, positions 0 to 3 get a bottom offset of 1 and position 4 gets 0.
		outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? 1 : 0);
	}

	@Override
	public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) continue;
			// Adding the bottom margin and translationY makes the line follow items while they
			// animate.
			int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin + Math.round(child.getTranslationY());
			c.drawRect(left, top, right, top + 1, mPaint);
		}
	}
}
