/*
 * Paged wallet-log screen with a type filter. The fields page and opType are shared state:
 * balanceList requests the current page with opType (null for all, 1 for income, 2 for
 * expenditure). On page 1 it replaces the list, and on later pages it appends. Pull-to-refresh
 * resets to page 1 and load-more increments page. Picking a filter resets the page and reloads.
 * Tapping the title toggles the filter group and background overlay and rotates the arrow. onLoad
 * ends the refresh and load-more animations and decides from the page size whether more data
 * remains.
 */
package com.telnetec.wyshop.ui.balance;

import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.balance.adapter.BalanceBillAdapter;
import com.telnetec.wyshop.ui.balance.dto.BillListDto;
import com.telnetec.wyshop.ui.balance.dto.BillListList;

import java.util.ArrayList;
import java.util.List;

public class BalanceBillActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_all_arrow)
    ImageView mIvAllArrow;
    @BindView(R.id.rb_all)
    RadioButton mRbAll;
    @BindView(R.id.rg_type)
    RadioGroup mRgType;
    @BindView(R.id.view_bg)
    View mViewBg;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Backing list shared with the adapter. It is mutated in place and then notifyDataSetChanged
     * is called.
     */
    List<BillListList> datas=new ArrayList<>();
    private BalanceBillAdapter mAdapter;
    /**
     * One-based page number. It is incremented before a load-more request and reset to 1 by
     * refresh and filter changes.
     */
    private Integer page=1;
    /**
     * Filter sent to the server: null for all entries, 1 for income and 2 for expenditure.
     */
    private Integer opType=null;

    @Override
    protected int getViewId() {
        return R.layout.activity_balance_bill;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mAdapter = new BalanceBillAdapter(datas);
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMain.setAdapter(mAdapter);
        // The first page loads once at startup, before the refresh listeners are attached.
        balanceList();

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                balanceList();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                balanceList();
            }
        });
    }

    private void balanceList() {
        showLoading();
        Api.USER_API.balanceList(page,opType,null).enqueue(new CallBack<BillListDto>() {
            @Override
            public void success(BillListDto data) {
                dismissLoading();
                // intValue compares by value. Only a first-page result clears the list, so
                // switching filters replaces the old entries instead of appending to them.
                if (page.intValue()==1){
                    datas.clear();
                }
                datas.addAll(data.userWalletLogListResult);
                mAdapter.notifyDataSetChanged();
                // onLoad receives the size of this page only, not the total.
                onLoad(data.userWalletLogListResult.size());
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
                // Any failure, including a failed load-more, closes the screen.
                BalanceBillActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.ll_title, R.id.rb_all, R.id.rb_income, R.id.rb_expenditure, R.id.view_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title:
                // Tapping the title only opens or closes the filter group, without reloading.
                visibleOrGoneSelectTypeView();
                break;
            case R.id.rb_all:
                visibleOrGoneSelectTypeView();
                // Each filter option closes the group, resets to page 1 and requests with the new
                // type.
                opType=null;
                page=1;
                mTvTitle.setText(R.string.all_order);
                balanceList();
                break;
            case R.id.rb_income:
                visibleOrGoneSelectTypeView();
                opType=1;
                page=1;
                mTvTitle.setText(R.string.income);
                balanceList();
                break;
            case R.id.rb_expenditure:
                visibleOrGoneSelectTypeView();
                opType=2;
                page=1;
                mTvTitle.setText(R.string.expenditure);
                balanceList();
                break;
            case R.id.view_bg:
                // Tapping the dimmed background closes the open group.
                visibleOrGoneSelectTypeView();
                break;
        }
    }

    /*
     * 是否显示选择类型弹出框
     * */
    private void visibleOrGoneSelectTypeView() {

        // tag is true when the group is currently shown, so this call hides it, and the reverse
        // when it is hidden.
        boolean tag = mRgType.getVisibility() == View.VISIBLE;

        rotateArrow(mIvAllArrow, tag);

        mRgType.setVisibility(tag ? View.GONE : View.VISIBLE);

        mViewBg.setVisibility(tag ? View.GONE : View.VISIBLE);
    }


    private void rotateArrow(ImageView iv, boolean isOpen) {

        // The pivot is the image's centre in its own pixels, so the arrow turns in place.
        float px = iv.getWidth() / 2F;

        float py = iv.getHeight() / 2F;

        //开始角度
        float fromDegrees = 0F;

        //结束角度

        float toDegrees = 180F;

        // Opening rotates 0 to 180 degrees. Closing (isOpen true) runs 180 back to 0.
        if (isOpen) {

            fromDegrees = 180F;

            toDegrees = 0F;

        }

        RotateAnimation ra = new RotateAnimation(fromDegrees, toDegrees, px, py);

        ra.setDuration(200);

        // fillAfter keeps the final angle after the 200 ms animation ends, so the arrow stays
        // flipped.
        ra.setFillAfter(true);

        iv.startAnimation(ra);

        // The view tag records the new state, which is the opposite of isOpen.
        iv.setTag(!isOpen);

    }

    /*****************************
     * 刷新完成
     ************************************/
    public void onLoad(int size) {

        // The null check guards against a late callback after the bound views have been cleared.
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefresh();

        // A page of fewer than 10 entries is treated as the last one. finishLoadMore(2000, true,
        // true) ends loading after 2000 ms and marks that no more data exists. Example: 7 entries
        // stops load-more, while 10 allows another page.
        if (size < 10) {
            mRefreshLayout.finishLoadMore(2000, true, true); //没有数据
        } else {
            mRefreshLayout.finishLoadMore(2000, true, false);
        }
    }
}
