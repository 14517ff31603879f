/*
 * Loads system messages page by page from the user API into a list that a recycler adapter
 * displays, and opens a tapped message's title and content in a web view. loadPageData appends
 * each page's results, clearing the list first for page 1, and reports the page size to onLoad.
 * getAdapter builds the adapter over the same list object, and it must run before any page result
 * arrives because the callback notifies that adapter.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.ui.user.adapter.SystemMessageAdapter;
import com.telnetec.wyshop.ui.user.dto.MessageDto;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseListActivity {
    /**
     * One list instance is shared with the adapter and is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing it.
     */
    List<MessageDto> datas = new ArrayList<>();
    private SystemMessageAdapter mAdapter;

    @Override
    public void loadPageData(final int page) {
        Api.USER_API.systemMessage(page).enqueue(new CallBack<List<MessageDto>>() {
            @Override
            public void success(List<MessageDto> result) {
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(result);
                mAdapter.notifyDataSetChanged();
                onLoad(result.size());
                dismissLoading();
                if (result.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
                // A failed load reports zero items to onLoad, the same count an empty page gives.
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
    public RecyclerView.Adapter getAdapter() {
        mTvTitle.setText(getString(R.string.system_message));
        mAdapter = new SystemMessageAdapter(mContext, datas);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                MessageDto messageDto = datas.get(position);
                WebViewActivity.startActivity(mContext, messageDto.title, "", messageDto.content, false);
            }
        });
        return mAdapter;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
}
