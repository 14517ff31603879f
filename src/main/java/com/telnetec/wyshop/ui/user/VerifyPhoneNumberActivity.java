/*
 * Verifies the current phone number or email before it is rebound. The user requests a code for
 * the account that was passed in and types it; the next button then checks the code with the
 * server and opens the new-binding screen. accountType 4 selects the phone path and any other
 * value the email path, for titles, code sending and the check request. A text watcher keeps the
 * next button's style in line with the code field. The check reads the account from the Hawk store
 * under "login_account", not from the account passed in.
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
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;

/**
 * 验证手机号码界面
 */
public class VerifyPhoneNumberActivity extends BaseActivity {
    private static final String EXTAR_KEY_ACCOUNT = "account";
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
    @BindView(R.id.acount_label)
    TextView acountLabel;

    /**
     * Account text that is shown and used for sending codes; it comes from the bundle and defaults
     * to an empty string.
     */
    private String account;
    private Integer accountType;
    private Boolean showInvitCode;

    /**
     * Packs the three values under the keys that onGetBundle reads back; accountType is unboxed
     * here, so a null value throws.
     */
    public static void open(BaseActivity activity, String account, Integer accountType, boolean showInvitCode) {
        Bundle bundle = new Bundle();
        bundle.putString("account", account);
        bundle.putInt("accountType", accountType);
        bundle.putBoolean("showInvitCode", showInvitCode);
        activity.startActivity(bundle, VerifyPhoneNumberActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        account = bundle.getString("account", "");
        // Missing extras default to the phone path (4) and to no invitation code.
        accountType = bundle.getInt("accountType", 4);
        showInvitCode = bundle.getBoolean("showInvitCode", false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (accountType == 4) {
            setTitle(getString(R.string.verify_phone_number));
            acountLabel.setText(R.string.phone);

        } else {
            setTitle(getString(R.string.verify_email));
            acountLabel.setText(R.string.email);

        }

        mTvPhoneNumber.setText(StringUtil.phone4Unknown(account));
        // Starts in the unclickable style because the code field begins empty; afterTextChanged
        // re-evaluates the style after each edit without showing toasts.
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
                checkEnterStatus(false);
            }
        };

        mEtVerificationCode.addTextChangedListener(textWatcher);
        // The invitation-code row is hidden on both the phone and the email path.
        invocodeLayout.setVisibility(View.GONE);


    }

    @Override
    protected int getViewId() {
        return R.layout.activity_verify_phone_number;
    }

    @OnClick({R.id.btn_next, R.id.cv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Passing true makes an empty code show a toast before the method returns false.
                if (checkEnterStatus(true)) {
                    doCheckOld();
                }
                break;
            case R.id.cv_code:
                if (accountType == 4) {
                    // mCvCode.start() runs only in the success callback, so a failed request does
                    // not start it.
                    sencPhoneCode(account);
                } else {
                    sencEmailCode(account);
                }
                break;
        }
    }

    private void sencPhoneCode(String mobile) {
        Api.AUTH_API.getCode(mobile, 2).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                mCvCode.start();
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    private void sencEmailCode(String email) {
        Api.AUTH_API.getCodeEmail(email, 2).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                mCvCode.start();
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Returns whether the code field is non-empty and sets the next button to match: the
     * unclickable style when the field is empty, the clickable style otherwise. Only emptiness is
     * checked, not the length or whether the text is digits.
     */
    private boolean checkEnterStatus(boolean isShowToast) {
        String codeStr = mEtVerificationCode.getText().toString();
        if (StringUtil.isEmpty(codeStr)) {
            if (isShowToast) {
                showToast(getString(R.string.please_enter_verification_code));
            }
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
        // The check sends the stored account's value for the active path and null for the other.
        // For example, accountType 4 sends (mobile, null, code).
        final LoginDto account = Hawk.get("login_account");
        String mobile;
        String email;
        if (accountType == 4) {
            mobile = account.mobile;
            email = null;
        } else {
            mobile = null;
            email = account.email;
        }

        // Final copies let the callback put the same values into the next screen's bundle.
        final String finalEmail = email;
        final String finalMobile = mobile;
        Api.AUTH_API.msgCheck(mobile, email, code).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                // On success the new-binding screen receives the verified code, the account type,
                // and whichever of mobile or email was set, while the other key holds null.
                Bundle bundle = new Bundle();
                bundle.putString("email", finalEmail);
                bundle.putString("mobile", finalMobile);
                bundle.putString("code", code);
                bundle.putInt("accountType", accountType);
                startActivity(bundle, BindNewPhoneActivity.class);

            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
