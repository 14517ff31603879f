/*
 * Lists picture URLs for viewing only: each row loads its string into one image view, with no add
 * or delete handling. It also serves as the picture grid inside the shipment rows of the logistics
 * list.
 */
package com.telnetec.wyshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;

import java.util.List;

public class CheckEvaluationPictureAdapter extends RecyclerAdapter<String> {

    public CheckEvaluationPictureAdapter(List<String> data) {
        super(data, R.layout.item_evaluation_picture);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<String> {

        @BindView(R.id.iv_picture)
        ImageView mIvPicture;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(String item, int position) {
            // The item string goes straight to the loader, with no empty check made here.
            GlideUtil.loadPicture(item, mIvPicture);
        }
    }
}
