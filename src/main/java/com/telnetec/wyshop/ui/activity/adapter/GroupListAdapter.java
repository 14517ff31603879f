/*
 * Shows group-buy goods, one GroupDto per item_group_layout row. Each build fills in picture,
 * name, group size, activity price and a struck-through price. The row's go_group view opens
 * GoodsDetailsActivity for that goods and activity, launched from the activity given to the
 * constructor.
 */
package com.telnetec.wyshop.ui.activity.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.activity.GroupListActivity;
import com.telnetec.wyshop.ui.activity.dto.GroupDto;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;

import java.util.List;

public class GroupListAdapter extends RecyclerAdapter<GroupDto> {
    /**
     * Activity used as the launch context when a row's button opens goods details.
     */
    GroupListActivity groupListActivity;

    public GroupListAdapter(GroupListActivity groupListActivity,List<GroupDto> mData) {
        super(mData, R.layout.item_group_layout);
        this.groupListActivity = groupListActivity;
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<GroupDto> {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.group_type)
        TextView groupType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.market_price)
        TextView marketPrice;
        @BindView(R.id.go_group)
        TextView goGroup;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(GroupDto object, int position) {
            //给原价加删除线
            marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The strike-through flag is ORed in on every bind, keeping the other paint flags, so
            // repeating it changes nothing.
            GlideUtil.loadPicture(object.goodsImg, ivPicture);
            tvGoodsName.setText(object.goodsName);
            // groupRestrict is passed as a String, so group_num needs a string placeholder such as
            // %s.
            groupType.setText(String.format(mContext.getString(R.string.group_num), "" + object.groupRestrict));
            // The activity price goes out without a currency unit, while the struck-through price
            // below gets money_unit put in front.
            tvPrice.setText(StringUtil.to2Decimal(object.activityPrice));
            // goodsPrice is concatenated as it is, without the to2Decimal formatting used for the
            // activity price.
            marketPrice.setText(mContext.getString(R.string.money_unit) + object.goodsPrice);
            // Set again on each bind so the captured object is the row now shown; the last
            // argument to open is passed as null.
            goGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailsActivity.open(groupListActivity,object.goodsId,object.activityId,null);
                }
            });
        }
    }
}
