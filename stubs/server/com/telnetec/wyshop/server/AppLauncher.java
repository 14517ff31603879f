package com.telnetec.wyshop.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a *Test (surefire skips it): Start runs it. Launches the launcher activity and stands in
 * for the user: commands on stdin are click ID [N] (N: the Nth view with that id, e.g. a keypad key), type ID TEXT,
 * swipe ID (a pager to its next page), item ID N (taps the Nth item shown in a list or group with that id),
 * enter ID (the keyboard's action key on a text field), back, resume (away from the app and back), wait MS,
 * shot FILE.png, quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a common phone
public class AppLauncher {
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  private android.widget.Toast lastToast;
  /** For each started activity: the activity that started it and the intent. */
  private final java.util.Map<Activity, Object[]> openers = new java.util.HashMap<>();

  @Test
  public void launch() throws Exception {
    if (System.getProperty("wyshop.server") == null) System.setProperty("wyshop.server", ShopServer.start());
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    // The user allows what the app asks for; as on Android, the manifest declares no AMap location
    // service, so none can be bound.
    shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
    shadowOf(app).declareComponentUnbindable(new android.content.ComponentName(app, "com.amap.api.location.APSService"));
    stack.push(Robolectric.buildActivity(com.telnetec.wyshop.ui.spash.SplashActivity.class).setup());
    settle();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
    for (String line; (line = in.readLine()) != null; ) {
      String[] w = line.trim().split("\\s+", 3);
      if (w[0].isEmpty() || w[0].startsWith("#")) continue;
      try {
        switch (w[0]) {
          case "click": page(w.length > 2 ? nth(w[1], Integer.parseInt(w[2])) : view(w[1])).performClick(); break;
          case "item": item(view(w[1]), Integer.parseInt(w[2])); break;
          case "enter": TextView field = (TextView) view(w[1]); field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION); break;
          case "swipe": ViewPager pager = (ViewPager) view(w[1]); pager.setCurrentItem(pager.getCurrentItem() + 1, false); break;
          case "type": ((TextView) view(w[1])).setText(w.length > 2 ? w[2] : ""); break;
          case "back": top().onBackPressed(); break;
          case "resume": stack.peek().pause().stop().restart().resume(); break; // away from the app and back
          case "wait": ShadowLooper.idleMainLooper(Long.parseLong(w[1]), TimeUnit.MILLISECONDS); break;
          case "shot": shot(w[1]); break;
          case "quit": return;
          default: System.out.println("? commands: click ID [N] | item ID N | type ID TEXT | enter ID | swipe ID | back | resume | wait MS | shot FILE.png | quit");
        }
      } catch (Exception e) {
        System.out.println("! " + e);
      }
      settle();
    }
  }

  Activity top() { return stack.peek().get(); }

  /** Runs the main looper, waiting up to ~2 s for HTTP replies, and follows started/finished activities. */
  void settle() throws InterruptedException {
    long end = System.currentTimeMillis() + 2000;
    do {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(top()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        try {
          Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
          Activity from = top();
          stack.peek().pause().stop();
          stack.push(Robolectric.buildActivity(cls, next).setup());
          openers.put(top(), new Object[] { from, next });
        } catch (Exception e) {
          System.out.println("! cannot start " + next + ": " + e);
        }
        end = System.currentTimeMillis() + 2000;
        continue;
      } else if (next != null) System.out.println("(outside the app: " + next + ")");
      while (!stack.isEmpty() && top().isFinishing()) {
        Activity done = stack.pop().pause().stop().destroy().get();
        Object[] opener = openers.remove(done);
        if (opener != null && !((Activity) opener[0]).isFinishing()) {
          try { // hands the result back when it was started for one
            shadowOf((Activity) opener[0]).receiveResult((Intent) opener[1], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
          } catch (RuntimeException notForResult) { }
        }
        if (!stack.isEmpty()) stack.peek().restart().resume();
      }
      if (stack.isEmpty()) { System.out.println("(app closed)"); System.exit(0); }
      Thread.sleep(50);
    } while (System.currentTimeMillis() < end);
    ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // a few frames: the screen is laid out anew
    print();
  }

  View view(String name) {
    int id = top().getResources().getIdentifier(name, "id", "com.telnetec.wyshop");
    if (id == 0) throw new IllegalArgumentException("no id " + name);
    Dialog d = ShadowDialog.getLatestDialog();
    View v = d != null && d.isShowing() ? d.findViewById(id) : null;
    if (v == null) v = top().findViewById(id);
    if (v == null) throw new IllegalArgumentException(name + " is not on screen");
    return v;
  }

  /** The n-th (from 1) view shown with this id, in screen order (keys of a keypad share one id). */
  View nth(String name, int n) {
    int id = top().getResources().getIdentifier(name, "id", "com.telnetec.wyshop");
    Dialog d = ShadowDialog.getLatestDialog();
    List<View> all = all(d != null && d.isShowing() ? d.getWindow().getDecorView() : top().getWindow().getDecorView(), id, new ArrayList<>());
    if (n < 1 || n > all.size()) throw new IllegalArgumentException(name + " " + n + ": " + all.size() + " on screen");
    return all.get(n - 1);
  }

  static List<View> all(View v, int id, List<View> out) {
    if (v.getVisibility() != View.VISIBLE) return out;
    if (v.getId() == id) out.add(v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), id, out);
    return out;
  }

  /** Taps the n-th (from 1) item shown in a list (through the list's item click) or in another group of views. */
  static void item(View list, int n) {
    ViewGroup g = (ViewGroup) list;
    if (n < 1 || n > g.getChildCount()) throw new IllegalArgumentException("item " + n + ": " + g.getChildCount() + " shown");
    View v = g.getChildAt(n - 1);
    if (list instanceof android.widget.AdapterView) {
      android.widget.AdapterView<?> a = (android.widget.AdapterView<?>) list;
      int pos = a.getFirstVisiblePosition() + n - 1;
      a.performItemClick(v, pos, a.getItemIdAtPosition(pos));
    } else v.performClick();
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
    Dialog d = ShadowDialog.getLatestDialog();
    if (d != null && d.isShowing() && d.getWindow() != null)
      System.out.println("dialog: " + String.join(" | ", texts(d.getWindow().getDecorView(), new ArrayList<>())));
    android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
    if (toast != null && toast != lastToast) System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    lastToast = toast;
  }

  /** The texts shown on screen, in order (views scrolled out of sight left out). */
  static List<String> texts(View v, List<String> out) {
    if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) return out;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString().replace('\n', ' '));
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    return out;
  }

  void shot(String file) throws Exception {
    View root = top().getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream os = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, os); }
    System.out.println("shot " + file);
  }
}
