/*
 * Adds the home recommended-goods block to the vlayout DelegateAdapter as a single row that hosts
 * a nested RecyclerView. The nested list is driven by one GoodsAdapter built over the same list
 * reference passed in. The caller can change that list, and the next bind of this row passes the
 * change on through notifyDataSetChanged. A click on a cell opens that goods' detail screen.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.dto.GoodsDto;
import com.telnetec.wyshop.ui.category.adapter.GoodsAdapter;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;

import java.util.List;

/**
 * Home page recommended goods: one row holding a two-column grid of the goods (GoodsAdapter cells). HomeFragment
 * appends pages to the same list, so each bind only refreshes the inner adapter.
 */
public class HomeGoodsAdapter extends DelegateAdapter.Adapter<HomeActivityAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * This is the very list given to GoodsAdapter, so a clicked position indexes both the same
     * way.
     */
    private final List<GoodsDto> mGoods;
    private final GoodsAdapter mGoodsAdapter;

    public HomeGoodsAdapter(Context context, final List<GoodsDto> goods) {
        mContext = context;
        mGoods = goods;
        // Created once and kept for the adapter's lifetime, so it keeps its state across rebinds.
        mGoodsAdapter = new GoodsAdapter(context, goods);
        mGoodsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                GoodsDto dto = mGoods.get(position);
                // The activity id is passed along with the goods id; the last argument is null.
                GoodsDetailsActivity.open((BaseActivity) mContext, dto.goodsId, dto.activityId, null);
            }
        });
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public HomeActivityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder type and its rvMain field come from HomeActivityAdapter, and the row layout
        // is item_recycle.
        return new HomeActivityAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityAdapter.ViewHolder holder, int position) {
        // Comparing with the current adapter tells a first bind from a rebind of the same holder,
        // so the layout manager is set only once.
        if (holder.rvMain.getAdapter() != mGoodsAdapter) {
            holder.rvMain.setLayoutManager(new GridLayoutManager(mContext, 2));
            // Nested scrolling is turned off so the grid scrolls with the outer list rather than
            // on its own.
            holder.rvMain.setNestedScrollingEnabled(false);
            holder.rvMain.setAdapter(mGoodsAdapter);
        } else {
            // On a rebind only the data is refreshed, keeping the existing grid and its layout
            // manager.
            mGoodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Always one row: the whole grid lives inside it.
        return 1;
    }
}
