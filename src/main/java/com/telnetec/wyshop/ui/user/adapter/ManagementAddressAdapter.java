/*
 * Lists delivery addresses, one item_management_address row each, showing a default marker, a
 * shortened name with the phone, and the area plus street text. Each row's edit button carries its
 * position as a tag. One listener per holder reads that tag back and passes the position to the
 * CallBack set through setCallBack.
 */
package com.telnetec.wyshop.ui.user.adapter;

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

public class ManagementAddressAdapter extends RecyclerAdapter<AddressListDto.AddressDto> {

    /**
     * Optional: edit taps are ignored while it is null.
     */
    private CallBack mCallBack;

    public ManagementAddressAdapter(List<AddressListDto.AddressDto> dtos) {
        super(dtos, R.layout.item_management_address);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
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

        @Override
        public void build(AddressListDto.AddressDto addressDto, int i) {
            // Only an isDefaul value of exactly 1 shows the marker; any other value hides it.
            if (addressDto.isDefaul == 1) {
                mTvDefault.setVisibility(View.VISIBLE);
            } else {
                mTvDefault.setVisibility(View.GONE);
            }
            // The name is passed through StringUtil.omitString with limit 7, then the phone is
            // appended after one space.
            mTvName.setText(String.format("%s %s", StringUtil.omitString(addressDto.name, 7), addressDto.mobPhone));
            // Area and address are joined with no separator between them.
            mTvAddress.setText(addressDto.areaInfo + addressDto.address);
            // The tag is reset on every build, so a reused button reports its current position,
            // not the one it was first bound for.
            mBtnEdit.setTag(i);
            mBtnEdit.setOnClickListener(mListener);
        }

        /**
         * Created once per holder and kept across rebinds. It takes the position from the tag, not
         * from build's argument.
         */
        private View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (mCallBack != null) {
                    mCallBack.onClickEdit(position);
                }
            }
        };
    }

    public interface CallBack {
        void onClickEdit(int position);
    }
}
