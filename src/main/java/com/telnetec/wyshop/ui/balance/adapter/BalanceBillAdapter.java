/*
 * Binds BillListList entries to item_bill rows through RecyclerAdapter. holder() wraps each
 * inflated row, and build() fills in the description, the time and a signed amount.
 */
package com.telnetec.wyshop.ui.balance.adapter;

import android.view.View;
import android.widget.TextView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.balance.dto.BillListList;

import java.util.List;

/**
 * Balance bill rows: description, time and the amount, "+" for income (opType 1), "-" otherwise.
 */
public class BalanceBillAdapter extends RecyclerAdapter<BillListList> {

    public BalanceBillAdapter(List<BillListList> data) {
        super(data, R.layout.item_bill);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<BillListList> {
        private final TextView mTvDesc;
        private final TextView mTvTime;
        private final TextView mTvAmount;

        ViewHolder(View view) {
            super(view);
            mTvDesc = view.findViewById(R.id.tv_desc);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvAmount = view.findViewById(R.id.tv_amount);
        }

        @Override
        public void build(BillListList data, int position) {
            mTvDesc.setText(data.description);
            mTvTime.setText(data.createTime);
            // The null check comes first, so a missing opType counts as an expense; opType 2 also
            // gives "-".
            boolean income = data.opType != null && data.opType == 1;
            // The sign comes only from opType: Math.abs drops any sign on amount, so an amount of
            // -12.5 with opType 1 shows "+" before the to2Decimal form of 12.5. A null amount is
            // formatted as 0.
            mTvAmount.setText((income ? "+" : "-") + StringUtil.to2Decimal(data.amount == null ? 0 : Math.abs(data.amount)));
        }
    }
}
