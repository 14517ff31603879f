/*
 * Shows search keyword rows, one per string, in the item_search_keyword layout. The base
 * RecyclerAdapter creates a holder per row and calls build with that row's keyword.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.telnetec.wyshop.R;

import java.util.List;

/**
 * Search keyword rows; the click goes to the listener set by SearchActivity.
 */
public class SearchAdapter extends RecyclerAdapter<String> {

    public SearchAdapter(List<String> data) {
        super(data, R.layout.item_search_keyword);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        // Each inflated row gets its own holder that caches the keyword TextView.
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<String> {
        private final TextView mTvKeyword;

        ViewHolder(View view) {
            super(view);
            mTvKeyword = view.findViewById(R.id.tv_keyword);
        }

        @Override
        public void build(String keyword, int position) {
            // The keyword is shown as given, with no trimming or formatting.
            mTvKeyword.setText(keyword);
        }
    }
}
