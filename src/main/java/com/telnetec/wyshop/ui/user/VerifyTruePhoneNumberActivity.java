/*
 * Second step of real-name verification. It receives the name, id number, phone and the two
 * uploaded image values from VerifyTrueNameActivity, asks the server for a code for that phone,
 * and submits everything together with the typed code. A text watcher keeps the next button's
 * style in step with whether a code has been entered. A successful submit shows a toast and
 * finishes through finishResult; a failure is handed to showStatusMsg together with LoginActivity.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 实名信息认证输入 验证手机号
 */
public class VerifyTruePhoneNumberActivity extends BaseActivity {

    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.btn_next)
    BGButton mBtnNext;
    @BindView(R.id.invocode_layout)
    LinearLayout invocodeLayout;
    /**
     * Filled from the bundle keys written by VerifyTrueNameActivity; each defaults to an empty
     * string.
     */
    private String name;
    private  String idcard;
    private  String phone;
    private String idfront;
    private String idbaken;

    @Override
    protected int getViewId() {
        return R.layout.activity_verify_phone_number;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        name = bundle.getString("name", "");
        idcard = bundle.getString("idcard", "");
        phone = bundle.getString("phone", "");
        idfront = bundle.getString("idfront", "");
        idbaken = bundle.getString("idbaken", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.verify_phone_number));
        invocodeLayout.setVisibility(View.GONE);
        // The phone comes from the previous screen and cannot be edited here; it is only
        // displayed, through StringUtil.phone4Unknown.
        mTvPhoneNumber.setText(StringUtil.phone4Unknown(phone));

        // Starts in the unclickable style because the code box is empty; checkEnterStatus switches
        // it from then on.
        mBtnNext.setUnClickStyle(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with hints off, so typing only restyles the button and never
                // shows a toast.
                checkEnterStatus(false);
            }
        };
        mEtVerificationCode.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.cv_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_code:
                // The phone is validated before a code is requested, because it came from a free
                // text field on the previous screen.
                if (!CheckUtil.checkPhone(phone)) {
                    showToast(getString(R.string.please_enter_the_correct_phone));
                    return;
                }

                sencPhoneCode(phone);
                break;
            case R.id.btn_next:
                if (checkEnterStatus(true)) {
                    doCheckOld();
                }
                break;
        }
    }

    private void sencPhoneCode(String phone) {
        // mCvCode.start() runs only after the server accepts the request; on failure the server's
        // message is toasted.
        Api.AUTH_API.getCode(phone, 4).enqueue(new CallBack<EmptyDto>() {

            @Override
            public void success(EmptyDto result) {
                mCvCode.start();
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Returns true when the code box has text and sets the clickable style; otherwise it sets the
     * unclickable style and shows a toast only when showHint is true.
     */
    private boolean checkEnterStatus(boolean showHint) {
        if (StringUtil.isEmpty(mEtVerificationCode.getText().toString())) {
            if (showHint)
                showToast(getString(R.string.please_enter_verification_code));
            mBtnNext.setUnClickStyle(false);
            return false;
        }
        mBtnNext.setUnClickStyle(true);

        return true;
    }

    private void doCheckOld() {
        String code = mEtVerificationCode.getText().toString();
        if (StringUtil.isEmpty(code)) {
            showToast(getString(R.string.please_enter_verification_code));
            return;
        }


        // In the argument order, the back image value comes before the front one.
        Api.USER_API.authentication(name, idcard, phone, code, idbaken,idfront).enqueue(
                new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        showToast(R.string.verify_sccuss);
                        finishResult();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Failures go to showStatusMsg along with LoginActivity instead of a plain
                        // toast.
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                }
        );
    }
}
