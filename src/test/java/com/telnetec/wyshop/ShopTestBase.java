package com.telnetec.wyshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.library.utils.AppManager;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.AppApplaction;
import com.telnetec.wyshop.server.Shop;
import com.telnetec.wyshop.server.ShopServer;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Retrofit;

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
        // The app's list of live activities outlives the test's activities.
        AppManager.getInstance().getActivityList().clear();
    }

    protected static Shop shop() {
        return ShopServer.get().shop;
    }

    /**
     * Runs the main looper until no request of the app is under way (OkHttp's dispatcher of the
     * app's Retrofit and the server both idle) and nothing more is posted now.
     */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dispatcher d = dispatcher();
            quiet = d.runningCallsCount() + d.queuedCallsCount() + ShopServer.get().busy.get() == 0 ? quiet + 1 : 0;
            try { Thread.sleep(5); } catch (InterruptedException e) { return; }
        }
    }

    private static Dispatcher dispatcher;

    /** The dispatcher of the client behind the app's API interfaces (Api holds the first Retrofit). */
    private static Dispatcher dispatcher() {
        if (dispatcher == null) {
            try {
                Object handler = Proxy.getInvocationHandler(Api.AUTH_API);
                Field retrofit = handler.getClass().getDeclaredField("this$0");
                retrofit.setAccessible(true);
                dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return dispatcher;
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
