/*
 * Renders recommended products in the home page list, one item_search_goods card per
 * RecommendProducts. RecyclerAdapter creates a ViewHolder through holder. build writes the image,
 * name, both prices, the sales count and a row of tag chips. Both prices pass through
 * StringUtil.to2Decimal before the ¥ prefix is added. The tag row is rebuilt from scratch on every
 * bind.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.google.android.flexbox.FlexboxLayout;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.home.dto.RecommendProducts;

import java.util.List;

/***
 * 描述：首页 商品推荐 adapter
 */
public class RecomendGoodsAdapter extends RecyclerAdapter<RecommendProducts> {


    public RecomendGoodsAdapter(Context context, List<RecommendProducts> goodsBeans) {
        super(goodsBeans, R.layout.item_search_goods);
        // The context is kept in the inherited mContext because build reads resources and inflates
        // tag views through it.
        this.mContext = context;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }


    class ViewHolder extends BaseViewHolder<RecommendProducts> {
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.buy_num)
        TextView buyNum;
        @BindView(R.id.tag_list)
        FlexboxLayout tagList;
        @BindView(R.id.tv_price_old)
        TextView tvPriceOld;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(RecommendProducts dataBean, int position) {
            // The corner radius is px8dp in whole pixels. CenterInside fits the picture within the
            // view without cropping it.
            GlideUtil.loadRoundPicture(dataBean.getGoodsImage(), mIvPicture,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.px8dp), new CenterInside(), R.drawable.default_image);
            mTvGoodsName.setText(dataBean.getGoodsName());
            mTvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(dataBean.getStorePrice())));
            tvPriceOld.setText(String.format("¥%s", StringUtil.to2Decimal(dataBean.getMarketPrice())));
            // Strike-through is added to the existing paint flags.
            tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // sale_pepole is used as a format string with one %s. The sale count is turned into a
            // String by concatenating it with an empty string.
            buyNum.setText(String.format(mContext.getString(R.string.sale_pepole), "" + dataBean.getSaleNum()));

            // Clearing first keeps a recycled card from showing the previous product's tags. An
            // empty tag list leaves the row empty, while a null one throws in the loop.
            tagList.removeAllViews();
            for (String tagName : dataBean.getTagList()) {
                // With no parent, the chip's root layout attributes are not applied, so addView
                // gives it FlexboxLayout's default params. The cast holds only if the root is a
                // TextView.
                TextView tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag, null, false);
                tag.setText(tagName);
                tagList.addView(tag);
            }
        }
    }
}
