package com.telnetec.wyshop.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnetec.wyshop.api.Api;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Retrofit;

/**
 * Not a *Test (surefire skips it): Start runs it. Launches the launcher activity and stands in
 * for the user: commands on stdin are click ID [N] (N: the Nth view with that id, e.g. a keypad key), type ID TEXT,
 * swipe ID [N] (a pager to its next page, else a finger dragged left across the view), item ID N (taps the Nth item shown in a list or group with that id),
 * enter ID (the keyboard's action key on a text field), scroll ID (on by one screen), pull ID (a pull to refresh), tap TEXT (the shown view
 * with that text), back, resume (away from the app and back), open URI (a link tapped outside the app),
 * push (a pushed notification opened), link URL (a link tapped on the web page shown), wechat (WeChat answers the
 * app's last pay request: not paid), wait MS, shot FILE.png, quit.
 * Views are acted on only when the user can see and use them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a common phone
public class AppLauncher {
  private static final String PKG = "com.telnetec.wyshop";
  private static final String WX = "com.tencent.mm";
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  /** The activity on screen (resumed); null when the app is closed. */
  private ActivityController<? extends Activity> shown;
  private android.widget.Toast lastToast;
  /** For each started activity: the activity that started it and the intent. */
  private final java.util.Map<Activity, Object[]> openers = new java.util.HashMap<>();
  private android.app.Application app;
  /** The app's last pay request to WeChat, not yet answered (wechat). */
  private Intent wxPay;
  private final Canvas frame = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));

  @Test
  public void launch() throws Exception {
    if (System.getProperty("wyshop.server") == null) System.setProperty("wyshop.server", ShopServer.start());
    app = org.robolectric.RuntimeEnvironment.getApplication();
    // The user allows what the app asks for; as on Android, the manifest declares no AMap location
    // service, so none can be bound.
    shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(PKG, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
    shadowOf(app).declareComponentUnbindable(new ComponentName(app, "com.amap.api.location.APSService"));
    gallery();
    weChatInstalled();
    app.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    settle();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
    for (String line; (line = in.readLine()) != null; ) {
      String[] w = line.trim().split("\\s+", 3);
      if (w[0].isEmpty() || w[0].startsWith("#")) continue;
      try {
        switch (w[0]) {
          case "click": page(view(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1)).performClick(); break;
          case "item": item(view(w[1], 1), Integer.parseInt(w[2])); break;
          case "enter": TextView field = (TextView) view(w[1], 1); field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION); break;
          case "swipe": swipe(view(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1)); break;
          case "scroll": scroll(view(w[1], 1)); break;
          case "pull": pull(view(w[1], 1)); break;
          case "tap": tap(line.trim().substring(4).trim()); break;
          case "type": ((TextView) view(w[1], 1)).setText(w.length > 2 ? w[2] : ""); break;
          case "back": back(); break;
          case "resume": top(); shown.pause().stop().restart().resume(); break; // away from the app and back
          case "open": app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(w[1])).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); break;
          case "push": app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(PKG).addCategory(PKG)); break;
          case "link": link(w[1]); break;
          case "wait": ShadowLooper.idleMainLooper(Long.parseLong(w[1]), TimeUnit.MILLISECONDS); break;
          case "wechat": wechat(); break;
          case "shot": shot(w[1]); break;
          case "quit": return;
          default: System.out.println("? commands: click ID [N] | item ID N | type ID TEXT | enter ID | swipe ID [N] | scroll ID | pull ID | tap TEXT | back | resume | open URI | push | link URL | wechat | wait MS | shot FILE.png | quit");
        }
      } catch (Exception e) {
        System.out.println("! " + e);
      }
      settle();
    }
  }

  Activity top() {
    if (shown == null) throw new IllegalStateException("the app is closed");
    return shown.get();
  }

  /** Two pictures in the device's gallery, for the image selector. */
  void gallery() throws Exception {
    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    dir.mkdirs();
    int[] colours = { 0xFF2E7D32, 0xFF1565C0 };
    for (int i = 0; i < colours.length; i++) {
      Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
      b.eraseColor(colours[i]);
      try (FileOutputStream os = new FileOutputStream(new File(dir, "photo" + (i + 1) + ".png"))) { b.compress(Bitmap.CompressFormat.PNG, 100, os); }
    }
  }

  /**
   * Runs the main looper until the app is idle: nothing due on the main looper, no HTTP reply
   * pending, no activity starting or finishing. Timers that keep running end the wait after 10 s, a
   * pending reply only after 60 s.
   */
  void settle() throws InterruptedException {
    long start = System.currentTimeMillis();
    for (int quiet = 0; quiet < 3; ) {
      long waited = System.currentTimeMillis() - start;
      if (waited > 10_000 && (requestsDone() || waited > 60_000)) {
        if (!requestsDone()) System.out.println("(a reply is still pending)");
        break;
      }
      shadowOf(Looper.getMainLooper()).idle();
      if (follow()) quiet = 0;
      else quiet = requestsDone() && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
      if (quiet == 3) { // frames until the screen is laid out anew and its animations end (1 s at most)
        for (int t = 0; t < 1000 && (t < 48 || shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() <= android.os.SystemClock.uptimeMillis() + 16); t += 16) {
          ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
          if (shown != null) top().getWindow().getDecorView().draw(frame); // drawing runs the views' scroll animations
        }
        if (follow() || !requestsDone() || !shadowOf(Looper.getMainLooper()).isIdle()) quiet = 0;
      }
      Thread.sleep(5);
    }
    if (shown == null) System.out.println("(app closed)");
    else {
      history(web(top().getWindow().getDecorView()));
      print();
    }
  }

  /** A page opened in the web view enters its history, as a real web view keeps it, so that its Back goes to the page before. */
  static void history(WebView web) {
    if (web == null || web.getUrl() == null) return;
    android.webkit.WebHistoryItem at = web.copyBackForwardList().getCurrentItem();
    if (at == null || !web.getUrl().equals(at.getUrl())) shadowOf(web).pushEntryToHistory(web.getUrl());
  }

  private static Dispatcher dispatcher;

  /** No request of the app is under way: OkHttp's dispatcher of the app's Retrofit and the server both idle. */
  public static boolean requestsDone() {
    if (dispatcher == null) {
      try { // the client behind the app's API interfaces (Api holds the first Retrofit)
        Object handler = Proxy.getInvocationHandler(Api.AUTH_API);
        Field retrofit = handler.getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
    }
    ShopServer server = ShopServer.get(); // null in the start's sandbox: the server runs outside it
    return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() + (server == null ? 0 : server.busy.get()) == 0;
  }

  /** Starts the activities the app asked for and drops the finished ones, as Android does; true when any. */
  boolean follow() {
    boolean changed = false;
    for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true) start(next);
    for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
      ActivityController<? extends Activity> c = it.next();
      if (!c.get().isFinishing()) continue;
      it.remove();
      changed = true;
      if (c == shown) { c.pause().stop(); shown = null; }
      Activity done = c.destroy().get();
      Object[] opener = openers.remove(done);
      if (opener != null && !((Activity) opener[0]).isFinishing()) {
        try { // hands the result back when it was started for one
          shadowOf((Activity) opener[0]).receiveResult((Intent) opener[1], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) { }
      }
    }
    if (!stack.isEmpty() && stack.peek() != shown) {
      if (shown != null) shown.pause().stop();
      (shown = stack.peek()).restart().resume();
      changed = true;
    }
    return changed;
  }

  /**
   * An intent with no component goes to the activity of the app's manifest that accepts it. A
   * singleTask activity in the stack, or one asked for with FLAG_ACTIVITY_CLEAR_TOP, comes forward with
   * those above it finished and gets the intent (a standard one without FLAG_ACTIVITY_SINGLE_TOP is
   * started anew).
   */
  void start(Intent next) {
    ComponentName c = next.getComponent();
    ResolveInfo r = c == null ? app.getPackageManager().resolveActivity(next, 0) : null;
    if (r != null && PKG.equals(r.activityInfo.packageName)) c = new ComponentName(PKG, r.activityInfo.name);
    if (c != null && WX.equals(c.getPackageName()) && next.getIntExtra("_wxapi_command_type", 0) == ConstantsAPI.COMMAND_PAY_BY_WX) wxPay = next; // answered by wechat
    if (c == null || !PKG.equals(c.getPackageName())) { System.out.println("(outside the app: " + next + ")"); return; }
    try {
      Class<? extends Activity> cls = Class.forName(c.getClassName()).asSubclass(Activity.class);
      int mode = app.getPackageManager().getActivityInfo(c, 0).launchMode;
      boolean clearTop = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
      ActivityController<? extends Activity> found = null;
      for (ActivityController<? extends Activity> a : stack) if (found == null && a.get().getClass() == cls && !a.get().isFinishing()) found = a;
      if (found != null && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || clearTop)) {
        for (ActivityController<? extends Activity> a : stack) if (a == found) break; else a.get().finish();
        if (mode != ActivityInfo.LAUNCH_MULTIPLE || (next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
          found.newIntent(next);
          return;
        }
        found.get().finish();
      }
      Activity from = shown == null ? null : top();
      if (shown != null) { shown.pause().stop(); shown = null; }
      stack.push(shown = Robolectric.buildActivity(cls, next).setup());
      if (from != null) openers.put(top(), new Object[] { from, next });
    } catch (Exception e) {
      System.out.println("! cannot start " + next + ": " + e);
    }
  }

  /** The Back key goes to a showing dialog, else to the activity: its views first (an open drawer closes), then onBackPressed. */
  void back() {
    Dialog d = dialog();
    for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP })
      if (d != null) d.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
      else top().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
  }

  /** The dialog showing over the activity on screen, if any. */
  Dialog dialog() {
    List<Dialog> all = ShadowDialog.getShownDialogs();
    for (int i = all.size() - 1; i >= 0; i--) {
      Dialog d = all.get(i);
      Context c = d.getContext();
      while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
      if (d.isShowing() && d.getWindow() != null && c == top()) return d;
    }
    return null;
  }

  /** What the user sees on top: a showing dialog, else the activity. */
  View screen() {
    Dialog d = dialog();
    return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
  }

  /** The n-th (from 1) view with this id that the user can see and use, in screen order (keys of a keypad share one id). */
  View view(String name, int n) {
    int id = app.getResources().getIdentifier(name, "id", PKG);
    if (id == 0) throw new IllegalArgumentException("no id " + name);
    List<View> all = all(screen(), v -> v.getId() == id, new ArrayList<>()), usable = new ArrayList<>();
    for (View v : all) if (why(v) == null) usable.add(v);
    if (n >= 1 && n <= usable.size()) return usable.get(n - 1);
    if (all.isEmpty()) throw new IllegalArgumentException(name + " is not on screen");
    throw new IllegalArgumentException(usable.isEmpty() ? name + " " + why(all.get(0)) : name + " " + n + ": " + usable.size() + " on screen");
  }

  /** The views below v (v included) that match, in screen order. */
  static List<View> all(View v, java.util.function.Predicate<View> match, List<View> out) {
    if (match.test(v)) out.add(v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), match, out);
    return out;
  }

  /** Why the user can't see or use this view (null when they can). */
  static String why(View v) {
    if (!v.isShown()) return "is hidden";
    if (v.getWidth() == 0 || v.getHeight() == 0) return "has no size";
    if (!v.getGlobalVisibleRect(new Rect())) return "is off screen"; // scrolled away, or on another page of a pager
    if (!v.isEnabled()) return "is disabled";
    return null;
  }

  /** Taps the n-th (from 1) item shown in a list (through the list's item click) or in another group of views. */
  static void item(View list, int n) {
    ViewGroup g = (ViewGroup) list;
    List<View> rows = new ArrayList<>();
    for (int i = 0; i < g.getChildCount(); i++) if (why(g.getChildAt(i)) == null) rows.add(g.getChildAt(i));
    if (n < 1 || n > rows.size()) throw new IllegalArgumentException("item " + n + ": " + rows.size() + " shown");
    tapView(rows.get(n - 1));
  }

  /** Taps a view: the view or its nearest clickable parent takes the tap, else the row of a list holding it (the list's item click). */
  static void tapView(View v) {
    for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
      if (p.isClickable() || p.hasOnClickListeners()) { p.performClick(); return; }
      if (p.getParent() instanceof AdapterView) {
        AdapterView<?> a = (AdapterView<?>) p.getParent();
        int pos = a.getPositionForView(p);
        a.performItemClick(p, pos, a.getItemIdAtPosition(pos));
        return;
      }
    }
  }

  /** Taps the shown view whose text is this, else a link with this text inside a shown text (one that takes link taps). */
  void tap(String text) {
    List<View> found = all(screen(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()) && why(v) == null, new ArrayList<>());
    if (!found.isEmpty()) { tapView(found.get(0)); return; }
    for (View v : all(screen(), v -> v instanceof TextView && ((TextView) v).getText() instanceof android.text.Spanned
        && ((TextView) v).getMovementMethod() instanceof android.text.method.LinkMovementMethod && why(v) == null, new ArrayList<>())) {
      android.text.Spanned t = (android.text.Spanned) ((TextView) v).getText();
      for (android.text.style.ClickableSpan link : t.getSpans(0, t.length(), android.text.style.ClickableSpan.class))
        if (text.equals(t.subSequence(t.getSpanStart(link), t.getSpanEnd(link)).toString())) { link.onClick(v); return; }
    }
    throw new IllegalArgumentException("no usable view shows " + text);
  }

  /** A pager goes to its next page; on another view a finger drags left across it (a list row shows its menu). */
  static void swipe(View v) {
    if (v instanceof ViewPager) { ((ViewPager) v).setCurrentItem(((ViewPager) v).getCurrentItem() + 1, false); return; }
    int[] at = new int[2];
    v.getLocationInWindow(at);
    float y = at[1] + v.getHeight() / 2f, from = at[0] + v.getWidth() * 0.9f, to = at[0] + v.getWidth() * 0.1f;
    long down = android.os.SystemClock.uptimeMillis();
    v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
    for (int i = 1; i <= 10; i++) {
      ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
      v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
    }
    v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
  }

  /**
   * A swipe up on a view: the view, or the nearest view holding it that can scroll further, moves on
   * by one screen; at the end, the swipe pulls a refresh layout's footer (load more).
   */
  static void scroll(View v) {
    for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
      if (p.canScrollVertically(1)) {
        if (p instanceof AbsListView) ((AbsListView) p).scrollListBy(p.getHeight());
        else p.scrollBy(0, p.getHeight());
        return;
      }
    if (refreshLayout(v) == null) throw new IllegalArgumentException("at the end");
    refreshLayout(v).autoLoadMore();
  }

  /** A swipe down on a view: the nearest refresh layout holding it refreshes. */
  static void pull(View v) {
    if (refreshLayout(v) == null) throw new IllegalArgumentException("nothing to pull");
    refreshLayout(v).autoRefresh();
  }

  /** The nearest refresh layout holding v (v included), if any. */
  static SmartRefreshLayout refreshLayout(View v) {
    for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
      if (p instanceof SmartRefreshLayout) return (SmartRefreshLayout) p;
    return null;
  }

  /** A link tapped on the web page shown: the page's client decides, else the page loads it (relative to the page). */
  void link(String url) {
    WebView web = web(screen());
    if (web == null) throw new IllegalArgumentException("no web page shown");
    if (web.getUrl() != null) url = java.net.URI.create(web.getUrl()).resolve(url).toString();
    if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) web.loadUrl(url);
  }

  /** The web view shown below root, if any (with no page content here, it has no size). */
  static WebView web(View root) {
    List<View> found = all(root, v -> v instanceof WebView && v.isShown(), new ArrayList<>());
    return found.isEmpty() ? null : (WebView) found.get(0);
  }

  /** A pager stands for the page it shows. */
  static View page(View v) {
    if (v instanceof ViewPager)
      for (int i = 0; i < ((ViewPager) v).getChildCount(); i++)
        if (((ViewPager) v).getChildAt(i).getLeft() == v.getScrollX()) return ((ViewPager) v).getChildAt(i);
    return v;
  }

  void print() {
    System.out.println("== " + top().getClass().getName());
    System.out.println(String.join(" | ", texts(top().getWindow().getDecorView(), new ArrayList<>())));
    WebView web = web(top().getWindow().getDecorView());
    if (web != null && web.getUrl() != null) System.out.println("web: " + web.getUrl());
    Dialog d = dialog();
    if (d != null) System.out.println("dialog: " + String.join(" | ", texts(d.getWindow().getDecorView(), new ArrayList<>())));
    android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
    if (toast != null && toast != lastToast) System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    lastToast = toast;
  }

  /** The texts shown on screen, in order (views scrolled out of sight left out). */
  static List<String> texts(View v, List<String> out) {
    if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return out;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString().replace('\n', ' '));
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    return out;
  }

  /** A picture of the screen, with a showing dialog where its window's gravity puts it (over a dim, when it asks for one). */
  void shot(String file) throws Exception {
    View root = top().getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    root.draw(canvas);
    Dialog d = dialog();
    if (d != null) {
      View top = d.getWindow().getDecorView();
      WindowManager.LayoutParams lp = d.getWindow().getAttributes();
      if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Math.round(lp.dimAmount * 255) << 24);
      Rect at = new Rect();
      Gravity.apply(lp.gravity == Gravity.NO_GRAVITY ? Gravity.CENTER : lp.gravity, top.getWidth(), top.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), at);
      canvas.translate(at.left, at.top);
      top.draw(canvas);
    }
    try (FileOutputStream os = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, os); }
    System.out.println("shot " + file);
  }

  /** WeChat stands installed, as the SDK checks it (its certificate), with the entry that takes pay requests. */
  void weChatInstalled() throws Exception {
    Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
    cert.setAccessible(true);
    android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
    wx.packageName = WX;
    wx.signatures = new android.content.pm.Signature[] { new android.content.pm.Signature((String) cert.get(null)) };
    wx.applicationInfo = new android.content.pm.ApplicationInfo();
    wx.applicationInfo.packageName = WX;
    wx.applicationInfo.metaData = new android.os.Bundle();
    wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", WX + ".plugin.base.stub.WXPayEntryActivity");
    shadowOf(app.getPackageManager()).installPackage(wx);
  }

  /**
   * WeChat answers the app's last pay request: not paid (the user cancelled), delivered as WeChat
   * delivers it, to the app's .wxapi.WXPayEntryActivity.
   */
  void wechat() {
    if (wxPay == null) throw new IllegalStateException("the app has made no pay request to WeChat");
    PayReq req = new PayReq();
    req.fromBundle(wxPay.getExtras());
    PayResp resp = new PayResp();
    resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
    resp.prepayId = req.prepayId;
    resp.extData = req.extData;
    resp.transaction = req.transaction;
    android.os.Bundle answer = new android.os.Bundle();
    resp.toBundle(answer);
    answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    MMessageActV2.Args to = new MMessageActV2.Args();
    to.targetPkgName = wxPay.getStringExtra("_mmessage_appPackage");
    to.targetClassName = to.targetPkgName + ".wxapi.WXPayEntryActivity";
    to.bundle = answer;
    wxPay = null;
    MMessageActV2.send(new ContextWrapper(app) { @Override public String getPackageName() { return WX; } }, to);
  }
}
