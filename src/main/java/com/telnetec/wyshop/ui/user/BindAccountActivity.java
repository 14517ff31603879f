/*
 * Binds a phone number or an email address to the current user with a verification code. The
 * account type passed through open is read in onGetBundle. That type then decides the input type
 * set in init, which validation and send call the code button uses, and which field bindAccount
 * fills. The code view's countdown starts only after the server accepts a send request. The
 * complete button checks the code and the account before calling bindUser, and the screen closes
 * on success.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;

/**
 * 绑定手机号、邮箱
 */
public class BindAccountActivity extends BaseActivity {
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.btn_complete)
    BGButton mBtnComplete;
    /**
     * The value 4 selects phone handling everywhere in this class, and every other value is
     * treated as email. It is also passed unchanged to bindUser.
     */
    private Integer accountType;

    /**
     * Bundle key used by both open and onGetBundle.
     */
    private final static String EXTRA_KEY_ACCOUNT = "acountType";

    /**
     * Starts the screen without expecting a result. type must not be null, because putInt unboxes
     * it to an int.
     */
    public static void open(BaseActivity activity, Integer type) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_ACCOUNT, type);
        activity.startActivity(bundle, BindAccountActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // 4 = phone account
        this.accountType = bundle.getInt(EXTRA_KEY_ACCOUNT, 4);
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(getString(R.string.bind_account));
        // Phone mode uses a phone keypad. Any other type uses the email text input type.
        if (accountType == 4) {
            mEtAccount.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            mEtAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        mTvRight.setText(R.string.next);
        // The toolbar's right button gets text but stays hidden; btn_complete submits the form
        // instead.
        mTvRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.cv_code, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_code:
                // The account is validated before a code is requested, and the phone or email API
                // is chosen by account type.
                if (accountType == 4) {
                    String phone = mEtAccount.getText().toString();
                    if (!CheckUtil.checkPhone(phone)) {
                        showToast(getString(R.string.please_enter_the_correct_phone_number));
                        return;
                    }
                    sencPhoneCode(phone);
                } else {
                    String email = mEtAccount.getText().toString();
                    if (!CheckUtil.checkEmail(email)) {
                        showToast(getString(R.string.please_enter_the_correct_email));
                        return;
                    }
                    sencEmailCode(email);
                }
                break;
            case R.id.btn_complete:
                // Only one of phone and email gets a value while the other stays null, so bindUser
                // receives a single account.
                String phone = null, email = null;
                if (accountType == 4) {
                    phone = mEtAccount.getText().toString();
                } else {
                    email = mEtAccount.getText().toString();
                }
                String code = mEtVerificationCode.getText().toString();
                if (StringUtil.isEmpty(code)) {
                    showToast(getString(R.string.please_enter_verification_code));
                    return;
                }
                // This path does not run checkPhone or checkEmail on the account; this test only
                // guards against an empty value.
                if (StringUtil.isEmpty(phone) && StringUtil.isEmpty(email)) {
                    return;
                }
                bindAccount(phone, email, code);
                break;
        }
    }

    //发送验证码
    private void sencPhoneCode(String phone) {
        // The countdown starts only on success. Failures here go through showStatusMsg with
        // LoginActivity, while the email path below only shows a toast.
        Api.AUTH_API.getCode(phone, 1).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                mCvCode.start();
            }

            @Override
            public void fail(int status, String error) {
                showStatusMsg(status, error, LoginActivity.class);
            }
        });
    }

    //发送验证码
    private void sencEmailCode(String email) {
        Api.AUTH_API.getCodeEmail(email, 1).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                mCvCode.start();
            }

            @Override
            public void fail(int status, String error) {
                showToast(error);
            }
        });
    }

    //绑定
    private void bindAccount(final String phone, final String email, final String code) {
        showLoading();
        // The last three parameters are always null from this screen. On success the screen simply
        // finishes, with no result, because open does not start it for one.
        Api.USER_API.bindUser(accountType, phone, email, code, null, null, null).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoading();
                showToast(getString(R.string.bind_phone_success));
                finish();
            }

            @Override
            public void fail(int status, String error) {
                dismissLoading();
                showStatusMsg(status, error, LoginActivity.class);
            }
        });
    }
}
