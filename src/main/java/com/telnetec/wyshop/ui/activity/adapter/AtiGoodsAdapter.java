/*
 * Lists seckill goods as item_search_goods rows, one SeckillGoodsResult per row. holder() gives
 * RecyclerAdapter a ViewHolder, and build fills in image, name, activity price, struck-through
 * market price and sold count; no click handling is set up here.
 */
package com.telnetec.wyshop.ui.activity.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.activity.dto.SeckillGoodsResult;

import java.util.List;

public class AtiGoodsAdapter extends RecyclerAdapter<SeckillGoodsResult> {
    /**
     * Context supplied by the caller for resource lookups; it is assigned only in the constructor.
     */
    private Context mContext;

    public AtiGoodsAdapter(Context mContext, List<SeckillGoodsResult> mData) {
        super(mData, R.layout.item_search_goods);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<SeckillGoodsResult> {
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.buy_num)
        TextView buyNum;
        @BindView(R.id.tv_price_old)
        TextView tvPriceOld;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(SeckillGoodsResult object, int position) {
            // The corner size is the px8dp dimension converted to whole pixels by
            // getDimensionPixelOffset; CenterInside and default_image are passed on to GlideUtil.
            GlideUtil.loadRoundPicture(object.goodsImage, mIvPicture, mContext.getResources().getDimensionPixelOffset(R.dimen.px8dp),
                    new CenterInside(), R.drawable.default_image);
            mTvGoodsName.setText(object.goodsName);
            // The price shown is activityPrice, not goodsPrcie, with ¥ put before the text from
            // StringUtil.to2Decimal.
            mTvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(object.activityPrice)));
            // The strike-through set next is ORed into the paint flags, so other flags survive and
            // repeated binds change nothing.
            tvPriceOld.setText(String.format("¥%s", StringUtil.to2Decimal(object.marketPrice)));
            //给原价加删除线
            tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // saleNum is turned into a String first, so sale_number needs a string placeholder
            // such as %s; a %d there would make String.format throw
            // IllegalFormatConversionException.
            buyNum.setText(String.format(mContext.getResources().getString(R.string.sale_number), "" + object.saleNum));
        }
    }
}
