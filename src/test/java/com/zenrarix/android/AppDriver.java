package com.zenrarix.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ZenrarixServer;

/** Starts the app the way a user does: the server stand-in, the launcher activity, then each screen it opens. */
public final class AppDriver {
  public static ZenrarixServer server;

  private AppDriver() {}

  /**
   * The server stand-in on a free loopback port, and the one setting pointed at it. Each test class (its
   * @BeforeClass) gets a new server with the seed data, on the port of the one before.
   */
  public static synchronized ZenrarixServer startServer() throws Exception {
    int port = 0;
    if (server != null) {
      port = server.port();
      server.stop();
    }
    server = new ZenrarixServer();
    port = server.start(port);
    System.setProperty("zenrarix.server", "http://127.0.0.1:" + port);
    return server;
  }

  /**
   * The session the app keeps after a login (what LoginFragment saves), for a seed user of the server stand-in:
   * "u1" taster@example.com, "u2" brunch@example.com, "u3" night@example.com. Call before startApp.
   */
  public static void signIn(String vUid) {
    String[][] users = {{"u1", "taster@example.com", "맛객", "01012345678", "1990", "1"},
        {"u2", "brunch@example.com", "브런치러버", "01098765432", "1995", "0"}, {"u3", "night@example.com", "야식왕", "01055556666", "1988", "1"}};
    for (String[] u : users) {
      if (u[0].equals(vUid)) {
        com.zenrarix.android.common.session.DiningSession.getInstance(RuntimeEnvironment.getApplication()).createDiningLoginSession(
            u[1], u[2], "tok-" + u[0], "", "", "3", u[5], u[4], "N", u[0], 0L, "Y", u[3], "Y");
      }
    }
  }

  /** The activity that the manifest names MAIN/LAUNCHER, started with the given data (a deep link) or none. */
  public static Activity launch(android.net.Uri data) throws Exception {
    // Frames come as the clock moves (pump), so a screen's endless animation doesn't hold the looper forever.
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
    Intent start = new Intent(main).setClassName(app, found.get(0).activityInfo.name);
    if (data != null) start.setAction(Intent.ACTION_VIEW).setData(data);
    return start(start);
  }

  /**
   * The start as a user makes it: the launcher activity, the permission explanation on a first run (its button
   * tapped, the location permission allowed), then the screen the app opens once its configuration is loaded.
   * Prints what each screen shows and saves a PNG of it when print is set. Returns the activity opened last.
   */
  public static Activity startApp(android.net.Uri data, boolean print) throws Exception {
    Activity intro = launch(data);
    show("1-intro", intro, print);
    Intent next = nextStarted(intro, 5000);
    if (next != null && next.getComponent().getClassName().endsWith(".PermissionActivity")) {
      Activity permission = start(next);
      show("2-permission", permission, print);
      View button = permission.findViewById(com.zenrarix.android.R.id.btnPermission);
      button.performClick();
      pump(200);
      shadowOf(intro).receiveResult(next, shadowOf(permission).getResultCode(), shadowOf(permission).getResultIntent());
      pump(200);
      answerPermissionRequest(intro);
      next = nextStarted(intro, 15000);
    }
    if (next == null) return intro;
    Activity opened = start(next);
    pump(3000);
    return opened;
  }

  /** Taps "allow" on the system's permission dialog, if the activity asked for permissions. */
  public static void answerPermissionRequest(Activity activity) throws InterruptedException {
    org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    if (request == null) return;
    int[] grants = new int[request.requestedPermissions.length];
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
    pump(200);
  }

  /** Prints the screen's texts and saves its PNG. */
  public static void show(String step, Activity activity, boolean print) throws Exception {
    if (!print) return;
    pump(200);
    File png = savePng(activity, step);
    System.out.println("== " + step + ": " + activity.getClass().getSimpleName() + "  (" + png + ")");
    for (String text : visibleTexts(activity.getWindow().getDecorView())) {
      System.out.println("   " + text.replace('\n', ' '));
    }
  }

  @SuppressWarnings("unchecked")
  public static Activity start(Intent intent) throws Exception {
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
    pump(300);
    return controller.get();
  }

  /** Runs the main looper while background work (network, database) goes on, for about ms milliseconds. */
  public static void pump(long ms) throws InterruptedException {
    long end = System.currentTimeMillis() + ms;
    do {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
      Thread.sleep(20);
    } while (System.currentTimeMillis() < end);
  }

  /** Pumps until the condition holds or the timeout passes; returns the condition. */
  public static boolean waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMs;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      pump(100);
    }
    return condition.getAsBoolean();
  }

  /** The next activity that this one started, waiting for it while the app works. */
  public static Intent nextStarted(Activity from, long timeoutMs) throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMs;
    Intent next = shadowOf(from).getNextStartedActivity();
    while (next == null && System.currentTimeMillis() < end) {
      pump(100);
      next = shadowOf(from).getNextStartedActivity();
    }
    return next;
  }

  /** The texts a user sees on the screen, in layout order. */
  public static List<String> visibleTexts(View root) {
    List<String> out = new ArrayList<>();
    collect(root, out);
    return out;
  }

  private static void collect(View v, List<String> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }

  /** Each shown view of the screen with its size and place in the window (px), indented by depth. */
  public static String layoutReport(Activity activity) {
    StringBuilder out = new StringBuilder();
    report(activity.getWindow().getDecorView(), "", out);
    return out.toString();
  }

  private static void report(View v, String indent, StringBuilder out) {
    if (v.getVisibility() != View.VISIBLE) return;
    int[] at = new int[2];
    v.getLocationInWindow(at);
    String name = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
    out.append(indent).append(v.getClass().getSimpleName()).append(' ').append(name).append(" ").append(at[0]).append(',')
        .append(at[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight());
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      out.append(" \"").append(((TextView) v).getText().toString().replace('\n', ' ')).append('"');
    }
    out.append('\n');
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) report(((ViewGroup) v).getChildAt(i), indent + " ", out);
    }
  }

  /**
   * The app's shown controls (enabled, clickable, with an id the code looks up) and texts in screen (a window's
   * decor view, or the view of the fragment shown over the others) that a user can't use: 0 px, off the window where
   * nothing scrolls them into it, or with other views taking every touch on them. Views that a scroll or a pager
   * holds outside the window are left for when they come in.
   */
  public static List<String> unusable(View screen) {
    List<String> out = new ArrayList<>();
    findUnusable(screen.getRootView(), screen, false, out);
    return out;
  }

  private static void findUnusable(View root, View v, boolean scrolled, List<String> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    boolean own = v.getId() > 0 && (v.getId() >>> 24) == 0x7f;
    boolean control = own && v.isEnabled() && v.isClickable();
    if (control || own && v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
      String fault = fault(root, v, scrolled, control);
      if (fault != null) out.add(fault);
    }
    if (v instanceof ViewGroup) {
      boolean scrolls = scrolled || v instanceof android.widget.ScrollView || v instanceof android.widget.HorizontalScrollView
          || v instanceof androidx.core.widget.NestedScrollView || v instanceof androidx.recyclerview.widget.RecyclerView
          || v instanceof android.widget.AbsListView || v instanceof androidx.viewpager.widget.ViewPager;
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findUnusable(root, ((ViewGroup) v).getChildAt(i), scrolls, out);
    }
  }

  /** Why the view can't be seen or touched, or null. */
  private static String fault(View root, View v, boolean scrolled, boolean control) {
    String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
    int[] at = new int[2];
    v.getLocationInWindow(at);
    int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
    if (scrolled && (at[0] + Math.max(v.getWidth(), 1) <= 0 || at[1] + Math.max(v.getHeight(), 1) <= 0 || at[0] >= root.getWidth()
        || at[1] >= root.getHeight())) {
      return null;
    }
    if (v.getWidth() <= 0 || v.getHeight() <= 0) return name + " is " + v.getWidth() + "x" + v.getHeight() + " px";
    if (!scrolled && (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight())) {
      return name + " is off the screen at " + at[0] + "," + at[1];
    }
    android.graphics.Rect seen = new android.graphics.Rect();
    if (!control || !v.getGlobalVisibleRect(seen, null) || touchPoint(root, v) != null) return null;
    View hit = touchTarget(root, seen.centerX(), seen.centerY());
    return name + " is covered by " + hit.getClass().getSimpleName() + " " + (hit.getId() > 0 ? hit.getResources().getResourceEntryName(hit.getId()) : "");
  }

  /**
   * Where a finger reaches the view: the middle of the part that its scrolling parents leave in sight, else another
   * point of a 3 by 3 grid on it that no other view takes; null if none.
   */
  private static float[] touchPoint(View root, View v) {
    android.graphics.Rect seen = new android.graphics.Rect();
    if (!v.getGlobalVisibleRect(seen, null)) return null;
    float[][] points = {{0.5f, 0.5f}, {0.17f, 0.17f}, {0.5f, 0.17f}, {0.83f, 0.17f}, {0.17f, 0.5f}, {0.83f, 0.5f},
        {0.17f, 0.83f}, {0.5f, 0.83f}, {0.83f, 0.83f}};
    for (float[] p : points) {
      float x = seen.left + p[0] * seen.width(), y = seen.top + p[1] * seen.height();
      View hit = touchTarget(root, (int) x, (int) y);
      if (hit == null || hit == v || isInside(hit, v)) return new float[] {x, y};
    }
    return null;
  }

  private static boolean isInside(View child, View parent) {
    for (android.view.ViewParent p = child.getParent(); p != null; p = p.getParent()) {
      if (p == parent) return true;
    }
    return false;
  }

  /** The view a touch at x,y of the window goes to, as ViewGroup dispatches it: the top child first. */
  private static View touchTarget(View v, int x, int y) {
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      List<View> order = new ArrayList<>();
      for (int i = g.getChildCount() - 1; i >= 0; i--) order.add(g.getChildAt(i));
      order.sort((a, b) -> Float.compare(b.getZ(), a.getZ()));
      for (View c : order) {
        if (c.getVisibility() != View.VISIBLE) continue;
        int[] at = new int[2];
        c.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + c.getWidth() || y >= at[1] + c.getHeight()) continue;
        View hit = touchTarget(c, x, y);
        if (hit != null) return hit;
      }
    }
    // A Toolbar takes every touch that lands on it.
    return v.isClickable() || v.isLongClickable() || v instanceof androidx.appcompat.widget.Toolbar ? v : null;
  }

  /** A tap with the finger: down and up where a finger reaches the view, sent to its window; fails if it can't. */
  public static void tap(Activity activity, View v) throws InterruptedException {
    View root = v.getRootView();
    String fault = v.getVisibility() != View.VISIBLE ? "hidden" : fault(root, v, false, true);
    if (fault != null) throw new AssertionError("can't tap " + fault + "\n" + layoutReport(activity));
    float[] at = touchPoint(root, v);
    float x = at[0], y = at[1];
    long t = android.os.SystemClock.uptimeMillis();
    android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
    android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
    root.dispatchTouchEvent(down);
    root.dispatchTouchEvent(up);
    settle(root);
  }

  /** About a second of frames drawn as a phone draws them: pagers, lists and fragment animations move on as drawn. */
  public static void settle(View root) throws InterruptedException {
    Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    for (int i = 0; i < 20; i++) {
      pump(50);
      try {
        // A frame's time, which view animations (a fragment's enter animation) read while drawn.
        java.lang.reflect.Field attach = View.class.getDeclaredField("mAttachInfo");
        attach.setAccessible(true);
        Object info = attach.get(root);
        java.lang.reflect.Field time = info.getClass().getDeclaredField("mDrawingTime");
        time.setAccessible(true);
        time.setLong(info, android.os.SystemClock.uptimeMillis());
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
      root.draw(new Canvas(frame));
    }
  }

  /** Saves what the activity shows as target/screens/NAME.png (needs @GraphicsMode(NATIVE)). */
  public static File savePng(Activity activity, String name) throws Exception {
    View root = activity.getWindow().getDecorView().getRootView();
    int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File dir = new File("target/screens");
    dir.mkdirs();
    File file = new File(dir, name + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }
}
