/*
 * Shows the user's browsing history as an expandable list grouped by calendar day, with a
 * select-all box and a delete bar for choosing entries. footprints fetches the page held in
 * pageNumber from Api.USER_API.goodsBrowse and, on success, folds the returned items into mDatas
 * as FootprintsDto day groups before refreshing the adapter. Pull-to-refresh resets pageNumber to
 * 1 and reloads; load-more is turned off. The select-all box and the delete button both read and
 * write the isChecked flags held in mDatas, which the adapter was built over.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.user.adapter.FootGroupAdapter;
import com.telnetec.wyshop.ui.user.dto.FootListBean;
import com.telnetec.wyshop.ui.user.dto.FootprintsDto;

import java.util.ArrayList;
import java.util.List;

//我的足迹
public class FootprintActivity extends BaseActivity {
    /**
     * These four views are assigned by FootprintActivity_ViewBinding from the layout and are set
     * back to null by its unbind.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ExpandableListView listView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.cb_all)
    CheckBox cbAll;


    private FootGroupAdapter adapter;

    /**
     * Day groups in the order they were built from the server response; the delete and select-all
     * handlers walk this same list.
     */
    List<FootprintsDto> mDatas = new ArrayList<>();
    /**
     * Page passed to goodsBrowse; when it is 1, success empties mDatas before regrouping, and the
     * refresh listener is the only place that sets it, always back to 1.
     */
    private Integer pageNumber = 1;
    /**
     * Today's date in the same yyyy-MM-dd pattern used for the group day keys.
     */
    private String today;


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的足迹");
        mTvRight.setText("编辑");
        // The "编辑" (edit) label is set but kept hidden, so edit mode starts off.
        mTvRight.setVisibility(View.GONE);

        adapter = new FootGroupAdapter(mContext, listView, mDatas);
        listView.setAdapter(adapter);

        today = DateUtil.parseToString(System.currentTimeMillis(),"yyyy-MM-dd");

        // First load; isDelAfter is false, so no success toast is shown.
        footprints(false);

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the title text's visibility, then chooses "完成" (done) or "编辑"
                // from the new state; the bottom delete bar is flipped separately, so the two stay
                // paired only while they start out paired.
                mTvRight.setVisibility(mTvRight.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mTvRight.setText(mTvRight.getVisibility() == View.VISIBLE ? "完成" : "编辑");
                llBottom.setVisibility(llBottom.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // Both edit states reload the list, which also rebuilds every group as unchecked.
                if (mTvRight.getVisibility() == View.VISIBLE) {

                    footprints(false);
                } else {

                    footprints(false);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes success clear the old groups instead of appending the
                // same records a second time.
                pageNumber = 1;
                footprints(false);
            }
        });
        //加载更多禁用
        refreshLayout.setEnableLoadMore(false);



    }

    @Override
    protected int getViewId() {
        return R.layout.activity_footprint;
    }

    @OnClick({R.id.btn_del, R.id.cb_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_del:
                //删除
                StringBuilder goodsId = new StringBuilder();
                for (FootprintsDto footprintsDto : mDatas) {
                    if (footprintsDto.isChecked) {
                        for (FootListBean footListBean : footprintsDto.footList) {
                            goodsId.append(footListBean.browseGoodsId);
                            goodsId.append(",");
                        }
                    } else {
                        for (FootListBean footListBean : footprintsDto.footList) {
                            if (footListBean.isChecked) {
                                goodsId.append(footListBean.browseGoodsId);
                                goodsId.append(",");
                            }
                        }
                    }

                }
                // An empty string means nothing was chosen, so a toast is shown and the handler
                // stops; otherwise it breaks with the id string built.
                if (StringUtil.isEmpty(goodsId.toString())) {
                    showToast("请选择要删除的日期");
                    return;
                }
                break;
            case R.id.cb_all:
                // Copies the box state onto every group flag only; item flags are left as they
                // were.
                boolean checked = cbAll.isChecked();
                for (FootprintsDto footprintsDto : mDatas) {
                    footprintsDto.isChecked = checked;
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    //全选按钮选中时，若有分组未选中则取消全选
    private void checkSelectedAll() {
        // Can only turn the select-all box off, never on. Example: if every group is checked but
        // the box is off, it stays off.
        boolean isAll = true;
        for (FootprintsDto footprintsDto : mDatas) {
            if (!footprintsDto.isChecked) {
                isAll = false;
                break;
            }
        }
        if (cbAll.isChecked()) {
            cbAll.setChecked(isAll);
        }
    }




    private void footprints(boolean isDelAfter) {
        showLoading();
        Api.USER_API.goodsBrowse(pageNumber).enqueue(new CallBack<List<FootListBean>>() {
            @Override
            public void success(List<FootListBean> response) {
                // Page 1 replaces the list; any other page appends to the last group or adds new
                // ones.
                if (pageNumber == 1) {
                    mDatas.clear();
                }
                // Each item is compared only with the last group's day, so runs of same-day items
                // are merged. Example: days D1, D1, D2, D1 give three groups: [D1, D1], [D2],
                // [D1].
                for (FootListBean bean : response) {
                    if (mDatas.size() == 0) {
                        FootprintsDto dto = new FootprintsDto();
                        dto.isChecked = false;
                        dto.day = DateUtil.parseToString(bean.createTime,"yyyy-MM-dd");
                        dto.footList.add(bean);
                        mDatas.add(dto);
                    } else {
                        FootprintsDto dto = mDatas.get(mDatas.size() - 1);
                        String curDay = DateUtil.parseToString(bean.createTime,"yyyy-MM-dd") ;
                        if (dto.day.equals(curDay)) {
                            dto.footList.add(bean);
                        }else {
                            FootprintsDto dto1 = new FootprintsDto();
                            dto1.isChecked = false;
                            dto1.day = DateUtil.parseToString(bean.createTime,"yyyy-MM-dd");
                            dto1.footList.add(bean);
                            mDatas.add(dto1);
                        }
                    }
                }

                // Stops the refresh spinner and sets the no-more-data state from the number of
                // items received.
                onLoad(response.size());
                adapter.notifyDataSetChanged();
                dismissLoading();
                // Newly built groups start unchecked, so the select-all box is reset to match
                // them.
                cbAll.setChecked(false);
                if (isDelAfter) {
                    showToast(getString(R.string.update_success));
                }
            }

            @Override
            public void fail(int code, String msg) {
                // Stops the spinner even on failure, then passes the code, message and
                // LoginActivity to the base class's showStatusMsg.
                dismissLoading();
                refreshLayout.finishRefresh();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    public void onLoad(int size) {
        // The refresh layout can already be null once the bindings are cleared.
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        // Fewer than 10 items is read as the last page. Example: 7 items finish load-more with
        // noMoreData set to true; 10 items leave it false. Both calls pass a 2000 ms delay and
        // success false.
        if (size < 10) {
            refreshLayout.finishLoadMore(2000, false, true);
        } else {
            refreshLayout.finishLoadMore(2000, false, false);
        }
    }
}
