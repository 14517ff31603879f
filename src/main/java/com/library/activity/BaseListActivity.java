package com.library.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.R;
import com.library.widget.recyclerview.Divider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A titled, paged list: refresh loads page 1, load-more the page after the last one loaded.
 */
public abstract class BaseListActivity extends BaseActivity {

	protected RecyclerView mListView;
	protected SmartRefreshLayout mRefreshLayout;

	private int mPage = 1;
	private int mLoadingPage = 1;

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
		mRefreshLayout = findViewById(R.id.library_refresh);
		mListView = findViewById(R.id.library_list);
		mListView.setLayoutManager(new LinearLayoutManager(this));
		if (isAddItemDecoration()) {
			mListView.addItemDecoration(new Divider(this));
		}
		mListView.setAdapter(getAdapter());
		mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				load(1);
			}

			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				load(mPage + 1);
			}
		});
		// Tapping the empty/error view reloads the first page.
		findViewById(R.id.library_state).setOnClickListener(v -> {
			showContent();
			load(1);
		});
		load(1);
	}

	private void load(int page) {
		mLoadingPage = page;
		loadPageData(page);
	}

	/** Ends the refresh or load-more with the size of the page that came back. */
	protected void onLoad(int size) {
		if (mLoadingPage == 1 || size > 0) {
			mPage = mLoadingPage;
		}
		finishLoading(mRefreshLayout, size);
		if (mLoadingPage == 1) {
			if (mListView.getAdapter() == null || mListView.getAdapter().getItemCount() == 0) {
				showDataEmptyView();
			} else {
				showContent();
			}
		}
	}
}
