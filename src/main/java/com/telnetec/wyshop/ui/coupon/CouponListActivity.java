/*
 * Shows the paged coupon list in a two-column grid, backed by one list that the adapter also
 * holds. The base list activity calls getAdapter for setup and loadPageData for each page. Each
 * response either replaces the list on page 1 or appends to it, then reports the item count
 * through onLoad to the base paging logic. The title bar's right button opens the user's own
 * coupons.
 */
package com.telnetec.wyshop.ui.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.http.CallBack;
import com.library.widget.GridSpacingItemDecoration;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.coupon.adapter.CouponAdapter;
import com.telnetec.wyshop.ui.coupon.dto.CouponListDto;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseListActivity {

    private CouponAdapter mAdapter;
    private List<CouponListDto> couponListDtoList=new ArrayList<>();

    @Override
    public void loadPageData(final int page) {
        Api.HOME_API.listCoupon(page).enqueue(new CallBack<List<CouponListDto>>() {
            @Override
            public void success(List<CouponListDto> data) {
                // Page 1 is a fresh load or refresh, so old items go; later pages append to what
                // is already shown.
                if (page == 1)  couponListDtoList.clear();
                couponListDtoList.addAll(data);
                mAdapter.notifyDataSetChanged();
                onLoad(data.size());
                dismissLoading();
                if (data.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }

            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
                // Reporting zero items on failure tells the base paging that this page added
                // nothing.
                onLoad(0);
                if (couponListDtoList.size()==0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        mTvTitle.setText(getString(R.string.coupon));
        // The adapter shares the list that loadPageData changes, so notifyDataSetChanged is enough
        // to show new items.
        mAdapter=new CouponAdapter(this, couponListDtoList);
        mTvRight.setText(R.string.my_coupon);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, MyCouponActivity.class);
            }
        });
        // Span count 2 matches the 2 given to the spacing decoration below, so the gutters line up
        // with the two columns.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        mListView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
        mListView.setLayoutManager(gridLayoutManager);
        return mAdapter;
    }
}
