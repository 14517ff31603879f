package com.telnetec.wyshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.library.http.Http;
import com.library.utils.AppManager;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.base.AppApplaction;
import com.telnetec.wyshop.server.AppLauncher;
import com.telnetec.wyshop.server.Shop;
import com.telnetec.wyshop.server.ShopServer;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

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
            quiet = AppLauncher.requestsDone() ? quiet + 1 : 0;
            try { Thread.sleep(5); } catch (InterruptedException e) { return; }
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

    /** The order placed last (the demo account's shipped orders come first, from the seed). */
    protected static Shop.Order lastOrder() {
        List<Shop.Order> all = new ArrayList<>(shop().orders.values());
        return all.get(all.size() - 1);
    }

    /** Text of the TextView {@code id} inside {@code parent}. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks view {@code id} inside {@code parent} (a row, say). */
    protected static void clickIn(View parent, int id) {
        parent.findViewById(id).performClick();
        settle();
    }

    /** The first TextView below {@code v} with exactly this text (null when none). */
    protected static View withText(View v, String text) {
        return withText(v, text, false);
    }

    /** The same, among the views on screen only when {@code shown}. */
    protected static View withText(View v, String text, boolean shown) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && (!shown || v.isShown())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text, shown);
            if (f != null) return f;
        }
        return null;
    }

    /** Clicks the shown view with this text (or its nearest clickable parent). */
    protected static void clickText(View root, String text) {
        View v = withText(root, text, true);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** Picks this spec value in the goods' spec dialog. */
    protected static void pickSpec(String value) {
        withText(dialog().getWindow().getDecorView(), value).performClick();
        settle();
    }

    /** The view of row {@code pos}, laid out. */
    protected static View row(RecyclerView rv, int pos) {
        settle();
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        return h.itemView;
    }

    /** Lays a list out, so that its rows exist as views. */
    protected static RecyclerView layout(View list) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The row views of a list, laid out. */
    protected static List<View> rows(View list) {
        RecyclerView rv = layout(list);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** Taps the digits on the screen's payment keypad (1–9, then c, 0, x), each answered in turn. */
    protected static void keys(Activity a, String digits) {
        RecyclerView pad = a.findViewById(R.id.rv_keyboard);
        for (char c : digits.toCharArray()) {
            pad.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            pad.layout(0, 0, 1080, 2000);
            pad.findViewHolderForAdapterPosition(c == '0' ? 10 : c - '1').itemView.findViewById(R.id.fl_main).performClick();
            settle();
        }
    }

    /** Posts a form to the server as the app does, as {@code u} (null: the app's session); the reply. */
    protected static Map<String, Object> call(Shop.User u, String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2)
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL(ShopServer.get().base + "/" + path + ".json").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("sessionId", u == null ? Http.sessionId : shop().login(u));
            try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes("UTF-8")); }
            try (InputStream in = c.getInputStream()) {
                return new Gson().fromJson(new Scanner(in, "UTF-8").useDelimiter("\\A").next(), Map.class);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A request of {@code u} (null: the app's session) that must succeed; the reply's data. */
    protected static Object api(Shop.User u, String path, String... kv) {
        Map<String, Object> r = call(u, path, kv);
        assertEquals(r.toString(), 200.0, r.get("code"));
        return r.get("data");
    }

    /** A request of the logged-in app that must succeed; the reply's data. */
    protected static Object api(String path, String... kv) {
        return api((Shop.User) null, path, kv);
    }
}
