/*
 * Shows the user's saved collection as a paged list with pull-to-refresh and load-more, and lets
 * the user select entries and remove them. init wires the adapter and refresh listeners, then
 * getData requests page pageNum; each success appends the page and advances pageNum, and a refresh
 * resets it to 1 so the next success clears the old entries first. The right title button toggles
 * edit mode, which shows the bottom bar with the select-all box and delete button. Every delete
 * goes through deleteItem, which removes the entries from myCollectionDtos only after the server
 * confirms; isSelectAll follows the checkbox through both user clicks and the adapter's listener.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.library.widget.recyclerview.Divider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.user.adapter.CollectionAdapter;
import com.telnetec.wyshop.ui.user.dto.MyCollectionDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MineCollectionActivity extends BaseActivity {

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_dele)
    TextView tvDele;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    private CollectionAdapter collectionAdapter;
    /**
     * Mirrors the select-all checkbox; reset to false whenever page 1 is reloaded.
     */
    private boolean isSelectAll = false;
    /**
     * 1-based page for the next request; incremented after each successful load.
     */
    private int pageNum = 1;
    /**
     * List handed to the adapter at construction; select-all and delete read and change its
     * entries directly.
     */
    private List<MyCollectionDto> myCollectionDtos = new ArrayList<>();

    public static void openActivity(BaseActivity activity, String mdId) {
        activity.startActivity(null, MineCollectionActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_mine_collection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的收藏");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("编辑");
        // The tag holds the edit-mode flag as a Boolean; the click handler casts it, so it must be
        // set before any click can arrive.
        mTvRight.setTag(false);
        // The edit button stays dimmed and disabled until a load reports at least one entry.
        mTvRight.setClickable(false);
        mTvRight.setAlpha(0.5f);
        collectionAdapter = new CollectionAdapter(mContext, myCollectionDtos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvMain.setLayoutManager(layoutManager);
        mRvMain.setHasFixedSize(true);
        mRvMain.addItemDecoration(new Divider(mContext));
        mRvMain.setAdapter(collectionAdapter);
        mTipLayout.showLoading();
        // Single-item delete from a row takes the same path as batch delete, and row-level
        // selection changes keep the checkbox and isSelectAll in step.
        collectionAdapter.setUnSelectAllListener(new CollectionAdapter.AdpterListener() {
            @Override
            public void onDeleteItem(MyCollectionDto dto) {
                // Wrap the one entry in a list so deleteItem can remove it locally once the server
                // confirms.
                List<MyCollectionDto> list = new ArrayList<>();
                list.add(dto);
                deleteItem(dto.id, list);
            }

            @Override
            public void onClickSelectAll(boolean check) {
                cbCheck.setChecked(check);
                isSelectAll = check;
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps pageNum, which already points one past the last loaded page.
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restart from page 1; the success handler then clears the old entries before
                // appending.
                pageNum = 1;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        Api.USER_API.collect(1, pageNum).enqueue(new CallBack<List<MyCollectionDto>>() {
            @Override
            public void success(List<MyCollectionDto> resultBean) {
                mTipLayout.showContent();
                // A page-1 result (first load or refresh) ends the refresh spinner and drops old
                // entries and the select-all state before the new page is added.
                if (pageNum == 1) {
                    mRefreshLayout.finishRefresh();
                    cbCheck.setChecked(false);
                    isSelectAll = false;
                    myCollectionDtos.clear();
                }
                // Checked before appending, so an empty page enables editing only if entries are
                // already held.
                if (resultBean.size() != 0 || myCollectionDtos.size() != 0) {
                    mTvRight.setClickable(true);
                    mTvRight.setAlpha(1f);
                } else {
                    mTvRight.setClickable(false);
                    mTvRight.setAlpha(0.5f);
                }
                collectionAdapter.addAll(resultBean);
                // next load-more request fetches the following page
                pageNum++;
                // Reports the page size so onLoad can tell whether more pages remain.
                onLoad(resultBean.size());
            }

            @Override
            public void fail(int code, String message) {
                // -1 is below 10, so the footer closes in the no-more-data state.
                onLoad(-1);
                mRefreshLayout.finishRefresh();
                showNetworkErrorView();
                mTvRight.setAlpha(0.5f);
                mTvRight.setClickable(false);
            }
        });
    }

    /**
     * ids is the comma-separated id string sent to the server; deleteList holds the matching
     * entries, removed locally only on success, so a failed request leaves the list untouched.
     */
    private void deleteItem(String ids, List<MyCollectionDto> deleteList) {
        showLoading();
        Api.USER_API.collectRemove(ids).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                showToast("删除成功");
                for (MyCollectionDto item : deleteList) {
                    myCollectionDtos.remove(item);
                }
                // When nothing is left, hide the bottom bar and disable the edit button.
                if (myCollectionDtos.size() == 0){
                    llBottom.setVisibility(View.GONE);
                    mTvRight.setAlpha(0.5f);
                    mTvRight.setClickable(false);
                }
                collectionAdapter.notifyDataSetChanged();
                dismissLoading();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }

    @OnClick({R.id.cb_check, R.id.tv_dele, R.id.tv_right})
    public void onClick( View view) {
        switch (view.getId()){
            case R.id.cb_check:
                // 全选
                if (!isSelectAll) {
                    // Not all selected yet: mark every loaded entry selected; otherwise clear
                    // every entry.
                    for (MyCollectionDto dto : myCollectionDtos) {
                        dto.selectedStatus = true;
                    }
                }else {
                    for (MyCollectionDto dto : myCollectionDtos) {
                        dto.selectedStatus = false;
                    }
                }
                // The flag flips after the loop, so it matches the state just applied to every
                // entry.
                isSelectAll = !isSelectAll;
                collectionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_right:
                // 编辑
                mTvRight.setTag(!(Boolean) mTvRight.getTag());
                // The tag was just flipped, so true means edit mode was entered and the button now
                // reads as finish.
                if((Boolean) mTvRight.getTag()){
                    mTvRight.setText("完成");
                }else {
                    mTvRight.setText("编辑");
                }
                boolean isEdit = (Boolean) mTvRight.getTag();
                // Pass the new mode to the adapter and show the bottom bar only while editing.
                collectionAdapter.setEditStatus(isEdit);
                if (isEdit) {
                    llBottom.setVisibility(View.VISIBLE);
                }else {
                    llBottom.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_dele:
                // 删除
                StringBuilder ids = new StringBuilder();
                List<MyCollectionDto> deleteList = new ArrayList<>();
                // A comma precedes every id but the first; three selected entries with ids 3, 7
                // and 9 give "3,7,9".
                boolean isFist = true;
                for (MyCollectionDto dto : myCollectionDtos) {
                    if (dto.selectedStatus) {
                        if (!isFist) {
                            ids.append(",");
                        }
                        ids.append(dto.id);
                        deleteList.add(dto);
                        isFist = false;
                    }
                }
                String idsStr = ids.toString();
                // With nothing selected the string is empty and no request is sent.
                if (!idsStr.isEmpty()){
                    deleteItem(idsStr, deleteList);
                }
                break;
        }
    }


    /**
     * Closes the load-more footer after a 2000 ms delay; a size below 10 (a short last page, or -1
     * on failure) marks that no more data remains.
     */
    public void onLoad(int size) {
        // mRefreshLayout is null once bindings are cleared, so a late callback then does nothing
        // here.
        if (mRefreshLayout == null) {
            return;
        }
        if (size < 10) {
            mRefreshLayout.finishLoadMore(2000, true, true);
        } else {
            mRefreshLayout.finishLoadMore(2000, true, false);
        }
    }

}
