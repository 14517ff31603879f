/*
 * Static confirmation screen after a withdrawal. open() starts it with an empty bundle, and the
 * class only supplies its layout.
 */
package com.telnetec.wyshop.ui.balance;

import android.os.Bundle;

import com.library.activity.BaseActivity;
import com.telnetec.wyshop.R;

public class WithDrawSuccessActivity extends BaseActivity {
    
    public static void open(BaseActivity baseActivity){
        baseActivity.startActivity(new Bundle(),WithDrawSuccessActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
