/*
 * Shows a list of GoodsEvaluateDto reviews, one item_goods_comment row each. For every row the
 * holder fills avatar, name, score, text, date and an optional reply, then builds a nested
 * three-column picture grid from the comma-separated image field. Tapping a picture opens
 * BigImageShowActivity with that row's picture list and the tapped index.
 */
package com.telnetec.wyshop.ui.category.adapter;

import android.view.View;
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
import com.library.widget.CircleImageView;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.category.dto.GoodsEvaluateDto;
import com.telnetec.wyshop.ui.order.adapter.CheckEvaluationPictureAdapter;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends RecyclerAdapter<GoodsEvaluateDto> {

    public EvaluateAdapter(List<GoodsEvaluateDto> data) {
        super(data, R.layout.item_goods_comment);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<GoodsEvaluateDto> {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;//头像
        @BindView(R.id.tv_name)
        TextView tvName;//名字
        @BindView(R.id.ratingbar)
        ScaleRatingBar ratingbar;//分数
        @BindView(R.id.tv_content)
        TextView tvContent;//内容
        @BindView(R.id.tv_date)
        TextView tvDate;//时间
        @BindView(R.id.rv_picture)
        RecyclerView rvPicture;//图片列表
        @BindView(R.id.tv_reply)
        TextView replyView; //商家回复

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(GoodsEvaluateDto goodsEvaluateDto, int position) {
            GlideUtil.loadPicture(goodsEvaluateDto.memberAvatar, ivAvatar);
            tvName.setText(goodsEvaluateDto.memberName);

            // A null score and any score outside 0 to 5 show five stars; for example 7 shows 5,
            // while 3 shows 3.
            if (goodsEvaluateDto.goodsScores == null || goodsEvaluateDto.goodsScores.intValue() > 5 || goodsEvaluateDto.goodsScores.intValue() < 0) {
                ratingbar.setRating(5);
            } else {
                ratingbar.setRating(goodsEvaluateDto.goodsScores.intValue());
            }

            tvContent.setText(goodsEvaluateDto.content);
            tvDate.setText(goodsEvaluateDto.createTime);

            // With no reply text the reply view is hidden, otherwise it is shown with a fixed
            // label in front; both branches set visibility because rows are reused and must not
            // keep the last review's state.
            if (!StringUtil.isEmpty(goodsEvaluateDto.reply)) {
                replyView.setText("商家回复：" + goodsEvaluateDto.reply);
                replyView.setVisibility(View.VISIBLE);
            } else {
                replyView.setVisibility(View.GONE);
            }

            // Empty pieces of the split are skipped, so "a.jpg,,b.jpg" gives two pictures and an
            // empty or null field gives an empty grid.
            final List<String> datas = new ArrayList<>();
            if (goodsEvaluateDto.gevalImage != null && !"".equals(goodsEvaluateDto.gevalImage)) {
                for (String string : goodsEvaluateDto.gevalImage.split(",")) {
                    if (!StringUtil.isEmpty(string)) {
                        datas.add(string);
                    }
                }
            }
            // A new picture adapter and grid layout are created on every bind, so a reused row
            // never keeps the previous review's pictures.
            CheckEvaluationPictureAdapter evaluationPictureAdapter = new CheckEvaluationPictureAdapter(datas);
            rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvPicture.setAdapter(evaluationPictureAdapter);
            evaluationPictureAdapter.setOnItemClickListener(new OnItemListener() {
                @Override
                public void onItem(View v, int position) {
                    // datas is final and captured by this listener, so each click sees the list
                    // built for this row; mContext is cast to BaseActivity for the start call.
                    BigImageShowActivity.start((BaseActivity) mContext, (ArrayList) datas, position);
                }
            });

        }
    }
}
