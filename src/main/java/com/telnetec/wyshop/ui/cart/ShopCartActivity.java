/*
 * Hosts ShopCartFragment in the shop_cart container, with the base title bar turned off. init adds
 * the fragment with the argument from=1 under the tag "shop_cart". It skips adding when a fragment
 * with that tag already exists, so the screen never holds two copies.
 */
package com.telnetec.wyshop.ui.cart;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.library.activity.BaseActivity;
import com.telnetec.wyshop.R;

public class ShopCartActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle bundle) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager restores the earlier fragment by tag, and adding
        // another here would stack a duplicate.
        if (fragmentManager.findFragmentByTag("shop_cart") != null) return;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ShopCartFragment shopCartFragment = new ShopCartFragment();
        Bundle bd = new Bundle();
        bd.putInt("from",1);
        shopCartFragment.setArguments(bd);
        fragmentTransaction.add(R.id.shop_cart, shopCartFragment, "shop_cart");
        // Commits even if the activity state was already saved, with the risk that this add is
        // lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
