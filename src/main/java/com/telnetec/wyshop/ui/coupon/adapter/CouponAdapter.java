/*
 * Lists coupons that a user can claim in CouponListActivity, one item_coupon row per
 * CouponListDto. Each row's button claims the coupon through Api.HOME_API.getCouponItem, or opens
 * SearchResultActivity with the coupon's title, limit, date range and id once it is claimed. A
 * successful claim sets the item's isGet flag and redraws every row, so the row changes to its
 * claimed look. A failed claim shows the server message and passes the code to showStatusMsg
 * together with LoginActivity. The activity reference drives the loading overlay, the messages and
 * the navigation.
 */
package com.telnetec.wyshop.ui.coupon.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.coupon.CouponListActivity;
import com.telnetec.wyshop.ui.coupon.dto.CouponListDto;
import com.telnetec.wyshop.ui.home.SearchResultActivity;

import java.util.List;

public class CouponAdapter extends RecyclerAdapter<CouponListDto> {
    private CouponListActivity couponListActivity;

    public CouponAdapter(CouponListActivity couponListActivity, List<CouponListDto> data) {
        // The base class receives the list and the row layout, and holder wraps each inflated row
        // in a ViewHolder.
        super(data, R.layout.item_coupon);
        this.couponListActivity = couponListActivity;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<CouponListDto> {
        @BindView(R.id.tv_money_symbol)
        TextView tvMoneySymbol;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_full)
        TextView tvPriceFull;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.btn_confirm)
        Button btnConfirm;
        @BindView(R.id.cv_received)
        ImageView cvReceived;
        @BindView(R.id.ll_item)
        RelativeLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void build(final CouponListDto item, final int position) {
            // isGet picks the row's look. Unclaimed rows hide the received mark and show link_now,
            // and claimed rows show the mark and to_use. Both branches set all three values, so a
            // recycled row never keeps the look of an earlier item.
            if(!item.isGet){
                cvReceived.setVisibility(View.GONE);
                btnConfirm.setText(R.string.link_now);
                btnConfirm.setBackgroundResource(R.drawable.shape_item_money);
            }else{
                cvReceived.setVisibility(View.VISIBLE);
                btnConfirm.setText(R.string.to_use);
                btnConfirm.setBackgroundResource(R.drawable.shape_item_coupon_use);
            }
            tvPrice.setText(item.couponValue);
            tvPriceFull.setText(item.limitWhere);
            tvTitle.setText(item.activityTitle);
            // The start and end values are joined with a dash, so "A" and "B" become "A-B".
            tvDate.setText(String.format("%1$s-%2$s",item.startDate,item.endDate));

            // isGet is read when the button is clicked, not when the row is bound, so the choice
            // between claiming and opening follows the item's current flag.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!item.isGet){
                        collect(item.id,item);
                    }else{
                        // The four nulls are passed unchanged. The date string is built the same
                        // way as the text in tvDate, and item.id goes last.
                        SearchResultActivity.open(couponListActivity, null, null, null, null, item.activityTitle, item.limitWhere,
                                item.startDate+"-"+item.endDate, item.id);
                    }
                }
            });
        }
    }

    /**
     * The loading overlay is shown before the request, and both callbacks dismiss it. The claim is
     * recorded only on success, by changing the item that build received.
     */
    private void collect(String id, final CouponListDto item) {
        couponListActivity.showLoading();
        Api.HOME_API.getCouponItem(id)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        item.isGet = true;
                        // This rebinds all rows rather than only the claimed one, because collect
                        // is not given a position.
                        notifyDataSetChanged();
                        couponListActivity.dismissLoading();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the overlay is closed first, then the message is shown as a
                        // toast, and then the code and message go to showStatusMsg with
                        // LoginActivity.
                        couponListActivity.dismissLoading();
                        couponListActivity.showToast(msg);
                        couponListActivity.showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }

}
