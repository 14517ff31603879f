package com.telnetec.wyshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import butterknife.internal.DebouncingOnClickListener;
import java.lang.reflect.Field;
import com.telnetec.wyshop.base.AppApplaction;
import com.telnetec.wyshop.server.Shop;
import com.telnetec.wyshop.server.ShopServer;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app under Robolectric against the server replacement: one server per test JVM (the app's
 * Retrofit keeps its first base URL), fresh server state before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    @BeforeClass
    public static void startServer() {
        if (ShopServer.get() == null) System.setProperty("wyshop.server", ShopServer.start());
    }

    @Before
    public void freshState() throws Exception {
        ShopServer.get().reset();
        // ButterKnife ignores clicks until its main-looper runnable re-enables them; a test that
        // ended before that runnable ran would leave every later click ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static Shop shop() {
        return ShopServer.get().shop;
    }

    /** Runs the main looper until the server has answered and nothing more is posted. */
    protected static void settle() {
        long quietSince = System.currentTimeMillis(), end = quietSince + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShopServer.get().busy.get() > 0) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > 150) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { return; }
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent.setClassName("com.telnetec.wyshop", cls.getName())).setup().get();
        settle();
        return a;
    }

    /** The activity that {@code from} started last, started in turn (null when none). */
    protected static Activity next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) return null;
        try {
            return launch(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    protected static void clickInDialog(int id) {
        View v = dialog().findViewById(id);
        v.performClick();
        settle();
    }

    /** Logs the seed account with this phone in, as the app does after a login reply. */
    protected static Shop.User login(String mobile) {
        Shop.User u = shop().byAccount(mobile, null);
        Gson gson = new Gson();
        AppApplaction.login(gson.fromJson(gson.toJson(shop().loginDto(u, shop().login(u))), LoginDto.class));
        return u;
    }
}
