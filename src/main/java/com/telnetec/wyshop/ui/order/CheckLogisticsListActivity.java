/*
 * Lists the shipments of one order and opens the trace screen for a tapped one. The base list
 * activity gets its adapter from getAdapter, which also sets up refresh, and calls loadPageData
 * for each load. Each load fetches the whole shipment list for orderId and replaces the rows, so
 * onGetBundle has to set orderId before any load.
 */
package com.telnetec.wyshop.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseActivity;
import com.library.activity.BaseListActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.order.adapter.CheckLogisticsListAdapter;
import com.telnetec.wyshop.ui.order.dto.CheckLogisticsList;

import java.util.ArrayList;
import java.util.List;

public class CheckLogisticsListActivity extends BaseListActivity {
    private String orderId;
    /**
     * Shared by the adapter and the click handler, so a clicked position indexes the same rows the
     * adapter shows.
     */
    private  List<CheckLogisticsList> checkLogisticsListList = new ArrayList<>();

    public static void open(BaseActivity activity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        activity.startActivity(bundle, CheckLogisticsListActivity.class);
    }
    private CheckLogisticsListAdapter  checkLogisticsListAdapter;

    @Override
    public void loadPageData(int page) {
        Api.ORDER_API.shippingdetail(orderId).enqueue(new CallBack<List<CheckLogisticsList>>() {
            @Override
            public void success(List<CheckLogisticsList> data) {
                // The list is cleared before adding, so a refresh replaces rows instead of
                // appending duplicates.
                checkLogisticsListList.clear();
                checkLogisticsListList.addAll(data);
                checkLogisticsListAdapter.notifyDataSetChanged();
                // onLoad gets the number of rows received, and 0 on failure.
                onLoad(data.size());
            }

            @Override
            public void fail(int errorCode, String message) {
                showStatusMsg(errorCode, message, LoginActivity.class);
                onLoad(0);
            }
        });
    }


    @Override
    public RecyclerView.Adapter getAdapter() {
        // Title and refresh settings are applied together with creating the adapter.
        setTitle(R.string.shiping_detail);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        checkLogisticsListAdapter = new CheckLogisticsListAdapter(this,checkLogisticsListList);
        checkLogisticsListAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                CheckLogisticsList checkLogisticsList = checkLogisticsListList.get(position);
                // Uses the identifier overload, so CheckLogisticsActivity fetches the trace
                // itself. isJdOrder from the row picks the JD or general lookup there, and a null
                // becomes 0.
                CheckLogisticsActivity.open(mContext, orderId,checkLogisticsList.shippingCode,checkLogisticsList.shippingExpressCode,checkLogisticsList.shippingCompany,checkLogisticsList.isJdOrder);
            }
        });
        return checkLogisticsListAdapter;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
       orderId = bundle.getString("orderId");
    }

}
