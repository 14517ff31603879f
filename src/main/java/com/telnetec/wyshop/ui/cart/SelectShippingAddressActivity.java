/*
 * Lets the user choose a shipping address and hands the chosen one back to the calling activity.
 * init sets the title and a right-hand add action, binds the adapter to mDatas and loads the
 * address list. Tapping an item finishes with the address in the "address" extra. The edit and add
 * actions open the address editor under request code 20009. A successful result from the editor
 * reloads the list, and every load replaces mDatas wholesale.
 */
package com.telnetec.wyshop.ui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.cart.adapter.ShippingAddressAdapter;
import com.telnetec.wyshop.ui.user.AddOrEditAddressActivity;
import com.telnetec.wyshop.ui.user.dto.AddressListDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectShippingAddressActivity extends BaseActivity {


    /**
     * The caller gets the picked address through its own onActivityResult under requestCode.
     */
    public static void open(BaseActivity activity,int requestCode){
        activity.startForResult(new Bundle(),requestCode,SelectShippingAddressActivity.class);
    }
    @BindView(R.id.ll_not_address)
    LinearLayout mLlNotAddress;
    @BindView(R.id.rv_address)
    RecyclerView mRvAddress;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    /**
     * Shared with the adapter; click handlers index into it by position, so it must mirror what
     * the adapter shows.
     */
    private List<AddressListDto.AddressDto> mDatas = new ArrayList<>();
    ShippingAddressAdapter addressAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_select_shipping_address;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(getString(R.string.select_shipping_address));
        // mTvRight comes from the base title bar; here it becomes the add-address action.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.add_shipping_address);
        addressAdapter = new ShippingAddressAdapter(mDatas);
        addressAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Intent intent = new Intent();
                //放入需要的参数
                intent.putExtra("address",(Serializable) mDatas.get(position));

                //将intent传给resultIntent返回给前一个Activity
                finishResult(intent);
            }
        });
        addressAdapter.setCallBack(new ShippingAddressAdapter.CallBack() {
            @Override
            public void onClickEdit(int position) {
                // Passing the address id opens the editor on that address, while the null used for
                // the add action opens it empty.
                AddOrEditAddressActivity.open(mContext,20009,mDatas.get(position).addressId);
            }
        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddOrEditAddressActivity.open(mContext,20009,null);
            }
        });

        mRvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        mRvAddress.setAdapter(addressAdapter);
        getAddressList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed editor session leaves the list as it is.
        if (resultCode != RESULT_OK) return;
        // Adding and editing share 20009, so this one check reloads after either.
        if (requestCode == 20009){
            getAddressList();
        }
    }

    private void getAddressList() {
        Api.USER_API.addressList(
        ).enqueue(new CallBack<AddressListDto>() {
            @Override
            public void success(AddressListDto result) {
                // Clearing before adding replaces the whole list, so deleted or edited addresses
                // do not linger.
                mDatas.clear();
                mDatas.addAll(result.getAddressList());
                addressAdapter.notifyDataSetChanged();
                dismissLoading();
                // The refresh indicator is finished on both success and failure, so it never stays
                // spinning.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                mRefreshLayout.finishRefresh();
                showToast(msg);
            }
        });
    }
}
