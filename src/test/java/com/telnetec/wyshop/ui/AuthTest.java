/*
 * Drives the sign-in screens end to end: phone or email log in, WeChat sign-in with binding,
 * registration, password reset, switching remembered accounts and log out. Each test fills views
 * by id, clicks, and reads the toast or the screen that was started. It then checks three kinds of
 * client state: the Shop user that Http.sessionId maps to in shop().sessions, the Hawk lists under
 * "history_account" and "login_account", and the JPush alias. Users, their WeChat open ids and the
 * codes sent to an account are read or changed directly on the Shop object from shop().
 */
package com.telnetec.wyshop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ShopTestBase;
import com.telnetec.wyshop.base.AppApplaction;
import com.telnetec.wyshop.server.Shop;
import com.telnetec.wyshop.ui.auths.BindAcountActivity;
import com.telnetec.wyshop.ui.auths.ForgetPasswordActivity;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.auths.RegisterActivity;
import com.telnetec.wyshop.ui.auths.RegisterTypeActivity;
import com.telnetec.wyshop.ui.auths.SetPasswordActivity;
import com.telnetec.wyshop.ui.setting.SettingActivity;
import com.telnetec.wyshop.ui.user.ChangeUserActivity;
import com.telnetec.wyshop.ui.user.dto.AcountDto;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;

/** Log in, social log in and binding, register, forgotten password, switch account, log out. */
public class AuthTest extends ShopTestBase {

    @Test
    public void loggingInWithAPhoneRemembersTheAccount() {
        // logIn opens a new login screen, fills both fields and presses login; the screen is
        // returned so the test can check whether it closed.
        LoginActivity login = logIn("13800000000", "abc123");
        // byAccount takes a phone as its first argument; the register test passes null there and
        // an email as the second.
        Shop.User demo = shop().byAccount("13800000000", null);
        assertTrue(login.isFinishing());
        assertTrue(AppApplaction.isLogin());
        // Comparing the session's user with the shop's user proves which account the client is now
        // signed in as, not just that some login happened.
        assertEquals(demo, shop().sessions.get(Http.sessionId));
        // The remembered accounts are a list of AcountDto kept in Hawk; after this single login
        // its first entry holds the typed phone and password and carries the current flag.
        List<AcountDto> history = Hawk.get("history_account");
        assertEquals("13800000000", history.get(0).phone);
        assertEquals("abc123", history.get(0).password);
        assertTrue(history.get(0).isCurrent);
        // The push alias is "userId_" followed by the shop's user id; logging out sets it back to
        // an empty string.
        assertEquals("userId_" + demo.id, JPushInterface.currentAlias());
        // A fresh login screen fills the account field from the remembered account.
        assertEquals("13800000000", text(launch(LoginActivity.class), R.id.et_account));
    }

    @Test
    public void loginChecksTheAccountAndThePassword() {
        // Seven digits fail the phone format check, so the phone-number toast shows.
        LoginActivity login = logIn("1380000", "abc123");
        assertEquals("请输入正确的手机号码", toast());
        // With a valid phone but an empty password, the password prompt is shown instead.
        login = logIn("13800000000", "");
        assertEquals("请输入密码", toast());
        click(login, R.id.ibtn_see_password);
        // The eye button puts HideReturnsTransformationMethod on the password field, which shows
        // the typed characters.
        assertTrue(((EditText) login.findViewById(R.id.et_password)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // The server refuses a wrong password: the screen stays open and no login is recorded.
        login = logIn("13800000000", "wrong1");
        assertEquals("账号或密码错误", toast());
        assertFalse(login.isFinishing());
        assertFalse(AppApplaction.isLogin());
        // An email reaches the same demo account as its phone, so the account field takes either
        // form.
        login = logIn("demo@wyshop.test", "abc123");
        assertTrue(login.isFinishing());
        assertEquals(shop().byAccount("13800000000", null), shop().sessions.get(Http.sessionId));
    }

    // No WeChat or QQ client here: the ShareSDK stand-in reports it.
    @Test
    public void socialLoginWithoutTheClientToasts() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.btn_wechat);
        assertEquals("您尚未安装微信客户端", toast());
        click(login, R.id.btn_qq);
        // The QQ button ends in the general authorisation-failed toast, not a not-installed
        // message.
        assertEquals("授权失败", toast());
        assertFalse(AppApplaction.isLogin());
    }

    @Test
    public void anAuthorisedBoundWeChatAccountLogsIn() {
        LoginActivity login = launch(LoginActivity.class);
        // "wx-demo-openid" is the open id the demo user already carries (checked in
        // bindingNeedsTheRightCode), so the shop finds the account and logs it straight in.
        authorised(login, "wx-demo-openid");
        assertEquals(shop().byAccount("13800000000", null), shop().sessions.get(Http.sessionId));
        // Going straight to MainActivity shows that the register-or-bind choice is skipped for a
        // bound account.
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void anUnboundWeChatAccountIsBoundToARegisteredPhone() {
        // The phone is already registered, so binding adds the new open id to that user and logs
        // in without a password step.
        BindAcountActivity bind = bindWith("wx-new-openid", "13900000000");
        Shop.User u = shop().byAccount("13900000000", null);
        assertEquals("wx-new-openid", u.wechat);
        assertEquals(u, shop().sessions.get(Http.sessionId));
        assertTrue(next(bind) instanceof MainActivity);
    }

    @Test
    public void bindingAnUnregisteredPhoneRegistersIt() {
        BindAcountActivity bind = bindWith("wx-new-openid", "13700000000");
        // An unregistered phone takes the bind screen on to SetPasswordActivity; the account is
        // created only when the password is completed, with the open id attached.
        SetPasswordActivity set = (SetPasswordActivity) next(bind);
        type(set, R.id.et_password, "pass99");
        type(set, R.id.et_password_again, "pass99");
        click(set, R.id.btn_complete);
        Shop.User u = shop().byAccount("13700000000", null);
        assertEquals("pass99", u.password);
        assertEquals("wx-new-openid", u.wechat);
        assertEquals(u, shop().sessions.get(Http.sessionId));
        assertTrue(next(set) instanceof MainActivity);
    }

    @Test
    public void bindingNeedsTheRightCode() {
        LoginActivity login = launch(LoginActivity.class);
        // An open id the shop doesn't know leads to RegisterTypeActivity, where the email route is
        // chosen here.
        authorised(login, "wx-new-openid");
        RegisterTypeActivity kind = (RegisterTypeActivity) next(login);
        click(kind, R.id.ll_bind_email);
        BindAcountActivity bind = (BindAcountActivity) next(kind);
        // The email goes into tv_phone_number, the one account field the bind screen has.
        type(bind, R.id.tv_phone_number, "demo@wyshop.test");
        click(bind, R.id.cv_code);
        // Pressing next with the code still empty gives the enter-code toast.
        click(bind, R.id.btn_next);
        assertEquals("请输入验证码", toast());
        // Picks a code that can't match the one just sent: if the sent code is "000000", "111111"
        // is typed, otherwise "000000".
        type(bind, R.id.et_verification_code, "000000".equals(shop().lastCode("demo@wyshop.test")) ? "111111" : "000000");
        click(bind, R.id.btn_next);
        assertEquals("验证码错误", toast());
        // After the wrong code the demo account still carries its own open id, and no one is
        // logged in.
        assertEquals("wx-demo-openid", shop().byAccount("13800000000", null).wechat);
        assertFalse(AppApplaction.isLogin());
    }

    @Test
    public void registeringWithAPhoneLogsIn() {
        RegisterActivity reg = register("13700000000");
        // register leaves the agreement unticked, so it is ticked here before submitting.
        click(reg, R.id.cb_protocol);
        click(reg, R.id.btn_register);
        SetPasswordActivity set = (SetPasswordActivity) next(reg);
        type(set, R.id.et_password, "pass99");
        type(set, R.id.et_password_again, "pass99");
        click(set, R.id.btn_complete);
        Shop.User u = shop().byAccount("13700000000", null);
        assertEquals("pass99", u.password);
        assertEquals(u, shop().sessions.get(Http.sessionId));
        assertTrue(next(set) instanceof MainActivity);
    }

    @Test
    public void registerChecksItsInput() {
        RegisterActivity reg = launch(RegisterActivity.class);
        // Six digits fail the phone check as soon as a code is requested.
        type(reg, R.id.et_account, "137000");
        click(reg, R.id.cv_code);
        assertEquals("请输入正确的手机号码", toast());
        type(reg, R.id.et_account, "13800000000");
        click(reg, R.id.cv_code);
        // A phone that is already registered is refused at the code request, before any code is
        // sent.
        assertEquals("该账号已注册", toast());
        reg = register("new@wyshop.test");
        click(reg, R.id.btn_register);
        // The agreement is checked before the code.
        assertEquals("请先阅读并同意服务协议", toast());
        click(reg, R.id.cb_protocol);
        type(reg, R.id.et_verification_code, "");
        click(reg, R.id.btn_register);
        assertEquals("请输入验证码", toast());
        // A leading "x" makes the code wrong while keeping it non-empty, so the wrong-code toast
        // shows, not the empty-code one.
        type(reg, R.id.et_verification_code, "x" + shop().lastCode("new@wyshop.test"));
        click(reg, R.id.btn_register);
        assertEquals("验证码错误", toast());
        type(reg, R.id.et_verification_code, shop().lastCode("new@wyshop.test"));
        click(reg, R.id.btn_register);
        SetPasswordActivity set = (SetPasswordActivity) next(reg);
        // The set-password screen checks in order: empty password, empty confirmation, then a
        // mismatch ("pass99" against "pass98").
        click(set, R.id.btn_complete);
        assertEquals("请输入密码", toast());
        type(set, R.id.et_password, "pass99");
        click(set, R.id.btn_complete);
        assertEquals("请再次输入密码", toast());
        type(set, R.id.et_password_again, "pass98");
        click(set, R.id.btn_complete);
        assertEquals("两次输入的密码不一致", toast());
        // The password step never completed, so no user with this email exists.
        assertNull(shop().byAccount(null, "new@wyshop.test"));
    }

    @Test
    public void aForgottenPasswordIsResetByEmailCode() throws Exception {
        login("13800000000");
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        type(forget, R.id.et_account, "demo@wyshop.test");
        // The code is requested for the email, and the reset changes the password of the user
        // found by that email, the demo account logged in by phone above.
        click(forget, R.id.cv_code);
        type(forget, R.id.et_verification_code, shop().lastCode("demo@wyshop.test"));
        click(forget, R.id.btn_next);
        SetPasswordActivity set = (SetPasswordActivity) next(forget);
        type(set, R.id.et_password, "newpw1");
        type(set, R.id.et_password_again, "newpw1");
        click(set, R.id.btn_complete);
        LoginActivity login = (LoginActivity) next(set); // the login screen below is brought forward, closing the reset screens
        // The manifest declares LoginActivity singleTask, which brings the running instance
        // forward and closes the screens above it.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, login.getPackageManager().getActivityInfo(login.getComponentName(), 0).launchMode);
        assertEquals("newpw1", shop().byAccount("13800000000", null).password);
        // After the reset the current session id maps to no session, so the new password has to be
        // used to log in again.
        assertNull(shop().sessions.get(Http.sessionId));
    }

    @Test
    public void anUnknownAccountGetsNoResetCode() {
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        type(forget, R.id.et_account, "13711112222");
        click(forget, R.id.cv_code);
        assertEquals("该账号未注册", toast());
        // No code is recorded for an account that isn't registered.
        assertNull(shop().lastCode("13711112222"));
    }

    @Test
    public void aRememberedAccountIsSwitchedToAndForgotten() {
        logIn("13800000000", "abc123");
        // Two logins leave two remembered accounts, the second one current.
        logIn("13900000000", "abc123");
        ChangeUserActivity change = launch(ChangeUserActivity.class);
        RecyclerView rows = change.findViewById(R.id.rv_main);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 is the first account logged in; tapping it switches back to that account.
        row(rows, 0).performClick();
        // settle lets the switch's pending work finish before the session is checked.
        settle();
        assertEquals(shop().byAccount("13800000000", null), shop().sessions.get(Http.sessionId));
        assertEquals("userId_" + shop().byAccount("13800000000", null).id, JPushInterface.currentAlias());
        List<AcountDto> history = Hawk.get("history_account");
        assertTrue(history.get(0).isCurrent);
        // After the switch only the chosen entry keeps the current flag.
        assertFalse(history.get(1).isCurrent);
        assertTrue(change.isFinishing());

        change = launch(ChangeUserActivity.class);
        rows = change.findViewById(R.id.rv_main);
        // withText finds the view that shows the delete label inside row 1; the click listener can
        // sit on an ancestor, so the loop climbs parents until it finds one.
        View delete = withText(row(rows, 1), "删除");
        while (!delete.hasOnClickListeners()) delete = (View) delete.getParent();
        delete.performClick();
        settle();
        // Deleting leaves one remembered account.
        assertEquals(1, ((List<?>) Hawk.get("history_account")).size());
        click(change, R.id.tv_change);
        // tv_change opens the login screen so that another account can be added.
        assertTrue(next(change) instanceof LoginActivity);
    }

    @Test
    public void aFailedSwitchLeavesTheCurrentAccountMarked() {
        logIn("13800000000", "abc123");
        logIn("13900000000", "abc123");
        // Changing the shop's password makes the remembered password fail when that account is
        // chosen again.
        shop().byAccount("13800000000", null).password = "changed";
        ChangeUserActivity change = launch(ChangeUserActivity.class);
        row(change.findViewById(R.id.rv_main), 0).performClick();
        settle();
        List<AcountDto> history = Hawk.get("history_account");
        // The failed switch moves no flag: the second account stays current.
        assertFalse(history.get(0).isCurrent);
        assertTrue(history.get(1).isCurrent);
    }

    @Test
    public void loggingOutClearsTheSession() {
        logIn("13800000000", "abc123");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_mine);
        // Settings is opened from the Mine tab.
        click(main, R.id.ibtn_setting);
        SettingActivity setting = (SettingActivity) next(main);
        click(setting, R.id.btn_logout);
        assertFalse(AppApplaction.isLogin());
        // Log out removes the "login_account" entry from Hawk, not just the session.
        assertNull(Hawk.get("login_account"));
        assertNull(Http.sessionId);
        assertEquals("", JPushInterface.currentAlias());
        assertTrue(setting.isFinishing());
        assertTrue(next(setting) instanceof LoginActivity);
    }

    /**
     * Shared by most tests here; this doesn't wait for the result, so callers check the toast or
     * isFinishing themselves.
     */
    private static LoginActivity logIn(String account, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return login;
    }

    /** WeChat sign-in through the ShareSDK stand-in, its client app handing back this user's open id. */
    private static void authorised(LoginActivity login, String openid) {
        // The open id to hand back is held in this system property only while the WeChat button is
        // clicked.
        System.setProperty("wyshop.social.user", openid);
        try {
            click(login, R.id.btn_wechat);
        } finally {
            // Clearing it in finally keeps a failed click from leaving an installed client behind
            // for later tests, which expect none.
            System.clearProperty("wyshop.social.user");
        }
    }

    /** A WeChat log in with an account the shop doesn't know (40006), then the bind screen with this phone's code. */
    private static BindAcountActivity bindWith(String openid, String phone) {
        LoginActivity login = launch(LoginActivity.class);
        authorised(login, openid);
        RegisterTypeActivity kind = (RegisterTypeActivity) next(login);
        // The phone route of the register-or-bind choice; bindingNeedsTheRightCode takes the email
        // one.
        click(kind, R.id.ll_bind_phone);
        BindAcountActivity bind = (BindAcountActivity) next(kind);
        type(bind, R.id.tv_phone_number, phone);
        click(bind, R.id.cv_code);
        // Uses the code the shop last sent to this phone, so the step succeeds whenever a code was
        // sent.
        type(bind, R.id.et_verification_code, shop().lastCode(phone));
        click(bind, R.id.btn_next);
        return bind;
    }

    /** The register screen with a code sent to the account and typed in (agreement not ticked). */
    private static RegisterActivity register(String account) {
        // The code is sent and typed in, but nothing is submitted, so each test can check the
        // agreement and register steps itself.
        RegisterActivity reg = launch(RegisterActivity.class);
        type(reg, R.id.et_account, account);
        click(reg, R.id.cv_code);
        type(reg, R.id.et_verification_code, shop().lastCode(account));
        return reg;
    }
}
