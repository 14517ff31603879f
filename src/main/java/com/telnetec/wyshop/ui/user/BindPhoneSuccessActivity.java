/*
 * Confirmation screen opened after a successful phone or email binding; it only inflates its
 * layout and sets the change-phone title.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;

import com.library.activity.BaseActivity;
import com.telnetec.wyshop.R;

public class BindPhoneSuccessActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_phone_success;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.change_phone));
    }
}
