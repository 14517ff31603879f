/*
 * Shows the goods of one activity as a two-column grid, paged through the base list screen.
 * onGetBundle reads the activity id from the launch bundle, getAdapter builds the grid and an
 * adapter over the shared datas list, and loadPageData fetches one page at a time into that same
 * list. Tapping a cell opens the goods detail screen with that row's goods id and activity id.
 */
package com.telnetec.wyshop.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.widget.GridSpacingItemDecoration;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.activity.adapter.AtiGoodsAdapter;
import com.telnetec.wyshop.ui.activity.dto.AtiGoodsDto;
import com.telnetec.wyshop.ui.activity.dto.SeckillGoodsResult;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class AtiGoodsListActivity extends BaseListActivity {


    /**
     * Backing list shared with the adapter. Page 1 replaces its contents and later pages append,
     * so adapter positions match the order the rows were fetched.
     */
    List<SeckillGoodsResult> datas = new ArrayList<>();
    private AtiGoodsAdapter mAdapter;
    private String activityId;

    @Override
    public void loadPageData(int page) {
        Api.ATI_API.activityGoodsList(activityId, page).enqueue(new CallBack<AtiGoodsDto>() {
            @Override
            public void success(AtiGoodsDto dto) {
                // Page 1 starts the list over: if pages 1 to 3 held 30 rows, reloading page 1 with
                // 10 rows leaves 10, not 40.
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(dto.goodList);
                mAdapter.notifyDataSetChanged();
                // Reports only this page's row count to the base list's paging; the fail path
                // reports 0.
                onLoad(dto.goodList.size());
                dismissLoading();
                if (dto.goodList.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showToast(message);
                onLoad(0);
                // A failed page keeps the rows already shown, and only an empty list switches to
                // the empty view.
                if (datas.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }
        });
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        activityId = bundle.getString("activityId");
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        setTitle(R.string.activity);
        // The spacing decoration is given the same column count of 2 as the layout manager, so the
        // spacing it adds lines up with the grid's columns.
        mListView.setLayoutManager(new GridLayoutManager(mContext, 2));
        int spacingInPixels = mContext.getResources().getDimensionPixelOffset(R.dimen.px20dp);
        mListView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
        mAdapter = new AtiGoodsAdapter(this, datas);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // The position indexes datas directly, so this relies on the adapter showing datas
                // in the same order.
                GoodsDetailsActivity.open(mContext, datas.get(position).goodsId, datas.get(position).activityId, null);
            }


        });
        return mAdapter;
    }
}
