/*
 * Lets the user choose between two binding routes, phone or email, for an account received from
 * the caller. open packs the account and its type into the bundle, and onGetBundle reads them
 * back. OnClick forwards both values to BindAcountActivity, adding 4 for the phone row or 5 for
 * the email row.
 */
package com.telnetec.wyshop.ui.auths;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.telnetec.wyshop.R;

public class RegisterTypeActivity extends BaseActivity {

    private static final String EXTAR_KEY_ACCOUNT = "account";
    private String account;
    private Integer accountType;


    public static void open(BaseActivity activity, String account, Integer type){
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ACCOUNT, account);
        bundle.putInt("accountType", type);
        activity.startActivity(bundle, RegisterTypeActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        account = bundle.getString(EXTAR_KEY_ACCOUNT, "");
        // A missing accountType falls back to 4, and a missing account becomes an empty string.
        accountType = bundle.getInt("accountType", 4);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_register_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.bind_account);
    }


    /**
     * One handler serves both rows and tells them apart by view id. Any other id does nothing.
     */
    @OnClick({R.id.ll_bind_phone, R.id.ll_bind_email})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_bind_phone:
                BindAcountActivity.open(mContext, account, accountType, 4);
                break;
            case R.id.ll_bind_email:
                BindAcountActivity.open(mContext, account, accountType, 5);
                break;
        }
    }
}
