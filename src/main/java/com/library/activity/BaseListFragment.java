package com.library.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.library.R;

/**
 * A paged list under a title bar (iv_back, tv_title): refresh loads page 1, load-more the page
 * after the last one loaded.
 */
public abstract class BaseListFragment extends BaseFragment {

	protected RecyclerView listView;

	private ListPaging mPaging;

	public abstract void loadPageData(int page);

	/** Called once before the first page is loaded. */
	public abstract RecyclerView.Adapter getAdapter();

	protected boolean isAddItemDecoration() {
		return true;
	}

	@Override
	protected int getViewId() {
		return R.layout.library_fragment_list;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		mPaging = new ListPaging(mContext, mRootView, isAddItemDecoration()) {
			@Override
			void loadPageData(int page) {
				BaseListFragment.this.loadPageData(page);
			}
		};
		listView = mPaging.list;
		listView.setAdapter(getAdapter());
		mRootView.findViewById(R.id.iv_back).setOnClickListener(v -> mContext.finish());
		// Tapping the empty/error view reloads the first page.
		mRootView.findViewById(R.id.library_state).setOnClickListener(v -> {
			showContent();
			mPaging.load(1);
		});
		mPaging.load(1);
	}

	/** Ends the refresh or load-more with the size of the page that came back. */
	protected void onLoad(int size) {
		if (mPaging.onLoad(size)) {
			showDataEmptyView();
		} else if (mPaging.firstPage()) {
			showContent();
		}
	}
}
