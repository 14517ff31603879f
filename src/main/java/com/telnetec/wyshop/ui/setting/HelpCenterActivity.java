/*
 * Loads the help articles from Api.USER_API.helpCenter, lists their titles in a plain ListView,
 * and opens a tapped article's web page. Two lists are kept in step: mArticles holds the DTOs and
 * the adapter holds only the titles. Both are filled in the same order, so a row position indexes
 * both.
 */
package com.telnetec.wyshop.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.setting.dto.HelpCenterDto;
import com.telnetec.wyshop.ui.setting.dto.HelpCenterListDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心: the article titles; an article opens in WebViewActivity.
 */
public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.lv_help)
    ListView mLvHelp;

    /**
     * Holds the articles in the same order and number as the adapter's titles; the click handler
     * relies on that to map a row position back to an article.
     */
    private final List<HelpCenterListDto> mArticles = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.screen_help_center));
        mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mLvHelp.setAdapter(mAdapter);
        mLvHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HelpCenterListDto article = mArticles.get(position);
                // The page address is the H5 host plus the article id, so an article with id 7
                // opens hostH5 + "/help-detail.html?id=7", titled with its docTitle.
                WebViewActivity.startActivity(mContext, article.docTitle,
                        Http.hostH5 + "/help-detail.html?id=" + article.id, "", false);
            }
        });
        showLoading();
        Api.USER_API.helpCenter().enqueue(new CallBack<HelpCenterDto>() {
            @Override
            public void success(HelpCenterDto dto) {
                dismissLoading();
                // Both lists are cleared before filling, so a reply with no dto or no articleList
                // shows an empty list rather than stale rows.
                mArticles.clear();
                mAdapter.clear();
                if (dto != null && dto.articleList != null) {
                    mArticles.addAll(dto.articleList);
                    for (HelpCenterListDto article : dto.articleList) {
                        mAdapter.add(article.docTitle);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
