/*
 * Drives the account login screen, with phone or email plus password sign-in and a third-party
 * sign-in path through ShareSdkUtil. The account watcher and changePwdDisplayState only adjust
 * views. login() validates the input and calls Api.AUTH_API.login; on success it hands the result
 * to AppApplaction.login, updates the Hawk "history_account" list, sets the push alias through
 * bindThree and closes the screen. Third-party results arrive in loginCallback, which maps the
 * share type to a numeric social type for checkBind; that either signs in and opens MainActivity
 * or, on failure code 40006, opens RegisterTypeActivity. The account saved under Hawk
 * "login_account" prefills the account field in init.
 */
package com.telnetec.wyshop.ui.auths;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.AppApplaction;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.ui.MainActivity;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;
import com.telnetec.wyshop.ui.user.dto.AcountDto;
import com.telnetec.wyshop.utils.share.ShareSdkUtil;
import com.telnetec.wyshop.utils.share.ShareType;
import com.telnetec.wyshop.utils.share.ThirdPartLoginCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LoginActivity extends BaseActivity {

    /**
     * The four view fields are filled by LoginActivity_ViewBinding and are set back to null by its
     * unbind(), so they must not be used after that.
     */
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.ibtn_see_password)
    ImageButton mIbtnSeePassword;
    @BindView(R.id.btn_login)
    BGButton mBtnLogin;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isSetFitSystemWindow() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.login));
        title.setBackgroundColor(getResources().getColor(R.color.login_bg));
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        mIvBack.setImageResource(R.drawable.close);
        statusVar.setBackgroundColor(getResources().getColor(R.color.login_bg));
        // The login button starts in its unclickable style, and only the watcher below switches
        // it. login() still repeats the account check itself before sending anything.
        mBtnLogin.setUnClickStyle(false);
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button style follows the current text. For
                // example, typing the last digit of a valid phone number switches to the clickable
                // style, and deleting one digit switches back. The text colour is white in both
                // branches.
                if (CheckUtil.checkPhone(s.toString()) || CheckUtil.checkEmail(s.toString())) {
                    mBtnLogin.setUnClickStyle(true);
                    mEtAccount.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mBtnLogin.setUnClickStyle(false);
                    mEtAccount.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Prefill prefers the saved mobile over the saved email when both are present, and places
        // the cursor after the last character. When nothing is stored under "login_account", the
        // field stays empty.
        LoginDto login = Hawk.get("login_account");
        if (login != null && login.mobile != null) {
            mEtAccount.setText(login.mobile);
            mEtAccount.setSelection(login.mobile.length());
        } else if (login != null && login.email != null) {
            mEtAccount.setText(login.email);
            mEtAccount.setSelection(login.email.length());
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_securet, R.id.ibtn_see_password, R.id.tv_protocol, R.id.btn_wechat, R.id.btn_qq, R.id.btn_forget_password, R.id.btn_free_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_forget_password:
                startActivity(null, ForgetPasswordActivity.class);
                break;
            case R.id.btn_free_register:
                startActivity(null, RegisterActivity.class);
                break;
            case R.id.ibtn_see_password:
                changePwdDisplayState(mEtPassword, mIbtnSeePassword);
                break;

            // Both protocol links open WebViewActivity with a title and a page under Http.baseUrl,
            // using request code 20001.
            case R.id.tv_protocol:
                Bundle mBundle = new Bundle();
                mBundle.putString("title", getString(R.string.service_protocol));
                mBundle.putString("url", Http.baseUrl + "/views/forward/6390121552716763138.html");
                startForResult(mBundle, 20001, WebViewActivity.class);
                break;
            case R.id.tv_securet:
                Bundle mb = new Bundle();
                mb.putString("title", getString(R.string.securet_protocol));
                mb.putString("url", Http.baseUrl + "/views/forward/6561514397938749440.html");
                startForResult(mb, 20001, WebViewActivity.class);
                break;
            // The provider buttons only start the third-party flow; the outcome comes back later
            // through loginCallback.
            case R.id.btn_qq:
                ShareSdkUtil.thirdPartLogin(ShareType.QQ, loginCallback);
                break;
            case R.id.tv_sina:
                ShareSdkUtil.thirdPartLogin(ShareType.Sina, loginCallback);
                break;
            case R.id.btn_wechat:
                ShareSdkUtil.thirdPartLogin(ShareType.Wechat, loginCallback);
                break;
        }
    }

    /**
     * Validates the input, then sends a password login. The account must pass the phone or the
     * email check, and the password must be non-empty, with the password field's hint shown as the
     * toast in that case. Nothing is sent while either check fails.
     */
    private void login() {
        String value = mEtAccount.getText().toString();
        if (!CheckUtil.checkPhone(value) && !CheckUtil.checkEmail(value)) {
            showToast(getString(R.string.please_enter_the_correct_phone_number));
            return;
        }
        // Each of mobile and email holds the typed value only if it passes that field's own check,
        // and is otherwise null, so the request tells which kind of account was entered.
        String mobile = CheckUtil.checkPhone(value) ? value : null;
        String email = CheckUtil.checkEmail(value) ? value : null;
        String password = mEtPassword.getText().toString();

        if (StringUtil.isEmpty(password)) {
            showToast(mEtPassword.getHint().toString());
            return;
        }
        // The loading indicator is dismissed first in both callbacks, before any other handling.
        showLoading();
        Api.AUTH_API.login(mobile, email, password)
                .enqueue(new CallBack<LoginDto>() {
                    @Override
                    public void fail(int type, String message) {
                        dismissLoading();
                        showToast(message);
                    }

                    @Override
                    public void success(LoginDto loginDto) {
                        dismissLoading();
                        // Session state goes to AppApplaction.login before the saved history list
                        // is touched.
                        AppApplaction.login(loginDto);
                        // Hawk returns a new empty list when "history_account" has never been
                        // saved, so the loop below can run on it directly.
                        List<AcountDto> accounts = Hawk.get("history_account", new ArrayList<AcountDto>());
                        Boolean ischange = false;
                        // Marks the entry matching the returned email, or failing that the
                        // returned mobile, as current with a fresh lastTime, and clears isCurrent
                        // on entries that match neither. The email test runs first, and continue
                        // skips the mobile test once email matched. When the response has neither
                        // email nor mobile, no entry is touched and ischange stays false.
                        for (AcountDto dto : accounts) {
                            if (!StringUtil.isEmpty(loginDto.email)) {
                                if (CheckUtil.checkEqual(dto.email, loginDto.email)) {
                                    ischange = true;
                                    dto.lastTime = System.currentTimeMillis();
                                    dto.isCurrent = true;
                                    continue;
                                } else {
                                    dto.isCurrent = false;
                                }
                            }
                            if (!StringUtil.isEmpty(loginDto.mobile)) {
                                if (CheckUtil.checkEqual(dto.phone, loginDto.mobile)) {
                                    ischange = true;
                                    dto.lastTime = System.currentTimeMillis();
                                    dto.isCurrent = true;
                                    continue;
                                } else {
                                    dto.isCurrent = false;
                                }
                            }
                        }
                        // Only an account not yet in the list gets a new entry, which stores the
                        // typed password alongside the returned email and mobile.
                        if (!ischange) {
                            AcountDto acountDto = new AcountDto();
                            acountDto.email = loginDto.email;
                            acountDto.phone = loginDto.mobile;
                            acountDto.password = password;
                            acountDto.isCurrent = true;
                            acountDto.lastTime = System.currentTimeMillis();
                            // Drops the oldest entry when the list holds more than three. With
                            // four saved accounts, one is removed and one added, so the list stays
                            // at four. With three, nothing is removed and it grows to four.
                            if (accounts.size() > 3) {
                                accounts.remove(0);
                            }
                            accounts.add(acountDto);
                        }
                        // The list is written back even when only flags and times changed.
                        Hawk.put("history_account", accounts);
                        // Registers the push alias "userId_" followed by the returned userIds
                        // before the screen closes.
                        bindThree("userId_" + loginDto.userIds);
                        finishBottomToTop();
                    }
                });
    }

    /**
     * Receives the outcome of ShareSdkUtil.thirdPartLogin started by the provider buttons.
     */
    private ThirdPartLoginCallback loginCallback = new ThirdPartLoginCallback() {

        @Override
        public void success(String accessToken, String openid, String unionID, String name, String iconUrl, ShareType shareType) {
            // Maps QQ to 1, Wechat to 2 and Sina to 3, and any other share type keeps the starting
            // value 1. Only the openid is passed on; the token, union id, name and icon are not
            // used here.
            int socialType = 1;
            if (shareType == ShareType.QQ) {
                socialType = 1;
            } else if (shareType == ShareType.Wechat) {
                socialType = 2;
            } else if (shareType == ShareType.Sina) {
                socialType = 3;
            }
            checkBind(openid, socialType);
        }

        @Override
        public void cancel(Platform platform) {
            showToast("取消授权");
        }

        @Override
        public void error(Platform platform, Throwable throwable) {
            LogUtil.e( "LoginActivity", "throwable = " + throwable);
            // The missing-client case is found by searching the throwable's string form for the
            // exception class name. Every other error shows the general failure toast.
            if ((throwable + "").contains("WechatClientNotExistException")) {
                showToast("您尚未安装微信客户端");
            } else {
                showToast("授权失败");
            }
        }
    };

    /**
     * Sends the openid and social type to socialLogin under a loading indicator.
     */
    private void checkBind(String openid, final int socialType) {
        showLoading();
        Api.AUTH_API.socialLogin(openid, socialType)
                .enqueue(new CallBack<LoginDto>() {
                    @Override
                    public void fail(int type, String message) {
                        dismissLoading();
                        // Failure code 40006 is handled as a sign-up case: RegisterTypeActivity
                        // opens with the same openid and social type instead of an error toast.
                        if (type == 40006) {
                            RegisterTypeActivity.open(mContext, openid, socialType);
                        } else {
                            showToast(message);
                        }

                    }

                    @Override
                    public void success(LoginDto loginDto) {
                        // On success the session is stored and the push alias is set as in
                        // password login. Then this screen finishes and MainActivity starts with
                        // an empty bundle. The saved account history is not updated on this path.
                        AppApplaction.login(loginDto);
                        bindThree("userId_" + loginDto.userIds);
                        finish();
                        Bundle bundle = new Bundle();
                        startActivity(bundle, MainActivity.class);
                    }
                });
    }

    private void bindThree(String param) {
        // Sets the alias to param with null tags; the callback does not read the result code.
        JPushInterface.setAliasAndTags(getApplicationContext(), param, null, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
            }
        });
    }

    /**
     * Toggles the field between plain and masked text and keeps the state in the button's tag as a
     * Boolean. The stored value is what the next tap will do.
     */
    protected void changePwdDisplayState(@NonNull EditText et, @NonNull ImageButton btn) {
        // With no tag yet, show is true, so the first tap reveals the password and stores false.
        Object tagObj = btn.getTag();
        //默认密码不可见
        boolean show = tagObj == null ? true : (Boolean) btn.getTag();
        // The icon comes from the same show flag, so the icon and the masking always change
        // together.
        btn.setImageResource(show ? R.drawable.yj_n : R.drawable.yj_s);
        if (show) {
            //可见
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //不可见
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        //每次调用完以上代码后，EditText的光标会跑到开头，因此以下代码是把光标设置到末尾
        et.postInvalidate();
        CharSequence mTextChar = et.getText();
        if (mTextChar != null) {
            // EditText text is an Editable, which implements Spannable, so the cast holds.
            // Selecting at length puts the cursor after the last character.
            Spannable spanText = (Spannable) mTextChar;
            Selection.setSelection(spanText, mTextChar.length());
        }
        btn.setTag(!show);

    }
}
