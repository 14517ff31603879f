/*
 * Adds one fixed heading row to the home page's vlayout DelegateAdapter, laid out linearly. The
 * row's content comes entirely from the item_home_central layout, so nothing is bound.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.telnetec.wyshop.R;

/**
 * Home page middle section: the fixed "为你推荐" heading above the goods list.
 */
public class HomeCentralAdapter extends DelegateAdapter.Adapter<HomeCentralAdapter.ViewHolder> {

    private final Context mContext;

    public HomeCentralAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper gives the heading a full-width row in the virtual layout.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_central, parent, false));
    }

    /**
     * The row is static, so binding has nothing to set.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The section always contributes exactly one row.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }
}
