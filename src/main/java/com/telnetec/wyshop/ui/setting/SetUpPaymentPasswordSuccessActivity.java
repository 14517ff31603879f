/*
 * Shows a confirmation text supplied by the caller and a "complete" button in the title bar that
 * closes the screen. open stores the text under EXTAR_KEY_TIP, onGetBundle reads it back with an
 * empty default, and init places it in mTvTip.
 */
package com.telnetec.wyshop.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.telnetec.wyshop.R;

public class SetUpPaymentPasswordSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    private static final String EXTAR_KEY_TIP="";
    String tip;

    public static void open(BaseActivity baseActivity, String tip) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_TIP,tip);
        baseActivity.startActivity(bundle, SetUpPaymentPasswordSuccessActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        tip=bundle.getString(EXTAR_KEY_TIP,"");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_setup_payment_pwd_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.payment_security));
        // mTvRight belongs to BaseActivity; this screen makes it visible and uses it as the finish
        // button.
        mTvRight.setText(R.string.complete);
        mTvRight.setVisibility(View.VISIBLE);
        mTvTip.setText(tip);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
