/*
 * Fragment form of the hot-goods grid. Each page request reuses one parameter map with the page
 * number and the hot-goods flag, and sends it to the category search. Page 1 or lower replaces the
 * list; later pages append to it. Unlike the activity, a failure is passed to showStatusMsg with
 * its code and the LoginActivity class. getAdapter also sets the bound title, hides the bound back
 * button, and installs a two-column grid with spacing.
 */
package com.telnetec.wyshop.ui.category;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseListFragment;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.widget.GridSpacingItemDecoration;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.dto.GoodsDto;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.category.adapter.GoodsAdapter;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotGoodsFragment extends BaseListFragment {

    private List<GoodsDto> goodsDtoList = new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    @BindView(R.id.iv_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView titleView;

    /**
     * Reused for every page; pageNumber and hotGoods are overwritten each call, so stale values
     * never stay behind.
     */
    Map<String, Object> paramter = new HashMap<>();

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    public void loadPageData(final int page) {
        paramter.put("pageNumber", page);
        paramter.put("hotGoods", 1);
        showLoading();
        Api.CATEGORY_API.search(paramter).enqueue(new CallBack<List<GoodsDto>>() {
            @Override
            public void success(List<GoodsDto> list) {
                dismissLoading();
                // Page 0 or 1 clears the old goods before adding; later pages append.
                if (page <= 1) goodsDtoList.clear();
                goodsDtoList.addAll(list);
                goodsAdapter.notifyDataSetChanged();
                onLoad(list.size());
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // Passes the error code and the LoginActivity class to the base fragment instead
                // of a plain toast; onLoad(0) then ends the refresh or load-more.
                showStatusMsg(code, msg, LoginActivity.class);
                onLoad(0);
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Runs when the base fragment asks for the adapter, so titleView and btnBack must already
        // be bound.
        titleView.setText(getString(R.string.home_class));
        btnBack.setVisibility(View.GONE);

        goodsAdapter = new GoodsAdapter(getActivity(), goodsDtoList);
        goodsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int pos) {

                GoodsDetailsActivity.open(mContext, goodsDtoList.get(pos).goodsId
                        , goodsDtoList.get(pos).activityId, null);
            }
        });
        // Two columns; keep the decoration's span count of 2 in step with this one.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        listView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        listView.setLayoutManager(manager);
        return goodsAdapter;
    }

    /**
     * Returns false to the base fragment's decoration check; the grid spacing added in getAdapter
     * is this list's decoration.
     */
    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }


}
