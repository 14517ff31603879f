/*
 * Shows a list of coupons and lets the user collect one. Each row's holder fills in the coupon's
 * value, title and date range, and styles the confirm text and the collected badge by the item's
 * isGet flag. Tapping the confirm text on an uncollected coupon calls collect. collect asks the
 * home API to grant the coupon; on success it marks the item collected and redraws the list. On
 * failure it shows the server message as a short toast.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.coupon.dto.CouponListDto;

import java.util.List;

public class CouponListAdapter extends RecyclerAdapter<CouponListDto> {

    public CouponListAdapter(List<CouponListDto> data)
    {
        super( data, R.layout.item_link_coupon);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType)
    {
        return new ViewHolder( view );
    }

    class ViewHolder extends BaseViewHolder<CouponListDto>
    {
        @BindView(R.id.tv_price) TextView tvPrice;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_date) TextView tvDate;
        @BindView(R.id.btn_confirm) TextView btnConfirm;
        @BindView( R.id.is_get ) ImageView isGet;
        @BindView( R.id.ll_item ) RelativeLayout llItem;

        ViewHolder(View view)
        {
            super( view );
            ButterKnife.bind( this , view );
        }

        @Override
        public void build(final CouponListDto item, final int position)
        {
            // Both branches set text, colour and badge visibility, because holders are reused and
            // a row must not keep the previous coupon's state.
            if(!item.isGet){
                btnConfirm.setText("立即领取");
                btnConfirm.setTextColor((mContext.getResources().getColor(R.color.view_color_43)));
                isGet.setVisibility(View.GONE);
            }else{
                btnConfirm.setText("已领取");
                btnConfirm.setTextColor((mContext.getResources().getColor(R.color.text_color_f9)));
                isGet.setVisibility(View.VISIBLE);
            }
            tvPrice.setText(item.couponValue);
            tvTitle.setText(item.activityTitle);
            // The two dates are joined with a tilde, e.g. a start of A and an end of B show as
            // A~B.
            tvDate.setText(String.format("%1$s~%2$s", item.startDate , item.endDate));

            // A new listener is set on every bind so it captures this row's item; isGet is checked
            // again at tap time so an already collected coupon sends no request.
            btnConfirm.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!item.isGet){
                        collect(item.id, item);
                    }
                }
            } );
        }
    }

    /**
     * Changes the item in the adapter's data list instead of reloading it; notifyDataSetChanged
     * then rebinds every row, which switches this one to its collected look.
     */
    private void collect(String id, final CouponListDto item){
        Api.HOME_API.getCouponItem(id).enqueue( new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                item.isGet = true;
                notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                Toast.makeText( mContext, msg, Toast.LENGTH_SHORT ).show();
            }
        } );
    }
}
