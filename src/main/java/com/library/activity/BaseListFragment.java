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
 * A paged list under a title bar (iv_back, tv_title): refresh loads page 1, load-more the page
 * after the last one loaded.
 */
public abstract class BaseListFragment extends BaseFragment {

	protected RecyclerView listView;

	private SmartRefreshLayout mRefreshLayout;
	private int mPage = 1;
	private int mLoadingPage = 1;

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
		mRefreshLayout = mRootView.findViewById(R.id.library_refresh);
		listView = mRootView.findViewById(R.id.library_list);
		listView.setLayoutManager(new LinearLayoutManager(mContext));
		if (isAddItemDecoration()) {
			listView.addItemDecoration(new Divider(mContext));
		}
		mRootView.findViewById(R.id.iv_back).setOnClickListener(v -> mContext.finish());
		listView.setAdapter(getAdapter());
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
		mRootView.findViewById(R.id.library_state).setOnClickListener(v -> {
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
		BaseActivity.finishLoading(mRefreshLayout, size);
		if (mLoadingPage == 1) {
			if (listView.getAdapter() == null || listView.getAdapter().getItemCount() == 0) {
				showDataEmptyView();
			} else {
				showContent();
			}
		}
	}
}
