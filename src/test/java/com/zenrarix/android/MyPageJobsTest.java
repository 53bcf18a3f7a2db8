/*
 * Robolectric UI tests that start the app signed in as a seeded user and walk its my-page, feed,
 * check-in, folder, report and image flows, then check the outcome on screen or in the server's
 * answers. The static helpers do the work: openTab signs in and picks a tab, fragment and find
 * search the whole fragment tree, view, textView and row locate views, and the tap family clicks
 * the nearest clickable ancestor and then pumps the app. ask posts forms to the server at the
 * "zenrarix.server" address to read its state after each job. One server runs for the whole class,
 * so tests that change seeded data put it back, and MediaStoreRows serves as the device's media
 * store.
 */
package com.zenrarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.zenrarix.android.R;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The jobs of my page, profiles, lists, alarms, check-ins, folders, feed, reports and images, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, qualifiers = "w400dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPageJobsTest {
  /**
   * Runs once before any test, so every test shares one server and sees whatever earlier tests
   * wrote to it.
   */
  @BeforeClass
  public static void startServer() throws Exception {
    AppDriver.startServer();
  }

  /** Starts the app signed in as u1 and taps the tab at the index. */
  static FragmentActivity openTab(int index) throws Exception {
    // The default user for most tests; u2 is passed explicitly where a test needs a user with
    // different follows.
    return openTab("u1", index);
  }

  /** Starts the app signed in as the user and taps the tab at the index. */
  static FragmentActivity openTab(String user, int index) throws Exception {
    // Signs in first so the app starts already signed in; startApp gets null where other tests
    // pass a link Uri to open a page directly.
    AppDriver.signIn(user);
    Activity main = AppDriver.startApp(null, false);
    TabLayout tabs = main.findViewById(R.id.main_tabs);
    ((View) tabs.getTabAt(index).view).performClick();
    // Gives the tab switch and the loads it starts time to finish before the caller looks for
    // fragments.
    AppDriver.pump(3000);
    return (FragmentActivity) main;
  }

  /** The shown fragment of that simple class name, anywhere in the activity's fragment tree. */
  static Fragment fragment(FragmentActivity a, String name) {
    // Starts from the activity's support fragment manager; nested child managers are searched by
    // find.
    return find(a.getSupportFragmentManager(), name);
  }

  /**
   * Walks the fragment tree depth first and keeps overwriting found, so the result is the last
   * match in traversal order rather than the first. A match inside a fragment's children replaces
   * that fragment itself, which is what lets waitFor in the brain-structure test tell a newly
   * opened profile apart from an older one. Returns null when nothing matches.
   */
  private static Fragment find(FragmentManager fm, String name) {
    Fragment found = null;
    for (Fragment f : fm.getFragments()) {
      // Only fragments still added count, so a removed fragment whose object lingers in the list
      // is not returned, though its child manager is still searched.
      if (f.getClass().getSimpleName().equals(name) && f.isAdded()) found = f;
      Fragment inner = find(f.getChildFragmentManager(), name);
      if (inner != null) found = inner;
    }
    return found;
  }

  /**
   * Waits until a fragment of that name exists and has a view, then pumps 1500 more so its data
   * can arrive and rows can be drawn. The assertion fails with "<name> not shown" when the wait
   * runs out.
   */
  static Fragment waitFragment(FragmentActivity a, String name) throws Exception {
    // The lambda looks the fragment up twice on purpose: each poll re-reads the tree, because the
    // fragment may be replaced between calls.
    AppDriver.waitFor(() -> fragment(a, name) != null && fragment(a, name).getView() != null, 8000);
    Fragment f = fragment(a, name);
    assertNotNull(name + " not shown", f);
    AppDriver.pump(1500);
    return f;
  }

  /** The first shown view with the id whose subtree shows the text (or any, when text is null). */
  static View view(View root, int id, String text) {
    // A view that is not VISIBLE cuts off its whole subtree, so a match inside a hidden or gone
    // parent is never returned.
    if (root.getVisibility() != View.VISIBLE) return null;
    // The text test is a substring match on all visible texts of the subtree, not only the view's
    // own text. A null text accepts any view with the id. The search is pre-order, so an outer
    // match wins over one nested inside it.
    if (root.getId() == id && (text == null || AppDriver.visibleTexts(root).toString().contains(text))) return root;
    if (root instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) root;
      for (int i = 0; i < g.getChildCount(); i++) {
        View v = view(g.getChildAt(i), id, text);
        if (v != null) return v;
      }
    }
    return null;
  }

  /**
   * Finds the view, then fails with the id's resource name, the searched text and everything
   * visible under root, which makes a missed tap easy to read in the failure.
   */
  static void tap(View root, int id, String text) throws Exception {
    View v = view(root, id, text);
    assertNotNull("no view " + root.getResources().getResourceEntryName(id) + " showing " + text + " in " + AppDriver.visibleTexts(root), v);
    while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
    // Clicks the first ancestor that has a click listener. If none has one, the loop stops at the
    // top of the hierarchy and that view is clicked instead.
    v.performClick();
    // Lets the click's work, such as loads and screen changes, run before the next step.
    AppDriver.pump(1500);
  }

  /** Taps the nearest clickable view around the first shown text that equals the text. */
  static void tapText(View root, String text) throws Exception {
    // Unlike view, this needs a TextView whose whole trimmed text equals the text, so a label is
    // tapped only by its full wording.
    View v = textView(root, text);
    assertNotNull("no text " + text + " in " + AppDriver.visibleTexts(root), v);
    while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
    // Same climb as tap: a plain label is seldom clickable itself, while its row or card usually
    // is.
    v.performClick();
    AppDriver.pump(1500);
  }

  /** Taps the view with the id that sits in the same row (the nearest enclosing group) as the text. */
  static void tapNear(View root, String text, int id) throws Exception {
    // Finds the label, then climbs until an ancestor holds a view with the id. For "체크인한 맛집" with
    // R.id.item_layout, this reaches the group holding both the label and its clickable item.
    View v = textView(root, text);
    assertNotNull("no text " + text + " in " + AppDriver.visibleTexts(root), v);
    while (v.getParent() instanceof View && view(v, id, null) == null) v = (View) v.getParent();
    // Taps the first view with the id inside that group, so a sibling item of another label is not
    // hit.
    tap(v, id, null);
  }

  private static View textView(View root, String text) {
    // The text must not be null, since the test calls text.equals; a TextView whose text is null
    // reads as "null" through String.valueOf.
    if (root.getVisibility() != View.VISIBLE) return null;
    if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) return root;
    if (root instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) root;
      for (int i = 0; i < g.getChildCount(); i++) {
        View v = textView(g.getChildAt(i), text);
        if (v != null) return v;
      }
    }
    return null;
  }

  /** Taps the view with the id inside the list row that shows the text. */
  static void tapInRow(View root, String rowText, int id) throws Exception {
    // Only rows laid out at the moment can match, which is why the scrolling helpers scroll a list
    // before calling this.
    View row = row(root, rowText);
    assertNotNull("no row " + rowText + " in " + AppDriver.visibleTexts(root), row);
    tap(row, id, null);
  }

  private static View row(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    // For a RecyclerView its direct children are its bound rows; the first whose visible texts
    // contain the text is taken as the row.
    if (v instanceof androidx.recyclerview.widget.RecyclerView) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) if (AppDriver.visibleTexts(g.getChildAt(i)).toString().contains(text)) return g.getChildAt(i);
    }
    // A RecyclerView with no matching row still falls through to here, so lists nested inside rows
    // are searched too.
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View r = row(((ViewGroup) v).getChildAt(i), text);
        if (r != null) return r;
      }
    }
    return null;
  }

  /** What the server stand-in answers now to a form POST on host/path (its state after a job). */
  static String ask(String hostPath, String form) throws Exception {
    // The URL is the server base from the system property, a slash, and hostPath.
    // "im.foodguide.example/API/check_in/" thus becomes
    // "<base>/im.foodguide.example/API/check_in/". The host names are only path segments on that
    // one server.
    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("zenrarix.server") + "/" + hostPath).openConnection();
    // Enabling output makes HttpURLConnection send the request as a POST, with the form written as
    // the body.
    c.setDoOutput(true);
    c.getOutputStream().write(form.getBytes("UTF-8"));
    // Reads the whole reply as UTF-8. An error status makes getInputStream throw, so a failed
    // request fails the test.
    return new String(c.getInputStream().readAllBytes(), "UTF-8");
  }

  /** My page -> my check-ins -> the menu of the check-in row showing the text -> "체크인 수정": the check-in write screen. */
  static Activity openCheckInEdit(String rowText) throws Exception {
    // Opens my page, the user's check-in list, the row's menu and its edit item, in that order.
    // The row is matched by any visible text, such as a date like "2024.10.11".
    FragmentActivity main = openTab(2);
    Fragment my = waitFragment(main, "MyDacoFragment");
    tapNear(my.getView(), "체크인한 맛집", R.id.item_layout);
    Fragment list = waitFragment(main, "CheckInListFragment");
    // The row's action button opens a menu that lives outside the fragment's view, so the next tap
    // searches the whole window.
    tapInRow(list.getView(), rowText, R.id.row_checkin_btn_action);
    tapText(main.getWindow().getDecorView(), "체크인 수정");
    // Robolectric records a started activity without running it, so the intent is taken from the
    // main activity and started by hand.
    Intent next = AppDriver.nextStarted(main, 3000);
    assertNotNull("no screen opened", next);
    Activity write = AppDriver.start(next);
    AppDriver.pump(2000);
    return write;
  }

  /** The device's media store as the picker reads it: the rows a test inserts, newest _id first. */
  public static class MediaStoreRows extends android.content.ContentProvider {
    /**
     * The insertion order is the identity: the row at index i has _id i + 1, and nothing is ever
     * removed, so ids stay stable.
     */
    private final List<android.content.ContentValues> rows = new java.util.ArrayList<>();

    /**
     * Returning true tells the system the provider loaded; no set-up is needed because rows start
     * empty.
     */
    @Override public boolean onCreate() { return true; }

    /**
     * Ignores the uri, selection, args and order and returns every row, newest first, with columns
     * in the projection's order. After inserting noodle.jpg and then taco.jpg, the cursor holds
     * taco with _id 2, then noodle with _id 1.
     */
    @Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
      for (int i = rows.size() - 1; i >= 0; i--) {
        Object[] row = new Object[projection.length];
        // _id is made up from the position as a long, as the media store's id column reads. Any
        // other requested column comes from the stored values and is null when a row lacks it.
        for (int k = 0; k < projection.length; k++) row[k] = projection[k].equals("_id") ? (Object) (long) (i + 1) : rows.get(i).get(projection[k]);
        c.addRow(row);
      }
      return c;
    }

    @Override public Uri insert(Uri uri, android.content.ContentValues values) {
      // Stores a copy so later changes to the caller's ContentValues don't alter the row.
      rows.add(new android.content.ContentValues(values));
      // The returned uri ends in the new row count, which matches the _id that query gives the
      // row; the first insert yields …/1.
      return android.content.ContentUris.withAppendedId(uri, rows.size());
    }

    /** A row's bytes, in a file of its own (what the media store keeps under _data). */
    @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
      // Maps the id in the uri back to its list index. An id that was never inserted fails with
      // the list's index exception, not FileNotFoundException.
      android.content.ContentValues row = rows.get((int) android.content.ContentUris.parseId(uri) - 1);
      try {
        // The first open gives the row a new temp file and records its path under _data. Later
        // opens of the same row reuse it, so bytes written once are read back.
        if (row.getAsString("_data") == null) row.put("_data", java.io.File.createTempFile("media", ".img").getPath());
      } catch (java.io.IOException e) {
        // openFile may only throw FileNotFoundException, so a failure to make the temp file is
        // wrapped in one.
        throw new java.io.FileNotFoundException(e.toString());
      }
      // The mode string, for example "r" or "w", is turned into the descriptor's open flags, so
      // writers and readers share the one file.
      return android.os.ParcelFileDescriptor.open(new java.io.File(row.getAsString("_data")), android.os.ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * Every row reports image/jpeg, including the PNGs that cameraPhoto writes.
     */
    @Override public String getType(Uri uri) { return "image/jpeg"; }
    /**
     * delete and update change nothing and report zero rows.
     */
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
  }

  static String texts(Fragment f) {
    // All visible texts of the fragment's view as one string; tests check it with contains and
    // print it in failures.
    return AppDriver.visibleTexts(f.getView()).toString();
  }

  @Test
  public void aCheckInsPhotosShowWithoutAMemoInMyCheckIns() throws Exception {
    // Seeds a check-in at r101 with an empty memo and the photo ck4_1. The reply's
    // result_data.check_in_id is used at the end to delete it again, so other tests' lists are not
    // changed.
    String saved = ask("im.foodguide.example/API/check_in/", "mode=save&token=tok-u1&v_rid=r101&memo=&photo=ck4_1");
    FragmentActivity main = openTab(2);
    tapNear(waitFragment(main, "MyDacoFragment").getView(), "체크인한 맛집", R.id.item_layout);
    Fragment list = waitFragment(main, "CheckInListFragment");
    // The row is found by the header the list builds from the restaurant's name.
    View row = row(list.getView(), "역삼 한우국밥에 체크인 하였습니다.");
    assertNotNull(texts(list), row);
    // isShown also needs every ancestor visible, so a pager inside a hidden container would fail
    // this.
    assertTrue("the photo pager shows", row.findViewById(R.id.row_checkin_pager_layout).isShown());
    ask("im.foodguide.example/API/check_in/", "mode=delete&token=tok-u1&check_in_id="
        + new org.json.JSONObject(saved).getJSONObject("result_data").getString("check_in_id"));
  }

  @Test
  public void aDeletedCheckInIsTheOneRemovedWhenAnotherRowsMenuOpensBeforeTheReply() throws Exception {
    // A check-in is seeded with a distinct memo, so its row can be found and later shown to be
    // gone.
    ask("im.foodguide.example/API/check_in/", "mode=save&token=tok-u1&v_rid=r101&memo=" + Uri.encode("남기지 않을 체크인"));
    FragmentActivity main = openTab(2);
    tapNear(waitFragment(main, "MyDacoFragment").getView(), "체크인한 맛집", R.id.item_layout);
    Fragment list = waitFragment(main, "CheckInListFragment");
    tapInRow(list.getView(), "남기지 않을 체크인", R.id.row_checkin_btn_action);
    tapText(main.getWindow().getDecorView(), "체크인 삭제");
    // The confirm is looked up in the latest dialog's window by its exact label and then climbed
    // to its clickable parent.
    View confirm = textView(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "확인");
    while (!confirm.hasOnClickListeners()) confirm = (View) confirm.getParent();
    confirm.performClick(); // the delete is sent; its reply waits for the main looper
    // Opening another row's menu before the delete reply arrives checks that the row removed is
    // the one deleted, not the row whose menu is open now.
    tapInRow(list.getView(), "비 오는 날엔 칼국수", R.id.row_checkin_btn_action);
    // Waits for the row to go, since the delete reply arrives only after the click.
    AppDriver.waitFor(() -> !texts(list).contains("남기지 않을 체크인"), 3000);
    assertFalse(texts(list), texts(list).contains("남기지 않을 체크인"));
    // The other row must still be there, so a list that dropped the wrong row or every row fails.
    assertTrue(texts(list), texts(list).contains("비 오는 날엔 칼국수"));
  }

  @Test
  public void myPageShowsTheProfileCountsAndSendsAPushToggle() throws Exception {
    FragmentActivity main = openTab(2);
    Fragment my = waitFragment(main, "MyDacoFragment");
    String shown = texts(my);
    // The profile area shows the labels for nickname, check-ins and the folder, plus u1's referral
    // code REF-U1.
    assertTrue(shown, shown.contains("맛객") && shown.contains("체크인") && shown.contains("가고 싶은 곳") && shown.contains("REF-U1"));
    // Tapping the toggle's label climbs to the clickable switch. The server's push_review field
    // for u1 must then read "0".
    tapText(my.getView(), "리뷰 알림");
    assertEquals("0", AppDriver.server.userField("u1", "push_review"));
    // The copy button puts the referral code on the system clipboard as the first item of the
    // primary clip.
    tap(my.getView(), R.id.copyReferralCode, null);
    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    assertEquals("REF-U1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    // the area-tag card is shared as an image
    tap(my.getView(), R.id.cl_area_tag_share, null);
    assertSharedAnImage(main, 3000);
  }

  /** The next screen the activity starts (within the time) sends an image: a chooser around ACTION_SEND, or the send itself. */
  private static void assertSharedAnImage(Activity from, long timeoutMs) throws Exception {
    // Takes the next intent the activity started, waiting up to timeoutMs for it.
    Intent share = AppDriver.nextStarted(from, timeoutMs);
    assertNotNull("nothing shared", share);
    // A chooser carries the real send in EXTRA_INTENT, so that inner intent is checked when
    // present, and the intent itself otherwise.
    Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT) != null ? share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    // An image send has to carry its content in EXTRA_STREAM; a send without one fails here.
    assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
  }

  @Test
  public void feedbackFromMyPageIsSentOnceConfirmed() throws Exception {
    FragmentActivity main = openTab(2);
    // The feedback box sits far down my page's list, so it only exists once its row is bound.
    androidx.recyclerview.widget.RecyclerView rows = waitFragment(main, "MyDacoFragment").getView().findViewById(R.id.myDaco_list);
    // Scrolls one position at a time until the feedback field is bound or the list ends. If it
    // never appears, the cast below fails on null.
    for (int i = 0; i < rows.getAdapter().getItemCount() && view(rows, R.id.feedBackEditText, null) == null; i++) {
      rows.scrollToPosition(i);
      AppDriver.pump(200);
    }
    ((android.widget.EditText) view(rows, R.id.feedBackEditText, null)).setText("지도 검색이 편해요");
    // Sends the typed text, which opens a confirm dialog fragment instead of sending at once.
    tap(rows, R.id.sendButton, null);
    // The confirm dialog is looked up by its class name and its button by its exact label.
    tapText(fragment(main, "ConcurrentLoginDialog").getView(), "보내기");
    // The feedback reaches the server only after the confirm, so the test waits for u1's feedback
    // field to appear.
    AppDriver.waitFor(() -> AppDriver.server.userField("u1", "feedback") != null, 3000);
    assertEquals("지도 검색이 편해요", AppDriver.server.userField("u1", "feedback"));
  }

  @Test
  public void theAreaTagCardIsSavedToThePictures() throws Exception {
    // "media" is the media store's authority, so the app's MediaStore calls reach MediaStoreRows
    // for this test.
    org.robolectric.Robolectric.setupContentProvider(MediaStoreRows.class, "media");
    FragmentActivity main = openTab(2);
    tap(waitFragment(main, "MyDacoFragment").getView(), R.id.cl_area_tag_save_img, null);
    // The saved toast is the sign that the write finished.
    AppDriver.waitFor(() -> "저장되었습니다.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 3000);
    assertEquals("저장되었습니다.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    android.content.ContentResolver resolver = main.getContentResolver();
    // Asks only for _id and relative_path. Rows come newest first, so the first row is the card
    // just saved.
    android.database.Cursor saved = resolver.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {"_id", "relative_path"}, null, null, null);
    assertTrue(saved.moveToFirst());
    // The app must file the card under Pictures/zenrarix.
    assertEquals("Pictures/zenrarix", saved.getString(1));
    // Opens the row's content through MediaStoreRows.openFile, which reads the temp file the app
    // wrote. A null decode means the bytes are not an image.
    android.graphics.Bitmap card = android.graphics.BitmapFactory.decodeStream(resolver.openInputStream(
        android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getLong(0))));
    assertNotNull("no image in the saved file", card);
  }

  @Test
  public void followerListFromMyPageOpensAUsersProfileAndFollows() throws Exception {
    FragmentActivity main = openTab(2);
    Fragment my = waitFragment(main, "MyDacoFragment");
    // This count opens the user list in the follower tab, as the helper openNightKingsProfile also
    // does.
    tap(my.getView(), R.id.layout_daco_info_likes, null);
    Fragment list = waitFragment(main, "UserListFragment");
    // 야식왕 is u3 in the seeded data, as the report and block tests' v_uid=u3 show.
    assertTrue(texts(list), texts(list).contains("야식왕"));
    tapText(list.getView(), "야식왕");
    Fragment profile = waitFragment(main, "UserProfileFragment");
    assertTrue(texts(profile), texts(profile).contains("야식왕"));
    // After the follow, the server's following list for u1 must name 야식왕.
    tap(profile.getView(), R.id.btn_follow, null);
    String following = ask("im.foodguide.example/API/user/", "mode=list&type=following&token=tok-u1");
    assertTrue(following, following.contains("야식왕"));
  }

  @Test
  public void aUserIsReportedFromTheirProfile() throws Exception {
    FragmentActivity main = openTab(2);
    tap(waitFragment(main, "MyDacoFragment").getView(), R.id.layout_daco_info_likes, null);
    tapText(waitFragment(main, "UserListFragment").getView(), "야식왕");
    // Reporting from the profile must reach the server.
    tap(waitFragment(main, "UserProfileFragment").getView(), R.id.report_user_btn, null);
    // The same report is sent again directly. Its answer has to contain "이미 신고했어요", which shows
    // the app's report was recorded.
    String again = ask("api.example/API/report/", "mode=abuse_user&token=tok-u1&v_uid=u3");
    assertTrue(again, again.contains("이미 신고했어요"));
  }

  /** My page -> the follower list -> 야식왕's profile. */
  static Fragment openNightKingsProfile(FragmentActivity main) throws Exception {
    // Same path as in the follower-list tests: follower count, the user's row, their profile.
    tap(waitFragment(main, "MyDacoFragment").getView(), R.id.layout_daco_info_likes, null);
    tapText(waitFragment(main, "UserListFragment").getView(), "야식왕");
    return waitFragment(main, "UserProfileFragment");
  }

  @Test
  public void aUserIsBlockedFromTheirProfile() throws Exception {
    FragmentActivity main = openTab(2);
    // Blocking from the profile must show the toast and set ban_flag to 1 in u3's profile as u1
    // sees it.
    tap(openNightKingsProfile(main).getView(), R.id.btn_block_user, null);
    assertEquals("사용자를 차단했습니다.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    String profile = ask("im.foodguide.example/API/user/", "mode=profile&v_uid=u3&token=tok-u1");
    assertTrue(profile, profile.contains("\"ban_flag\":1"));
  }

  @Test
  public void theUsersBrainStructureIsSharedFromTheirOwnProfile() throws Exception {
    FragmentActivity main = openTab(2);
    // 야식왕's profile -> whom 야식왕 follows -> the user's own profile, which offers the share
    Fragment other = openNightKingsProfile(main);
    // The following count on 야식왕's profile opens a new user list of whom 야식왕 follows.
    tap(other.getView(), R.id.tv_following_cnt, null);
    AppDriver.pump(1500);
    // In that list the row "맛객" leads to a profile that, per the comment above, is the user's own.
    tapText(waitFragment(main, "UserListFragment").getView(), "맛객");
    // find returns the most recent match, so the wait ends once that is a new profile fragment
    // rather than 야식왕's.
    AppDriver.waitFor(() -> fragment(main, "UserProfileFragment") != other, 5000);
    Fragment own = waitFragment(main, "UserProfileFragment");
    // Only the user's own profile offers the brain-structure share, which must send an image.
    tap(own.getView(), R.id.cl_brain_structure_share, null);
    assertSharedAnImage(main, 5000);
  }

  @Test
  public void theFollowingTabListsWhomTheUserFollows() throws Exception {
    FragmentActivity main = openTab(2);
    tap(waitFragment(main, "MyDacoFragment").getView(), R.id.layout_daco_info_likes, null);
    Fragment list = waitFragment(main, "UserListFragment");
    // Switches the list to its following tab; 브런치러버 must then appear, which the wait allows time
    // for.
    tap(list.getView(), R.id.btnFollowingTab, null);
    AppDriver.waitFor(() -> texts(list).contains("브런치러버"), 3000);
    assertTrue(texts(list), texts(list).contains("브런치러버"));
  }

  /** The review report screen with the intent the review list builds for it (ReviewListFragment.reportReview). */
  @Test
  public void aReviewIsReportedWithAReason() throws Exception {
    AppDriver.signIn("u1");
    // Builds the report intent directly with a review target, the reviewer's name and id, the
    // review id 6 and the restaurant's name, so the report screen opens without the list.
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenrarix.android.feature.report.view.ReportActivity.class)
        .putExtra("report_target", "review").putExtra("user_nm", "야식왕").putExtra("v_uid", "u3").putExtra("v_rvid", "6").putExtra("restName", "삼청동 수제비");
    Activity report = AppDriver.start(intent);
    AppDriver.pump(1500);
    AppDriver.show("report", report, true);
    // Picks a reason first; the submit that follows sends the report.
    tap(report.getWindow().getDecorView(), R.id.report_reason_root, null);
    tap(report.getWindow().getDecorView(), R.id.submit_text, null);
    // Re-sending the same abuse_review report must be answered with "이미 신고했어요", which proves the
    // first one reached the server.
    String again = ask("api.example/API/report/", "mode=abuse_review&token=tok-u1&v_rvid=6");
    assertTrue(again, again.contains("이미 신고했어요"));
  }

  @Test
  public void checkInListFromMyPageShowsTheUsersCheckIns() throws Exception {
    FragmentActivity main = openTab(2);
    Fragment my = waitFragment(main, "MyDacoFragment");
    // The "체크인한 맛집" label and its clickable item share a group, so tapNear reaches the item.
    tapNear(my.getView(), "체크인한 맛집", R.id.item_layout);
    Fragment list = waitFragment(main, "CheckInListFragment");
    // The list must show the seeded memo "비 오는 날엔 칼국수" with its date 2024.10.11 and the generated
    // header for 연남 칼국수.
    assertTrue(texts(list), texts(list).contains("비 오는 날엔 칼국수") && texts(list).contains("2024.10.11"));
    assertTrue(texts(list), texts(list).contains("연남 칼국수에 체크인 하였습니다."));
    // the row shows the restaurant's image, as the server serves it
    android.widget.ImageView image = row(list.getView(), "연남 칼국수에 체크인 하였습니다.").findViewById(R.id.row_checkin_image);
    AppDriver.waitFor(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 5000);
    assertTrue(String.valueOf(image.getDrawable()), image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
  }

  @Test
  public void anotherUsersCheckInIsLikedFromTheirProfile() throws Exception {
    FragmentActivity main = openTab(2);
    tap(waitFragment(main, "MyDacoFragment").getView(), R.id.layout_daco_info_likes, null);
    tapText(waitFragment(main, "UserListFragment").getView(), "야식왕");
    // Opens u3's check-in list from their profile; the row is then matched by its memo "야식으로 곱창".
    tap(waitFragment(main, "UserProfileFragment").getView(), R.id.cl_user_profile_check_in_list, null);
    Fragment list = waitFragment(main, "CheckInListFragment");
    // Tapping the footer area of the row likes the check-in.
    tapInRow(list.getView(), "야식으로 곱창", R.id.row_checkin_footer_layout);
    AppDriver.show("checkin-liked", main, true);
    // u3's check-in list as u1 sees it must now report my_favorites "Y", and the list must show
    // "맛객".
    String answer = ask("im.foodguide.example/API/check_in/", "mode=list&type=user&v_uid=u3&token=tok-u1");
    assertTrue(answer, answer.contains("\"my_favorites\":\"Y\""));
    assertTrue(texts(list), texts(list).contains("맛객"));
  }

  @Test
  public void aCheckInIsDeletedFromMyCheckIns() throws Exception {
    // Seeds a check-in with a distinct memo at r101, so its removal can be checked on screen and
    // on the server.
    ask("im.foodguide.example/API/check_in/", "mode=save&token=tok-u1&v_rid=r101&memo=" + Uri.encode("지울 체크인"));
    FragmentActivity main = openTab(2);
    tapNear(waitFragment(main, "MyDacoFragment").getView(), "체크인한 맛집", R.id.item_layout);
    Fragment list = waitFragment(main, "CheckInListFragment");
    tapInRow(list.getView(), "지울 체크인", R.id.row_checkin_btn_action);
    tapText(main.getWindow().getDecorView(), "체크인 삭제");
    // The confirm here is tapped by its label through tapText, which climbs to the clickable
    // parent.
    tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "확인");
    AppDriver.waitFor(() -> !texts(list).contains("지울 체크인"), 3000);
    assertFalse(texts(list), texts(list).contains("지울 체크인"));
    assertTrue(texts(list), texts(list).contains("비 오는 날엔 칼국수"));
    // The server's own list for u1 must no longer hold the memo, so a row hidden only on screen
    // would fail.
    String answer = ask("im.foodguide.example/API/check_in/", "mode=list&type=user&v_uid=u1&token=tok-u1");
    assertFalse(answer, answer.contains("지울 체크인"));
  }

  @Test
  public void editingACheckInSavesItsMemo() throws Exception {
    // The row is picked by its date text, so the seeded check-in from 2024.10.11 is edited.
    Activity write = openCheckInEdit("2024.10.11");
    AppDriver.show("checkin-write", write, true);
    ((android.widget.EditText) write.findViewById(R.id.et_comment_info_comment)).setText("라떼가 맛있어요");
    write.findViewById(R.id.tv_check_in_write_submit).performClick();
    // The write screen finishes only after the save, so its finishing is the sign the request
    // completed.
    AppDriver.waitFor(write::isFinishing, 5000);
    assertTrue(write.isFinishing());
    // u1's list on the server must now contain the new memo.
    String answer = ask("im.foodguide.example/API/check_in/", "mode=list&type=user&v_uid=u1&token=tok-u1");
    assertTrue(answer, answer.contains("라떼가 맛있어요"));
  }

  /** A 40x20 PNG in the camera folder of the test's media store, as the picker lists it. */
  static void cameraPhoto(String name) throws Exception {
    // Registers MediaStoreRows for this test before inserting, so the insert and the write below
    // reach it.
    org.robolectric.Robolectric.setupContentProvider(MediaStoreRows.class, "media");
    android.content.ContentResolver resolver = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver();
    android.content.ContentValues values = new android.content.ContentValues();
    values.put("relative_path", "DCIM/Camera/");
    values.put("_display_name", name);
    // Inserting returns a content uri whose id is the new row's index plus one.
    Uri photo = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    // Writing through openOutputStream makes openFile create the row's temp file and fill it with
    // the PNG. The try block closes the stream so the bytes are written out.
    try (java.io.OutputStream out = resolver.openOutputStream(photo)) {
      // A blank 40x20 ARGB bitmap compressed at quality 100; PNG ignores the quality, and only the
      // size matters for the picker.
      android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  @Test
  public void aCheckInIsWrittenFromTheRestaurantPage() throws Exception {
    cameraPhoto("tea.png");
    AppDriver.signIn("u1");
    // A share link with rid=r302 opens that restaurant's page in ShopProfileFragment.
    FragmentActivity main = (FragmentActivity) AppDriver.startApp(Uri.parse("https://share.app.example/profile.php?rid=r302"), false);
    Fragment page = waitFragment(main, "ShopProfileFragment");
    // The add button appears only after the page's data loads, hence the long wait.
    AppDriver.waitFor(() -> page.getView().findViewById(R.id.rl_photo_add) != null, 10000);
    page.getView().findViewById(R.id.rl_photo_add).performClick();
    Intent next = AppDriver.nextStarted(main, 5000);
    assertNotNull("the check-in screen did not open", next);
    Activity write = AppDriver.start(next);
    AppDriver.pump(1500);
    ((android.widget.EditText) write.findViewById(R.id.et_comment_info_comment)).setText("대추차가 진해요");
    // anonymous, from the option sheet
    write.findViewById(R.id.iv_check_in_write_option).performClick();
    // The option sheet is its own activity. Its result is handed back by receiveResult, since
    // Robolectric does not deliver activity results by itself.
    Intent sheet = AppDriver.nextStarted(write, 3000);
    Activity options = AppDriver.start(sheet);
    tapText(options.getWindow().getDecorView(), "익명");
    org.robolectric.Shadows.shadowOf(write).receiveResult(sheet, org.robolectric.Shadows.shadowOf(options).getResultCode(), org.robolectric.Shadows.shadowOf(options).getResultIntent());
    // a photo from the gallery picker
    tap(write.getWindow().getDecorView(), R.id.ivCheckInWriteImageAdd, null);
    // The add button opens a dialog, and its gallery item leads to the permission request.
    tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_select_photo_from_gallery, null);
    // The first answer grants photo access; the second, as the next line notes, grants the media
    // location.
    AppDriver.answerPermissionRequest(write);
    AppDriver.answerPermissionRequest(write); // the media location, asked for once the photos are allowed
    Intent pick = AppDriver.nextStarted(write, 3000);
    Activity picker = AppDriver.start(pick);
    AppDriver.pump(1500);
    // Taps the first image cell in the picker's grid, which is the single photo inserted by
    // cameraPhoto.
    tap(picker.findViewById(R.id.rv_image_picker), R.id.image_picker_item_image, null);
    picker.findViewById(R.id.tv_image_picker_confirm).performClick();
    // The picker's result goes back to the write screen the same way as the option sheet's.
    org.robolectric.Shadows.shadowOf(write).receiveResult(pick, org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());
    // The counter on the write screen must read "1" before submitting, so the photo is attached.
    AppDriver.waitFor(() -> "1".equals(((TextView) write.findViewById(R.id.tv_food_img_img_count)).getText().toString()), 5000);
    write.findViewById(R.id.tv_check_in_write_submit).performClick();
    AppDriver.waitFor(write::isFinishing, 8000);
    assertTrue(write.isFinishing());
    // Reads u1's check-ins from the server and keeps the one at r302. If several match, the last
    // one in the list wins.
    org.json.JSONArray list = new org.json.JSONObject(ask("im.foodguide.example/API/check_in/", "mode=list&type=user&v_uid=u1&token=tok-u1"))
        .getJSONObject("result_data").getJSONArray("list");
    org.json.JSONObject made = null;
    for (int i = 0; i < list.length(); i++) {
      org.json.JSONObject info = list.getJSONObject(i).getJSONObject("check_in_info");
      if (info.getString("v_rid").equals("r302")) made = info;
    }
    assertNotNull(list.toString(), made);
    // The memo, the anonymous flag "Y" and exactly one image are all checked, so each of the three
    // inputs reached the server.
    assertEquals("대추차가 진해요", made.getString("check_in_memo"));
    assertEquals("Y", made.getString("check_in_anonymous_yn"));
    assertEquals(made.toString(), 1, made.getJSONArray("check_in_img").length());
  }

  /** The check-in's photo as the image server holds it: 40 wide, 20 high (PUT the way S3 takes an object). */
  static void putWidePhoto(String name) throws Exception {
    // Built with java.awt and javax.imageio on the test JVM, not with Android's Bitmap, to get PNG
    // bytes for the server.
    java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(40, 20, java.awt.image.BufferedImage.TYPE_INT_RGB);
    java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
    javax.imageio.ImageIO.write(img, "png", png);
    // The photo is stored at images.example/photo/<name>.png on the same server, so the app later
    // loads ck4_1 from there.
    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("zenrarix.server") + "/images.example/photo/" + name + ".png").openConnection();
    c.setRequestMethod("PUT");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "image/png");
    c.getOutputStream().write(png.toByteArray());
    // Any status but 200 fails the test before the photo is relied on.
    assertEquals(200, c.getResponseCode());
  }

  @Test
  public void aCheckInPhotoIsRotatedBlurredAndSaved() throws Exception {
    // Puts a 40 wide by 20 high photo under ck4_1 and records the upload keys before editing, so
    // the new upload can be picked out afterwards.
    putWidePhoto("ck4_1");
    java.util.Set<String> before = AppDriver.server.uploadKeys();
    Activity write = openCheckInEdit("비 오는 날엔 칼국수");
    // Tapping the photo in the write screen's image list opens the editor as a dialog fragment.
    tap(write.findViewById(R.id.rv_food_img), R.id.check_in_image_image, null);
    AppDriver.pump(1000);
    Fragment modify = fragment((FragmentActivity) write, "ImageModifyDialogFragment");
    assertNotNull("the photo editor did not open", modify);
    // Rotates once; the saved upload's size below shows the turn.
    tap(modify.getView(), R.id.rotateLayout, null);
    AppDriver.pump(1500);
    tap(modify.getView(), R.id.blurLayout, null);
    AppDriver.pump(1500);
    // the detection stand-in finds no face: the photo stays unblurred
    assertEquals("얼굴을 인식하지 못했어요", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    tap(modify.getView(), R.id.btnComplete, null);
    write.findViewById(R.id.tv_check_in_write_submit).performClick();
    AppDriver.waitFor(write::isFinishing, 8000);
    assertTrue(write.isFinishing());
    // The set difference leaves only keys uploaded during this edit, and there must be exactly
    // one.
    java.util.Set<String> added = AppDriver.server.uploadKeys();
    added.removeAll(before);
    assertEquals(added.toString(), 1, added.size());
    String key = added.iterator().next();
    android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
    // Decoding with inJustDecodeBounds reads only the size, without building a bitmap.
    bounds.inJustDecodeBounds = true;
    byte[] bytes = AppDriver.server.upload(key);
    android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
    // The 40x20 photo comes back 20 wide and 40 high, so width and height swapped: it was turned a
    // quarter.
    assertEquals(20, bounds.outWidth);
    assertEquals(40, bounds.outHeight);
    String answer = ask("im.foodguide.example/API/check_in/", "mode=form&check_in_id=4&token=tok-u1");
    // The key's last segment without its lowercase extension: a key like "up/abc.jpg" gives "abc".
    String name = key.substring(key.lastIndexOf('/') + 1).replaceAll("\\.[a-z]+$", "");
    // Check-in 4's form must name the new upload and no longer name ck4_1, so the edited photo
    // replaced the old one.
    assertTrue(answer + " / " + key, answer.contains(name) && !answer.contains("ck4_1"));
  }

  @Test
  public void pickingImagesListsTheMediaStoreGalleries() throws Exception {
    // Two rows in different folders, inserted newest last, so the picker sees taco.jpg first.
    org.robolectric.Robolectric.setupContentProvider(MediaStoreRows.class, "media");
    android.content.ContentResolver resolver = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver();
    for (String[] image : new String[][] {{"Pictures/Food/", "noodle.jpg"}, {"DCIM/Camera/", "taco.jpg"}}) {
      android.content.ContentValues values = new android.content.ContentValues();
      values.put("relative_path", image[0]);
      values.put("_display_name", image[1]);
      resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    Activity write = openCheckInEdit("비 오는 날엔 칼국수");
    tap(write.getWindow().getDecorView(), R.id.ivCheckInWriteImageAdd, null);
    android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    tap(sheet.getWindow().getDecorView(), R.id.tv_select_photo_from_gallery, null);
    AppDriver.answerPermissionRequest(write);
    AppDriver.answerPermissionRequest(write); // the media location, asked for once the photos are allowed
    Intent next = AppDriver.nextStarted(write, 3000);
    assertNotNull("the picker did not open", next);
    Activity picker = AppDriver.start(next);
    AppDriver.pump(2000);
    AppDriver.show("picker", picker, true);
    String shown = AppDriver.visibleTexts(picker.getWindow().getDecorView()).toString();
    // "전체보기" must be shown in the picker, as its name among the galleries.
    assertTrue(shown, shown.contains("전체보기"));
    androidx.recyclerview.widget.RecyclerView grid = picker.findViewById(R.id.rv_image_picker);
    // Both inserted rows appear in the grid, one from each folder.
    assertEquals(2, grid.getAdapter().getItemCount());
    tap(grid, R.id.image_picker_item_image, null);
    // The picker's counter must read "1" once the first cell is tapped.
    AppDriver.waitFor(() -> "1".equals(((TextView) picker.findViewById(R.id.tv_image_picker_img_cnt)).getText().toString()), 3000);
    picker.findViewById(R.id.tv_image_picker_confirm).performClick();
    assertTrue(picker.isFinishing());
    // The picker returns its choice as a string list under "image_uri", and it must hold exactly
    // one entry.
    List<String> picked = org.robolectric.Shadows.shadowOf(picker).getResultIntent().getStringArrayListExtra("image_uri");
    assertEquals(1, picked.size());
  }

  @Test
  public void aViewedRestaurantIsListedAmongRecentlyViewed() throws Exception {
    AppDriver.signIn("u1");
    FragmentActivity main = (FragmentActivity) AppDriver.startApp(null, false);
    // Opens 연남 타코 from the start screen so it becomes a viewed restaurant.
    tapText(main.getWindow().getDecorView(), "연남 타코");
    waitFragment(main, "ShopProfileFragment");
    TabLayout tabs = main.findViewById(R.id.main_tabs);
    ((View) tabs.getTabAt(2).view).performClick();
    AppDriver.pump(2000);
    // The "최근 본 맛집" label and its clickable title share a group, so tapNear reaches it.
    tapNear(waitFragment(main, "MyDacoFragment").getView(), "최근 본 맛집", R.id.clayout_profile_info_restaurant_default_title);
    Fragment recent = waitFragment(main, "RecentShopProfileFragment");
    assertTrue(texts(recent), texts(recent).contains("연남 타코"));
  }

  /** My page -> the folder "가고 싶은 곳" -> its full restaurant list. */
  static FragmentActivity openFolder() throws Exception {
    FragmentActivity main = openTab(2);
    // my page's list holds the folders well below the top, so they are bound only after scrolling.
    androidx.recyclerview.widget.RecyclerView rows = waitFragment(main, "MyDacoFragment").getView().findViewById(R.id.myDaco_list);
    // Scrolls one position at a time until the row showing "가고 싶은 곳" is bound or the list ends.
    for (int i = 0; i < rows.getAdapter().getItemCount() && row(rows, "가고 싶은 곳") == null; i++) { // the folders sit below the fold
      rows.scrollToPosition(i);
      AppDriver.pump(200);
    }
    tapText(rows, "가고 싶은 곳");
    // The folder first opens as a map; its list button leads to BucketRestListFragment, which
    // callers wait for.
    Fragment map = waitFragment(main, "BucketFolderMapFragment");
    tap(map.getView(), R.id.ll_bucket_folder_rest_list, null);
    return main;
  }

  static int pinOf(String folderList, String vBfid) throws Exception {
    // Looks up the folder with the id in a folder_list reply and returns its pin_flag, or -1 when
    // the folder is not listed.
    org.json.JSONArray l = new org.json.JSONObject(folderList).getJSONObject("result_data").getJSONArray("list");
    for (int i = 0; i < l.length(); i++) if (l.getJSONObject(i).getString("v_bfid").equals(vBfid)) return l.getJSONObject(i).getInt("pin_flag");
    return -1;
  }

  static String folder(String vBfid) throws Exception {
    // The server's restaurant list for one of u1's folders, used to check what a folder holds
    // after a job.
    return ask("api.example/API/bucket/", "mode=rest_list&token=tok-u1&v_bfid=" + vBfid);
  }

  @Test
  public void savedFolderFromMyPageShowsItsPlaces() throws Exception {
    FragmentActivity main = openFolder();
    Fragment list = waitFragment(main, "BucketRestListFragment");
    AppDriver.show("bucket", main, true);
    // Seeded folder f1 holds 테헤란 스시 and 삼청동 수제비, and both must be listed.
    assertTrue(texts(list), texts(list).contains("테헤란 스시") && texts(list).contains("삼청동 수제비"));
  }

  @Test
  public void theFolderListPinsAndSelectsFolders() throws Exception {
    FragmentActivity main = openTab(2);
    tapText(waitFragment(main, "MyDacoFragment").getView(), "가고 싶은 곳");
    Fragment map = waitFragment(main, "BucketFolderMapFragment");
    // The "more" item on the folder map opens the list of all folders.
    tap(map.getView(), R.id.cl_bucket_folder_select_more, null);
    Fragment folders = waitFragment(main, "BucketFolderListFragment");
    tapInRow(folders.getView(), "가고 싶은 곳", R.id.iv_bucket_folder_item_pin);
    // The pin tap sends its change to the server; the pump lets it arrive before the server is
    // asked.
    AppDriver.pump(1500);
    String list = ask("api.example/API/bucket/", "mode=folder_list&token=tok-u1");
    // The seeded f1 starts pinned, so the first tap unpins it to 0 and the second pins it again
    // above 0.
    assertEquals(list, 0, pinOf(list, "f1"));
    tapInRow(folders.getView(), "가고 싶은 곳", R.id.iv_bucket_folder_item_pin);
    AppDriver.pump(1500);
    assertTrue(pinOf(ask("api.example/API/bucket/", "mode=folder_list&token=tok-u1"), "f1") > 0);
    // Tapping a folder's name selects it and opens its restaurant list, where 역삼 한우국밥 must appear.
    tapInRow(folders.getView(), "좋아요", R.id.tv_bucket_folder_item_name);
    Fragment rests = waitFragment(main, "BucketRestListFragment");
    AppDriver.waitFor(() -> texts(rests).contains("역삼 한우국밥"), 3000);
    assertTrue(texts(rests), texts(rests).contains("역삼 한우국밥"));
  }

  @Test
  public void aFoldersPlacesAreSearched() throws Exception {
    FragmentActivity main = openFolder();
    Fragment list = waitFragment(main, "BucketRestListFragment");
    ((android.widget.EditText) list.getView().findViewById(R.id.et_bucketRestList_search)).setText("스시");
    tap(list.getView(), R.id.iv_bucketRestList_search, null);
    AppDriver.waitFor(() -> !texts(list).contains("삼청동 수제비"), 3000);
    assertTrue(texts(list), texts(list).contains("테헤란 스시") && !texts(list).contains("삼청동 수제비"));
  }

  @Test
  public void aFoldersPlacesAreSortedByDistance() throws Exception {
    android.provider.Settings.Secure.putInt(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE, 3);
    android.location.LocationManager lm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class);
    org.robolectric.Shadows.shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    android.location.Location at = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
    at.setLatitude(37.5860); // by 삼청동 수제비
    at.setLongitude(126.9815);
    at.setTime(System.currentTimeMillis());
    org.robolectric.Shadows.shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, at);
    // the app keeps one location helper for its whole run: the fix reaches it as its update would
    com.zenrarix.android.feature.totalsearchkt.util.LocationHelper.Companion.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setLastLocation(at);
    FragmentActivity main = openFolder();
    Fragment list = waitFragment(main, "BucketRestListFragment");
    androidx.recyclerview.widget.RecyclerView rows = list.getView().findViewById(R.id.rv_bucketRestList);
    assertTrue(AppDriver.visibleTexts(rows.getChildAt(0)).toString().contains("테헤란 스시"));
    tap(list.getView(), R.id.tv_bucketRestList_distanceSort, null);
    AppDriver.waitFor(() -> AppDriver.visibleTexts(rows.getChildAt(0)).toString().contains("삼청동 수제비"), 3000);
    assertTrue(AppDriver.visibleTexts(rows.getChildAt(0)).toString().contains("삼청동 수제비"));
  }

  @Test
  public void aFolderIsDeletedFromTheFolderListAfterItsConfirm() throws Exception {
    // Makes a new folder with colour 2 on the server, so deleting it leaves the seeded folders
    // unchanged.
    ask("api.example/API/bucket/", "mode=folder_add&token=tok-u1&color=2&name=" + Uri.encode("지울 폴더"));
    FragmentActivity main = openTab(2);
    tapText(waitFragment(main, "MyDacoFragment").getView(), "가고 싶은 곳");
    tap(waitFragment(main, "BucketFolderMapFragment").getView(), R.id.cl_bucket_folder_select_more, null);
    Fragment folders = waitFragment(main, "BucketFolderListFragment");
    tapInRow(folders.getView(), "지울 폴더", R.id.iv_bucket_folder_item_delete);
    // The delete icon only opens a confirm dialog fragment, found by class name.
    androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment) fragment(main, "BucketFolderRemoveDialog");
    assertNotNull("no confirm", confirm);
    // Before the confirm the folder must still be on the server, so a delete sent by the icon
    // alone fails here.
    assertTrue(ask("api.example/API/bucket/", "mode=folder_list&token=tok-u1").contains("지울 폴더"));
    tap(confirm.getView(), R.id.confirmButton, null);
    String list = ask("api.example/API/bucket/", "mode=folder_list&token=tok-u1");
    assertFalse(list, list.contains("지울 폴더"));
  }

  /** The folder list's edit screen deletes the selected folder, and its confirm hands the list back. */
  @Test
  public void theFolderEditScreenDeletesTheSelectedFolderAndConfirms() throws Exception {
    AppDriver.signIn("u1");
    // Signs in and makes a folder, then builds the screen's input from the server's folder list.
    ask("api.example/API/bucket/", "mode=folder_add&token=tok-u1&color=2&name=" + Uri.encode("정리할 폴더"));
    org.json.JSONArray l = new org.json.JSONObject(ask("api.example/API/bucket/", "mode=folder_list&token=tok-u1")).getJSONObject("result_data").getJSONArray("list");
    java.util.ArrayList<com.zenrarix.android.feature.bucket.data.BucketFolderData> folders = new java.util.ArrayList<>();
    // Only the folder named "정리할 폴더" is passed in, with its real v_bfid, as a CUSTOM folder of
    // colour 2.
    for (int i = 0; i < l.length(); i++) if (l.getJSONObject(i).getString("name").equals("정리할 폴더"))
      folders.add(new com.zenrarix.android.feature.bucket.data.BucketFolderData(com.zenrarix.android.feature.bucket.data.BucketFolderType.CUSTOM, l.getJSONObject(i).getString("v_bfid"), "정리할 폴더", 2, 0, 0, ""));
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenrarix.android.feature.bucket.folder.list.view.BucketFolderListEditActivity.class);
    // The screen reads its folders from the "bucket_folder_list" extra.
    Activity edit = AppDriver.start(intent.putExtra("bucket_folder_list", folders));
    AppDriver.pump(1000);
    tapInRow(edit.getWindow().getDecorView(), "정리할 폴더", R.id.btnBucketFolderListEditSelect);
    // The remove button sends the delete for the selected folder, and the server's list must then
    // lack it.
    tap(edit.getWindow().getDecorView(), R.id.tvBucketFolderListEditRemove, null);
    String list = ask("api.example/API/bucket/", "mode=folder_list&token=tok-u1");
    assertFalse(list, list.contains("정리할 폴더"));
    // putExtra replaces the list on the same intent. The screen is started again with an empty
    // list to check the confirm alone.
    edit = AppDriver.start(intent.putExtra("bucket_folder_list", new java.util.ArrayList<>()));
    tap(edit.getWindow().getDecorView(), R.id.tvBucketFolderListEditConfirm, null);
    assertTrue(edit.isFinishing());
    // Confirming finishes the screen with RESULT_OK, handing the list back to its caller.
    assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(edit).getResultCode());
  }

  /** The folder-delete confirm, rebuilt by a rotation without its callback, closes instead of confirming nothing. */
  @Test
  public void aFolderDeleteConfirmRebuiltByARotationCloses() throws Exception {
    // A bare FragmentActivity is enough to host the dialog, with none of the app's screens
    // involved.
    org.robolectric.android.controller.ActivityController<FragmentActivity> host = org.robolectric.Robolectric.buildActivity(FragmentActivity.class).setup();
    // The callback passed in is a Kotlin lambda returning Unit. A recreated dialog comes back
    // without it.
    com.zenrarix.android.feature.bucket.folder.list.view.BucketFolderRemoveDialog.Companion.newInstance("지울 폴더", "", () -> kotlin.Unit.INSTANCE)
        .show(host.get().getSupportFragmentManager(), "remove");
    AppDriver.pump(300);
    assertNotNull(fragment(host.get(), "BucketFolderRemoveDialog"));
    // recreate destroys and rebuilds the activity as a rotation does, restoring its fragments from
    // saved state.
    host.recreate();
    AppDriver.pump(300);
    // After the rebuild the dialog must be gone, not shown again with nothing to confirm.
    assertTrue(fragment(host.get(), "BucketFolderRemoveDialog") == null);
  }

  @Test
  public void editingAFolderRemovesAPlace() throws Exception {
    // Adds r303 to f1 first, through a JSON update_data entry with mode "add", so there is a place
    // to remove.
    ask("api.example/API/bucket/", "mode=folder_rest_mod&token=tok-u1&v_rid=r303&update_data=" + Uri.encode("[{\"v_bfid\":\"f1\",\"mode\":\"add\"}]"));
    FragmentActivity main = openFolder();
    Fragment list = waitFragment(main, "BucketRestListFragment");
    tap(list.getView(), R.id.tv_bucketRestList_modify, null);
    Activity edit = AppDriver.start(AppDriver.nextStarted(main, 3000));
    AppDriver.pump(1500);
    // Selects the row "삼청 떡볶이", then removes it and confirms in the dialog by its label "삭제".
    tapInRow(edit.getWindow().getDecorView(), "삼청 떡볶이", R.id.selectImage);
    tap(edit.getWindow().getDecorView(), R.id.tv_bucket_rest_list_edit_remove, null);
    tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "삭제");
    AppDriver.pump(1500);
    String answer = folder("f1");
    // f1 must keep r102 and lose r303.
    assertTrue(answer, answer.contains("r102") && !answer.contains("r303"));
  }

  /** The folder's edit screen rotated with its remove confirm open keeps its count; a cancelled remove deletes nothing. */
  @Test
  public void theFolderEditScreenOutlivesARotationAndACancelledRemove() throws Exception {
    FragmentActivity main = openFolder();
    tap(waitFragment(main, "BucketRestListFragment").getView(), R.id.tv_bucketRestList_modify, null);
    Intent next = AppDriver.nextStarted(main, 3000);
    // The edit screen is built through a controller instead of AppDriver.start, so its life cycle
    // can be driven step by step.
    org.robolectric.android.controller.ActivityController<? extends Activity> edit = org.robolectric.Robolectric.buildActivity(
        com.zenrarix.android.feature.bucket.rest.list.view.BucketRestListEditActivity.class, next).setup();
    AppDriver.pump(1500);
    // The title is read before the rotation so it can be compared afterwards.
    String title = ((TextView) edit.get().findViewById(R.id.tv_bucket_rest_list_edit_title)).getText().toString();
    tapInRow(edit.get().getWindow().getDecorView(), "삼청동 수제비", R.id.selectImage);
    tap(edit.get().getWindow().getDecorView(), R.id.tv_bucket_rest_list_edit_remove, null);
    android.os.Bundle state = new android.os.Bundle();
    // Saves state with the remove confirm open, then takes the activity down as a rotation would.
    edit.saveInstanceState(state).pause().stop().destroy();
    // A new activity from the same intent is restored from the saved bundle.
    edit = org.robolectric.Robolectric.buildActivity(com.zenrarix.android.feature.bucket.rest.list.view.BucketRestListEditActivity.class, next).setup(state);
    AppDriver.pump(1500);
    // After the rebuild no discard dialog is shown, and the title is unchanged.
    assertTrue(fragment((FragmentActivity) edit.get(), "BucketChangesDiscardDialog") == null);
    assertEquals(title, ((TextView) edit.get().findViewById(R.id.tv_bucket_rest_list_edit_title)).getText().toString());
    tapInRow(edit.get().getWindow().getDecorView(), "테헤란 스시", R.id.selectImage);
    tap(edit.get().getWindow().getDecorView(), R.id.tv_bucket_rest_list_edit_remove, null);
    // A second remove is cancelled in the dialog before leaving with back.
    tap(fragment((FragmentActivity) edit.get(), "BucketChangesDiscardDialog").getView(), R.id.cancel, null);
    edit.get().onBackPressed();
    // The default passed to getBooleanExtra is true, so the test fails both when isDelete is true
    // and when it is missing.
    assertFalse(org.robolectric.Shadows.shadowOf(edit.get()).getResultIntent().getBooleanExtra("isDelete", true));
  }

  static android.view.MotionEvent touch(int action, float x, float y) {
    // The down time and event time are both now, with meta state 0; each event stands alone.
    long now = android.os.SystemClock.uptimeMillis();
    return android.view.MotionEvent.obtain(now, now, action, x, y, 0);
  }

  @Test
  public void aPlaceIsDraggedToTheTopOfItsFolder() throws Exception {
    FragmentActivity main = openFolder();
    Fragment list = waitFragment(main, "BucketRestListFragment");
    tap(list.getView(), R.id.tv_bucketRestList_modify, null);
    Activity edit = AppDriver.start(AppDriver.nextStarted(main, 3000));
    AppDriver.pump(1500);
    androidx.recyclerview.widget.RecyclerView rows = edit.findViewById(R.id.rv_bucket_rest_list_edit);
    // Finds the row of 삼청동 수제비 among the bound rows of the edit list.
    View second = row(rows, "삼청동 수제비");
    assertNotNull(AppDriver.visibleTexts(rows).toString(), second);
    View handle = second.findViewById(R.id.tabImage);
    // The handle's centre in the RecyclerView's coordinates: the row's offset in the list plus the
    // handle's offset in the row plus half its size.
    float x = second.getLeft() + handle.getLeft() + handle.getWidth() / 2f, y = second.getTop() + handle.getTop() + handle.getHeight() / 2f;
    // the handle's touch starts the drag; the finger moves the row up past the first one
    rows.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_DOWN, x, y));
    for (int step = 1; step <= 10; step++) {
      // Ten steps, each (h + 5) / 5 higher. For a row 100 high that is 21 per step and 210 in all,
      // more than a row's height plus gap, so the row passes the first one.
      rows.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_MOVE, x, y - step * (second.getHeight() + 5) / 5f));
      AppDriver.pump(100);
    }
    // Lifts at the last move's spot, 2 * (h + 5) above the start.
    rows.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_UP, x, y - 2 * (second.getHeight() + 5)));
    AppDriver.pump(500);
    tap(edit.getWindow().getDecorView(), R.id.tv_bucket_rest_list_edit_complete, null);
    org.json.JSONArray rests = new org.json.JSONObject(folder("f1")).getJSONObject("result_data").getJSONArray("list");
    // The first place in f1 on the server must be r301 after saving the new order.
    assertEquals(rests.toString(), "r301", rests.getJSONObject(0).getString("v_rid"));
    // Sets f1's order back to start with r102 as seeded, since one server serves every test.
    ask("api.example/API/bucket/", "mode=rest_mod&token=tok-u1&v_bfid=f1&order_rest=r102"); // the seed's order again, for the other tests
  }

  /** Typed text on the folder's edit screen, searched with the search icon rather than the keyboard's key, is what is searched. */
  @Test
  public void theSearchIconOnAFoldersEditScreenSearchesTheTypedText() throws Exception {
    FragmentActivity main = openFolder();
    tap(waitFragment(main, "BucketRestListFragment").getView(), R.id.tv_bucketRestList_modify, null);
    Activity edit = AppDriver.start(AppDriver.nextStarted(main, 3000));
    AppDriver.pump(1500);
    android.widget.EditText query = edit.findViewById(R.id.et_bucket_rest_list_edit_search);
    // Focuses the field before typing, as a user would before tapping the search icon.
    query.requestFocus();
    query.setText("스시");
    View icon = edit.findViewById(R.id.iv_bucket_rest_list_edit_search);
    // Without a minimum size the icon could measure zero and a touch at its centre would miss it.
    icon.setMinimumWidth(60); // the placeholder layout gives the icon no picture: a finger's size for it
    icon.setMinimumHeight(60);
    icon.requestLayout();
    AppDriver.pump(300);
    int[] at = new int[2];
    // The icon's position in the window; touches sent to the activity are in window coordinates.
    icon.getLocationInWindow(at);
    float x = at[0] + icon.getWidth() / 2f, y = at[1] + icon.getHeight() / 2f;
    // The down and up go through the activity's dispatch, so the touch passes the whole view tree
    // like a finger tap, not a direct performClick.
    edit.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_DOWN, x, y));
    AppDriver.pump(100);
    edit.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_UP, x, y));
    AppDriver.pump(1500);
    AppDriver.show("folder-edit-search", edit, true);
    String shown = AppDriver.visibleTexts(edit.findViewById(R.id.rv_bucket_rest_list_edit)).toString();
    // The edit list must show 테헤란 스시 and not 삼청동 수제비, the result of searching "스시".
    assertTrue(shown, shown.contains("테헤란 스시") && !shown.contains("삼청동 수제비"));
  }

  @Test
  public void aPlacesMemoIsSaved() throws Exception {
    FragmentActivity main = openFolder();
    Fragment list = waitFragment(main, "BucketRestListFragment");
    // The memo area of the 테헤란 스시 row opens the memo screen.
    tapInRow(list.getView(), "테헤란 스시", R.id.memo_text);
    Activity memo = AppDriver.start(AppDriver.nextStarted(main, 3000));
    ((android.widget.EditText) memo.findViewById(R.id.memoEditText)).setText("점심 오마카세");
    memo.findViewById(R.id.confirmButton).performClick();
    AppDriver.pump(1500);
    // f1 on the server must carry the memo text after the confirm.
    assertTrue(folder("f1").contains("점심 오마카세"));
  }

  /** The current folder left unticked (the default), the places move: they leave it. */
  @Test
  public void placesAreMovedToAnotherFolder() throws Exception {
    // Adds r303 to f1 first, as in the remove test, so there is a place to move.
    ask("api.example/API/bucket/", "mode=folder_rest_mod&token=tok-u1&v_rid=r303&update_data=" + Uri.encode("[{\"v_bfid\":\"f1\",\"mode\":\"add\"}]"));
    FragmentActivity main = openFolder();
    Fragment list = waitFragment(main, "BucketRestListFragment");
    tap(list.getView(), R.id.tv_bucketRestList_modify, null);
    Activity edit = AppDriver.start(AppDriver.nextStarted(main, 3000));
    AppDriver.pump(1500);
    tapInRow(edit.getWindow().getDecorView(), "삼청 떡볶이", R.id.selectImage);
    // Selecting the place and tapping move opens the folder chooser as a new activity.
    tap(edit.getWindow().getDecorView(), R.id.tv_bucket_rest_list_edit_move, null);
    Intent move = AppDriver.nextStarted(edit, 3000);
    Activity share = AppDriver.start(move);
    AppDriver.pump(1500);
    // a new folder made from the chooser joins the choices; the folder the places are in stays out of them
    tap(share.getWindow().getDecorView(), R.id.btn_add_folder, null);
    Intent create = AppDriver.nextStarted(share, 3000);
    Activity manage = AppDriver.start(create);
    ((android.widget.EditText) manage.findViewById(R.id.etBucketFolderManageFolderName)).setText("새 폴더");
    manage.findViewById(R.id.tvBucketFolderManageConfirm).performClick();
    AppDriver.pump(1500);
    org.robolectric.Shadows.shadowOf(share).receiveResult(create, org.robolectric.Shadows.shadowOf(manage).getResultCode(), org.robolectric.Shadows.shadowOf(manage).getResultIntent());
    AppDriver.pump(1500);
    AppDriver.show("mypage-bucket-share", share, true);
    String offered = AppDriver.visibleTexts(share.findViewById(R.id.rv_bucket_rest_share_list)).toString();
    // The chooser must offer the new folder and must leave out "가고 싶은 곳", the folder the place is
    // in.
    assertTrue(offered, offered.contains("새 폴더") && !offered.contains("가고 싶은 곳"));
    tapText(share.getWindow().getDecorView(), "가보고 싶어요");
    tap(share.getWindow().getDecorView(), R.id.tv_bucket_rest_share_confirm, null);
    // The chosen folder's id is wishlist, and it must hold r303 once confirmed.
    String answer = folder("wishlist");
    assertTrue(answer, answer.contains("r303"));
    // Returns the chooser's result to the edit screen, which then finishes.
    org.robolectric.Shadows.shadowOf(edit).receiveResult(move, org.robolectric.Shadows.shadowOf(share).getResultCode(), org.robolectric.Shadows.shadowOf(share).getResultIntent());
    AppDriver.waitFor(edit::isFinishing, 3000);
    assertTrue(edit.isFinishing());
    String left = folder("f1");
    // Because the current folder was not ticked, f1 loses r303 and keeps r102.
    assertTrue(left, left.contains("r102") && !left.contains("r303"));
  }

  @Test
  public void alarmListFromTheFeedTabShowsTheUsersAlarms() throws Exception {
    FragmentActivity main = openTab(1);
    Fragment feed = waitFragment(main, "FeedFragment");
    // The alarm area on the feed tab starts the alarm screen.
    feed.getView().findViewById(R.id.feedAlarmArea).performClick();
    Intent next = AppDriver.nextStarted(main, 5000);
    // The regex drops everything up to the last dot, leaving the bare class name.
    assertEquals("AlarmActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    Activity alarm = AppDriver.start(next);
    AppDriver.pump(2000);
    AppDriver.show("alarm", alarm, true);
    String shown = AppDriver.visibleTexts(alarm.getWindow().getDecorView()).toString();
    // The seeded alarm from 브런치러버 must be listed.
    assertTrue(shown, shown.contains("브런치러버님이 회원님의 리뷰를 좋아합니다"));
    // an alarm without a restaurant shows its text alone, with no separator before it
    assertTrue(shown, AppDriver.visibleTexts(alarm.getWindow().getDecorView()).contains("리뷰 포인트 500P가 적립되었습니다"));
    // a point alarm opens the point history
    android.widget.ListView list = alarm.findViewById(R.id.alarm_list);
    for (int i = 0; i < list.getChildCount(); i++) {
      // Clicks every bound row that shows the point alarm, passing its position as both position
      // and id.
      if (AppDriver.visibleTexts(list.getChildAt(i)).toString().contains("리뷰 포인트 500P")) list.performItemClick(list.getChildAt(i), i, i);
    }
    // A point alarm finishes the alarm screen instead of opening a screen itself.
    assertTrue(alarm.isFinishing());
    // Its result is returned to the main activity, which must then show UserPointFragment.
    org.robolectric.Shadows.shadowOf(main).receiveResult(next, org.robolectric.Shadows.shadowOf(alarm).getResultCode(),
        org.robolectric.Shadows.shadowOf(alarm).getResultIntent());
    waitFragment(main, "UserPointFragment");
  }

  /** Scrolls the list row by row, as a user does, and returns everything its rows showed. */
  static String scrollTexts(androidx.recyclerview.widget.RecyclerView list) throws Exception {
    StringBuilder seen = new StringBuilder();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      // Scrolls to each position in turn and collects the texts of all bound rows. Rows seen at
      // several steps are appended more than once, which the contains checks allow.
      list.scrollToPosition(i);
      AppDriver.pump(200);
      for (int k = 0; k < list.getChildCount(); k++) seen.append(AppDriver.visibleTexts(list.getChildAt(k)));
    }
    return seen.toString();
  }

  /** Scrolls until a row shows the text, then taps the view with the id inside it. */
  static void scrollAndTap(androidx.recyclerview.widget.RecyclerView list, String rowText, int id) throws Exception {
    // Scrolls until a row shows the text or the list ends. If it never appears, tapInRow fails
    // with the visible texts.
    for (int i = 0; i < list.getAdapter().getItemCount() && row(list, rowText) == null; i++) {
      list.scrollToPosition(i);
      AppDriver.pump(200);
    }
    tapInRow(list, rowText, id);
  }

  @Test
  public void feedTabShowsFollowedUsersReviews() throws Exception {
    FragmentActivity main = openTab(1);
    Fragment feed = waitFragment(main, "FeedFragment");
    // The whole feed is collected by scrolling, since only bound rows have texts.
    String seen = scrollTexts(feed.getView().findViewById(R.id.myFeedList));
    // what the followed u2 wrote, not the user's own reviews
    assertTrue(seen, seen.contains("에그베네딕트 소스가 맛있어요. 주말엔 웨이팅.") && seen.contains("런치 오마카세 구성이 알차고 셰프님이 친절해요."));
    // The u1 review text must be absent, since the news feed shows the followed users' reviews.
    assertFalse(seen, seen.contains("국물이 진하고 고기가 넉넉해요. 해장으로 최고."));
    // each row's header says who wrote it
    assertTrue(seen, seen.contains("브런치러버님이\u00A0서교\u00A0브런치\u00A0하우스에\u00A0리뷰를\u00A0남겼어요."));
  }

  @Test
  public void aFolderIsCreatedWithItsColour() throws Exception {
    FragmentActivity main = openTab(1);
    Fragment feed = waitFragment(main, "FeedFragment");
    // The folder button of the 에그베네딕트 review row opens the folder chooser.
    scrollAndTap(feed.getView().findViewById(R.id.myFeedList), "에그베네딕트 소스가", R.id.reviewBucketAdd);
    Activity add = AppDriver.start(AppDriver.nextStarted(main, 3000));
    AppDriver.pump(1500);
    tap(add.getWindow().getDecorView(), R.id.btn_add_folder, null);
    Intent create = AppDriver.nextStarted(add, 3000);
    Activity manage = AppDriver.start(create);
    ((android.widget.EditText) manage.findViewById(R.id.etBucketFolderManageFolderName)).setText("데이트 코스");
    // The colour button opens a popup window; the third colour is picked inside its content view.
    manage.findViewById(R.id.cvBucketFolderManageFolderColor).performClick();
    org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.colorSelectIdx3).performClick();
    manage.findViewById(R.id.tvBucketFolderManageConfirm).performClick();
    AppDriver.pump(1500);
    String folders = ask("api.example/API/bucket/", "mode=folder_list&token=tok-u1");
    // The server must list the new folder and a colour value of 3.
    assertTrue(folders, folders.contains("데이트 코스") && folders.contains("\"color\":3"));
    // back on the save screen the new folder is listed, and the place is saved in it
    org.robolectric.Shadows.shadowOf(add).receiveResult(create, org.robolectric.Shadows.shadowOf(manage).getResultCode(), org.robolectric.Shadows.shadowOf(manage).getResultIntent());
    AppDriver.pump(1500);
    assertTrue(AppDriver.visibleTexts(add.getWindow().getDecorView()).toString().contains("데이트 코스"));
    // Confirming on the chooser saves the place into the folder selected there.
    tap(add.getWindow().getDecorView(), R.id.tvBucketFolderAddConfirm, null);
    org.json.JSONArray l = new org.json.JSONObject(ask("api.example/API/bucket/", "mode=folder_list&token=tok-u1")).getJSONObject("result_data").getJSONArray("list");
    String created = null;
    // Finds the new folder's id in the server's list. With more than one of that name, the last
    // one is used.
    for (int i = 0; i < l.length(); i++) if (l.getJSONObject(i).getString("name").equals("데이트 코스")) created = l.getJSONObject(i).getString("v_bfid");
    String saved = folder(created);
    // The new folder must hold r204, the place of the reviewed restaurant.
    assertTrue(saved, saved.contains("r204"));
  }

  @Test
  public void aReviewLinkOpensTheSingleReview() throws Exception {
    AppDriver.signIn("u1");
    // A link with both rid and rv_id opens the single review screen for review 3 of r102.
    FragmentActivity main = (FragmentActivity) AppDriver.startApp(Uri.parse("https://share.app.example/profile.php?rid=r102&rv_id=3"), false);
    Fragment single = waitFragment(main, "ReviewSingleFragment");
    AppDriver.waitFor(() -> texts(single).contains("브런치러버"), 3000);
    assertTrue(texts(single), texts(single).contains("브런치러버") && texts(single).contains("런치 오마카세 구성이 알차고 셰프님이 친절해요."));
    // the review row's taps work as in the feed: its like count lists the likers
    tap(single.getView(), R.id.reviewFavoriteCntView, null);
    Fragment likers = waitFragment(main, "UserListFragment");
    assertTrue(texts(likers), texts(likers).contains("야식왕"));
  }

  @Test
  public void aPlaceSavedFromTheSingleReviewFillsItsFolderIcon() throws Exception {
    AppDriver.signIn("u1");
    // Opens review 5 of r203 directly, a place not yet in a folder.
    FragmentActivity main = (FragmentActivity) AppDriver.startApp(Uri.parse("https://share.app.example/profile.php?rid=r203&rv_id=5"), false);
    Fragment single = waitFragment(main, "ReviewSingleFragment");
    AppDriver.waitFor(() -> view(single.getView(), R.id.reviewBucketAdd, null) != null, 3000);
    tap(single.getView(), R.id.reviewBucketAdd, null);
    Intent toFolders = AppDriver.nextStarted(main, 3000);
    Activity add = AppDriver.start(toFolders);
    AppDriver.pump(1500);
    tapText(add.getWindow().getDecorView(), "가고 싶은 곳");
    tap(add.getWindow().getDecorView(), R.id.tvBucketFolderAddConfirm, null);
    AppDriver.waitFor(add::isFinishing, 3000);
    // The folder chooser's result goes back to main, which updates the review it shows.
    org.robolectric.Shadows.shadowOf(main).receiveResult(toFolders, org.robolectric.Shadows.shadowOf(add).getResultCode(), org.robolectric.Shadows.shadowOf(add).getResultIntent());
    AppDriver.pump(1000);
    // The folder icon's tag under R.id.R_FeedItem holds the review's data, and its bucket flag
    // must now be "1".
    app.review.ReviewInfo review = (app.review.ReviewInfo) view(single.getView(), R.id.reviewBucketAdd, null).getTag(R.id.R_FeedItem);
    assertEquals("1", review.getHasBucketFlag());
  }

  @Test
  public void theSingleReviewOfAPlaceInAFolderShowsItsIconFilled() throws Exception {
    AppDriver.signIn("u1"); // u1's folder f1 holds r102
    FragmentActivity main = (FragmentActivity) AppDriver.startApp(Uri.parse("https://share.app.example/profile.php?rid=r102&rv_id=3"), false);
    Fragment single = waitFragment(main, "ReviewSingleFragment");
    AppDriver.waitFor(() -> view(single.getView(), R.id.reviewBucketAdd, null) != null, 3000);
    android.widget.ImageView icon = (android.widget.ImageView) view(single.getView(), R.id.reviewBucketAdd, null);
    // The icon must have been built from the filled bookmark drawable; Robolectric's drawable
    // shadow records the resource id it came from.
    assertEquals(R.drawable.ic_10_24_review_bookmark_fill, org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
  }

  @Test
  public void aReviewedPlaceFromTheFeedIsSavedToAFolder() throws Exception {
    FragmentActivity main = openTab(1);
    Fragment feed = waitFragment(main, "FeedFragment");
    scrollAndTap(feed.getView().findViewById(R.id.myFeedList), "에그베네딕트 소스가", R.id.reviewBucketAdd);
    Activity add = AppDriver.start(AppDriver.nextStarted(main, 3000));
    AppDriver.pump(1500);
    AppDriver.show("bucket-add", add, true);
    // Picks "가고 싶은 곳" (f1) and confirms, so f1 must then hold r204.
    tapText(add.getWindow().getDecorView(), "가고 싶은 곳");
    tap(add.getWindow().getDecorView(), R.id.tvBucketFolderAddConfirm, null);
    String answer = folder("f1");
    assertTrue(answer, answer.contains("r204"));
  }

  @Test
  public void aReviewAndACheckInInTheFeedAreLiked() throws Exception {
    FragmentActivity main = openTab(1);
    androidx.recyclerview.widget.RecyclerView list = waitFragment(main, "FeedFragment").getView().findViewById(R.id.myFeedList);
    // Likes the review and then the check-in, each found by scrolling to its row.
    scrollAndTap(list, "에그베네딕트 소스가", R.id.reviewFavoriteView);
    scrollAndTap(list, "연남 타코", R.id.checkInFavoriteImgView);
    // The review's last liker must now be u1, and u2's check-in must report my_favorites "Y".
    String reviews = ask("im.foodguide.example/API/review/new/", "mode=list&type=user&v_uid=u2&token=tok-u1");
    assertTrue(reviews, reviews.contains("\"review_favorite_last_v_uid\":\"u1\""));
    String checkIns = ask("im.foodguide.example/API/check_in/", "mode=list&type=user&v_uid=u2&token=tok-u1");
    assertTrue(checkIns, checkIns.contains("\"my_favorites\":\"Y\""));
  }

  @Test
  public void aPersonRecommendedInTheFeedIsFollowed() throws Exception {
    AppDriver.signIn("u2");
    Activity main = AppDriver.startApp(null, false);
    ((View) ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).view).performClick();
    AppDriver.pump(3000);
    Fragment feed = waitFragment((FragmentActivity) main, "FeedFragment");
    androidx.recyclerview.widget.RecyclerView list = feed.getView().findViewById(R.id.myFeedList);
    // the news tab again, after the real-time one: the people to follow come in below the hint as new rows
    int[] inserted = {0};
    list.getAdapter().registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
      @Override public void onItemRangeInserted(int start, int count) { inserted[0] += count; }
    });
    // Switching to the real-time tab and back reloads the news tab while the observer listens.
    feed.getView().findViewById(R.id.realTimeFeedTab).performClick();
    AppDriver.pump(1500);
    feed.getView().findViewById(R.id.myFeedTab).performClick();
    AppDriver.pump(2500);
    // All rows but one arrive as insertions after the reload: six rows mean five inserted.
    assertEquals(list.getAdapter().getItemCount() - 1, inserted[0]);
    // Follows 야식왕 from the recommended row, and the server's following list for u2 must then name
    // them.
    scrollAndTap(list, "야식왕", R.id.followRecomUserFollowBtn);
    String following = ask("im.foodguide.example/API/user/", "mode=list&type=following&token=tok-u2");
    assertTrue(following, following.contains("야식왕"));
    String seen = scrollTexts(list);
    // Afterwards the feed must show both the row "팔로잉, 야식왕" and the "팔로우 추천" text.
    assertTrue(seen, seen.contains("팔로잉, 야식왕"));
    assertTrue(seen, seen.contains("팔로우 추천"));
  }

  @Test
  public void aLikersNameInAFeedRowOpensTheirProfile() throws Exception {
    FragmentActivity main = openTab(1);
    // The last liker's name in the 런치 오마카세 row opens that user's profile.
    scrollAndTap(waitFragment(main, "FeedFragment").getView().findViewById(R.id.myFeedList), "런치 오마카세", R.id.reviewFavoriteLastNameView);
    Fragment profile = waitFragment(main, "UserProfileFragment");
    assertTrue(texts(profile), texts(profile).contains("야식왕님의 프로필"));
  }

  @Test
  public void aCheckInInTheFeedOpensItsRestaurantAndPhotos() throws Exception {
    FragmentActivity main = openTab(1);
    androidx.recyclerview.widget.RecyclerView list = waitFragment(main, "FeedFragment").getView().findViewById(R.id.myFeedList);
    // The first photo of the 연남 타코 check-in starts the image viewer with view_type "checkin".
    scrollAndTap(list, "연남 타코", R.id.photo1);
    Intent viewer = AppDriver.nextStarted(main, 3000);
    assertEquals("ImageViewerActivity", viewer.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    assertEquals("checkin", viewer.getStringExtra("view_type"));
    // The viewer intent was only read, never started, so the feed is still showing for the
    // restaurant-name tap.
    scrollAndTap(list, "연남 타코", R.id.checkInRestNameView);
    Fragment page = waitFragment(main, "ShopProfileFragment");
    // The page must show the restaurant's address to prove the right one opened.
    assertTrue(texts(page), texts(page).contains("서울 마포구 연남동 227-4"));
  }

  @Test
  public void theRealTimeTabListsEveryonesNews() throws Exception {
    FragmentActivity main = openTab(1);
    Fragment feed = waitFragment(main, "FeedFragment");
    feed.getView().findViewById(R.id.realTimeFeedTab).performClick();
    // The real-time list is a separate RecyclerView, so it is scrolled on its own.
    AppDriver.pump(2500);
    String seen = scrollTexts(feed.getView().findViewById(R.id.realTimeFeedList));
    // It must include u1's own review and 신사 곱창, unlike the news tab.
    assertTrue(seen, seen.contains("국물이 진하고 고기가 넉넉해요. 해장으로 최고.") && seen.contains("신사 곱창"));
  }

  @Test
  public void theLikersOfAFeedReviewAreListed() throws Exception {
    FragmentActivity main = openTab(1);
    scrollAndTap(waitFragment(main, "FeedFragment").getView().findViewById(R.id.myFeedList), "런치 오마카세", R.id.reviewFavoriteCntView);
    Fragment likers = waitFragment(main, "UserListFragment");
    assertTrue(texts(likers), texts(likers).contains("맛객") && texts(likers).contains("야식왕"));
  }

  @Test
  public void aReviewInTheFeedIsShared() throws Exception {
    FragmentActivity main = openTab(1);
    scrollAndTap(waitFragment(main, "FeedFragment").getView().findViewById(R.id.myFeedList), "에그베네딕트 소스가", R.id.reviewShareView);
    // performClick returns true only when a listener ran, so a link item without one fails here.
    assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.bottom_dialog_layout_msg_url).performClick());
    AppDriver.pump(3000);
    android.content.ClipboardManager clip = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    // With no primary clip the value is the string "null", which fails the check below.
    String copied = String.valueOf(clip.getPrimaryClip() == null ? null : clip.getPrimaryClip().getItemAt(0).getText());
    // The copied link must name r204 and contain "review".
    assertTrue(copied, copied.contains("r204") && copied.contains("review"));
  }

  /** The sheet of a marker tapped on the folder map shows that restaurant's score. */
  @Test
  @SuppressWarnings("unchecked")
  public void aMarkersSheetOnTheFolderMapShowsItsScore() throws Exception {
    FragmentActivity main = openTab(2);
    tapText(waitFragment(main, "MyDacoFragment").getView(), "가고 싶은 곳");
    Fragment map = waitFragment(main, "BucketFolderMapFragment");
    // The map keeps its markers in a private field, read by reflection because the markers are
    // drawn on the map and are not views.
    java.lang.reflect.Field shown = map.getClass().getDeclaredField("currentMarkers");
    shown.setAccessible(true);
    List<com.naver.maps.map.overlay.Marker> markers = (List<com.naver.maps.map.overlay.Marker>) shown.get(map);
    // Markers arrive after the folder's places load; the one whose caption starts with 테헤란 스시 is
    // waited for, then clicked.
    AppDriver.waitFor(() -> markers.stream().anyMatch(m -> m.getCaptionText().startsWith("테헤란 스시")), 8000);
    markers.stream().filter(m -> m.getCaptionText().startsWith("테헤란 스시")).findFirst().get().performClick();
    TextView score = map.getView().findViewById(R.id.tv_bucket_folder_map_daco_score);
    // The score fills in after the click, so the test waits for text before comparing it to 91.
    AppDriver.waitFor(() -> score.getText().length() > 0, 5000);
    assertEquals("91", score.getText().toString());
  }

  /** Leaving the folder list right after a pin tap, before the pin's move has played, closes it without a crash. */
  @Test
  public void leavingTheFolderListRightAfterAPinTap() throws Exception {
    FragmentActivity main = openTab(2);
    tapText(waitFragment(main, "MyDacoFragment").getView(), "가고 싶은 곳");
    tap(waitFragment(main, "BucketFolderMapFragment").getView(), R.id.cl_bucket_folder_select_more, null);
    Fragment folders = waitFragment(main, "BucketFolderListFragment");
    // Clicks the pin directly, with no pump, and leaves at once, so the pin's move has not played
    // when the list closes.
    view(row(folders.getView(), "가고 싶은 곳"), R.id.iv_bucket_folder_item_pin, null).performClick();
    main.onBackPressed();
    AppDriver.pump(1500);
    // The list fragment must be gone after back, and the run must not crash.
    assertTrue(fragment(main, "BucketFolderListFragment") == null);
    // Sets f1's pin_flag back to 1 as seeded, since one server serves every test.
    ask("api.example/API/bucket/", "mode=folder_mod&token=tok-u1&update_data=" + Uri.encode("[{\"v_bfid\":\"f1\",\"pin_flag\":1}]")); // the seed's pin, for the other tests
  }

  /** Done on the folder chooser's memo only hides the keyboard: the screen stays open with the folder picked. */
  @Test
  public void doneOnTheFolderChoosersMemoKeepsItOpen() throws Exception {
    FragmentActivity main = openTab(1);
    scrollAndTap(waitFragment(main, "FeedFragment").getView().findViewById(R.id.myFeedList), "에그베네딕트 소스가", R.id.reviewBucketAdd);
    Activity add = AppDriver.start(AppDriver.nextStarted(main, 3000));
    AppDriver.pump(1500);
    tapText(add.getWindow().getDecorView(), "가고 싶은 곳");
    android.widget.EditText memo = add.findViewById(R.id.etBucketRestMemo);
    // Focuses the memo so the done action applies to it, then types and sends IME_ACTION_DONE.
    memo.requestFocus();
    memo.setText("주말 브런치");
    memo.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
    AppDriver.pump(500);
    // The chooser must stay open; a done that also confirmed would finish it.
    assertFalse(add.isFinishing());
  }

  /** A user who follows nobody follows a follower back from the follower tab: the row turns to "팔로잉". */
  @Test
  public void aFollowerIsFollowedBackByAUserWhoFollowsNobody() throws Exception {
    // u2 is used because, per the tests' names, u2 follows nobody.
    FragmentActivity main = openTab("u2", 2);
    tap(waitFragment(main, "MyDacoFragment").getView(), R.id.layout_daco_info_likes, null);
    Fragment list = waitFragment(main, "UserListFragment");
    // The follow button in 맛객's row follows u1 back.
    tapInRow(list.getView(), "맛객", R.id.user_profile_view_holder_follow_button);
    // Unfollows u1 on the server right away, before the row is read, so the seed's follows hold
    // for other tests.
    ask("im.foodguide.example/API/follow/", "mode=follow&token=tok-u2&v_uid=u1&follow_yn=N"); // the seed's follows, for the other tests
    // The row already on screen must now read "팔로잉".
    String row = AppDriver.visibleTexts(row(list.getView(), "맛객")).toString();
    assertTrue(row, row.contains("팔로잉"));
  }

  /** The following tab of a user who follows nobody, opened after the follower tab, offers people to follow. */
  @Test
  public void theFollowingTabOfAUserWhoFollowsNobodyRecommendsPeople() throws Exception {
    FragmentActivity main = openTab("u2", 2);
    tap(waitFragment(main, "MyDacoFragment").getView(), R.id.layout_daco_info_likes, null);
    Fragment list = waitFragment(main, "UserListFragment");
    tap(list.getView(), R.id.btnFollowingTab, null);
    // The empty following tab must show its no-follows text and still offer 야식왕 to follow.
    assertTrue(texts(list), texts(list).contains("팔로잉 중인 사용자가 없습니다.") && texts(list).contains("야식왕"));
  }
}
