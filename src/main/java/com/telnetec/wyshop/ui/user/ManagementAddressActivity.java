/*
 * Lists the user's saved delivery addresses and opens AddOrEditAddressActivity to add or edit one.
 * getAddressList fetches the whole list from Api.USER_API.addressList and replaces the contents of
 * mDatas, which the adapter was built over. It runs at startup, on pull-to-refresh, and whenever a
 * screen this one launched returns RESULT_OK. Other screens start it through open so that they
 * receive a result.
 */
package com.telnetec.wyshop.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.user.adapter.ManagementAddressAdapter;
import com.telnetec.wyshop.ui.user.dto.AddressListDto;

import java.util.ArrayList;
import java.util.List;

public class ManagementAddressActivity extends BaseActivity {
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private ManagementAddressAdapter mAdapter;
    /**
     * Emptied and refilled on each successful fetch, so a position reported by the adapter indexes
     * the list currently on screen.
     */
    private List<AddressListDto.AddressDto> mDatas;


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Starts this screen through the base class's startForResult with an empty bundle and the
     * caller's request code.
     */
    public static void open(BaseActivity context, int requestCode) {
        Bundle bundle = new Bundle();
        context.startForResult(bundle, requestCode, ManagementAddressActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.management_address));

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.add);
        // The shown "add" is the title bar's text; the bound iv_right stays hidden.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title text and the bound iv_right both lead to the same add flow.
                onViewClicked();
            }
        });
        // There is no paging here; onLoadMore below is empty.
        mRefreshLayout.setEnableLoadMore(false);

        mDatas = new ArrayList<>();
        mAdapter = new ManagementAddressAdapter(mDatas);
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMain.setAdapter(mAdapter);

        // The loading view is shown only for the first fetch; a pull-to-refresh relies on the
        // refresh layout's own spinner, and both callbacks dismiss the loading view.
        showLoading();

        getAddressList();

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAddressList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        mAdapter.setCallBack(new ManagementAddressAdapter.CallBack() {
            @Override
            public void onClickEdit(int mPosition) {
                // Request code 20009 together with the tapped entry's addressId opens the editor
                // for that address.
                AddOrEditAddressActivity.open(mContext, 20009, mDatas.get(mPosition).addressId);

            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_management_address;
    }

    @OnClick({R.id.iv_right})
    public void onViewClicked() {

        // A null addressId opens the editor in add mode with the same request code.
        AddOrEditAddressActivity.open(mContext, 20009, null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK triggers a reload; a cancelled result leaves the
        // list unchanged.
        if (resultCode == RESULT_OK) {
            getAddressList();
        }
    }

    private void getAddressList() {
        Api.USER_API.addressList().enqueue(new CallBack<AddressListDto>() {
            @Override
            public void success(AddressListDto response) {

                // Clear then addAll keeps the adapter's list object; an empty response shows an
                // empty list, and addAll needs a non-null list.
                mDatas.clear();
                mDatas.addAll(response.getAddressList());
                mAdapter.notifyDataSetChanged();
                dismissLoading();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // Both callbacks finish the refresh so the pull spinner always stops.
                mRefreshLayout.finishRefresh();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }


}
