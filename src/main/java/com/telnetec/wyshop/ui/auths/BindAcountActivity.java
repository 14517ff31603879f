/*
 * Lets a user arriving with a social-media account identifier link it to a phone number or email
 * address verified by a one-time code. open packs the identifier, its account type and a
 * phone-or-email mode into a Bundle, and onGetBundle reads them back before init shapes the form
 * for that mode. Tapping the code view requests a code for the typed address. The next button
 * submits the code with the identifier placed in the slot that accountType selects. A successful
 * bind logs the user in and opens MainActivity, while fail code 50777 passes everything to
 * SetPasswordActivity in register mode.
 */
package com.telnetec.wyshop.ui.auths;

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
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.AppApplaction;
import com.telnetec.wyshop.ui.MainActivity;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;

public class BindAcountActivity extends BaseActivity {
    @BindView(R.id.tv_phone_number)
    EditText mTvPhoneNumber;
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.btn_next)
    BGButton mBtnNext;
    @BindView(R.id.acount_label)
    TextView acountLabel;

    /**
     * Drives the form setup in init, which code endpoint is called, and whether the address is
     * sent to bindAcount as phone or as email.
     */
    private Integer peType;//4手机,其他邮箱
    private String account;//社媒账号
    /**
     * 1, 2 or 3 picks which of bindAcount's three account parameters carries account; any other
     * value leaves all three null.
     */
    private Integer accountType;
    /**
     * Bundle key under which open stores the identifier and onGetBundle reads it back.
     */
    private static final String EXTAR_KEY_ACCOUNT = "openId";

    @BindView(R.id.et_invite_code)
    EditText etInviteCode;

    @Override
    protected int getViewId() {
        return R.layout.activity_verify_phone_number;
    }

    /**
     * accountType and peType are unboxed by putInt, so both must be non-null or the call throws
     * NullPointerException.
     */
    public static void open(BaseActivity activity, String openId, Integer accountType, Integer peType){
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ACCOUNT, openId);
        bundle.putInt("accountType", accountType);
        bundle.putInt("peType", peType);
        activity.startActivity(bundle, BindAcountActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing extras fall back to an empty identifier, account type 1 and phone mode 4, so a
        // bare launch still shows a phone form.
        account = bundle.getString(EXTAR_KEY_ACCOUNT, "");
        accountType = bundle.getInt("accountType", 1);
        peType = bundle.getInt("peType", 4);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // One field serves as phone or email input; only its hint, keyboard type, label and the
        // screen title change between modes.
        if (peType == 4) {
            setTitle(getString(R.string.verify_phone_number));
            mTvPhoneNumber.setHint(R.string.please_input_phone);
            mTvPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
            acountLabel.setText(R.string.phone);
        } else {
            setTitle(getString(R.string.verify_email));
            mTvPhoneNumber.setHint(R.string.please_input_email);
            mTvPhoneNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            acountLabel.setText(R.string.email);
        }


        // Starts in the incomplete-input style because the code field is empty at this point.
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
                // Restyles the button after every edit without a toast; only the code field is
                // watched, so editing the address leaves the style alone.
                checkEnterStatus(false);
            }
        };
        mEtVerificationCode.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.btn_next, R.id.cv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // With true, checkEnterStatus toasts on an empty code, so such a tap shows a
                // message and makes no request.
                if (checkEnterStatus(true)) {
                    doCheckOld();
                }
                break;

            case R.id.cv_code:
                // The address is sent exactly as typed, with no format check, and failures go
                // through showStatusMsg.
                if (peType == 4) {
                    sencPhoneCode(mTvPhoneNumber.getText().toString());
                } else {
                    sencEmailCode(mTvPhoneNumber.getText().toString());
                }
                break;
        }
    }


    private void sencPhoneCode(String phone) {
        Api.AUTH_API.getCode(phone, 4).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                // The CodeView starts only after the server accepts the request, so a failed send
                // leaves it untouched.
                mCvCode.start();
            }

            @Override
            public void fail(int failCode, String msg) {
                showStatusMsg(failCode, msg, LoginActivity.class);
            }
        });
    }


    private void sencEmailCode(String phone) {
        Api.AUTH_API.getCodeEmail(phone, 4).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                mCvCode.start();
            }

            @Override
            public void fail(int failCode, String msg) {
                showStatusMsg(failCode, msg, LoginActivity.class);
            }
        });
    }

    /**
     * 检测输入内容
     */
    private boolean checkEnterStatus(boolean haveShowToast) {
        // Only checks that the code is non-empty: empty gives false and the incomplete style,
        // anything else gives true and the complete style; a toast appears only when haveShowToast
        // is set.
        if (StringUtil.isEmpty(mEtVerificationCode.getText().toString())) {
            if (haveShowToast) {
                showToast(getString(R.string.please_enter_verification_code));
            }
            mBtnNext.setUnClickStyle(false);
            return false;
        } else {
            mBtnNext.setUnClickStyle(true);
            return true;
        }
    }

    private void doCheckOld() {
        String code = mEtVerificationCode.getText().toString();
        if (StringUtil.isEmpty(code)) {
            showToast(getString(R.string.please_enter_verification_code));
        } else {
            String phone = null;//手机
            String email = null;//邮箱
            // Exactly one of phone and email ends up non-null; for example peType 4 with "123"
            // typed gives phone "123" and email null.
            if (peType == 4) {//手机验证
                phone = mTvPhoneNumber.getText().toString();
            } else {
                email = mTvPhoneNumber.getText().toString();
            }

            String typeOneAccount = null;
            String typeTwoAccount = null;
            String typeThreeAccount = null;
            // Example: accountType 2 puts account into the second slot and leaves the first and
            // third null.
            if (accountType == 1) {
                typeOneAccount = account;
            } else if (accountType == 2) {
                typeTwoAccount = account;
            } else if (accountType == 3) {
                typeThreeAccount = account;
            }

            // Effectively final copies so the anonymous callback can capture them for the 50777
            // branch.
            String finalPhone = phone;
            String finalEmail = email;
            Api.AUTH_API.bindAcount(peType, phone, email, code, typeOneAccount, typeTwoAccount, typeThreeAccount).enqueue(new CallBack<LoginDto>() {

                @Override
                public void success(LoginDto loginDto) {
                    // Stores the login, closes this screen, then starts MainActivity with an empty
                    // Bundle.
                    dismissLoading();
                    AppApplaction.login(loginDto);
                    finish();
                    Bundle bundle = new Bundle();
                    startActivity(bundle, MainActivity.class);
                }

                @Override
                public void fail(int failCode, String msg) {
                    // This code shows no error; instead SetPasswordActivity opens in "register"
                    // mode with the address, the code re-read from its field, the identifier, its
                    // type and the invite-code text.
                    if (failCode == 50777) {
                        SetPasswordActivity.open(BindAcountActivity.this, finalPhone, finalEmail, mEtVerificationCode.getText().toString(), "register", account, accountType, etInviteCode.getText().toString());
                    } else {
                        showStatusMsg(failCode, msg, LoginActivity.class);
                    }
                }
            });
        }
    }
}
