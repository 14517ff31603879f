/*
 * Collects a new phone number or email address, depending on the account type passed in, requests
 * a verification code for it and submits both to bind the account. The type read in onGetBundle
 * decides in init which hint, keyboard, title and label the single input field gets, and the same
 * branch is repeated in each click handler. Clicking the code view copies the input into mobile or
 * email and asks the server to send a code. Clicking bind validates the input and the code before
 * doChangeAccount sends them. On success the screen opens the success page and closes the earlier
 * screens of the change flow along with itself.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;

/**
 * 绑定新手机
 */
public class BindNewPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.btn_bind)
    BGButton mBtnBind;
    @BindView(R.id.tv_label)
    TextView tvLabel;


    // 4 为手机号，其余按邮箱处理
    private Integer accountType;

    /**
     * Stores the type under the same "accountType" key that onGetBundle reads back, so both places
     * must change together.
     */
    public static void open(BaseActivity activity, Integer accountType) {
        Bundle bundle = new Bundle();
        bundle.putInt("accountType", accountType);
        activity.startActivity(bundle, BindNewPhoneActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_new_phone;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Defaults to 4 when the key is missing, so the screen falls back to phone mode.
        accountType = bundle.getInt("accountType", 4);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Type 4 sets up a numeric phone field; any other value, for example 1, gets an email
        // keyboard and the email title and label.
        if (accountType== 4){
            setTitle(getString(R.string.bind_new_phone_number));
            mEtPhone.setHint(R.string.please_input_phone);
            mEtPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
            tvLabel.setText(R.string.phone);
        }else{
            mEtPhone.setHint(R.string.please_input_email);
            mEtPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            setTitle(getString(R.string.bind_new_email));
            tvLabel.setText(R.string.email);
        }
        // Gives the button the same style the checks set on failed input; only a passing check
        // calls it with true.
        mBtnBind.setUnClickStyle(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mEtPhone.addTextChangedListener(textWatcher);
        mEtVerificationCode.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.cv_code, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_code:
                // The raw text is stored in the field first because sendPhoneCode and
                // sendEmailCode read mobile or email rather than the view.
                if (accountType== 4) {
                    mobile = mEtPhone.getText().toString();
                    //请求验证码接口
                    sendPhoneCode();
                }else {
                    email = mEtPhone.getText().toString();
                    //请求验证码接口
                    sendEmailCode();
                }
                break;
            case R.id.btn_bind:
                if (accountType== 4){
                    // Validation runs with toast enabled, so a failing field is reported to the
                    // user and no request is sent.
                    boolean checkStatus = checkEnterStatus(true);
                    if (checkStatus) {
                        //绑定手机号
                        doChangeAccount(mEtVerificationCode.getText().toString());
                    }
                }else{
                    boolean checkStatus = checkEmailStatus(true);
                    if (checkStatus) {
                        //绑定邮箱
                        doChangeAccount(mEtVerificationCode.getText().toString());
                    }
                }

                break;
        }
    }

    // 手机号
    private String mobile = null;
    // 邮箱
    private String email = null;


    /**
     * Both mobile and email are passed, but this screen fills only the one matching accountType,
     * so the other goes as null. The three trailing nulls are the third-party id slots that
     * BindThreeActivity fills instead.
     */
    private void doChangeAccount(String code) {
        showLoading();
        Api.USER_API.bindUser(accountType,mobile,email,code,null,null,null)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoading();
                        showToast(getString(R.string.bind_phone_success));
                        // Opens the success page first, then asks AppManager to close the
                        // verification and current-binding screens opened earlier in this flow,
                        // and finally finishes this one.
                        startActivity(null, BindPhoneSuccessActivity.class);
                        AppManager.getInstance().finishActivity(VerifyPhoneNumberActivity.class);
                        AppManager.getInstance().finishActivity(BindPhoneActivity.class);
                        finishSimple();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showStatusMsg(code, message, LoginActivity.class);
                    }
                });
    }


    /**
     * Checks the phone first and the code second, returning at the first failure. A bad phone
     * turns the text red, and the colour is reset as soon as the phone passes, so an empty code
     * leaves a valid phone in normal colour. As a side effect it refreshes mobile from the field,
     * which doChangeAccount then sends.
     */
    private boolean checkEnterStatus(boolean toast) {
        mobile = mEtPhone.getText().toString();
        String verificationCode = mEtVerificationCode.getText().toString();
        if (!CheckUtil.checkPhone(mobile)) {
            if (toast)
                showToast(getString(R.string.please_enter_the_correct_phone_number));
            mBtnBind.setUnClickStyle(false);
            mEtPhone.setTextColor(getResources().getColor(R.color.color_ff0a0a));
            return false;
        }
        mEtPhone.setTextColor(getResources().getColor(R.color.color_33));
        if (StringUtil.isEmpty(verificationCode)) {
            if (toast)
                showToast(getString(R.string.please_enter_verification_code));
            mBtnBind.setUnClickStyle(false);
            return false;
        }
        mBtnBind.setUnClickStyle(true);
        return true;
    }


    /**
     * Mirrors checkEnterStatus with an email format check, and sets email instead of mobile.
     */
    private boolean checkEmailStatus(boolean toast) {
        email = mEtPhone.getText().toString();
        String verificationCode = mEtVerificationCode.getText().toString();
        if (!CheckUtil.checkEmail(email)) {
            if (toast)
                showToast(getString(R.string.please_enter_the_correct_email));
            mBtnBind.setUnClickStyle(false);
            mEtPhone.setTextColor(getResources().getColor(R.color.color_ff0a0a));
            return false;
        }
        mEtPhone.setTextColor(getResources().getColor(R.color.color_33));
        if (StringUtil.isEmpty(verificationCode)) {
            if (toast)
                showToast(getString(R.string.please_enter_verification_code));
            mBtnBind.setUnClickStyle(false);
            return false;
        }
        mBtnBind.setUnClickStyle(true);
        return true;
    }


    /**
     * 手机验证码
     */
    private void sendPhoneCode() {
        // mCvCode.start() runs only after the server accepts the request; a failure passes the
        // server status to showStatusMsg instead.
        Api.AUTH_API.getCode(mobile, 5)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        mCvCode.start();
                    }

                    @Override
                    public void fail(int code, String message) {
                        showStatusMsg(code, message, LoginActivity.class);
                    }
                });
    }
    /**
     * 邮箱验证码
     */
    private void sendEmailCode() {
        Api.AUTH_API.getCodeEmail(email, 5)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        mCvCode.start();
                    }

                    @Override
                    public void fail(int code, String message) {
                        // Unlike the phone path, any failure here shows one generic error string
                        // and does not use the server code or message.
                        showToast(R.string.error);
                    }
                });
    }

}
