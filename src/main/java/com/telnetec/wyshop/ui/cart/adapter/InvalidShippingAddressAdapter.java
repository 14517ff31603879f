/*
 * Recycler adapter over a list of strings that uses the `item_invalid_shipping_address` row
 * layout. `holder` wraps each row view in a ViewHolder whose constructor binds the two text fields
 * through ButterKnife. `build` is then called for each position to fill them.
 */
package com.telnetec.wyshop.ui.cart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.telnetec.wyshop.R;

import java.util.List;

/**
 * 失效的收货地址
 *
 */

public class InvalidShippingAddressAdapter extends RecyclerAdapter<String> {


    public InvalidShippingAddressAdapter(List<String> data) {
        // Hands the list and the row layout id to the RecyclerAdapter base.
        super(data, R.layout.item_invalid_shipping_address);
    }

    @Override
    public BaseViewHolder holder(View view, int position) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.tv_receipt_name_and_phone)
        TextView mTvReceiptNameAndPhone;

        @BindView(R.id.tv_shipping_address)
        TextView mTvShippingAddress;


        ViewHolder(View itemView) {
            super(itemView);
            // Must run before `build`; until then both TextView fields are null.
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void build(String item, int position) {
            // The name text passes through `StringUtil.omitString` with a limit of 5, then is
            // joined to the phone text with a single space.
            mTvReceiptNameAndPhone.setText(String.format("%s %s", StringUtil.omitString("收货人姓名", 5), "13800000000"));
            mTvShippingAddress.setText("收货地址收货地址收货地址");

        }

    }


}
