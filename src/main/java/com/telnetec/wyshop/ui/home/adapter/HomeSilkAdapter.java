/*
 * Adds the home page's seckill section to the vlayout DelegateAdapter as one row: a title, a
 * "more" link and a three-column grid of the session's goods. The row is left out when there are
 * no goods. Its ViewHolder is also reused by HomeHotAdapter, which binds the same
 * item_home_section layout.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.activity.SeckListActivity;
import com.telnetec.wyshop.ui.activity.dto.SeckTitle;
import com.telnetec.wyshop.ui.home.dto.ActivityGoodsResultsBean;

import java.util.List;

/**
 * Home page seckill section: one row with the current session and a three-column grid of its goods
 * (ItemSeckAdapter opens a goods); the header opens SeckListActivity. No goods, no row.
 */
public class HomeSilkAdapter extends DelegateAdapter.Adapter<HomeSilkAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * May be null; the title then shows only the seckill label.
     */
    private final SeckTitle mSeckTitle;
    private final List<ActivityGoodsResultsBean> mGoods;

    public HomeSilkAdapter(Context context, SeckTitle seckTitle, List<ActivityGoodsResultsBean> goods) {
        mContext = context;
        mSeckTitle = seckTitle;
        mGoods = goods;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String title = mContext.getString(R.string.seckill);
        // The session title is appended after two spaces when present; for example, a session
        // title "20:00" gives the seckill label followed by "  20:00".
        holder.tvTitle.setText(mSeckTitle == null || mSeckTitle.title == null ? title : title + "  " + mSeckTitle.title);
        // The link is shown and its listener set on each bind.
        holder.tvMore.setVisibility(View.VISIBLE);
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, SeckListActivity.class));
            }
        });
        holder.rvMain.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new ItemSeckAdapter is made on each bind over the same goods list.
        holder.rvMain.setAdapter(new ItemSeckAdapter(mGoods));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so the whole section disappears from the page.
        return mGoods == null || mGoods.isEmpty() ? 0 : 1;
    }

    /**
     * Holds the title, the "more" label and the nested list, looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvMore;
        final RecyclerView rvMain;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvMore = view.findViewById(R.id.tv_more);
            rvMain = view.findViewById(R.id.rv_main);
        }
    }
}
