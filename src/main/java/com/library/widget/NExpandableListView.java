package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

// A ExpandableListView that takes the full height of its items, for use inside a scrolling parent
public class NExpandableListView extends ExpandableListView {

	public NExpandableListView(Context context) {
		super(context);
	}

	public NExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
