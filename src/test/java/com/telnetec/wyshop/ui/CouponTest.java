/*
 * Exercises coupons end to end against the in-test shop server. It covers claiming in the coupon
 * centre and in the goods details dialog, the claim limit, and the login redirect. It also covers
 * my coupons split into unused, used and expired tabs with paging, and using a coupon to open a
 * search limited to its goods. Server state is the logged-in user's coupons list, which tests both
 * seed and read directly. The coupon helper builds entries in the same map form the server keeps.
 */
package com.telnetec.wyshop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.library.adapter.ViewPagerAdapter;
import com.library.utils.AppManager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ShopTestBase;
import com.telnetec.wyshop.server.Shop;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.coupon.CouponListActivity;
import com.telnetec.wyshop.ui.coupon.MyCouponActivity;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;
import com.telnetec.wyshop.ui.home.SearchResultActivity;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/** The coupon centre and claiming, my coupons by state and using one, a coupon from the goods details. */
public class CouponTest extends ShopTestBase {

    /** Screens of earlier tests stay in the app's activity list and would stop the login screen from opening. */
    @Before
    public void forgetOldScreens() {
        AppManager.getInstance().getActivityList().clear();
    }

    @Test
    public void claimInTheCouponCentreThenUseIt() {
        // login returns the server-side user, and its coupons list is asserted on directly to see
        // what a claim stored.
        Shop.User u = login("13800000000");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.iv_coupon);
        Activity centre = next(main);
        assertTrue(centre instanceof CouponListActivity);
        RecyclerView list = centre.findViewById(R.id.library_list);
        // The centre lists three coupons, and row index 2 is the third one.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = row(list, 2);
        assertEquals("零食小券", text(row, R.id.tv_title));
        assertEquals("立即领取", text(row, R.id.btn_confirm));
        clickIn(row, R.id.btn_confirm);
        // The user had no coupons before, so the claimed one is at index 0.
        assertEquals("503", u.coupons.get(0).get("couponId"));
        // The row is fetched again after the claim, so the label check reads whatever view now
        // sits at position 2.
        row = row(list, 2);
        assertEquals("去使用", text(row, R.id.btn_confirm));
        clickIn(row, R.id.btn_confirm);
        Activity search = next(centre);
        assertTrue(search instanceof SearchResultActivity);
        // The coupon id travels as an intent extra, and the result list is narrowed to the two
        // goods it applies to.
        assertEquals("503", search.getIntent().getExtras().getString("couponId"));
        // only the snacks the coupon is for
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.rv_main)).getAdapter().getItemCount());
        click(centre, R.id.tv_right);
        assertTrue(next(centre) instanceof MyCouponActivity);
    }

    @Test
    public void claimingNeedsLoginAndKeepsToTheLimit() {
        // Nobody is logged in here, so a claim is answered with the login toast and the login
        // screen.
        CouponListActivity centre = launch(CouponListActivity.class);
        clickIn(row((RecyclerView) centre.findViewById(R.id.library_list), 0), R.id.btn_confirm);
        assertEquals("请先登录", toast());
        assertTrue(next(centre) instanceof LoginActivity);

        // 501 may be claimed once: claimed meanwhile elsewhere, the list's second claim is refused
        Shop.User u = login("13800000000");
        centre = launch(CouponListActivity.class);
        // The coupon is added to the user after the list has loaded, so the row still offers a
        // claim, and the server then refuses it as over the limit.
        u.coupons.add(coupon("501", 1, LocalDate.now().plusDays(3)));
        View row = row((RecyclerView) centre.findViewById(R.id.library_list), 0);
        clickIn(row, R.id.btn_confirm);
        assertEquals("已达到领取上限", toast());
        assertEquals(1, u.coupons.size());
        // A refused claim stores nothing and leaves the button label unchanged.
        assertEquals("立即领取", text(row, R.id.btn_confirm));
    }

    @Test
    public void myCouponsByStateAndUsingOne() {
        Shop.User u = login("13800000000");
        // States decide the tabs as the counts below show: state 1 with a future end is unused,
        // state 2 is used, and state 1 with an end of yesterday counts as expired.
        u.coupons.add(coupon("502", 1, LocalDate.now().plusDays(10)));
        u.coupons.add(coupon("501", 2, LocalDate.now().plusDays(10)));
        u.coupons.add(coupon("503", 1, LocalDate.now().minusDays(1)));
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_mine);
        click(main, R.id.ll_coupon);
        Activity mine = next(main);
        assertTrue(mine instanceof MyCouponActivity);
        TabLayout tabs = mine.findViewById(R.id.tab_layout);
        assertEquals("未使用(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("已使用(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("已过期(1)", tabs.getTabAt(2).getText().toString());
        ViewPager pager = mine.findViewById(R.id.view_pager);
        // rvOfPage counts pages from 1, so page 1 is the unused tab, page 2 the used tab and page
        // 3 the expired tab.
        View unused = row(rvOfPage(pager, 1), 0);
        assertEquals("数码专享券", text(unused, R.id.tv_name));
        assertEquals(View.VISIBLE, unused.findViewById(R.id.btn_use).getVisibility());
        View expired = row(rvOfPage(pager, 3), 0);
        assertEquals("零食小券", text(expired, R.id.tv_name));
        assertEquals(View.VISIBLE, expired.findViewById(R.id.iv_expired).getVisibility());
        // An expired coupon shows the expired stamp and hides the use button.
        assertEquals(View.GONE, expired.findViewById(R.id.btn_use).getVisibility());
        assertEquals(View.VISIBLE, row(rvOfPage(pager, 2), 0).findViewById(R.id.iv_used).getVisibility());

        clickIn(unused, R.id.btn_use);
        Activity search = next(mine);
        assertTrue(search instanceof SearchResultActivity);
        assertEquals("502", search.getIntent().getExtras().getString("couponId"));
        // Using coupon 502 opens a search limited to it, which lists three goods.
        assertEquals(3, ((RecyclerView) search.findViewById(R.id.rv_main)).getAdapter().getItemCount());
    }

    @Test
    public void elevenCouponsAllShowOverTwoPages() {
        Shop.User u = login("13800000000");
        for (int i = 0; i < 11; i++) {
            // Eleven unused entries for the same coupon are added, and each ends one day later
            // than the one before.
            u.coupons.add(coupon("502", 1, LocalDate.now().plusDays(10 + i)));
        }
        MyCouponActivity mine = launch(MyCouponActivity.class);
        RecyclerView list = rvOfPage(mine.findViewById(R.id.view_pager), 1);
        assertEquals("数码专享券", text(row(list, 5), R.id.tv_name));
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        settle();
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void myCouponsLoggedOutGoesToLogin() {
        MyCouponActivity mine = launch(MyCouponActivity.class);
        // Opened while logged out, my coupons starts the login screen and finishes itself.
        assertTrue(next(mine) instanceof LoginActivity);
        assertTrue(mine.isFinishing());
    }

    @Test
    public void claimACouponFromTheGoodsDetails() {
        Shop.User u = login("13800000000");
        GoodsDetailsActivity details = launch(GoodsDetailsActivity.class, goods("105"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_coupon_root).getVisibility());
        assertEquals("全场通用券", text(details, R.id.tv_coupon));
        click(details, R.id.ll_coupon_root);
        RecyclerView list = dialog().findViewById(R.id.rv_main);
        assertEquals(2, list.getAdapter().getItemCount()); // 全场通用券 and 数码专享券, not the snack coupon
        View row = row(list, 1);
        assertEquals("数码专享券", text(row, R.id.tv_title));
        clickIn(row, R.id.btn_confirm);
        // A claim from the details dialog is stored like one from the centre, as the user's first
        // coupon.
        assertEquals("502", u.coupons.get(0).get("couponId"));
        row = row(list, 1);
        assertEquals("已领取", text(row, R.id.btn_confirm));
        // After a claim the row's button reads as already claimed and the is_get marker shows.
        assertEquals(View.VISIBLE, row.findViewById(R.id.is_get).getVisibility());
        clickInDialog(R.id.btn_finish);
        // The finish button closes the dialog, and dialog() then has none to return.
        assertEquals(null, dialog());
    }

    @Test
    public void activityGoodsShowNoCouponRow() {
        GoodsDetailsActivity details = launch(GoodsDetailsActivity.class, goods("104")); // in the ongoing seckill
        assertEquals(View.GONE, details.findViewById(R.id.ll_coupon_root).getVisibility());
    }

    private static Intent goods(String id) {
        return new Intent().putExtra("goodsId", id);
    }

    /**
     * Builds a coupon entry as the server stores it: the id is c plus the coupon id, and the dates
     * are ISO strings with a start 30 days before the end. For example, 501 ending in three days
     * gives id c501 and a start 27 days ago. Repeated calls with one coupon id give entries with
     * the same id.
     */
    private static Map<String, Object> coupon(String couponId, int state, LocalDate end) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", "c" + couponId);
        c.put("couponId", couponId);
        c.put("state", state);
        c.put("start", end.minusDays(30).toString());
        c.put("end", end.toString());
        return c;
    }

    private static RecyclerView rvOfPage(ViewPager pager, int page) {
        // The page number is 1-based, and the fragment's view must already exist or getView
        // returns null.
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(page - 1).getView().findViewById(R.id.rv_main);
    }
}
