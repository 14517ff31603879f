/*
 * Recycler adapter that shows the goods of a settlement as `item_settlement_child` rows, one per
 * CartItemResultListBean. `holder` wraps each row in a ViewHolder, and `build` fills it from the
 * item. It loads the goods image with rounded corners and shows the name, the spec text, the
 * quantity and the formatted pay price.
 */
package com.telnetec.wyshop.ui.cart.adapter;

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
import com.telnetec.wyshop.ui.cart.dto.StoreCartListBean;

import java.util.List;

/**
 * 结算
 *
 */

public class SettlementAdapter extends RecyclerAdapter<StoreCartListBean.CartItemResultListBean> {


    public SettlementAdapter(List<StoreCartListBean.CartItemResultListBean> data) {
        // Hands the item list and row layout id to the RecyclerAdapter base.
        super(data, R.layout.item_settlement_child);
    }

    @Override
    public BaseViewHolder holder(View view, int position) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<StoreCartListBean.CartItemResultListBean> {
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;

        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;

        @BindView(R.id.tv_goods_name_sub)
        TextView tvGoodsNameSub;

        @BindView(R.id.tv_price)
        TextView mTvPrice;

        @BindView(R.id.qv_count)
        TextView qvCount;


        ViewHolder(View itemView) {
            super(itemView);

        }


        @Override
        public void build(StoreCartListBean.CartItemResultListBean item, int position) {
            // The corner size is the `px8dp` dimension converted to whole pixels. It is passed to
            // `GlideUtil.loadRoundPicture` together with a CenterInside transform and
            // `R.drawable.default_image`.
            GlideUtil.loadRoundPicture(item.getGoodsImage(), mIvPicture, mContext.getResources().getDimensionPixelOffset(R.dimen.px8dp), new CenterInside(), R.drawable.default_image);
            mTvGoodsName.setText(item.getGoodsName());
            tvGoodsNameSub.setText(item.getSpecInfo());
            // The quantity is prefixed with "X", so a `goodsNum` of 3 shows as X3.
            qvCount.setText("X" + item.getGoodsNum());
            // The price goes through `StringUtil.to2Decimal` and gets a ¥ prefix; if that yields
            // 12.50, the text reads ¥12.50.
            mTvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(item.getGoodsPayPrice())));


        }

    }


}
