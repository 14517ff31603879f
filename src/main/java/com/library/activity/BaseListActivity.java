package com.library.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.library.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A titled, paged list: refresh loads page 1, load-more the page after the last one loaded.
 */
public abstract class BaseListActivity extends BaseActivity {

	protected RecyclerView mListView;
	protected SmartRefreshLayout mRefreshLayout;

	private ListPaging mPaging;

	/** Loads page number page (1 = refresh) and reports its size through onLoad. */
	public abstract void loadPageData(int page);

	/** Called once before the first page is loaded. */
	public abstract RecyclerView.Adapter getAdapter();

	protected boolean isAddItemDecoration() {
		return true;
	}

	@Override
	protected int getViewId() {
		return R.layout.library_activity_list;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		mPaging = new ListPaging(this, findViewById(android.R.id.content), isAddItemDecoration()) {
			@Override
			void loadPageData(int page) {
				BaseListActivity.this.loadPageData(page);
			}
		};
		mListView = mPaging.list;
		mRefreshLayout = mPaging.refresh;
		mListView.setAdapter(getAdapter());
		// Tapping the empty/error view reloads the first page.
		findViewById(R.id.library_state).setOnClickListener(v -> {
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
