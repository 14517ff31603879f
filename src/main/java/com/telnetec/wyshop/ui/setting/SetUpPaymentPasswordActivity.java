/*
 * Runs the flow for setting or resetting a payment password. First a six-digit verification code
 * is sent to the logged-in account's phone (accountType 5) or email, typed on an in-app keypad and
 * checked with the server. Then a six-digit password is typed twice and submitted. A single keypad
 * callback sends each key to the buffer chosen by mEnterStatus (code, password or repeat), and
 * each buffer's redraw method moves to the next stage once it holds six characters. The account
 * record read from Hawk in init supplies the phone or email for every send, check and resend.
 */
package com.telnetec.wyshop.ui.setting;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.widget.CodeView;
import com.library.widget.GridSpacingItemDecoration;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;
import com.telnetec.wyshop.ui.setting.adapter.KeyboardAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设置支付密码界面
 * 忘记密码的时候也走这个界面
 */
public class SetUpPaymentPasswordActivity extends BaseActivity {
    /**
     * Bundle keys shared by open and onGetBundle; both ints fall back to 1010 when absent.
     */
    private static final String EXTAR_KEY_FROM_TYPE = "fromType";
    private static final String EXTAR_KEY_ACCOUNT_TYPE = "accountType";

    /**
     * Source-only marker that limits mEnterStatus to the three entry stages below; it adds no
     * runtime check.
     */
    @IntDef({ENTER_TYPE_VERIFY_CODE, ENTER_TYPE_PASSWORD, ENTER_TYPE_PASSWORD_AGAIN})
    @Retention(RetentionPolicy.SOURCE)
    @interface EnterStatus {
    }

    private static final int ENTER_TYPE_VERIFY_CODE = 0;//输入验证码
    private static final int ENTER_TYPE_PASSWORD = 1;//设置密码
    private static final int ENTER_TYPE_PASSWORD_AGAIN = 2;//再次输入密码

    @BindView(R.id.tv_verify_code_tip)
    TextView mTvVerifyCodeTip;
    @BindView(R.id.ll_verify_code_root)
    LinearLayout mLlVerifyCodeRoot;
    @BindView(R.id.tv_set_new_pwd_tip)
    TextView mTvSetNewPwdTip;
    @BindView(R.id.ll_new_pwd_root)
    LinearLayout mLlNewPwdRoot;
    @BindView(R.id.ll_pwd_root)
    LinearLayout mLlPwdRoot;
    @BindView(R.id.cv_resend)
    CodeView mCvResend;
    @BindView(R.id.rv_keyboard)
    RecyclerView mRvKeyboard;

    private KeyboardAdapter mKeyboardAdapter;
    /**
     * Current stage, starting at code entry; checkMsgCode success and updatePasswordView move it
     * forward, and their failure branches move it back.
     */
    private @EnterStatus
    int mEnterStatus = 0;
    /**
     * Each buffer is capped at six characters by the keypad callback; mVerifyCode is kept after
     * the check succeeds because doSetPass sends it with the new password.
     */
    private String mVerifyCode = "";
    private String mPassword = "";
    private String mPasswordAgain = "";
    /**
     * Filled together by the item builders during init, so index i in each list is slot i on
     * screen; the redraw methods assume six entries in each.
     */
    private List<TextView> mTvVerifyCodeList = new ArrayList<>();
    private List<View> mViewLineList = new ArrayList<>();
    private List<CheckBox> mCbPwdList = new ArrayList<>();
    /**
     * Only 1009 and 1010 have effects (title and success handling); accountType 5 selects phone,
     * and any other value selects email.
     */
    private int mFromType;
    private int accountType;
    LoginDto loginDto;


    //fromType 1009  设置支付密码，1010  忘记密码
    public static void open(BaseActivity baseActivity, int fromType, int accountType) {
        // Both values are read back in onGetBundle; the request code is 1010 whichever fromType is
        // passed.
        Bundle bundle = new Bundle();
        bundle.putInt(EXTAR_KEY_FROM_TYPE, fromType);
        bundle.putInt(EXTAR_KEY_ACCOUNT_TYPE, accountType);
        baseActivity.startForResult(bundle, 1010, SetUpPaymentPasswordActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mFromType = bundle.getInt(EXTAR_KEY_FROM_TYPE, 1010);
        accountType = bundle.getInt(EXTAR_KEY_ACCOUNT_TYPE, 1010);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_set_up_payment_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only 1009 and 1010 set a title; any other fromType keeps the default.
        switch (mFromType) {
            case 1009:
                setTitle(getString(R.string.set_password));
                break;
            case 1010:
                setTitle(getString(R.string.forgot_pay_password));
                break;
        }
        // The send and check calls read mobile or email from this record, so the screen expects a
        // stored account.
        loginDto = Hawk.get("login_account");
        // Twelve keys in a 3-column grid give four rows; "x" deletes the last character, and "c"
        // reaches the callback but changes no buffer.
        List<String> list = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "c", "0", "x");
        mRvKeyboard.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRvKeyboard.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelOffset(R.dimen.px10dp), true));
        mKeyboardAdapter = new KeyboardAdapter(mContext, list);
        mRvKeyboard.setAdapter(mKeyboardAdapter);
        // Six slots for the code and six for the password; the builders also record each slot's
        // views for the redraw methods.
        for (int i = 0; i < 6; i++) {
            mLlVerifyCodeRoot.addView(getVerifyCodeItemView());
            mLlNewPwdRoot.addView(getPasswordItemView());
        }
        mCvResend.setResidualTimeText("重新发送(%s)");
        //先发送验证码，在显示界面
        if (accountType == 5) {
            sencPhoneCode(loginDto.mobile);
            mTvVerifyCodeTip.setText(Html.fromHtml("<font color='#999999'>" + getString(R.string.has_send) + "</font><font color='#333333'>" + getString(R.string.verification_code) + "</font><font color='#999999'>" + getString(R.string.to_phone) + "</font><br /><font color='#333333'>" + loginDto.mobile + "</font>"));
        } else {
            sencEmailCode(loginDto.email);
            mTvVerifyCodeTip.setText(Html.fromHtml("<font color='#999999'>" + getString(R.string.has_send) + "</font><font color='#333333'>" + getString(R.string.verification_code) + "</font><font color='#999999'>" + getString(R.string.to_email) + "</font><br /><font color='#333333'>" + loginDto.email + "</font>"));
        }
        // Each key edits only the current stage's buffer and then redraws. Example in the code
        // stage with "123" typed: "x" gives "12", "4" gives "1234", and a digit pressed after six
        // is ignored.
        mKeyboardAdapter.setCallBack(new KeyboardAdapter.CallBack() {
            @Override
            public void getNumber(String num) {
                switch (mEnterStatus) {
                    case ENTER_TYPE_VERIFY_CODE:
                        // Backspace on an empty buffer returns before redrawing.
                        if ("x".equals(num)) {
                            if (StringUtil.isEmpty(mVerifyCode)) {
                                return;
                            }
                            mVerifyCode = mVerifyCode.substring(0, mVerifyCode.length() - 1);
                        } else if (!"c".equals(num)) {
                            if (mVerifyCode.length() == 6) {
                                return;
                            }
                            mVerifyCode = mVerifyCode + num;
                        }
                        updateVerifyCodeView();
                        break;
                    case ENTER_TYPE_PASSWORD:
                        if ("x".equals(num)) {
                            if (StringUtil.isEmpty(mPassword)) {
                                return;
                            }
                            mPassword = mPassword.substring(0, mPassword.length() - 1);
                        } else if (!"c".equals(num)) {
                            if (mPassword.length() == 6) {
                                return;
                            }
                            mPassword = mPassword + num;
                        }
                        updatePasswordView(false);
                        break;
                    case ENTER_TYPE_PASSWORD_AGAIN:
                        if ("x".equals(num)) {
                            if (StringUtil.isEmpty(mPasswordAgain)) {
                                return;
                            }
                            mPasswordAgain = mPasswordAgain.substring(0, mPasswordAgain.length() - 1);
                        } else if (!"c".equals(num)) {
                            if (mPasswordAgain.length() == 6) {
                                return;
                            }
                            mPasswordAgain = mPasswordAgain + num;
                        }
                        updatePasswordView(true);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.cv_resend)
    public void onViewClicked() {
        // Requests a new code; the countdown restarts once the request succeeds.
        if (accountType == 5) {
            sencPhoneCode(loginDto.mobile);
        } else {
            sencEmailCode(loginDto.email);
        }
    }

    /**
     * Inflates one code slot without attaching it, since the caller adds it, and records its digit
     * text and placeholder line at the same index.
     */
    private View getVerifyCodeItemView() {
        View view = getLayoutInflater().inflate(R.layout.item_set_pay_pwd_verify_code, mLlVerifyCodeRoot, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_code);
        View viewLine = view.findViewById(R.id.view_line);
        mTvVerifyCodeList.add(textView);
        mViewLineList.add(viewLine);
        return view;
    }

    /**
     * Each checkbox marks whether one password position is filled; the caller attaches the
     * returned view.
     */
    private View getPasswordItemView() {
        View view = getLayoutInflater().inflate(R.layout.item_setup_payment_pwd, mLlNewPwdRoot, false);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_pwd);
        mCbPwdList.add(checkBox);
        return view;
    }

    //更新验证码display
    private void updateVerifyCodeView() {
        // Pads the code to six entries so every slot is refreshed. Example: "12" gives
        // ["1","2","","","",""], so slots 0–1 show digits and slots 2–5 show only their line.
        List<String> list = new ArrayList<>();
        for (Character character : mVerifyCode.toCharArray()) {
            list.add(String.valueOf(character));
        }
        if (list.size() < 6) {
            for (int i = list.size(); i < 6; i++) {
                list.add("");
            }
        }
        for (int j = 0; j < list.size(); j++) {
            mTvVerifyCodeList.get(j).setText(list.get(j));
            if (StringUtil.isEmpty(list.get(j))) {
                mTvVerifyCodeList.get(j).setVisibility(View.GONE);
                mViewLineList.get(j).setVisibility(View.VISIBLE);
            } else {
                mTvVerifyCodeList.get(j).setVisibility(View.VISIBLE);
                mViewLineList.get(j).setVisibility(View.GONE);
            }
        }
        // Reaching six digits sends the check automatically; there is no submit key.
        if (mVerifyCode.length() == 6) {
            checkMsgCode(mVerifyCode);
        }
    }

    private void checkMsgCode(String smsCode) {
        String phone = null;
        String emailAddress = null;
        // Exactly one of phone and emailAddress is non-null, chosen by the same accountType test
        // as the send methods.
        if (accountType == 5) {
            phone = loginDto.mobile;
        } else {
            emailAddress = loginDto.email;
        }
        Api.AUTH_API.msgCheck(phone, emailAddress, smsCode).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                // Swaps the code section for the password section; mVerifyCode is left intact for
                // doSetPass.
                mLlVerifyCodeRoot.setVisibility(View.GONE);
                mCvResend.setVisibility(View.GONE);
                mTvVerifyCodeTip.setVisibility(View.GONE);
                mLlPwdRoot.setVisibility(View.VISIBLE);
                mTvSetNewPwdTip.setText(R.string.set_new_password);
                mEnterStatus = ENTER_TYPE_PASSWORD;
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
                // Clearing the buffer and redrawing empties all six slots, so the user retypes the
                // code from the start.
                mVerifyCode = "";
                mEnterStatus = ENTER_TYPE_VERIFY_CODE;
                mTvSetNewPwdTip.setText(R.string.reset_code);
                updateVerifyCodeView();
            }
        });
    }

    //isAgain  是否再次输入
    private void updatePasswordView(boolean isAgain) {
        // Shows the password, or its repeat, as six checkboxes, one checked for each character
        // entered; the digits themselves are never displayed.
        List<String> list = new ArrayList<>();
        char[] charArray = isAgain ? mPasswordAgain.toCharArray() : mPassword.toCharArray();
        for (Character character : charArray) {
            list.add(String.valueOf(character));
        }
        if (list.size() < 6) {
            for (int i = list.size(); i < 6; i++) {
                list.add("");
            }
        }
        for (int j = 0; j < list.size(); j++) {
            mCbPwdList.get(j).setChecked(!StringUtil.isEmpty(list.get(j)));
        }
        // At six characters, the first entry moves to the repeat stage with an empty repeat
        // buffer, and the repeat either submits or resets both buffers.
        if (charArray.length == 6) {
            if (isAgain) {
                // Example: first entry "123456" and repeat "123455" differ, so both buffers clear
                // and the stage returns to first entry. The recursive redraw sees length 0 and
                // only unchecks the boxes, so it does not loop.
                if (mPasswordAgain.equals(mPassword)) {
                    // The type argument is 5 for phone accounts and 4 otherwise, following
                    // accountType.
                    if (accountType == 5) {
                        doSetPass(mPassword,mVerifyCode, 5);
                    } else {
                        doSetPass(mPassword,mVerifyCode, 4);
                    }
                } else {
                    showToast(getString(R.string.payment_pwd_enter_not_equals));
                    mTvSetNewPwdTip.setText(R.string.set_new_password);
                    mEnterStatus = ENTER_TYPE_PASSWORD;
                    mPasswordAgain = "";
                    mPassword = "";
                    updatePasswordView(false);
                }
            } else {
                // The recursive call with isAgain true redraws the empty repeat buffer, unchecking
                // all boxes for the second entry.
                mEnterStatus = ENTER_TYPE_PASSWORD_AGAIN;
                mPasswordAgain = "";
                mTvSetNewPwdTip.setText(R.string.enter_password_again);
                updatePasswordView(true);
            }
        }
    }

    /**
     * The resend countdown starts only after the server accepts the request; on failure the server
     * message is shown and no countdown runs.
     */
    private void sencPhoneCode(String mobile) {
        Api.AUTH_API.getCode(mobile, 4).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                mCvResend.start();
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });

    }

    /**
     * Email counterpart of sencPhoneCode, with the same second argument and the same countdown
     * rule.
     */
    private void sencEmailCode(String emailAddress) {
        Api.AUTH_API.getCodeEmail(emailAddress, 4).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                mCvResend.start();
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });

    }

    /**
     * Both known fromType values open the success screen with the same text and finish with a
     * result; other values do nothing on success. Failure shows a generic error and leaves both
     * buffers and the stage unchanged, so deleting a repeat digit and retyping it submits again.
     */
    private void doSetPass(String payPwd,String smsCode,Integer type) {
        Api.USER_API.setPayPwd(payPwd,type,smsCode).enqueue(new CallBack<List<EmptyDto>>() {
            @Override
            public void success(List<EmptyDto> result) {
                switch (mFromType) {
                    case 1009:
                        SetUpPaymentPasswordSuccessActivity.open(mContext, getString(R.string.successfully_reset_payment_password));
                        finishResult();
                        break;
                    case 1010:
                        SetUpPaymentPasswordSuccessActivity.open(mContext, getString(R.string.successfully_reset_payment_password));
                        finishResult();
                        break;
                }
            }

            @Override
            public void fail(int code, String msg) {
                showToast(R.string.error);
            }
        });
    }

}
