/*
 * Drives the settings screens under Robolectric and checks screens, toasts and the shop server's
 * records. It covers opening settings while logged out, clearing the cache, sending feedback,
 * reading the help centre, and setting, changing and resetting the payment password. Password
 * screens take input through keys in fixed steps: a code or the old password first, then the new
 * password twice.
 */
package com.telnetec.wyshop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;


import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ShopTestBase;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.server.Shop;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.setting.AboutUsActivity;
import com.telnetec.wyshop.ui.setting.FeedbackActivity;
import com.telnetec.wyshop.ui.setting.ForgotPaymentPasswordActivity;
import com.telnetec.wyshop.ui.setting.HelpCenterActivity;
import com.telnetec.wyshop.ui.setting.ModifyPaymentPasswordActivity;
import com.telnetec.wyshop.ui.setting.PaymentSecurityActivity;
import com.telnetec.wyshop.ui.setting.SetUpPaymentPasswordActivity;
import com.telnetec.wyshop.ui.setting.SetUpPaymentPasswordSuccessActivity;
import com.telnetec.wyshop.ui.setting.SettingActivity;
import com.telnetec.wyshop.ui.user.NormalActivity;
import com.telnetec.wyshop.ui.user.SecuretCenterActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Test;

/** Settings, About us, the cache, feedback, the help centre, the payment password. */
public class SettingTest extends ShopTestBase {
    static final String DEMO = "13800000000", NEW = "13900000000";

    @Test
    public void settingsOpenLoggedOutAndShowAboutUs() {
        // No login is done, so settings and About us must open for a logged-out user.
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_mine);
        click(main, R.id.ibtn_setting);
        Activity setting = next(main);
        assertTrue(setting instanceof SettingActivity);
        click(setting, R.id.ll_about_us);
        Activity about = next(setting);
        assertTrue(about instanceof AboutUsActivity);
        assertEquals("购物商城", text(about, R.id.tv_app_name));
        assertEquals("版本 1.0", text(about, R.id.tv_version));
    }

    @Test
    public void clearingTheCacheEmptiesItAfterAConfirm() throws Exception {
        SettingActivity setting = launch(SettingActivity.class);
        // A 2048-byte file gives a known size. Shown in 1000-byte units, 2048 / 1000 = 2.048
        // rounds to 2.05 kB.
        File junk = new File(setting.getCacheDir(), "img/junk.bin");
        junk.getParentFile().mkdirs();
        Files.write(junk.toPath(), new byte[2048]);
        click(setting, R.id.ll_clear_cache);
        Activity normal = next(setting);
        assertTrue(normal instanceof NormalActivity);
        assertEquals("2.05 kB", text(normal, R.id.tv_cache_size));
        click(normal, R.id.ll_clear_cache);
        clickInDialog(R.id.library_hint_left); // cancel keeps it
        assertTrue(junk.exists());
        click(normal, R.id.ll_clear_cache);
        // Confirming deletes the file, toasts and redraws the size as 0 B.
        clickInDialog(R.id.library_hint_right);
        assertFalse(junk.exists());
        assertEquals("缓存已清除", toast());
        assertEquals("0 B", text(normal, R.id.tv_cache_size));
    }

    @Test
    public void feedbackNeedsLoginAndContentThenReachesTheServer() {
        SettingActivity setting = launch(SettingActivity.class);
        // While logged out, feedback leads to login. After login(DEMO) the same entry opens the
        // form.
        click(setting, R.id.ll_feedback);
        assertTrue(next(setting) instanceof LoginActivity);
        Shop.User u = login(DEMO);
        click(setting, R.id.ll_feedback);
        Activity feedback = next(setting);
        assertTrue(feedback instanceof FeedbackActivity);
        // An empty submit is refused by toast. With content and contact, the server stores one
        // entry with the content and the user's id, and the form closes.
        click(feedback, R.id.btn_submit);
        assertEquals("请输入您的意见或建议", toast());
        type(feedback, R.id.et_content, "希望增加夜间模式");
        type(feedback, R.id.et_contact, "demo@wyshop.test");
        click(feedback, R.id.btn_submit);
        assertEquals("提交成功，感谢您的反馈", toast());
        assertTrue(feedback.isFinishing());
        assertEquals(1, shop().feedback.size());
        assertEquals("希望增加夜间模式", shop().feedback.get(0).get("content"));
        assertEquals(u.id, shop().feedback.get(0).get("userId"));
    }

    @Test
    public void helpCentreListsArticlesAndOpensOne() throws Exception {
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.ll_help_center);
        Activity help = next(setting);
        assertTrue(help instanceof HelpCenterActivity);
        // The list holds three titles. Clicking position 2 opens its article in WebViewActivity.
        ListView list = help.findViewById(R.id.lv_help);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("海外直邮多久到货", list.getAdapter().getItem(2));
        list.performItemClick(null, 2, 2);
        Activity web = next(help);
        assertTrue(web instanceof WebViewActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next() return the whole body of the loaded page.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("7-15 个工作日"));
        }
    }

    @Test
    public void settingThePaymentPasswordByPhoneCode() {
        Shop.User u = login(NEW);
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.ll_payment_security);
        Activity center = next(setting);
        assertTrue(center instanceof SecuretCenterActivity);
        click(center, R.id.ll_payment_password);
        Activity security = next(center);
        assertTrue(security instanceof PaymentSecurityActivity);
        // NEW has no payment password, so security offers set-up only, and the forgot screen hides
        // the e-mail path.
        assertEquals(View.VISIBLE, security.findViewById(R.id.ll_set_up_payment_password).getVisibility());
        assertEquals(View.GONE, security.findViewById(R.id.ll_modify_payment_password).getVisibility());
        click(security, R.id.ll_set_up_payment_password);
        Activity forgot = next(security);
        assertTrue(forgot instanceof ForgotPaymentPasswordActivity);
        assertEquals(View.GONE, forgot.findViewById(R.id.ll_email).getVisibility()); // no e-mail bound
        click(forgot, R.id.ll_phone);
        Activity setUp = next(forgot);
        assertTrue(setUp instanceof SetUpPaymentPasswordActivity);
        // Set-up takes three six-digit entries in turn: the code sent to the phone, the new
        // password and its repeat. The saved password and the used-up code are checked afterwards.
        keys(setUp, shop().lastCode(NEW));
        keys(setUp, "246810");
        keys(setUp, "246810");
        assertEquals("246810", u.payPwd);
        assertNull(shop().lastCode(NEW)); // the code is used up
        Activity done = next(setUp);
        assertTrue(done instanceof SetUpPaymentPasswordSuccessActivity);
        assertTrue(setUp.isFinishing());
        click(done, R.id.tv_right);
        assertTrue(done.isFinishing());
    }

    @Test
    public void aWrongCodeAndAMismatchAreRefused() {
        Shop.User u = login(NEW);
        SetUpPaymentPasswordActivity setUp = launch(SetUpPaymentPasswordActivity.class,
                new android.content.Intent().putExtra("fromType", 1009).putExtra("accountType", 5));
        String code = shop().lastCode(NEW);
        // The typed code is chosen so it always differs from the one issued, so the wrong-code
        // path runs.
        keys(setUp, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toast());
        keys(setUp, code);
        // A mismatched repeat is refused and nothing is saved. The next two entries go through the
        // new-password step again and succeed.
        keys(setUp, "111111");
        keys(setUp, "222222");
        assertEquals("两次输入的支付密码不一致", toast());
        assertNull(u.payPwd);
        keys(setUp, "333333");
        keys(setUp, "333333");
        assertEquals("333333", u.payPwd);
    }

    @Test
    public void modifyingChecksTheOldPasswordFirst() {
        Shop.User u = login(DEMO);
        PaymentSecurityActivity security = launch(PaymentSecurityActivity.class);
        // DEMO already has a password, so security hides set-up and shows the forgot and modify
        // entries.
        assertEquals(View.GONE, security.findViewById(R.id.ll_set_up_payment_password).getVisibility());
        assertEquals(View.VISIBLE, security.findViewById(R.id.ll_forgot_pay_password).getVisibility());
        click(security, R.id.ll_modify_payment_password);
        Activity modify = next(security);
        assertTrue(modify instanceof ModifyPaymentPasswordActivity);
        // A wrong old password is refused and the tip asks again. The right one moves on to the
        // new-password step.
        keys(modify, "111111");
        assertEquals("支付密码错误", toast());
        assertEquals("原支付密码错误，请重新输入", text(modify, R.id.tv_set_new_pwd_tip));
        keys(modify, "123456");
        assertEquals("设置新密码", text(modify, R.id.tv_set_new_pwd_tip));
        keys(modify, "654321");
        keys(modify, "654320");
        assertEquals("两次输入的支付密码不一致", toast());
        keys(modify, "654321");
        keys(modify, "654321");
        assertEquals("654321", u.payPwd);
        assertTrue(modify.isFinishing());
        Activity done = next(modify);
        assertTrue(done instanceof SetUpPaymentPasswordSuccessActivity);
        assertEquals("支付密码修改成功", text(done, R.id.tv_tip));
    }

    @Test
    public void aForgottenPasswordIsResetByEmailCode() {
        Shop.User u = login(DEMO);
        PaymentSecurityActivity security = launch(PaymentSecurityActivity.class);
        click(security, R.id.ll_forgot_pay_password);
        Activity forgot = next(security);
        assertEquals("忘记支付密码", forgot.getTitle().toString());
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.ll_phone).getVisibility());
        // Choosing e-mail sends the code to the bound address, so no code is stored under the
        // phone number.
        click(forgot, R.id.ll_email);
        Activity setUp = next(forgot);
        assertNull(shop().lastCode(DEMO));
        // The code is looked up by e-mail address. The new password typed twice resets it, and the
        // success screen reports the reset.
        keys(setUp, shop().lastCode("demo@wyshop.test"));
        keys(setUp, "908172");
        keys(setUp, "908172");
        assertEquals("908172", u.payPwd);
        assertEquals("支付密码重置成功", text(next(setUp), R.id.tv_tip));
    }
}
