/*
 * Tabbed list of the user's orders. open() passes an order type code, and onGetBundle reads it,
 * using -1 when absent. init builds six MyOrderFragment pages for the codes -1, 10, 20, 25, 30 and
 * 40, in the same order as the six tab titles, then selects the page that matches the requested
 * code. A RESULT_OK result with request code 20009 is passed to every page through refreshInvoice,
 * with the order id and invoice id from the returned intent.
 */
package com.telnetec.wyshop.ui.order;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;
import com.telnetec.wyshop.R;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_main)
    ViewPager mVpMain;
    private String[] mTitles;
    /**
     * Index order must match mTitles and the code-to-index switch in init. onActivityResult also
     * casts every entry to MyOrderFragment.
     */
    List<Fragment> fragments = new ArrayList<>();

    private static final String EXTAR_KEY_ORDER_TYPE = "orderType";
    private int mOrderType;


    /**
     * @param orderType 订单类型
     */
    public static void open(BaseActivity activity, int orderType) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTAR_KEY_ORDER_TYPE, orderType);
        activity.startActivity(bundle, MyOrderActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // -1 when the extra is missing, which selects the first page, all orders.
        mOrderType = bundle.getInt(EXTAR_KEY_ORDER_TYPE, -1);
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(getString(R.string.my_order));
        // Six titles, one for each fragment added below at the same index.
        mTitles = new String[]{getString(R.string.all_order), getString(R.string.payment),
                getString(R.string.delivery), getString(R.string.qingguan),
                getString(R.string.receipt), getString(R.string.comment)};
        fragments.add(MyOrderFragment.getInstance(-1));
        fragments.add(MyOrderFragment.getInstance(10));
        fragments.add(MyOrderFragment.getInstance(20));
        fragments.add(MyOrderFragment.getInstance(25));
        fragments.add(MyOrderFragment.getInstance(30));
        fragments.add(MyOrderFragment.getInstance(40));

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mVpMain.setAdapter(adapter);
        // The limit equals the page count, so all six fragments stay created while the user swipes
        // between tabs.
        mVpMain.setOffscreenPageLimit(fragments.size());
        mTabLayout.setViewPager(mVpMain, mTitles);
        // Maps a type code to its page index; for example, 25 selects index 3. A code not listed
        // here leaves the pager on whatever page it already shows.
        switch (mOrderType) {
            case 40:
                mVpMain.setCurrentItem(5);
                break;
            case 30:
                mVpMain.setCurrentItem(4);
                break;
            case 25:
                mVpMain.setCurrentItem(3);
                break;
            case 20:
                mVpMain.setCurrentItem(2);
                break;
            case 10:
                mVpMain.setCurrentItem(1);
                break;
            case -1:
                mVpMain.setCurrentItem(0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, whatever the request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only request code 20009 is handled. The invoice id defaults to 0 when its extra is
        // missing.
        if (requestCode == 20009) {
            //显示发票信息
            Long invoiceId = data.getLongExtra("invoceId", 0);
            String orderId = data.getStringExtra("orderId");
            // Sent to all six pages, not just the visible one, so every list gets the same order
            // id and invoice id.
            for (Fragment fragment : fragments) {
                ((MyOrderFragment) fragment).refreshInvoice(orderId, invoiceId);
            }
        }
    }
}
