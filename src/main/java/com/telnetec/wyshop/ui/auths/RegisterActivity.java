/*
 * Runs the first step of sign-up: the user enters a phone number or email, requests a code, ticks
 * the protocol box and submits. Each account or code edit and each checkbox change reruns
 * checkEnterStatus(false), which only restyles the register button and the account text. The
 * submit click reruns the check with toasts; if it passes, doRegister verifies the code through
 * Api.AUTH_API.msgCheck before opening SetPasswordActivity. Protocol pages open WebViewActivity
 * with request code 20001, and onActivityResult copies the returned agreement flag into the
 * checkbox.
 */
package com.telnetec.wyshop.ui.auths;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.WebViewActivity;

import qiu.niorgai.StatusBarCompat;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @BindView(R.id.btn_register)
    BGButton mBtnRegister;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    /**
     * Written by checkEnterStatus on each check with the current account text.
     */
    private String mAccount;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean isSetFitSystemWindow() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.register));
        title.setBackgroundColor(getResources().getColor(R.color.white));
        mTvTitle.setTextColor(getResources().getColor(R.color.color_33));
        mIvBack.setImageResource(R.drawable.login_nav_ic_close);
        statusVar.setBackgroundColor(getResources().getColor(R.color.white));
        StatusBarCompat.cancelLightStatusBar(this);
        // The register button starts unclickable until checkEnterStatus passes.
        mBtnRegister.setUnClickStyle(false);
        // One watcher instance serves both text fields. The invite code field has no watcher, so
        // it never affects the button.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnterStatus(false);
            }
        };
        mEtAccount.addTextChangedListener(mTextWatcher);
        mEtVerificationCode.addTextChangedListener(mTextWatcher);
        mCbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkEnterStatus(false);
            }
        });
    }

    @OnClick({R.id.cv_code, R.id.btn_register, R.id.tv_protocol, R.id.tv_securet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_code:
                // Email is tested before phone, so a value passing both checks gets an email code.
                if (CheckUtil.checkEmail(mEtAccount.getText().toString())) {
                    sencEmailCode(mEtAccount.getText().toString());
                } else if (CheckUtil.checkPhone(mEtAccount.getText().toString())) {
                    sencPhoneCode(mEtAccount.getText().toString());
                } else {
                    showToast(getString(R.string.please_enter_the_correct_phone_number));
                }
                break;
            case R.id.btn_register:
                // Submit reruns the full check with toasts enabled. Only the message of the first
                // failing rule is shown.
                boolean Check = checkEnterStatus(true);
                if (Check) {
                    // Anything that passed the check but not the email test is sent as a mobile
                    // number.
                    if (CheckUtil.checkEmail(mEtAccount.getText().toString())) {
                        doRegister(null, mEtAccount.getText().toString(), mEtVerificationCode.getText().toString());
                    } else {
                        doRegister(mEtAccount.getText().toString(), null, mEtVerificationCode.getText().toString());
                    }
                }
                break;
            case R.id.tv_protocol:
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", getString(R.string.service_protocol));
                bundle1.putString("url", Http.baseUrl + "/views/forward/6390121552716763138.html");
                startForResult(bundle1, 20001, WebViewActivity.class);
                break;
            case R.id.tv_securet:
                Bundle mb = new Bundle();
                mb.putString("title", getString(R.string.securet_protocol));
                mb.putString("url", Http.baseUrl + "/views/forward/6561514397938749440.html");
                startForResult(mb, 20001, WebViewActivity.class);
                break;
        }
    }


    /**
     * Verifies the entered code with msgCheck. Only on success does SetPasswordActivity open, with
     * the mobile or email (the other null), the code, "register", a null and a 0 for its remaining
     * slots, and the invite code text read at that moment.
     */
    private void doRegister(String mobile, String email, String verificationCode) {
        Api.AUTH_API.msgCheck(mobile, email, verificationCode)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void fail(int type, String message) {
                        showStatusMsg(type, message, LoginActivity.class);
                    }

                    @Override
                    public void success(EmptyDto emptyDto) {
                        SetPasswordActivity.open(RegisterActivity.this, mobile, email, verificationCode, "register", null, 0, etInviteCode.getText().toString());
                    }
                });
    }


    /**
     * Requests a code for the phone with type value 1. mCvCode.start() runs only after the server
     * accepts, so the code view is untouched on failure.
     */
    private void sencPhoneCode(String phone) {
        Api.AUTH_API.getCode(phone, 1)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void fail(int type, String message) {
                        showStatusMsg(type, message, LoginActivity.class);
                    }

                    @Override
                    public void success(EmptyDto emptyDto) {
                        mCvCode.start();
                    }
                });
    }

    /**
     * The email request uses the same type value 1, but its failures show the server message
     * directly as a toast rather than going through showStatusMsg.
     */
    private void sencEmailCode(String email) {
        Api.AUTH_API.getCodeEmail(email, 1)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void fail(int type, String message) {
                        showToast(message);
                    }

                    @Override
                    public void success(EmptyDto emptyDto) {
                        mCvCode.start();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read, so leaving the protocol page any other way leaves the
        // checkbox unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 20001:
                // A missing isAgree extra counts as false and unticks the box. When the checked
                // state changes, the checkbox listener reruns checkEnterStatus.
                boolean isProtocol = data.getBooleanExtra("isAgree", false);
                mCbProtocol.setChecked(isProtocol);
                break;
        }
    }

    /**
     * Checks the rules in order and stops at the first failure: the account must be a phone or
     * email, the code non-empty and the protocol ticked. Each failure sets the unclickable style
     * and returns false, with a toast only when isShowToast is true. For example, a valid email
     * with an empty code turns the account text back to the normal colour but keeps the button
     * unclickable.
     */
    private boolean checkEnterStatus(boolean isShowToast) {
        mAccount = mEtAccount.getText().toString();
        String code = mEtVerificationCode.getText().toString();
        if (!CheckUtil.checkPhone(mAccount) && !CheckUtil.checkEmail(mAccount)) {
            if (isShowToast) {
                showToast(getString(R.string.please_enter_the_correct_phone_number));

            }
            mBtnRegister.setUnClickStyle(false);
            // The account text turns red only for an invalid account; once the account passes, the
            // line below resets it to the normal colour.
            mEtAccount.setTextColor(getResources().getColor(R.color.color_ff0a0a));
            return false;
        }
        mEtAccount.setTextColor(getResources().getColor(R.color.color_33));
        if (StringUtil.isEmpty(code)) {
            if (isShowToast) {
                showToast(getString(R.string.please_enter_verification_code));

            }
            mBtnRegister.setUnClickStyle(false);
            return false;
        }
        if (!mCbProtocol.isChecked()) {
            if (isShowToast) {
                showToast(getString(R.string.not_agreeing_service_protocol));
            }
            mBtnRegister.setUnClickStyle(false);
            return false;
        }
        mBtnRegister.setUnClickStyle(true);
        return true;
    }

}
