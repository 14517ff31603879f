/*
 * RecyclerView adapter over a caller-supplied list that inflates the same row layout for every
 * item. onCreateViewHolder inflates the row and asks the subclass for a holder, and
 * onBindViewHolder sets a click listener and calls build with the item. clear and addAll change
 * the shared list in place and then redraw everything.
 */
package com.library.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Inflates one row layout per item, binds it through the holder from holder(...) and reports
 * row taps to the OnItemListener.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

	protected List<T> mData;
	/**
	 * Null until the first holder is created, when it is taken from the parent.
	 */
	protected Context mContext;
	private final int mLayoutId;
	private OnItemListener mOnItemListener;

	public RecyclerAdapter(List<T> data, @LayoutRes int layoutId) {
		mData = data;
		mLayoutId = layoutId;
	}

	/**
	 * viewType is passed through, but every type gets the same mLayoutId.
	 */
	public abstract BaseViewHolder holder(View view, int viewType);

	@NonNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		mContext = parent.getContext();
		return holder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false), viewType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
		// A new listener is set on each bind and reads the position at tap time, because the
		// position given to the bind goes stale after inserts or removals.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int pos = holder.getAdapterPosition();
				// NO_POSITION means the row has no current adapter position, for example while it
				// is being removed; such taps are dropped.
				if (mOnItemListener != null && pos != RecyclerView.NO_POSITION) {
					mOnItemListener.onItem(v, pos);
				}
			}
		});
		holder.build(mData.get(position), position);
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty here, but clear and addAll need a non-null, mutable list.
		return mData == null ? 0 : mData.size();
	}

	public void setOnItemClickListener(OnItemListener listener) {
		mOnItemListener = listener;
	}

	public List<T> getData() {
		return mData;
	}

	public void clear() {
		mData.clear();
		notifyDataSetChanged();
	}

	public void addAll(List<T> data) {
		mData.addAll(data);
		notifyDataSetChanged();
	}
}
