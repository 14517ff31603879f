/*
 * Adds spacing around RecyclerView grid items from the item's column (position % spanCount) and
 * its row. Each column gets the same total horizontal inset, so all columns stay equally wide.
 * includeEdge decides whether the outer edges and the first row also get spacing.
 */
package com.library.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

	private int spanCount;
	private int spacing;
	private boolean includeEdge;

	public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.includeEdge = includeEdge;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view,
							   RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);

		int column = position % spanCount;

		if (includeEdge) {
			int space = this.spacing;
			// Multiplying before dividing keeps integer rounding small. For spanCount 3 and
			// spacing 30, columns get left/right insets of 30/10, 20/20 and 10/30, so each column
			// gives up 40.
			outRect.left = space - column * space / spanCount;
			outRect.right = (column + 1) * space / spanCount;

			if (position < spanCount) {
				outRect.top = space;
			}
			outRect.bottom = spacing;
		} else {
			int space = this.spacing;
			// With spanCount 3 and spacing 30, columns get left/right insets of 0/20, 10/10 and
			// 20/0, so each gap between neighbours adds up to 30.
			outRect.left = column * space / spanCount;
			outRect.right = space - (column + 1) * space / spanCount;
			if (position >= spanCount) {
				outRect.top = space;
			}
		}
	}
}
