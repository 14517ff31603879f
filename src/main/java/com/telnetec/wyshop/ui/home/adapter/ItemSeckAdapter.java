/*
 * Shows activity goods as tiles with a rounded picture, the activity price and a struck-through
 * market price, and opens goods details on tap. RecyclerAdapter inflates item_item_activity and
 * gets a ViewHolder from holder. build fills each tile and tags its container with the position.
 * One shared click listener reads that tag to pick the item from mData, so the tags are only valid
 * while the list keeps the order it had at bind time.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;
import com.telnetec.wyshop.ui.home.dto.ActivityGoodsResultsBean;

import java.util.List;

public class ItemSeckAdapter extends RecyclerAdapter<ActivityGoodsResultsBean> {

    public ItemSeckAdapter(List<ActivityGoodsResultsBean> mData) {
        super(mData, R.layout.item_item_activity);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<ActivityGoodsResultsBean> {
        @BindView(R.id.iv_picture3)
        ImageView ivPicture3;
        @BindView(R.id.tv_store_price3)
        TextView tvStorePrice3;
        @BindView(R.id.tv_market_price3)
        TextView tvMarketPrice3;
        @BindView(R.id.item3)
        LinearLayout itemView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(ActivityGoodsResultsBean data, int position) {
            // The corner radius is px4dp converted to whole pixels by getDimensionPixelOffset.
            // CenterCrop fills the view before the corners are rounded.
            GlideUtil.loadRoundPicture(data.goodsImage, ivPicture3,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.px4dp), new CenterCrop(), R.drawable.default_image);
            // The price is formatted with %s, so its string form appears unchanged after the ¥
            // sign. A value that prints as 9.9 shows as ¥9.9, with no padding to two decimals.
            tvStorePrice3.setText(String.format("¥%s", data.goodsPrcie));
            tvMarketPrice3.setText(String.format("¥%s", data.marketPrice));
            // Strike-through is added to the existing paint flags.
            tvMarketPrice3.getPaint().setFlags(tvMarketPrice3.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The tag is the position at bind time. The listener casts it straight back to int, so
            // it must stay an Integer.
            itemView.setTag(position);
            itemView.setOnClickListener(mOnClickListener);
            itemView.setTag(position);
        }
    }

    /**
     * One instance is shared by every tile. mContext is cast to BaseActivity, so a click throws
     * ClassCastException if the adapter was created in any other context.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            ActivityGoodsResultsBean data = mData.get(position);
            GoodsDetailsActivity.open((BaseActivity) mContext, data.goodsId, data.activityId,null);
        }
    };
}
