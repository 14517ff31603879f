/*
 * Hosts the user's coupons as three tabbed pages: unused, used and expired. On start it makes one
 * request with an empty parameter map just to get the three counts. It then builds one
 * MyCouponFragment per status (types 1, 2, 3) and labels each tab with its count. A failure
 * reports the status and closes the screen, so the tabs are built only once the counts have
 * arrived.
 */
package com.telnetec.wyshop.ui.coupon;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;
import com.library.http.CallBack;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.dto.MyCouponDto;
import com.telnetec.wyshop.ui.auths.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.coupon));
        myCouponList();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_coupon;
    }

    private void myCouponList() {
        showLoading();
        HashMap<String, Object> pMap = new HashMap<>();
        // Only the three count fields of this reply are read here; each fragment loads its own
        // list.
        Api.USER_API.myCouponList(pMap).enqueue(new CallBack<MyCouponDto>() {
            @Override
            public void success(MyCouponDto dto) {
                dismissLoading();
                List<Fragment> fragmentArr = new ArrayList<>();
                fragmentArr.add(MyCouponFragment.getInstance(1));
                fragmentArr.add(MyCouponFragment.getInstance(2));
                fragmentArr.add(MyCouponFragment.getInstance(3));
                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentArr);
                mViewPager.setAdapter(viewPagerAdapter);
                // A limit equal to the page count (3) keeps all three fragments alive, so each tab
                // keeps its loaded list when the user swipes away and back.
                mViewPager.setOffscreenPageLimit(fragmentArr.size());
                mTabLayout.setupWithViewPager(mViewPager);
                // Labels are set after setupWithViewPager, because that call creates the tabs from
                // the adapter; getTabAt would have no tab to return before it.
                mTabLayout.getTabAt(0).setText(String.format("未使用(%s)", dto.getNotUsedNum()));
                mTabLayout.getTabAt(1).setText(String.format("已使用(%s)", dto.getUserdNum()));
                mTabLayout.getTabAt(2).setText(String.format("已过期(%s)", dto.getExpiredNum()));
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
}
