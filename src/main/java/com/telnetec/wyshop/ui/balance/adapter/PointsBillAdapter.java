/*
 * Builds the points history rows for a RecyclerView. The base RecyclerAdapter inflates item_bill
 * for each row and asks holder() for a ViewHolder, and the ViewHolder's build fills it from one
 * PointsDto.
 */
package com.telnetec.wyshop.ui.balance.adapter;

import android.view.View;
import android.widget.TextView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.balance.dto.PointsDto;

import java.util.List;

/**
 * Points bill rows: description, time and the points, "+" when earned.
 */
public class PointsBillAdapter extends RecyclerAdapter<PointsDto> {

    /**
     * The row layout is fixed to item_bill and the list is handed to the base adapter.
     */
    public PointsBillAdapter(List<PointsDto> data) {
        super(data, R.layout.item_bill);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    /**
     * The three TextViews are looked up once per inflated row and reused on every later build.
     */
    class ViewHolder extends BaseViewHolder<PointsDto> {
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
        public void build(PointsDto data, int position) {
            // A missing points value is shown as 0 rather than failing when it is unboxed.
            int points = data.points == null ? 0 : data.points;
            mTvDesc.setText(data.description);
            mTvTime.setText(data.createTime);
            // Only positive values get a sign added, because negatives already carry "-": 5 gives
            // "+5", -3 gives "-3" and 0 gives "0".
            mTvAmount.setText(points > 0 ? "+" + points : String.valueOf(points));
        }
    }
}
