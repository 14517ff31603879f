/*
 * Sets a password in one of three flows, chosen by the from extra. "register" creates the account,
 * "forget" resets a forgotten password, and any other value, including the empty default, changes
 * the password after the old one is verified. init shows the right panel, and a text watcher on
 * both new-password fields re-runs checkPasswordStatus to restyle the finish button while the user
 * types. onViewClicked picks the network call for the flow. Each call shows a loading indicator,
 * and on failure it hides the indicator and toasts the server message.
 */
package com.telnetec.wyshop.ui.auths;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.AppApplaction;
import com.telnetec.wyshop.ui.MainActivity;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;

public class SetPasswordActivity extends BaseActivity {

    private static final String EXTRA_KEY_PHONE_NUMBER = "phoneNumber";
    @BindView(R.id.pre_password)
    EditText prePassword;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;
    @BindView(R.id.btn_complete)
    BGButton mBtnComplete;
    @BindView(R.id.ll_pre)
    LinearLayout llPre;
    @BindView(R.id.ll_new)
    LinearLayout llNew;

    /**
     * Filled from the extras in onGetBundle. A missing value becomes an empty string, never null.
     */
    private String mPhone, email, code;
    private String from;
    private String openId;
    private String inviteCode;
    /**
     * Defaults to 0 when absent, and is used only by the register call.
     */
    private Integer type;

    /**
     * Every argument is stored as an extra, and from decides which flow the opened screen runs.
     */
    public static void open(BaseActivity activity, String phoneNumber, String email, String code, String from, String openid, Integer type, String inviteCode) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_PHONE_NUMBER, phoneNumber);
        bundle.putString("email", email);
        bundle.putString("code", code);
        bundle.putString("from", from);
        bundle.putString("openid", openid);
        bundle.putString("inviteCode", inviteCode);
        bundle.putInt("type", type);
        activity.startActivity(bundle, SetPasswordActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mPhone = bundle.getString(EXTRA_KEY_PHONE_NUMBER, "");
        this.email = bundle.getString("email", "");
        this.code = bundle.getString("code", "");
        this.from = bundle.getString("from", "");
        this.openId = bundle.getString("openid", "");
        this.inviteCode = bundle.getString("inviteCode", "");
        this.type = bundle.getInt("type", 0);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // register and forget both open directly on the new-password panel with a finish label,
        // and differ here only in title.
        if ("register".equals(from)) {
            setTitle(getString(R.string.set_new_password));
            llPre.setVisibility(View.GONE);
            llNew.setVisibility(View.VISIBLE);
            mBtnComplete.setText(R.string.finish);
        } else if ("forget".equals(from)) {
            setTitle(getString(R.string.set_password));
            llPre.setVisibility(View.GONE);
            llNew.setVisibility(View.VISIBLE);
            mBtnComplete.setText(R.string.finish);
        } else {
            setTitle(getString(R.string.set_password));
            llPre.setVisibility(View.VISIBLE);
            llNew.setVisibility(View.GONE);
            mBtnComplete.setText(R.string.next);
        }

        // The button starts in the style a failed check sets, because both new-password fields are
        // empty at this point.
        mBtnComplete.setUnClickStyle(false);

        KeyBoardUtils.setEditTextInhibitInputSpeChat(mEtPassword);
        KeyBoardUtils.setEditTextInhibitInputSpeChat(mEtPasswordAgain);

        // Recolours the title bar inherited from BaseActivity to white, with dark text and a close
        // icon.
        title.setBackgroundColor(getResources().getColor(R.color.white));
        mTvTitle.setTextColor(getResources().getColor(R.color.color_33));
        mIvBack.setImageResource(R.drawable.login_nav_ic_close);

        // One watcher serves both fields. It passes false, so typing only restyles the button and
        // never shows a toast.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkPasswordStatus(false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        mEtPassword.addTextChangedListener(mTextWatcher);
        mEtPasswordAgain.addTextChangedListener(mTextWatcher);
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        // register and forget validate the new passwords before sending. In the change flow, the
        // first click, while llPre is visible, verifies the old password without checking the new
        // fields, and a later click validates them and sends the change.
        if ("register".equals(from)) {
            if (!checkPasswordStatus(true)) {
                return;
            }
            doRegister(mPhone, email, code);
        } else if ("forget".equals(from)) {
            if (!checkPasswordStatus(true)) {
                return;
            }
            doForget(mPhone, email, code);
        } else if (llPre.getVisibility() == View.VISIBLE) {
            doCheckOld();
        } else {
            if (!checkPasswordStatus(true)) {
                return;
            }
            doReset();
        }
    }

    private void doRegister(String phone, String email, String code) {
        showLoading();
        // Sends the new password along with the phone, email, code, openId, type and invite code
        // from the extras. On success the returned LoginDto goes to AppApplaction.login, then this
        // screen closes and MainActivity opens.
        Api.AUTH_API.register(phone, mEtPassword.getText().toString(), email, openId, type, code, inviteCode)
                .enqueue(new CallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto dto) {
                        dismissLoading();
                        AppApplaction.login(dto);
                        SetPasswordActivity.this.finish();
                        startActivity(new Bundle(), MainActivity.class);
                    }

                    @Override
                    public void fail(int errCode, String msg) {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }

    private void doCheckOld(){
        showLoading();
        Api.USER_API.validMemberPassword(prePassword.getText().toString())
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        dismissLoading();
                        // Swapping the panels moves the change flow to its second step. The old
                        // password stays in prePassword so doReset can send it.
                        llPre.setVisibility(View.GONE);
                        llNew.setVisibility(View.VISIBLE);
                        mBtnComplete.setText(R.string.finish);
                    }

                    @Override
                    public void fail(int errCode, String msg) {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }

    private void doForget(String phone, String email, String code) {
        showLoading();
        // On success the user is sent to LoginActivity rather than logged in, because this call
        // yields only an EmptyDto.
        Api.AUTH_API.resetPassword(phone, mEtPassword.getText().toString(), email, code)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        dismissLoading();
                        finish();
                        Bundle bundle = new Bundle();
                        startActivity(bundle, LoginActivity.class);
                    }

                    @Override
                    public void fail(int errCode, String msg) {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }

    private void doReset(){
        showLoading();
        // Sends the old password typed in step one together with the new one. The LoginDto result
        // is not used.
        Api.USER_API.updatePassword(prePassword.getText().toString(), mEtPassword.getText().toString())
                .enqueue(new CallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto dto) {
                        dismissLoading();
                        SetPasswordActivity.this.finish();
                        startActivity(new Bundle(), MainActivity.class);
                    }

                    @Override
                    public void fail(int errCode, String msg) {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * Runs three checks in order: empty new password, empty confirmation, then mismatch. The first
     * check that fails sets the unclickable style, shows a toast only when showToast is true, and
     * returns false. For example, "abc" and "abd" pass both emptiness checks and stop at the
     * mismatch. Only when all three pass is the clickable style set and true returned.
     */
    private boolean checkPasswordStatus(boolean showToast) {
        String psw = mEtPassword.getText().toString();
        String pswAgain = mEtPasswordAgain.getText().toString();

        if (StringUtil.isEmpty(psw)) {
            mBtnComplete.setUnClickStyle(false);
            if (showToast) {
                showToast(getString(R.string.please_enter_password));
            }
            return false;
        }

        if (StringUtil.isEmpty(pswAgain)) {
            mBtnComplete.setUnClickStyle(false);
            if (showToast) {
                showToast(getString(R.string.please_enter_your_password_again));
            }
            return false;
        }

        if (!psw.equals(pswAgain)) {
            mBtnComplete.setUnClickStyle(false);
            if (showToast) {
                showToast(getString(R.string.inconsistent_password_input_twice));
            }
            return false;
        }

        mBtnComplete.setUnClickStyle(true);

        return true;
    }
}
