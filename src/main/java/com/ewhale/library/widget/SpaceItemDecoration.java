package com.ewhale.library.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// Gives every item the four spaces. The leading space of the first item (top in a vertical list,
// left in a horizontal one) is given only when includeFirst is true, so a vertical list can start flush.
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

	private final int left, top, right, bottom;
	private final boolean includeFirst;

	public SpaceItemDecoration(int left, int top, int right, int bottom, boolean includeFirst) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.includeFirst = includeFirst;
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		outRect.set(left, top, right, bottom);
		if (!includeFirst && parent.getChildAdapterPosition(view) == 0) {
			RecyclerView.LayoutManager lm = parent.getLayoutManager();
			if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
				outRect.left = 0;
			} else {
				outRect.top = 0;
			}
		}
	}
}
