/*
 * Recycler adapter listing delivery addresses as `item_management_address` rows. Each row shows
 * the name with the phone, a default marker, and the area plus street address. Each row also has
 * an edit button whose click reports the row's position to an optional CallBack set through
 * `setCallBack`. `build` stores the position as the button's tag, and one listener per holder
 * reads it back, so a recycled holder reports its current row.
 */
package com.telnetec.wyshop.ui.cart.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.user.dto.AddressListDto;

import java.util.List;

/**
 * 收货地址
 *
 */

public class ShippingAddressAdapter extends RecyclerAdapter<AddressListDto.AddressDto> {

    /**
     * Stays null until `setCallBack` is called; edit clicks are ignored while it is null.
     */
    private CallBack mCallBack;
    public interface CallBack {
        void onClickEdit(int position);
    }


    public ShippingAddressAdapter(List<AddressListDto.AddressDto> data) {
        super(data, R.layout.item_management_address);
    }

    @Override
    public BaseViewHolder holder(View view, int position) {
        return new ViewHolder(view);
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    class ViewHolder extends BaseViewHolder<AddressListDto.AddressDto> {

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_default)
        TextView mTvDefault;

        @BindView(R.id.tv_address)
        TextView mTvAddress;

        @BindView(R.id.btn_edit)
        Button mBtnEdit;



        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        /**
         * One listener per holder, reused across rebinds; it reads the position from the tag
         * instead of capturing it.
         */
        private View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the Integer boxed from `position` in `build`, and the cast unboxes
                // it. The listener is only attached after the tag is set, so the tag is present
                // when this runs.
                int pos = (int) view.getTag();
                if (mCallBack != null) {
                    mCallBack.onClickEdit(pos);
                }
            }
        };

        @Override
        public void build(AddressListDto.AddressDto item, int position) {
            // Only a value of 1 shows the default marker; any other value hides it with GONE so it
            // takes no space. Both branches are needed because holders are reused.
            if (item.isDefaul == 1) {
                mTvDefault.setVisibility(View.VISIBLE);
            } else {
                mTvDefault.setVisibility(View.GONE);
            }

            // The name passes through `StringUtil.omitString` with a limit of 7 and is joined to
            // the mobile number with one space.
            mTvName.setText(String.format("%s %s", StringUtil.omitString(item.name, 7), item.mobPhone));
            mTvAddress.setText(item.areaInfo + item.address);

            // Refreshed on every `build` so a recycled holder's button carries the position it now
            // shows.
            mBtnEdit.setTag(position);
            mBtnEdit.setOnClickListener(mListener);

        }

    }


}
