/*
 * Opens a detail screen for one group order and, on init, fetches that group's members while a
 * loading indicator is shown. Both outcomes of the request hide the indicator, and a failure also
 * shows a short generic error toast instead of the server message.
 */
package com.telnetec.wyshop.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.dialog.dto.GroupMemberDto;

import java.util.List;

public class GroupDetailActivity extends BaseActivity {

    private String groupOrderId;

    /**
     * Callers start the screen through this helper, so the id is stored under the same
     * "groupOrderId" key that onGetBundle reads back.
     */
    public static void open(BaseActivity activity, String groupOrderId) {
        Bundle bundle = new Bundle();
        bundle.putString("groupOrderId", groupOrderId);
        activity.startActivity(bundle, GroupDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        groupOrderId = bundle.getString("groupOrderId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.group_detail);
        loadGroup();
    }

    private void loadGroup() {
        showLoading();
        Api.ATI_API.getGroupMembers(groupOrderId).enqueue(new CallBack<List<GroupMemberDto>>() {
            @Override
            public void success(List<GroupMemberDto> groupMemberDtos) {
                dismissLoading();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
