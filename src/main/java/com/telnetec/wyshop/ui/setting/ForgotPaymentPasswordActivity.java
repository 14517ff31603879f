/*
 * Shows the logged-in account's phone and e-mail, each masked, as the two places a
 * payment-password code can be sent, and passes the tapped choice to SetUpPaymentPasswordActivity.
 * The account is read from the login stored in Hawk; a missing account or an empty value hides
 * that row. The fromType given to open sets the title and is passed on unchanged. An OK result for
 * request 1010 closes this screen with a result in turn.
 */
package com.telnetec.wyshop.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;

/**
 * Picks where the verification code goes (bound phone or e-mail); SetUpPaymentPasswordActivity
 * then sends the code, checks it and saves the new payment password.
 */
public class ForgotPaymentPasswordActivity extends BaseActivity {

    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_email)
    LinearLayout mLlEmail;
    @BindView(R.id.tv_email)
    TextView mTvEmail;

    /**
     * This is 1009 or 1010 as given to open, and it defaults to 1010 (forgot) when the bundle
     * lacks it.
     */
    private int mFromType;

    /**
     * @param fromType 1009 set the payment password, 1010 forgot it
     */
    public static void open(BaseActivity activity, int fromType, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        activity.startForResult(bundle, requestCode, ForgotPaymentPasswordActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_forgot_payment_password;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mFromType = bundle.getInt("fromType", 1010);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(mFromType == 1009 ? R.string.set_password : R.string.forgot_pay_password));
        LoginDto account = Hawk.get("login_account");
        String mobile = account == null ? null : account.mobile;
        String email = account == null ? null : account.email;
        // Rows are hidden rather than shown with a placeholder, so only a channel the account
        // actually has can be tapped.
        mLlPhone.setVisibility(StringUtil.isEmpty(mobile) ? View.GONE : View.VISIBLE);
        mLlEmail.setVisibility(StringUtil.isEmpty(email) ? View.GONE : View.VISIBLE);
        mTvPhone.setText(StringUtil.phone4Unknown(mobile));
        mTvEmail.setText(StringUtil.email4Unknown(email));
    }

    @OnClick({R.id.ll_phone, R.id.ll_email})
    public void onViewClicked(View view) {
        // accountType 5 sends the code to the phone, any other value to the e-mail.
        SetUpPaymentPasswordActivity.open(mContext, mFromType, view.getId() == R.id.ll_phone ? 5 : 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            // Forwards the success to the screen that opened this one through startForResult.
            finishResult();
        }
    }
}
