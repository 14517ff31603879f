/*
 * Shows one status of the user's coupons as a paged, pull-to-refresh list. getInstance stores the
 * status in the fragment arguments. firstInit reads it back, sets up the list and makes the first
 * request, after which the refresh layout drives myCouponList through the shared page counter.
 * Each request reuses one parameter map carrying pageNumber and listType. Tapping use on a coupon
 * opens search results filtered by that coupon's activity, name, use limit, validity period and
 * id.
 */
package com.telnetec.wyshop.ui.coupon;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ewhale.library.widget.SpaceItemDecoration;
import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.dto.MyCouponDto;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.coupon.adapter.MyCouponAdapter;
import com.telnetec.wyshop.ui.home.SearchResultActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCouponFragment extends BaseFragment {

    private static final String EXTAR_KEY_COUPON_TYPE = "couponType";

    /**
     * 列表展示
     */
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;

    /**
     * 刷新
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * 分页
     */
    private Integer pPageNumber = 1;
    /**
     * Created on the first request and reused; both keys are overwritten on every call.
     */
    private Map<String, Object> mParams;

    /**
     * 适配器
     */
    private MyCouponAdapter mAdapter;

    /**
     * 优惠券一览
     */
    private List<MyCouponDto.CouponDto> mDatas;

    /**
     * 1:未使用,2:已使用,3:已过期
     */
    private int mCouponType;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    /**
     * Passes the status through fragment arguments, so Android keeps it if it recreates the
     * fragment.
     */
    public static MyCouponFragment getInstance(int couponType) {
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTAR_KEY_COUPON_TYPE, couponType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_my_coupon;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

        // Reads the status from the bundle the base class passes to firstInit, falling back to 1
        // (unused) when the key is absent.
        mCouponType = savedInstanceState.getInt(EXTAR_KEY_COUPON_TYPE, 1);

        //  列表展示初始化
        showDataEmptyView();
        mDatas = new ArrayList<>();
        mAdapter = new MyCouponAdapter(mContext, mDatas, mCouponType);
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        int topSpace = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        int leftSpace = getResources().getDimensionPixelOffset(R.dimen.px26dp);
        mRvMain.addItemDecoration(new SpaceItemDecoration(leftSpace, topSpace
                , leftSpace, topSpace, false));
        mRvMain.setAdapter(mAdapter);
        showLoading();
        myCouponList();

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more moves to the next page before requesting; fail() steps back, so a
                // retry asks for the same page again.
                pPageNumber++;
                myCouponList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh returns to page 1, which makes success() drop the old items.
                pPageNumber = 1;
                myCouponList();
            }
        });

        mAdapter.setCallBack(new MyCouponAdapter.CallBack() {
            @Override
            public void onClickUse(int position) {
                // position indexes mDatas, the same list the adapter displays.
                MyCouponDto.CouponDto couponDto = mDatas.get(position);
                //搜索
                SearchResultActivity.open(mContext, null, null,
                        null, couponDto.getActivityId(),
                        couponDto.getCouponName(), couponDto.getUseLimit(),
                        couponDto.getStartTime() + "-" + couponDto.getEndTime(), couponDto.getCouponId());
            }
        });
    }

    private void myCouponList() {

        if (null == mParams) {
            mParams = new HashMap<>();
        }

        mParams.put("pageNumber", pPageNumber);
        mParams.put("listType", mCouponType);
        Api.USER_API.myCouponList(mParams).enqueue(new CallBack<MyCouponDto>() {
            @Override
            public void success(MyCouponDto myCouponDto) {
                // Page 1 replaces the list and later pages append. For example, with 10 items
                // shown and 5 returned, a refresh leaves 5 items, while loading page 2 leaves 15.
                if (pPageNumber == 1) {
                    mDatas.clear();
                }

                mDatas.addAll(myCouponDto.getCouponList());
                mAdapter.notifyDataSetChanged();
                // Hands the page number and this page's size to the base helper that updates the
                // refresh layout.
                setRefreshLayoutStatus(mRefreshLayout, pPageNumber, myCouponDto.getCouponList().size());

                dismissLoading();
                if (mDatas.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
                setRefreshLayoutStatus(mRefreshLayout, pPageNumber, 0);
                // Undoes the increment from onLoadMore; the guard keeps the page number at 1 or
                // above.
                if (pPageNumber > 1) {
                    pPageNumber--;
                }
                // Uses the whole list, not this page, to choose between the empty view and the
                // other view.
                if (mDatas.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }
        });
    }
}
