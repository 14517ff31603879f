/*
 * Lists the groups of one activity through the base list screen's paging, loading each page into a
 * list shared with the adapter. The activity id comes either from the query string of a launch URI
 * or from the launch bundle. Page 1 replaces the rows and later pages append. A failed page keeps
 * the existing rows and passes the code and message to showStatusMsg together with the login
 * screen class.
 */
package com.telnetec.wyshop.ui.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.http.CallBack;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.activity.adapter.GroupListAdapter;
import com.telnetec.wyshop.ui.activity.dto.GroupDto;
import com.telnetec.wyshop.ui.auths.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BaseListActivity {


    List<GroupDto> datas = new ArrayList<>();
    private GroupListAdapter mAdapter;
    private String activityId;

    @Override
    public void loadPageData(int pageIndex) {
        // This call takes the page index first and the activity id second.
        Api.ATI_API.groupList(pageIndex, activityId).enqueue(new CallBack<List<GroupDto>>() {
            @Override
            public void success(List<GroupDto> dtos) {
                if (pageIndex == 1) {
                    datas.clear();
                }
                datas.addAll(dtos);
                mAdapter.notifyDataSetChanged();
                // onLoad gets the size of this page alone, not of the whole list.
                onLoad(dtos.size());
                dismissLoading();
                if (dtos.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showStatusMsg(code, message, LoginActivity.class);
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
        // A launch that carries intent data takes the id from its activityId query parameter, so a
        // URI ending in ?activityId=7 gives "7". Without data, the bundle's "activityId" string is
        // used.
        Uri uri = getIntent().getData();
        if (uri == null) {
            activityId = bundle.getString("activityId");
        } else {
            activityId = uri.getQueryParameter("activityId");
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        setTitle(R.string.group);
        mAdapter = new GroupListAdapter(this, datas);
        return mAdapter;
    }
}
