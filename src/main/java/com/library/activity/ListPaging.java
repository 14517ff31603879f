package com.library.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.R;
import com.library.widget.recyclerview.Divider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The paging of BaseListActivity and BaseListFragment over their library_activity_list: refresh
 * loads page 1, load-more the page after the last one loaded.
 */
abstract class ListPaging {

	final RecyclerView list;
	final SmartRefreshLayout refresh;
	private int page = 1;
	private int loadingPage = 1;

	ListPaging(Context context, View root, boolean decoration) {
		refresh = root.findViewById(R.id.library_refresh);
		list = root.findViewById(R.id.library_list);
		list.setLayoutManager(new LinearLayoutManager(context));
		if (decoration) {
			list.addItemDecoration(new Divider(context));
		}
		refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				load(1);
			}

			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				load(page + 1);
			}
		});
	}

	abstract void loadPageData(int page);

	void load(int page) {
		loadingPage = page;
		loadPageData(page);
	}

	/** Ends the refresh or load-more; true when the first page came and the list is empty. */
	boolean onLoad(int size) {
		if (loadingPage == 1 || size > 0) {
			page = loadingPage;
		}
		BaseActivity.finishLoading(refresh, size);
		return loadingPage == 1 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
	}

	boolean firstPage() {
		return loadingPage == 1;
	}
}
