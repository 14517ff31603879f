package com.telnetec.wyshop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ShopTestBase;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.category.CategoryFragment;
import com.telnetec.wyshop.ui.home.HomeFragment;
import com.telnetec.wyshop.ui.spash.GuideActivity;
import com.telnetec.wyshop.ui.spash.SplashActivity;
import com.telnetec.wyshop.ui.user.MineFragment;
import com.telnetec.wyshop.utils.SystemUtil;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.InputStream;
import java.time.Duration;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

/** J01–J04: the agreement on first launch, the agreement pages, the guide, the tabs and exit. */
public class StartTest extends ShopTestBase {

    // J01
    @Test
    public void acceptingTheAgreementGoesOnAndIsRemembered() {
        SplashActivity splash = launch(SplashActivity.class);
        assertNotNull(dialog());
        clickInDialog(R.id.btn_confirm);
        assertTrue(Hawk.get("first_service", false));
        assertTrue(next(splash) instanceof GuideActivity);
    }

    @Test
    public void refusingTheAgreementClosesAndAsksAgain() {
        SplashActivity splash = launch(SplashActivity.class);
        clickInDialog(R.id.btn_cancel);
        assertTrue(splash.isFinishing());
        assertFalse(Hawk.get("first_service", false));
        launch(SplashActivity.class);
        assertNotNull(dialog());
    }

    // J02
    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        TextView tip = dialog().findViewById(R.id.tv_tip);
        Spanned text = (Spanned) tip.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[1].onClick(tip);
        Activity web = next(splash);
        assertTrue(web instanceof WebViewActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/views/forward/6561514397938749440.html"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("隐私"));
        }
    }

    // J03
    @Test
    public void theGuideLeadsToTheMainScreenOnce() {
        Hawk.put("first_service", true);
        SplashActivity splash = launch(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        GuideActivity guide = (GuideActivity) next(splash);
        ViewPager pager = guide.findViewById(R.id.vp_main);
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(0).performClick();
        pager.getChildAt(1).performClick();
        assertFalse(Hawk.get("first_enter" + SystemUtil.getVesion(guide), true));
        assertTrue(next(guide) instanceof MainActivity);
        assertTrue(guide.isFinishing());
    }

    // J04
    @Test
    public void tabsSwitchAndDoubleBackExits() {
        MainActivity main = launch(MainActivity.class);
        assertTrue(shown(main) instanceof HomeFragment);
        click(main, R.id.rb_category);
        assertTrue(shown(main) instanceof CategoryFragment);
        click(main, R.id.rb_mine);
        assertTrue(shown(main) instanceof MineFragment);
        click(main, R.id.rb_cart);
        assertTrue(next(main) instanceof LoginActivity);
        assertTrue(shown(main) instanceof MineFragment);
        main.onBackPressed();
        settle();
        assertTrue(shown(main) instanceof HomeFragment);
        main.onBackPressed();
        settle();
        assertEquals("再按一次退出" + main.getString(R.string.app_name), toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        settle();
        assertTrue(main.isFinishing());
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (!f.isHidden()) return f;
        return null;
    }
}
