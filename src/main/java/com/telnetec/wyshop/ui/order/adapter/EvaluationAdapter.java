/*
 * Shows evaluation records as rows of the item_check_evaluation layout, one holder per row. When a
 * row is bound, the holder fills in the reviewer's avatar, name, time, text, spec and any merchant
 * reply. It then splits the record's comma-separated image string into a three-column grid of
 * pictures. Tapping a picture opens a full-screen viewer at that picture's index.
 */
package com.telnetec.wyshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.activity.BigImageShowActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.order.dto.EvaluationDetailDto;

import java.util.ArrayList;
import java.util.List;

public class EvaluationAdapter extends RecyclerAdapter<EvaluationDetailDto> {

    public EvaluationAdapter(List<EvaluationDetailDto> data) {
        super(data, R.layout.item_check_evaluation);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<EvaluationDetailDto> {
        @BindView(R.id.iv_store_logo)
        ImageView ivStoreLogo;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rv_picture)
        RecyclerView rvPicture;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_reply)
        TextView tvReply;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(EvaluationDetailDto item, int position) {
            // A new list and picture adapter are made on every bind, so a recycled row never shows
            // the images of the record it held before. The click listener below captures this same
            // list.
            final List<String> datas = new ArrayList<>();
            CheckEvaluationPictureAdapter pictureAdapter = new CheckEvaluationPictureAdapter(datas);
            rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvPicture.setAdapter(pictureAdapter);
            GlideUtil.loadPicture(item.getMemberAvatar(), ivStoreLogo);
            tvStoreName.setText(item.getMemberName());
            tvTime.setText(item.getCreateTime());
            tvContent.setText(item.getContent());
            tvSpec.setText(item.getSpecInfo());
            // The reply view is hidden when there is no reply and made visible otherwise. Both
            // branches are needed because a recycled row keeps the visibility set for its previous
            // record.
            if (StringUtil.isEmpty(item.getReply())) {
                tvReply.setVisibility(View.GONE);
            } else {
                tvReply.setVisibility(View.VISIBLE);
                tvReply.setText("商家回复：" + item.getReply());
            }
            if (item.getGevalImage() != null && !"".equals(item.getGevalImage())) {
                // Empty pieces are skipped, so "a.jpg,,b.jpg" yields two pictures and a trailing
                // comma adds nothing.
                for (String pic : item.getGevalImage().split(",")) {
                    if (!StringUtil.isEmpty(pic)) {
                        datas.add(pic);
                    }
                }
            }
            // The pictures are added after the adapter is attached, so the adapter must be told
            // that its list changed.
            pictureAdapter.notifyDataSetChanged();
            pictureAdapter.setOnItemClickListener(new OnItemListener() {
                @Override
                public void onItem(View view, int position) {
                    // The position here is the tapped picture's index in datas; it shadows the row
                    // position of build. The cast requires the row's context to be a BaseActivity.
                    BigImageShowActivity.start((BaseActivity)mContext,(ArrayList)datas,position);
                }
            });

        }
    }
}
