/*
 * Lists coupons, with the row at mSelPos shown checked. Each row sets its checkbox text by coupon
 * type. It tags both the row and the checkbox with the row position, so one shared click listener
 * can find the coupon and hand it to the CallBack. The checked row moves only when the caller
 * passes a new position to notifyDataSetChanged(int).
 */
package com.telnetec.wyshop.dialog.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.cart.dto.CouponSettle;

import java.util.List;

public class SelectCouponAdapter extends RecyclerAdapter<CouponSettle> {

    /**
     * Index of the checked row, compared with each row position in build; a value matching no
     * position, such as -1, leaves every row unchecked.
     */
    private int mSelPos;
    private CallBack mCallBack;

    public SelectCouponAdapter(List<CouponSettle> items, int selPos) {
        super(items, R.layout.item_select_coupon);
        this.mSelPos = selPos;
    }
    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<CouponSettle>{

        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;
        @BindView(R.id.cb_coupon)
        CheckBox mCbCoupon;

        ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void build(CouponSettle data, int position) {
            mCbCoupon.setChecked(mSelPos == position);
            // Type 10 inserts the raw amount into coupon_amount; type 110 inserts it rounded to
            // two decimals into coupon_ze; any other type shows only the name.
            if (data.getCouponType() == 10){
                mCbCoupon.setText(String.format(mContext.getString(R.string.coupon_amount),""+data.getCouponAmount(),data.getCouponName()));
            }else if (data.getCouponType() == 110){
                mCbCoupon.setText(String.format(mContext.getString(R.string.coupon_ze),StringUtil.to2Decimal(data.getCouponAmount()),data.getCouponName()));
            }else {
                mCbCoupon.setText(data.getCouponName());
            }
            // The Integer tag is what the shared listener unboxes back into a list index.
            mCbCoupon.setTag(position);
            mLlRoot.setTag(position);
            mCbCoupon.setOnClickListener(mOnClickListener);
            mLlRoot.setOnClickListener(mOnClickListener);
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast unboxes the position stored by build, so a view clicked without that tag
            // would fail here.
            int pos = (int) v.getTag();
            if (mCallBack != null){
                mCallBack.onClickItem(mData.get(pos));
            }
            // Redraws rows but leaves mSelPos unchanged; the checked row stays put until
            // notifyDataSetChanged(int) runs.
            notifyDataSetChanged();
        }
    };

    public void notifyDataSetChanged(int selPos) {
        mSelPos = selPos;
        notifyDataSetChanged();
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack{
        void onClickItem(CouponSettle selCoupon);
    }


}
