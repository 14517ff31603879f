/*
 * ListView or GridView adapter that keeps its items in its own list and fills rows through
 * BaseAdapterHelper. getView reuses the recycled row and its helper when there is one, then calls
 * convert with the item at that position. addAll and clear change the list and notify the view.
 */
package com.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/** A ListView/GridView adapter: one layout per item, filled in convert(helper, item). */
public abstract class QuickAdapter<T> extends BaseAdapter {

	private final Context context;
	private final int layoutResId;
	private final List<T> data = new ArrayList<>();

	public QuickAdapter(Context context, @LayoutRes int layoutResId) {
		this.context = context;
		this.layoutResId = layoutResId;
	}

	protected abstract void convert(BaseAdapterHelper helper, T item);

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when items before it are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
		convert(helper, getItem(position));
		return helper.convertView;
	}

	public void addAll(List<T> items) {
		data.addAll(items);
		notifyDataSetChanged();
	}

	public void clear() {
		data.clear();
		notifyDataSetChanged();
	}

	/**
	 * Returns the internal list itself; changing it directly skips notifyDataSetChanged.
	 */
	public List<T> getData() {
		return data;
	}
}
