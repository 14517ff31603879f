/*
 * Row helper for QuickAdapter. get either inflates a new row and stores the helper in the row's
 * tag, or takes the helper back from a recycled row's tag, and then records the current position.
 * getView looks a child view up by id once and answers later lookups from the cache.
 */
package com.library.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The row of a QuickAdapter: caches its views by id and knows its position. */
public class BaseAdapterHelper {

	final View convertView;
	private final SparseArray<View> views = new SparseArray<>();
	private int position;

	private BaseAdapterHelper(View convertView) {
		this.convertView = convertView;
		// The tag is how get finds this helper again when the list passes the row back as
		// convertView.
		convertView.setTag(this);
	}

	static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		// A recycled row must have been built by this class; a view tagged with anything else
		// fails the cast.
		BaseAdapterHelper helper = convertView == null
				? new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutId, parent, false))
				: (BaseAdapterHelper) convertView.getTag();
		helper.position = position;
		return helper;
	}

	@SuppressWarnings("unchecked")
	public <V extends View> V getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		// Unchecked cast: asking for the wrong view type fails with ClassCastException at the
		// caller's assignment.
		return (V) view;
	}

	public BaseAdapterHelper setText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	public int getPosition() {
		return position;
	}
}
