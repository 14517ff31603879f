/*
 * Shows a list of GoodsDto as item_search_goods rows. Each bind loads the rounded picture, picks
 * which price to show, writes the struck-through market price and the sales count, then rebuilds
 * the row's tag views from the item's tag list.
 */
package com.telnetec.wyshop.ui.category.adapter;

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
import com.telnetec.wyshop.dto.GoodsDto;

import java.util.List;

public class GoodsAdapter extends RecyclerAdapter<GoodsDto> {
    private Context mContext;

    public GoodsAdapter(Context mContext, List<GoodsDto> data) {
        super(data, R.layout.item_search_goods);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<GoodsDto> {
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;//当前价格
        @BindView(R.id.tv_price_old)
        TextView tvPriceOld;//原始价格
        @BindView(R.id.buy_num)
        TextView buyNum;//购买数量

        @BindView(R.id.tag_list)
        FlexboxLayout tagList;//标签列表

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(GoodsDto data, int position) {
            // The corner radius is read from the px8dp dimension resource, and the picture is
            // scaled with CenterInside.
            GlideUtil.loadRoundPicture(data.goodsImage, mIvPicture, mContext.getResources()
                    .getDimensionPixelOffset(R.dimen.px8dp), new CenterInside(), R.drawable.default_image);
            mTvGoodsName.setText(data.goodsName);
            // An activity price wins: when activityPrice is set it is shown and storePrice is
            // ignored, otherwise storePrice is shown; either way it passes through
            // StringUtil.to2Decimal after a ¥ sign.
            if (data.activityPrice != null) {
                mTvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(data.activityPrice)));
            } else {
                mTvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(data.storePrice)));
            }
            tvPriceOld.setText(String.format("¥%s", StringUtil.to2Decimal(data.marketPrice)));
            // OR-ing the strike-through flag into the current flags keeps any flags the paint
            // already has.
            tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
            // saleNum becomes a string by concatenation and is placed into the sale_pepole format
            // string.
            buyNum.setText(String.format(mContext.getString(R.string.sale_pepole), "" + data.saleNum));

            //设置标签
            tagList.removeAllViews();
            // The old tag views are removed just before this loop, since a reused row would
            // otherwise keep the previous item's tags and add the new ones after them; each tag
            // gets a freshly inflated item_tag TextView.
            for (String tag : data.tagList) {
                TextView tagView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag, null, false);
                tagView.setText(tag);
                tagList.addView(tagView);
            }

        }

    }
}
