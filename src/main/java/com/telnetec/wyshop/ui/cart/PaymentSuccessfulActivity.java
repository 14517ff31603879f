/*
 * Shows the screen after a payment: the paid amount from the order passed in, a refresh flag for
 * the order list, and a two-column grid of recommended goods. open packs the order DTO and order
 * type into a bundle. init relies on onGetBundle having already read them back, since it
 * dereferences response directly. The goods request fills goodsDatas, which the adapter shares,
 * and reports the result size to onLoad. onLoad sets the refresh layout's finish and no-more-data
 * state. The two buttons lead home or to the order list, with the list's argument chosen from
 * orderType.
 */
package com.telnetec.wyshop.ui.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.widget.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.dto.GoodsDto;
import com.telnetec.wyshop.ui.MainActivity;
import com.telnetec.wyshop.ui.category.adapter.GoodsAdapter;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;
import com.telnetec.wyshop.ui.order.MyOrderActivity;
import com.telnetec.wyshop.ui.order.MyOrderFragment;
import com.telnetec.wyshop.ui.order.dto.SubmitOrderDto;

import java.util.ArrayList;
import java.util.List;

public class PaymentSuccessfulActivity extends BaseActivity {

    /**
     * orderType must be non-null, because putInt unboxes it and a null would throw a
     * NullPointerException here.
     */
    public static void open(BaseActivity activity, SubmitOrderDto response, Integer orderType){
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderDto", response);
        bundle.putInt("orderType", orderType);
        activity.startActivity(bundle, PaymentSuccessfulActivity.class);
    }
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private GoodsAdapter mGoodsAdapter;
    SubmitOrderDto response;
    Integer orderType;
    private Integer pageNumber = 1;
    List<GoodsDto> goodsDatas = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_payment_successful;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        response = (SubmitOrderDto) bundle.getSerializable("orderDto");
        // Bundle.getInt yields 0 when the key is absent, so orderType is never null after this
        // line.
        orderType = bundle.getInt("orderType");
    }

    @Override
    protected void init(Bundle bundle) {
        mTvAmount.setText(String.format("实付 ¥%s", response.totalAmount));
        mRvMain.setLayoutManager(new GridLayoutManager(mContext,2));
        int dimenPixel = mContext.getResources().getDimensionPixelOffset(R.dimen.px20dp);
        // Two columns with px20dp spacing; the true flag also applies the spacing on the outer
        // edges of the grid.
        mRvMain.addItemDecoration(new GridSpacingItemDecoration(2,dimenPixel,true));
        mGoodsAdapter = new GoodsAdapter(mContext,goodsDatas);
        mRvMain.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // position indexes goodsDatas directly, which works because the adapter was built
                // over this same list.
                GoodsDetailsActivity.open(mContext,goodsDatas.get(position).goodsId, goodsDatas.get(position).activityId,null);
            }
        });
        MyOrderFragment.UPDATE_ORDER_LSIT = true;//刷新订单列表
        getHomeRecommendGoods();
    }


    @OnClick({R.id.btn_back_home, R.id.btn_check_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_home:
                startActivity(new Bundle(), MainActivity.class);
                break;
            case R.id.btn_check_order:

                // The Integer is unboxed for the comparison. Type 4 opens the order list with 20,
                // and any other type opens it with 25.
                if (orderType == 4) {
                    MyOrderActivity.open(mContext,20);
                } else {
                    MyOrderActivity.open(mContext,25);
                }
                break;
        }
    }

    /**
     * pageNumber is only ever set to 1, so each call fetches the first page and replaces the list
     * instead of appending to it.
     */
    private void getHomeRecommendGoods() {
        Api.HOME_API.topics(
                pageNumber
        ).enqueue(new CallBack<List<GoodsDto>>() {
            @Override
            public void success(List<GoodsDto> result) {
                // Clearing only on the first page lets a later page append to the items already
                // shown.
                if (pageNumber == 1) {
                    goodsDatas.clear();
                }
                goodsDatas.addAll(result);
                dismissLoading();
                // The result size tells onLoad whether more pages might exist.
                onLoad(result.size());
                mGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                showToast(msg);
                // Reporting zero items on failure also marks the list as having no more data.
                onLoad(0);
            }
        });
    }

    /**
     * The binding's unbind sets mRefreshLayout to null, so a network callback that arrives after
     * teardown returns here without touching views.
     */
    protected void onLoad(int size) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh(true);
        // A page under 10 items counts as the last one. For example, 7 items call
        // finishLoadMore(2000, false, true), setting no-more-data. Exactly 10 items leave
        // load-more enabled.
        if (size < 10) {
            mRefreshLayout.finishLoadMore(2000, false, true);
        } else {
            mRefreshLayout.finishLoadMore(2000, false, false);
        }
    }
}
