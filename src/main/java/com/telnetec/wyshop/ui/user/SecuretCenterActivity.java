/*
 * Shows the logged-in account's masked phone and email on the security screen. Each tapped row
 * opens the matching screen for the payment password, the login password, email or phone binding,
 * or third-party accounts. The account is read once in init from the Hawk store under
 * "login_account", and the click handler reuses it, so init must run before any click.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.auths.SetPasswordActivity;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;
import com.telnetec.wyshop.ui.setting.PaymentSecurityActivity;

public class SecuretCenterActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    /**
     * Snapshot of the stored login record taken in init; later changes to the store are not seen
     * here until init runs again.
     */
    LoginDto account;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(R.string.securent);
        account = Hawk.get("login_account");
        tvPhone.setText(com.library.utils.StringUtil.phone4Unknown(account.mobile));
        tvEmail.setText(com.library.utils.StringUtil.email4Unknown(account.email));
    }

    @OnClick({R.id.ll_payment_password, R.id.ll_password, R.id.ll_email, R.id.ll_phone, R.id.ll_bind_acount})
    public void OnClick(View view) {
        switch (view.getId()) {
            //支付密码
            case R.id.ll_payment_password:
                startActivity(null, PaymentSecurityActivity.class);
                break;
            //登录密码
            case R.id.ll_password:
                startActivity(null, SetPasswordActivity.class);
                break;
            //邮箱
            case R.id.ll_email:
                // With no email yet the bind flow opens; otherwise the existing address is passed
                // on with false as the last flag. Code 5 is used on the email row and 4 on the
                // phone row below.
                if (com.library.utils.StringUtil.isEmpty(account.email)) {
                    BindAccountActivity.open(mContext, 5);
                } else {
                    BindPhoneActivity.open(mContext, account.email, 5, false);
                }
                break;
            //手机
            case R.id.ll_phone:
                //绑定手机
                if (com.library.utils.StringUtil.isEmpty(account.mobile)) {
                    BindAccountActivity.open(mContext, 4);
                } else {
                    BindPhoneActivity.open(mContext, account.mobile, 4, false);
                }
                break;
            //绑定三方账号
            case R.id.ll_bind_acount:
                startActivity(null, BindThreeActivity.class);
                break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_security;
    }
}
