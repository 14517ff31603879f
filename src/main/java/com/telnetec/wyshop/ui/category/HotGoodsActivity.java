/*
 * Shows hot goods in a two-column grid with paging. loadPageData reuses one parameter map,
 * overwriting the page number and the hot-goods flag on each call, and sends the map to the
 * category search. Page 1 or lower replaces the list; later pages append to it. getAdapter also
 * sets the title and installs a grid layout manager with spacing. Tapping a cell opens goods
 * details with that item's goodsId and activityId.
 */
package com.telnetec.wyshop.ui.category;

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
import com.telnetec.wyshop.dto.GoodsDto;
import com.telnetec.wyshop.ui.category.adapter.GoodsAdapter;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotGoodsActivity extends BaseListActivity {

    private List<GoodsDto> goodsDtoList = new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    /**
     * Kept across calls; the two keys are overwritten on each page, and any other key put here
     * would also be sent with every request.
     */
    Map<String, Object> paramter = new HashMap<>();

    @Override
    public void loadPageData(final int page) {
        paramter.put("pageNumber", page);
        paramter.put("hotGoods", 1);
        // Shown before the request; both callbacks dismiss it.
        showLoading();
        Api.CATEGORY_API.search(paramter).enqueue(new CallBack<List<GoodsDto>>() {
            @Override
            public void success(List<GoodsDto> list) {
                dismissLoading();
                // page <= 1 treats page 0 and page 1 alike as a fresh load.
                if (page <= 1) goodsDtoList.clear();
                goodsDtoList.addAll(list);
                goodsAdapter.notifyDataSetChanged();
                onLoad(list.size());
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // On failure the list is left as is; onLoad ends the refresh or load-more.
                showToast(msg);
                onLoad(0);
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        setTitle(getString(R.string.home_class));
        goodsAdapter = new GoodsAdapter(this, goodsDtoList);
        goodsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int pos) {

                GoodsDetailsActivity.open(mContext, goodsDtoList.get(pos).goodsId
                        , goodsDtoList.get(pos).activityId, null);
            }
        });
        // Two columns; the span count 2 given to GridSpacingItemDecoration must match this one.
        // The spacing is the px30dp dimension in pixels.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        mListView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        mListView.setLayoutManager(manager);
        return goodsAdapter;
    }


}
