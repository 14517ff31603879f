/*
 * Runs the first step of password recovery: the user enters a phone number or email, requests a
 * code and submits it. CheckUtil classifies the single account field, with email tested before
 * phone, and that choice picks both the code endpoint and whether the value reaches msgCheck as
 * phone or as email. checkEnterStatus validates both fields on each edit, restyling the button and
 * colouring the account text, and runs again with toasts when next is tapped. A successful
 * msgCheck opens SetPasswordActivity in "forget" mode with the checked address and code.
 */
package com.telnetec.wyshop.ui.auths;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class ForgetPasswordActivity extends BaseActivity {




    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.btn_next)
    BGButton mBtnNext;

    /**
     * Written only by checkEnterStatus, holding the account text it last read.
     */
    private String mAccount;

    @Override
    protected int getViewId() {
        return R.layout.activity_forget_password;
    }

    /**
     * Opts this screen out of BaseActivity's fit-system-window setting.
     */
    @Override
    protected boolean isSetFitSystemWindow() {
        return false;
    }

    /**
     * Takes no extras, so callers need not pass any.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.safety_verification));
        // Restyles the inherited title bar and status bar area white, with dark title text and a
        // close icon for back.
        title.setBackgroundColor(getResources().getColor(R.color.white));
        mTvTitle.setTextColor(getResources().getColor(R.color.color_33));
        mIvBack.setImageResource(R.drawable.login_nav_ic_close);
        statusVar.setBackgroundColor(getResources().getColor(R.color.white));
        mBtnNext.setUnClickStyle(false);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable str) {
                checkEnterStatus(false);
            }
        };
        // One watcher on both fields, so editing either one re-runs the full validation.
        mEtAccount.addTextChangedListener(textWatcher);
        mEtVerificationCode.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.btn_next, R.id.cv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (checkEnterStatus(true)) {
                    // Email is tested first; an account failing that test goes as phone, which
                    // checkEnterStatus has just shown passes checkPhone.
                    if(CheckUtil.checkEmail(mEtAccount.getText().toString())){
                        doRegister(null, mEtAccount.getText().toString(), mEtVerificationCode.getText().toString());
                    }else{
                        doRegister(mEtAccount.getText().toString(), null, mEtVerificationCode.getText().toString());
                    }
                }
                break;

            case R.id.cv_code:
                // Code requests ignore the code field, so a code can be requested before one is
                // typed; an account matching neither format only toasts.
                if(CheckUtil.checkEmail(mEtAccount.getText().toString())) {
                    sencEmailCode(mEtAccount.getText().toString());
                }else if(CheckUtil.checkPhone(mEtAccount.getText().toString())){
                    sencPhoneCode(mEtAccount.getText().toString());
                }else{
                    showToast( getString(R.string.please_enter_the_correct_phone_number));
                }
                break;
        }
    }

    /**
     * Verifies the code with msgCheck; on success SetPasswordActivity gets the same phone, email
     * and code, with null account, type 0 and null invite code since no social account is
     * involved. Failures toast the server message.
     */
    private void doRegister(final String phone,final String email,final String code) {
        Api.AUTH_API.msgCheck(phone, email, code).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                SetPasswordActivity.open(ForgetPasswordActivity.this, phone, email, code, "forget",null,0,null);
            }

            @Override
            public void fail(int failCode, String msg) {
                showToast(msg);
            }
        });
    }


    private void sencPhoneCode(String phone) {
        // Failures here show the server message as a plain toast, and the CodeView starts only on
        // success.
        Api.AUTH_API.getCode(phone, 2).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                mCvCode.start();
            }

            @Override
            public void fail(int failCode, String msg) {
                showToast( msg);
            }
        });
    }

    private void sencEmailCode(String email) {
        Api.AUTH_API.getCodeEmail(email, 2).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                mCvCode.start();
            }

            @Override
            public void fail(int failCode, String msg) {
                showToast( msg);
            }
        });
    }



    /**
     * 检测输入内容
     */
    private boolean checkEnterStatus(boolean haveShowToast) {
        mAccount = mEtAccount.getText().toString();
        String code = mEtVerificationCode.getText().toString();

        // The account must pass checkPhone or checkEmail; otherwise its text turns red and false
        // returns before the code is examined, so the code toast never appears while the account
        // is invalid.
        if (!CheckUtil.checkPhone(mAccount) && !CheckUtil.checkEmail(mAccount)) {
            if (haveShowToast) {
                showToast(getString(R.string.please_enter_the_correct_phone_number));
            }
            mBtnNext.setUnClickStyle(false);
            mEtAccount.setTextColor(getResources().getColor(R.color.color_ff0a0a));
            return false;
        } else {
            mEtAccount.setTextColor(getResources().getColor(R.color.color_33));
        }

        // Reached only with a valid account, so the complete button style is applied only when
        // both checks pass.
        if (StringUtil.isEmpty(code)) {
            if (haveShowToast) {
                showToast(getString(R.string.please_enter_verification_code));
            }
            mBtnNext.setUnClickStyle(false);
            return  false;
        } else {
            mBtnNext.setUnClickStyle(true);
            return true;
        }
    }
}
