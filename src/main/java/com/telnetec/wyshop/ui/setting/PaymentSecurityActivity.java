/*
 * Shows the payment-password menu and picks which rows are visible from the server's answer on
 * whether a payment password is set. The check runs on every onResume, and again when a result
 * with request code 1010 comes back, so the menu follows changes made in the screens it opens.
 * With a password set, modify and forgot are shown; without one, only set up is shown.
 */
package com.telnetec.wyshop.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.dto.CheckSetPayPwdDto;

public class PaymentSecurityActivity extends BaseActivity {
    @BindView(R.id.ll_set_up_payment_password)
    LinearLayout mLlSetUpPaymentPassword;
    @BindView(R.id.ll_modify_payment_password)
    LinearLayout mLlModifyPaymentPassword;
    @BindView(R.id.ll_forgot_pay_password)
    LinearLayout mLlForgotPayPassword;

    @Override
    protected void init(Bundle init) {
        setTitle(getString(R.string.payment_security));
        showLoading();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_payment_security;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the menu each time the screen returns to the foreground.
        checkSetPayPwd();
    }

    @OnClick({R.id.ll_set_up_payment_password, R.id.ll_modify_payment_password, R.id.ll_forgot_pay_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_set_up_payment_password:
                // Set up and forgot both open ForgotPaymentPasswordActivity with different first
                // arguments and the same second one, 1010, which is the value onActivityResult
                // checks for.
                ForgotPaymentPasswordActivity.open(mContext, 1009, 1010);
                break;
            case R.id.ll_modify_payment_password:
                // Opened with no extras; the refresh after it comes from onResume.
                startActivity(null, ModifyPaymentPasswordActivity.class);
                break;
            case R.id.ll_forgot_pay_password:
                ForgotPaymentPasswordActivity.open(mContext, 1010, 1010);

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1010 triggers a check here; onResume also runs when the screen regains focus, so
        // the request can be sent twice.
        if (requestCode == 1010) {
            checkSetPayPwd();
        }
    }

    /**
     * 判断是否设置过支付密码
     */
    private void checkSetPayPwd() {
        showLoading();
        Api.USER_API.checkSetPayPwd().enqueue(new CallBack<CheckSetPayPwdDto>() {
            @Override
            public void success(CheckSetPayPwdDto dto) {
                // One of two layouts is shown: set up alone, or modify and forgot together.
                if (dto.isSetPayPwd()) {
                    mLlSetUpPaymentPassword.setVisibility(View.GONE);
                    mLlModifyPaymentPassword.setVisibility(View.VISIBLE);
                    mLlForgotPayPassword.setVisibility(View.VISIBLE);
                } else {
                    mLlSetUpPaymentPassword.setVisibility(View.VISIBLE);
                    mLlModifyPaymentPassword.setVisibility(View.GONE);
                    mLlForgotPayPassword.setVisibility(View.GONE);
                }
                dismissLoading();
            }

            @Override
            public void fail(int code, String msg) {
                // On failure the rows keep their previous visibility, which on the first load is
                // whatever the layout declares.
                dismissLoading();
                showToast(msg);
            }
        });
    }
}
