/*
 * Lists the shipments of an order, one row each, showing the carrier and tracking code, a
 * three-column grid of goods pictures and a goods count. The comma-separated picture string is
 * split into a list. That list feeds a nested CheckEvaluationPictureAdapter built anew on each
 * bind. Tapping any picture opens the tracking screen for that shipment.
 */
package com.telnetec.wyshop.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.order.CheckLogisticsActivity;
import com.telnetec.wyshop.ui.order.dto.CheckLogisticsList;

import java.util.ArrayList;
import java.util.List;

public class CheckLogisticsListAdapter extends RecyclerAdapter<CheckLogisticsList> {

    public CheckLogisticsListAdapter(Context context, List<CheckLogisticsList> data) {
        super(data, R.layout.item_logistics_list);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<CheckLogisticsList> {

        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.rv_picture)
        RecyclerView rvPicture;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(final CheckLogisticsList dto, final int position) {
            String storeName = dto.shippingCompany;
            // Company and code are joined by a colon; a null field shows up as the text null.
            tvStoreName.setText(storeName + ":" + dto.shippingCode);

            //物流图片
            List<String> listString = new ArrayList<>();
            if(dto.goodsPics != null && !"".equals(dto.goodsPics)){
                // Empty pieces are skipped, so a,,b yields two pictures, a and b.
                String[] goodsPics = dto.goodsPics.split(",");
                for (String item : goodsPics){
                    if (!StringUtil.isEmpty(item)){
                        listString.add(item);
                    }
                }
            }

            // A fresh inner adapter on each bind means a recycled row never shows the previous
            // shipment's pictures.
            CheckEvaluationPictureAdapter adapter = new CheckEvaluationPictureAdapter(listString);
            adapter.setOnItemClickListener(new OnItemListener() {
                @Override
                public void onItem(View view, int position) {
                    // The adapter's context must be a BaseActivity or this cast fails. Every
                    // picture opens the same shipment's tracking, whatever its index.
                    CheckLogisticsActivity.open((BaseActivity) mContext, dto.orderId, dto.shippingCode,dto.shippingExpressCode,dto.shippingCompany, dto.isJdOrder);
                }
            });
            rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvPicture.setAdapter(adapter);

            // goodsNum is turned into text and filled into the shiping_total format string.
            tvTime.setText(String.format(mContext.getString(R.string.shiping_total), dto.goodsNum + ""));
        }

    }
}
