/*
 * Paged list of points records. The base list gets its adapter from getAdapter and calls
 * loadPageData for each page. Results go into datas, which the adapter reads directly. getAdapter
 * must run before the first response arrives, because success uses mAdapter.
 */
package com.telnetec.wyshop.ui.balance;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.http.CallBack;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.balance.adapter.PointsBillAdapter;
import com.telnetec.wyshop.ui.balance.dto.PointsDto;

import java.util.ArrayList;
import java.util.List;

public class PointsBillActivity extends BaseListActivity {
    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged is enough to redraw.
     */
    List<PointsDto> datas = new ArrayList<>();
    private PointsBillAdapter mAdapter;


    @Override
    public void loadPageData(final int page) {
        Api.USER_API.pointsDetail(page, 1).enqueue(new CallBack<List<PointsDto>>() {
            @Override
            public void success(List<PointsDto> response) {

                // Page 1 is a refresh and replaces the list. Later pages append, for example 10
                // rows plus a 10-row page 2 gives 20.
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(response);
                mAdapter.notifyDataSetChanged();
                // Reports how many items this page held to the base list.
                onLoad(response.size());
                dismissLoading();
                if (response.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
                // Reports zero items so the failed page counts as having none.
                onLoad(0);
                // Chooses the view by whether any records were loaded earlier, not by the failed
                // page.
                if (datas.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Sets the title here because getAdapter is the setup hook this class uses.
        mTvTitle.setText(getString(R.string.point_list));
        mAdapter = new PointsBillAdapter(datas);
        return mAdapter;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
}
