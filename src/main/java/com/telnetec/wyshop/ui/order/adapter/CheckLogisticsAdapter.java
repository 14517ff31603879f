/*
 * Shows the tracking steps of one shipment as a timeline. Both row colors are read once when the
 * adapter is created. Each row splits its ftime timestamp into a date part and a time part. The
 * first row is drawn as the current step, with accent text and no connector above it.
 */
package com.telnetec.wyshop.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.DateUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.order.dto.ShippingDto;

import java.util.List;

public class CheckLogisticsAdapter extends RecyclerAdapter<ShippingDto.DetailBean.DataBean> {

    private int mColorAccent;
    private int mColor66;

    public CheckLogisticsAdapter(Context context,List<ShippingDto.DetailBean.DataBean> data) {
        super(data, R.layout.item_logistics);
        // Resolving both colors here avoids a resource lookup on every bind.
        mColorAccent = context.getResources().getColor(R.color.colorAccent);
        mColor66 = context.getResources().getColor(R.color.color_66);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<ShippingDto.DetailBean.DataBean> {

        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.view_top)
        View mViewTop;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(ShippingDto.DetailBean.DataBean item, int position) {
            // Both texts come from the same ftime, which must match the full date-time pattern;
            // only the month-day part is kept here, and the hour-minute part below.
            mTvDate.setText(DateUtil.parseToString(item.ftime, "yyyy-MM-dd HH:mm:ss", "MM-dd"));
            mTvTime.setText(DateUtil.parseToString(item.ftime, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            mTvContent.setText(item.context);
            if (position == 0){
                // INVISIBLE rather than GONE keeps the space the connector takes.
                mViewTop.setVisibility(View.INVISIBLE);
                mTvContent.setTextColor(mColorAccent);
            }else {
                mViewTop.setVisibility(View.VISIBLE);
                mTvContent.setTextColor(mColor66);
            }
        }
    }
}
