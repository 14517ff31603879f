/*
 * Lists the group orders for one goods item within one activity, paging through the base list
 * screen into a list shared with the adapter. Both ids come from the launch bundle and are sent
 * with every page request. One GroupDialog is created alongside the adapter and handed to it, so
 * all rows share that single dialog. Page 1 replaces the rows and later pages append, while a
 * failed page keeps what is shown and toasts the server message.
 */
package com.telnetec.wyshop.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.http.CallBack;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.dialog.GroupDialog;
import com.telnetec.wyshop.ui.activity.adapter.GroupOrderListAdapter;
import com.telnetec.wyshop.ui.activity.dto.OrderMemberResult;

import java.util.ArrayList;
import java.util.List;

public class GroupOrderListActivity extends BaseListActivity {


    List<OrderMemberResult> datas = new ArrayList<>();
    private GroupOrderListAdapter mAdapter;
    private String activityId;
    private String goodsId;
    private GroupDialog groupDialog;

    @Override
    public void loadPageData(int page) {
        // Arguments go in the order page, activity id, goods id, matching the API method's
        // parameters.
        Api.ATI_API.groupOrderList(page,activityId,goodsId).enqueue(new CallBack<List<OrderMemberResult>>() {
            @Override
            public void success(List<OrderMemberResult> dto) {
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(dto);
                mAdapter.notifyDataSetChanged();
                // onLoad gets this page's count, not the list total; the fail path passes 0.
                onLoad(dto.size());
                dismissLoading();
                if (dto.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showToast(message);
                onLoad(0);
                if (datas.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }
        });
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        activityId = bundle.getString("activityId");
        goodsId = bundle.getString("goodsId");
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        setTitle(R.string.group);
        groupDialog = new GroupDialog(this);
        mAdapter = new GroupOrderListAdapter(this, groupDialog, datas);
        return mAdapter;
    }


}
