/*
 * Drives the app's launch and navigation screens under Robolectric against the fake shop server
 * from ShopTestBase, and checks the state each one leaves in Hawk, the fragment manager, started
 * intents and the web view. The tests cover the first-launch agreement and guide, the main tabs
 * and exit, the update and location checks, notification and deep-link entry, in-app web pages and
 * the WeChat entry activity. Each test sets up server or permission state first, then launches an
 * activity, acts on it and settles the main looper before asserting. The private helpers at the
 * end find the dialog still on screen, tap inside it, build intents and resolve links through the
 * manifest.
 */
package com.telnetec.wyshop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ShopTestBase;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.server.ShopServer;
import com.telnetec.wyshop.ui.activity.GroupListActivity;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;
import com.telnetec.wyshop.ui.setting.dto.UpdateDto;
import com.telnetec.wyshop.ui.user.MessageCenterActivity;
import com.telnetec.wyshop.wxapi.WXEntryActivity;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.category.CategoryFragment;
import com.telnetec.wyshop.ui.home.HomeFragment;
import com.telnetec.wyshop.ui.spash.GuideActivity;
import com.telnetec.wyshop.ui.spash.SplashActivity;
import com.telnetec.wyshop.ui.user.MineFragment;
import com.telnetec.wyshop.utils.SystemUtil;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The agreement on first launch, the agreement pages, the guide, the tabs and exit; the update
 * check, location, an opened push notification, deep links, in-app web pages, the WeChat entry.
 */
public class StartTest extends ShopTestBase {

    /**
     * Accepting must store first_service as true in Hawk, which later splash launches read to skip
     * the dialog, and it must move on to the guide.
     */
    @Test
    public void acceptingTheAgreementGoesOnAndIsRemembered() {
        SplashActivity splash = launch(SplashActivity.class);
        assertNotNull(dialog());
        clickInDialog(R.id.btn_confirm);
        assertTrue(Hawk.get("first_service", false));
        assertTrue(next(splash) instanceof GuideActivity);
    }

    /**
     * Refusing finishes the splash and leaves first_service false, so the next launch shows the
     * agreement dialog again.
     */
    @Test
    public void refusingTheAgreementClosesAndAsksAgain() {
        SplashActivity splash = launch(SplashActivity.class);
        clickInDialog(R.id.btn_cancel);
        assertTrue(splash.isFinishing());
        assertFalse(Hawk.get("first_service", false));
        launch(SplashActivity.class);
        assertNotNull(dialog());
    }

    /**
     * The tip text must hold exactly two clickable spans; the first is checked by its visible text
     * and the second is clicked to reach the privacy page.
     */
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
        // Fetches the page the web view was pointed at and requires the body to mention privacy;
        // the "\A" delimiter makes Scanner return the whole stream as one token.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("隐私"));
        }
    }

    /**
     * With the agreement already accepted the splash shows no dialog and moves on by itself, so
     * the test only moves the main looper clock forward.
     */
    @Test
    public void theGuideLeadsToTheMainScreenOnce() {
        Hawk.put("first_service", true);
        SplashActivity splash = launch(SplashActivity.class);
        // Runs the main looper for 3 seconds of virtual time so a delayed start posted by the
        // splash can fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        GuideActivity guide = (GuideActivity) next(splash);
        ViewPager pager = guide.findViewById(R.id.vp_main);
        // Jumps to page 1 without animation; the idle call afterwards lets the pager create and
        // lay out that page's view.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks both child views so whichever one shows the last page gets the click; the test
        // does not rely on the order of the pager's children.
        pager.getChildAt(0).performClick();
        pager.getChildAt(1).performClick();
        // The guide is remembered per app version, because the Hawk key is first_enter followed by
        // the version string; after the guide it must read false.
        assertFalse(Hawk.get("first_enter" + SystemUtil.getVesion(guide), true));
        assertTrue(next(guide) instanceof MainActivity);
        assertTrue(guide.isFinishing());
    }

    /**
     * Tapping cart while logged out starts the login screen but must leave the Mine tab showing.
     * The first back press returns to Home, the second only shows the exit toast, and the third
     * finishes the activity.
     */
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

    /**
     * The fake server offers versionCode 2, so the app caches the reply as last_version and shows
     * a dialog built from the version name. The right button opens the server's download page in a
     * browser.
     */
    @Test
    public void aNewerVersionOffersTheDownload() {
        shop().version.put("versionCode", 2);
        shop().version.put("version", "1.1.0");
        MainActivity main = launch(MainActivity.class);
        UpdateDto cached = Hawk.get("last_version");
        assertEquals(2, (int) cached.versionCode);
        assertEquals("发现新版本1.1.0，是否立即更新？", dialogText(R.id.library_hint_content));
        tap(R.id.library_hint_right);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(ShopServer.get().base + "/h5/download.html", browser.getDataString());
    }

    /**
     * The default server reply is not newer, so no dialog shows, but the check time is still
     * saved. The second launch gets versionCode 3 with a link that cannot be parsed, and
     * confirming must end in the error toast instead of an activity start.
     */
    @Test
    public void noNewerVersionNoDialogAndABadLinkToasts() {
        launch(MainActivity.class);
        assertNull(showing());
        assertNotNull(Hawk.get("last_check_update"));
        shop().version.put("versionCode", 3);
        shop().version.put("url", "not a link");
        launch(MainActivity.class);
        tap(R.id.library_hint_right);
        assertEquals("出错了，请稍后重试", toast());
    }

    /**
     * With isForce set, the left button finishes the main activity.
     */
    @Test
    public void aForcedUpdateClosesOnCancelAndHoldsWithoutTheServer() {
        shop().version.put("versionCode", 2);
        shop().version.put("isForce", true);
        MainActivity main = launch(MainActivity.class);
        tap(R.id.library_hint_left);
        assertTrue(main.isFinishing());
        shop().version.put("versionCode", 1); // the server no longer offers it: the cached one holds
        // The relaunch sees versionCode 1 from the server, yet the forced dialog still appears
        // because last_version cached on the first launch keeps it, and cancelling again closes
        // the app.
        MainActivity again = launch(MainActivity.class);
        assertNotNull(showing());
        tap(R.id.library_hint_left);
        assertTrue(again.isFinishing());
    }

    /**
     * Permission is granted but both the GPS and network providers are off, so the app asks to
     * open settings, and it does so with startActivityForResult.
     */
    @Test
    public void locationServiceOffAsksToOpenTheSettings() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity main = launch(MainActivity.class);
        assertEquals("为了获取更精准的服务，请开启定位服务", dialogText(R.id.library_hint_content));
        tap(R.id.library_hint_right);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aLocationThatCantBeHadShowsTheFailure() throws InterruptedException {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // As on Android: the manifest declares no AMap location service, so none can be bound.
        shadowOf(app()).declareComponentUnbindable(new ComponentName(app(), "com.amap.api.location.APSService"));
        MainActivity main = launch(MainActivity.class);
        // Polls for at most 60 rounds; each round advances the looper 500 ms and sleeps 100 ms of
        // real time so work on other threads can post back. That is about 6 real seconds and 30
        // virtual ones before the assertion runs on whatever toast exists.
        for (int i = 0; i < 60 && toast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        assertEquals("定位失败，请确定已授予定位权限", toast());
        // On failure the location label falls back to the app's lotaiontiong string resource.
        assertEquals(main.getString(R.string.lotaiontiong), text(main, R.id.tv_location));
    }

    /**
     * With a logged-in user and the main activity running, an opened notification broadcast must
     * lead to the message centre.
     */
    @Test
    public void anOpenedNotificationShowsTheMessageCentre() {
        login("13800000000");
        MainActivity main = launch(MainActivity.class);
        app().sendBroadcast(notificationOpened());
        settle();
        assertTrue(next(main) instanceof MessageCenterActivity);
    }

    /**
     * With no activity running, the broadcast starts the splash from the application context and
     * flags it with isFromNotification so the app can tell where the launch came from.
     */
    @Test
    public void anOpenedNotificationStartsTheAppWhenNothingRuns() {
        app().sendBroadcast(notificationOpened());
        settle();
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isFromNotification", false));
    }

    /**
     * Each link is resolved through the manifest's intent filters, not by naming a class, so the
     * test also checks that the filters match each path.
     */
    @Test
    public void sharedLinksOpenTheirScreens() {
        Activity goods = openLink("weiyigroup://agccg.com/goods-detail?goodsId=101&activityId=null&groupOrderId=null");
        assertTrue(goods instanceof GoodsDetailsActivity);
        assertEquals("兰蔻小黑瓶精华 50ml", text(goods, R.id.tv_goods_name));

        Activity groups = openLink("weiyigroup://agccg.com/group-list?activityId=9004");
        assertTrue(groups instanceof GroupListActivity);
        assertEquals("拼团", text(groups, R.id.tv_title));

        // A group-detail link becomes an h5 page URL that keeps only the id and adds from=share,
        // and a share dialog offering WeChat opens on top of it.
        Activity web = openLink("weiyigroup://agccg.com/group-detail?type=1&id=77&goodsName=口红&goodsImage=http://x/y.png");
        assertTrue(web instanceof WebViewActivity);
        assertEquals(ShopServer.get().base + "/h5/group-detail.html?id=77&from=share",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertNotNull(showing().findViewById(R.id.tv_wechat));
    }

    /**
     * Feeds URLs straight to the page's WebViewClient. App h5 pages that have native screens start
     * those activities, and extras such as activityId pass on as strings. Share links open the
     * share dialog and other app-scheme links are re-sent as view intents. Other schemes start
     * ACTION_VIEW, remaining h5 pages load in the same view without starting anything, and
     * tel:back closes the page.
     */
    @Test
    public void webPageLinksFollowTheAppsRules() {
        String h5 = ShopServer.get().base + "/h5";
        WebViewActivity web = openPage(h5 + "/group-detail.html?id=77");
        WebView view = web.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(view).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(view, h5 + "/group-list.html?activityId=9004"));
        Intent i = shadowOf(web).getNextStartedActivity();
        assertEquals(GroupListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("9004", i.getStringExtra("activityId"));

        client.shouldOverrideUrlLoading(view, h5 + "/goodsDetail.html?id=101&activityId=9003");
        assertEquals(GoodsDetailsActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        client.shouldOverrideUrlLoading(view, "weiyigroup://agccg.com/group-share?id=77&goodsName=口红&goodsImage=http://x/y.png");
        assertNotNull(showing().findViewById(R.id.tv_wechat));
        // Closes the share dialog so later showing() calls do not return it.
        showing().dismiss();

        client.shouldOverrideUrlLoading(view, "weiyigroup://agccg.com/goods-detail?goodsId=101");
        assertEquals("weiyigroup://agccg.com/goods-detail?goodsId=101", shadowOf(web).getNextStartedActivity().getDataString());
        client.shouldOverrideUrlLoading(view, "mailto:kf@wyshop.test");
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());

        client.shouldOverrideUrlLoading(view, h5 + "/help.html");
        assertEquals(h5 + "/help.html", shadowOf(view).getLastLoadedUrl());
        assertNull(shadowOf(web).getNextStartedActivity());

        client.shouldOverrideUrlLoading(view, "tel:back");
        assertTrue(web.isFinishing());
    }

    /**
     * The chooser callback runs only when a picture comes back. A denied gallery permission with
     * request code 10005 gives a toast; once the permission is granted, the chosen path is handed
     * back to the page as a file Uri.
     */
    @Test
    public void aWebPageCanAskForAPicture() {
        WebViewActivity web = openPage(ShopServer.get().base + "/h5/feedback.html");
        WebView view = web.findViewById(R.id.web_view);
        // A one-element array lets the lambda store the Uris, since a lambda cannot assign a local
        // variable.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> page = uris -> chosen[0] = uris;

        shadowOf(view).getWebChromeClient().onShowFileChooser(view, page, null);
        assertEquals("请选择图片", dialogText(R.id.tv_title));
        tap(R.id.btn_bottom);
        web.onRequestPermissionsResult(10005, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("获取相册权限失败", toast());

        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, page, null);
        tap(R.id.btn_bottom);
        Intent album = shadowOf(web).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList("/sdcard/DCIM/a.jpg"));
        shadowOf(web).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        assertEquals(Uri.fromFile(new File("/sdcard/DCIM/a.jpg")), chosen[0][0]);
    }

    /**
     * The entry activity finishes at once. The manifest must register a receiver for WeChat's
     * refresh action, and the test checks only the first receiver found; sending the broadcast
     * must run without throwing.
     */
    @Test
    public void theWeChatEntryClosesAndTheAppRegistersWithWeChat() {
        WXEntryActivity entry = launch(WXEntryActivity.class, new Intent().putExtra("title", "购物商城"));
        assertTrue(entry.isFinishing());
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        List<ResolveInfo> receivers = app().getPackageManager().queryBroadcastReceivers(refresh, 0);
        assertEquals("com.cyratia.wechatpay.AppRegister", receivers.get(0).activityInfo.name);
        app().sendBroadcast(refresh);
        settle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The last dialog still showing (a loading dialog shown and closed later hides it from dialog()). */
    private static Dialog showing() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back to the oldest and returns null if none is still
        // on screen.
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isShowing()) return all.get(i);
        return null;
    }

    private static String dialogText(int id) {
        return ((TextView) showing().findViewById(id)).getText().toString();
    }

    private static void tap(int id) {
        // Settling after the click lets work posted by the click run before the caller asserts.
        showing().findViewById(id).performClick();
        settle();
    }

    private static Intent notificationOpened() {
        // Limiting the intent to the app's package means only the app's own receivers get it; the
        // notification id of 1 is the only extra.
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage("com.telnetec.wyshop")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1);
    }

    /** A link opened from outside: the activity that the manifest's filters pick. */
    private static Activity openLink(String link) {
        // CATEGORY_BROWSABLE restricts resolution to activities that accept links from outside.
        // The class is then loaded by name and launched with the same intent, so it can read the
        // link's query parameters.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo r = app().getPackageManager().resolveActivity(i, 0);
        assertNotNull(link, r);
        try {
            return launch(Class.forName(r.activityInfo.name).asSubclass(Activity.class), i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static WebViewActivity openPage(String url) {
        // WebViewActivity reads the page from the url extra; title is needed as well.
        return launch(WebViewActivity.class, new Intent().putExtra("title", "活动").putExtra("url", url));
    }

    private static Fragment shown(MainActivity main) {
        // Returns the first fragment that is not hidden, in the order the manager lists them, or
        // null if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (!f.isHidden()) return f;
        return null;
    }
}
