/*
 * Shows a user's own coupons in a RecyclerView, one item_my_coupon row per MyCouponDto.CouponDto.
 * The couponType passed to the constructor applies to the whole list and sets the colours and
 * status marks: 1 shows the use button, 2 shows the used mark, and any other value shows the
 * expired mark. Each coupon's own type decides whether its amount appears as a discount or as a
 * money value. Taps on the use button go through one shared listener, which reads the row position
 * from the button's tag and passes it to the CallBack set through setCallBack, if there is one.
 */
package com.telnetec.wyshop.ui.coupon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.widget.BGButton;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.dto.MyCouponDto;

import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter {
    private final int ITEM_TYPE_COUPON = 1;
    private final int ITEM_TYPE_TIP = 2;

    /**
     * The list is kept by reference, and getItemCount and onBindViewHolder read it directly, so a
     * caller that changes it must notify the adapter before the RecyclerView sees the change.
     */
    private List<MyCouponDto.CouponDto> mDatas;
    private LayoutInflater mInflater;
    Context context;
    private CallBack mCallBack;
    /**
     * This is set only in the constructor and has no setter, so showing another status needs a new
     * adapter.
     */
    private int mCouponType;

    public MyCouponAdapter(Context context, List<MyCouponDto.CouponDto> datas, int couponType) {
        this.mDatas = datas;
        this.context = context;
        mCouponType = couponType;
        // The inflater is taken from the context once and reused for every row.
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType inflates the same coupon layout. Passing parent with false takes layout
        // params from the RecyclerView without attaching the row to it.
        View view = mInflater.inflate(R.layout.item_my_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only coupon-type rows are filled in. getItemViewType gives the coupon type to every
        // position.
        if (getItemViewType(position) == ITEM_TYPE_COUPON) {
            MyCouponDto.CouponDto couponDto = mDatas.get(position);
            ViewHolder viewHolder = (ViewHolder)holder;
            // The coupon's use limit is shown in the tip view.
            viewHolder.mTvTip.setText(couponDto.getUseLimit());
            // 110: discount coupon
            if (couponDto.getCouponType() == 110) {
                viewHolder.mTvUnit.setText(R.string.coupon_zekou);
                // For discount coupons the unit is coupon_zekou and the amount is formatted into
                // the coupon_zekou_unit string; for other types the unit is money_unit and the
                // amount appears unchanged.
                viewHolder.mTvAmount.setText(String.format(context.getResources().getString(R.string.coupon_zekou_unit), couponDto.getCouponAmount()));
            } else {
                viewHolder.mTvUnit.setText(R.string.money_unit);
                viewHolder.mTvAmount.setText(couponDto.getCouponAmount());
            }
            viewHolder.mTvName.setText(couponDto.getCouponName());
            // The start and end times are joined with a dash, so "A" and "B" show as "A-B".
            viewHolder.mTvTime.setText(couponDto.getStartTime() + "-" + couponDto.getEndTime());
            // Every case sets all five text colours and all three visibilities, so a recycled row
            // keeps nothing from an earlier bind.
            switch (mCouponType) {
                // available
                case 1:
                    viewHolder.mTvUnit.setTextColor(Color.parseColor("#FF8D27"));
                    viewHolder.mTvAmount.setTextColor(Color.parseColor("#FF8D27"));
                    viewHolder.mTvTip.setTextColor(Color.parseColor("#FF8D27"));
                    viewHolder.mTvName.setTextColor(Color.parseColor("#666666"));
                    viewHolder.mTvTime.setTextColor(Color.parseColor("#666666"));
                    viewHolder.mBtnUse.setVisibility(View.VISIBLE);
                    viewHolder.mIvUsed.setVisibility(View.GONE);
                    viewHolder.mIvExpired.setVisibility(View.GONE);
                    break;
                // used
                case 2:
                    viewHolder.mTvUnit.setTextColor(Color.parseColor("#989898"));
                    viewHolder.mTvAmount.setTextColor(Color.parseColor("#989898"));
                    viewHolder.mTvTip.setTextColor(Color.parseColor("#989898"));
                    viewHolder.mTvName.setTextColor(Color.parseColor("#989898"));
                    viewHolder.mTvTime.setTextColor(Color.parseColor("#989898"));
                    viewHolder.mBtnUse.setVisibility(View.GONE);
                    viewHolder.mIvUsed.setVisibility(View.VISIBLE);
                    viewHolder.mIvExpired.setVisibility(View.GONE);
                    break;
                // expired
                default:
                    viewHolder.mTvUnit.setTextColor(Color.parseColor("#989898"));
                    viewHolder.mTvAmount.setTextColor(Color.parseColor("#989898"));
                    viewHolder.mTvTip.setTextColor(Color.parseColor("#989898"));
                    viewHolder.mTvName.setTextColor(Color.parseColor("#989898"));
                    viewHolder.mTvTime.setTextColor(Color.parseColor("#989898"));
                    viewHolder.mBtnUse.setVisibility(View.GONE);
                    viewHolder.mIvUsed.setVisibility(View.GONE);
                    viewHolder.mIvExpired.setVisibility(View.VISIBLE);
                    break;
            }
            // The tag holds the position from this row's latest bind, and the shared listener
            // reads it back when the button is tapped.
            viewHolder.mBtnUse.setTag(position);
            viewHolder.mBtnUse.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * One listener serves every row, and taps do nothing while no callback is set.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast depends on onBindViewHolder having stored an Integer tag on the button.
            int position = (Integer)v.getTag();
            if (mCallBack != null) {
                mCallBack.onClickUse(position);
            }
        }
    };

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The callback can be set before or after rows are bound, because the listener looks up
     * mCallBack again on every tap.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is a coupon.
        return ITEM_TYPE_COUPON;
    }

    /**
     * onClickUse receives the position stored in the tapped button's tag, which is an index into
     * mDatas.
     */
    public interface CallBack {
        void onClickUse(int position);
    }

    /**
     * ButterKnife.bind fills these fields in the constructor. onBindViewHolder never changes
     * mLlRootLeft or mFlRootRight.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_unit)
        TextView mTvUnit;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_tip)
        TextView mTvTip;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.ll_root_left)
        LinearLayout mLlRootLeft;
        @BindView(R.id.btn_use)
        BGButton mBtnUse;
        @BindView(R.id.iv_used)
        ImageView mIvUsed;
        @BindView(R.id.iv_expired)
        ImageView mIvExpired;
        @BindView(R.id.fl_root_right)
        FrameLayout mFlRootRight;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Wraps a row view without binding any fields.
     */
    class TipViewHolder extends RecyclerView.ViewHolder {
        TipViewHolder(View view) {
            super(view);
        }
    }
}
