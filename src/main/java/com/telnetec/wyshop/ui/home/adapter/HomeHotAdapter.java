/*
 * Adds the home page's hot goods block to the vlayout DelegateAdapter as one row, reusing the
 * seckill section's layout and ViewHolder. Each bind sets up a horizontal nested list with a new
 * GoodsPictureAdapter over the goods list. A tap on a picture opens that goods' detail screen,
 * looked up by its index in the same list.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.dto.GoodsDto;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;

import java.util.List;

/**
 * Home page "hot recommendations": one row with a horizontal strip of goods pictures; a picture
 * opens the goods.
 */
public class HomeHotAdapter extends DelegateAdapter.Adapter<HomeSilkAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Shared with the picture adapter built in each bind, so click positions map straight into it.
     */
    private final List<GoodsDto> mGoods;

    public HomeHotAdapter(Context context, List<GoodsDto> goods) {
        mContext = context;
        mGoods = goods;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public HomeSilkAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeSilkAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSilkAdapter.ViewHolder holder, int position) {
        // The title is a fixed string resource, unlike the seckill row, which builds its title.
        holder.tvTitle.setText(R.string.screen_home_hot);
        // This section has no "more" link, so the label from the shared layout is hidden.
        holder.tvMore.setVisibility(View.GONE);
        // A new horizontal layout manager and adapter are set on every bind, so a rebind shows the
        // list's current contents.
        holder.rvMain.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        GoodsPictureAdapter adapter = new GoodsPictureAdapter(mGoods);
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                GoodsDto goods = mGoods.get(position);
                GoodsDetailsActivity.open((BaseActivity) mContext, goods.goodsId, goods.activityId, null);
            }
        });
        holder.rvMain.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // Always one row, even when the goods list is empty.
        return 1;
    }
}
