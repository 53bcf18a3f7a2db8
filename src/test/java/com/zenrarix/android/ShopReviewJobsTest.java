/*
 * Robolectric tests that reach the restaurant page, review lists, review form, gallery, photo
 * viewer and route sheet the way a user does: through a share link or my page, then taps. Each
 * test checks what the screen shows, which intent starts next, what lands on the clipboard, or
 * what the server answers afterwards through CommonAPI or ask. The helpers find and page walk
 * fragment managers depth-first. clickText, clickable, seekBar and count walk view trees. row
 * scrolls a list until a row shows a given text. openProfile, openMyReviews and openReviewForm
 * chain these into the usual entry paths. Many waits use AppDriver.waitFor, which returns a
 * boolean, so an assertion follows wherever a timeout must fail. Tests that change server data
 * share one server for the class; the ban list and the extra reviews are undone in finally blocks.
 */
package com.zenrarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The restaurant page and review jobs, each reached from the app's start the way a user reaches it. */
public class ShopReviewJobsTest extends ShopReviewSetup {
  /**
   * Stores whatever callback arrives in one field, so waits end on success, failure or a plain
   * result.
   */
  private static final class Answer implements NetworkResultListener {
    NetworkData data;
    @Override public void onResult(NetworkData d) { data = d; }
    @Override public void onSuccessResult(NetworkData d) { data = d; }
    @Override public void onFailResult(NetworkData d) { data = d; }
  }

  /**
   * Depth-first search of the fragment manager and, for each added fragment, its child manager; it
   * returns the first instance of the type.
   */
  static Fragment find(FragmentManager fm, Class<?> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f)) return f;
      // getChildFragmentManager throws for a fragment that isn't attached, so only added fragments
      // are searched into.
      Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
      if (inner != null) return inner;
    }
    // Null tells the waits that call this to keep polling.
    return null;
  }

  static List<String> texts(Activity a) {
    return AppDriver.visibleTexts(a.getWindow().getDecorView());
  }

  /**
   * True when any single visible text contains the text, so a part of a longer label matches.
   */
  static boolean shows(Activity a, String text) {
    for (String t : texts(a)) if (t.contains(text)) return true;
    return false;
  }

  /** The restaurant page as a shared profile link opens it, once its name shows. */
  /** The server's first page of a restaurant's reviews, as the given user's token asks for it. */
  static String reviewsOf(Activity from, String rid, String token) throws Exception {
    // A new listener for each call keeps an earlier answer from ending this wait.
    Answer answer = new Answer();
    new CommonAPI(from, answer).getReviewList(rid, "1", "", token);
    AppDriver.waitFor(() -> answer.data != null, 10000);
    // If nothing arrives within 10000 ms, answer.data stays null and this line throws
    // NullPointerException.
    return answer.data.mMessage;
  }

  /**
   * Starts the app from a profile share link for the restaurant id and returns the main activity,
   * not the page fragment.
   */
  static Activity openProfile(String rid) throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/profile.php?rid=" + rid), false);
    // Waits up to 20000 ms; the tall screen set up in ShopReviewSetup lets the last section lay
    // out without scrolling.
    AppDriver.waitFor(() -> shows(main, "현 식당에서"), 20000); // the page's last section: all rows are in
    return main;
  }

  /**
   * False when no view has the id or when performClick finds no listener to run.
   */
  static boolean click(Activity a, int id) {
    View v = a.getWindow().getDecorView().findViewById(id);
    return v != null && v.performClick();
  }

  /** What the restaurant page shows as its rows are scrolled into view, first to last. */
  static String scrolledTexts(Activity main) throws Exception {
    // An empty string while the page or its view is missing lets a polling caller try again.
    Fragment page = find(((FragmentActivity) main).getSupportFragmentManager(), com.zenrarix.android.feature.shopprofile.ShopProfileFragment.class);
    if (page == null || page.getView() == null) return "";
    androidx.recyclerview.widget.RecyclerView rows = page.getView().findViewById(com.zenrarix.android.R.id.rv_list);
    // Starts from what is laid out now, then adds each row's texts as it is scrolled in.
    StringBuilder seen = new StringBuilder(AppDriver.visibleTexts(page.getView()).toString());
    for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
      // Scrolls one position at a time and pumps 100 ms so the row is bound before its texts are
      // read; texts seen twice are appended twice, which matters only for counts, not for
      // contains.
      rows.scrollToPosition(i);
      AppDriver.pump(100);
      seen.append(AppDriver.visibleTexts(rows));
    }
    return seen.toString();
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp") // a phone's screen: the page's rows come into view as it scrolls
  public void aProfileLinkOpensTheRestaurantPage() throws Exception {
    // Opens r101's page directly from the link, on the 640 dp screen set for this test, so rows
    // only show once scrolled.
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/profile.php?rid=r101"), false);
    // A one-element array lets the lambda write the result that the assertions read later.
    String[] shown = {""};
    AppDriver.waitFor(() -> {
      try {
        shown[0] = scrolledTexts(main);
      } catch (Exception e) {
        // scrolledTexts declares Exception, which the wait's lambda cannot throw, so it is
        // wrapped.
        throw new IllegalStateException(e);
      }
      // Polling repeats the full scroll until the page's last section has appeared.
      return shown[0].contains("현 식당에서"); // the page's last section: all rows are in
    }, 15000);
    // The restaurant's name, a menu, a review, a blog post title and the last section must all
    // have been seen.
    for (String seed : new String[] {"역삼 한우국밥", "한우국밥", "국물이 진하고 고기가 넉넉해요", "역삼역 국밥 맛집 후기", "현 식당에서"}) {
      assertTrue(seed + " in " + shown[0], shown[0].contains(seed));
    }
  }

  @Test
  public void writingFromTheProfileSavesADraft() throws Exception {
    // u2 writes the draft, and later requests use u2's token.
    AppDriver.signIn("u2");
    Activity main = openProfile("r101");
    // The page's review button starts the review form as a new intent.
    click(main, R.id.rl_review);
    Intent next = AppDriver.nextStarted(main, 8000);
    assertNotNull(next);
    Activity write = AppDriver.start(next);
    AppDriver.pump(3000);
    // Saves a draft instead of submitting, which closes the form.
    click(write, com.zenrarix.android.R.id.tv_review_write_tmp_save);
    AppDriver.waitFor(write::isFinishing, 10000);
    Answer answer = new Answer();
    // Asks for u2's first page of drafts; the draft for r101 must be in it.
    new CommonAPI(main, answer).sendReviewTempList("tok-u2", 1);
    AppDriver.waitFor(() -> answer.data != null, 10000);
    assertTrue(answer.data.mMessage, answer.data.mMessage.contains("r101"));

    // the drafts list (as my page and the alarm open it): resume one, then delete it
    com.zenrarix.android.feature.main.MainFragment mainFragment = (com.zenrarix.android.feature.main.MainFragment)
        ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("MainFragment");
    // Adds the drafts screen to the current tab by hand, in place of the my-page or alarm tap.
    Fragment drafts = new com.zenrarix.android.feature.reviewtemp.ReviewTempFragment();
    mainFragment.addFragmentToCurrentTab(drafts);
    // Waits up to 8000 ms for the draft's restaurant name to show in the list.
    AppDriver.waitFor(() -> drafts.getView() != null && AppDriver.visibleTexts(drafts.getView()).toString().contains("역삼 한우국밥"), 8000);
    // Tapping the row resumes the draft in the review form for its restaurant.
    assertTrue(drafts.getView().findViewById(com.zenrarix.android.R.id.container).performClick());
    Intent resume = AppDriver.nextStarted(main, 3000);
    assertEquals("r101", resume.getStringExtra("v_rid"));
    // The row's more button opens a confirmation dialog for deletion.
    assertTrue(drafts.getView().findViewById(com.zenrarix.android.R.id.more_button).performClick());
    AppDriver.pump(500);
    // Confirms the deletion in the latest dialog.
    assertTrue(clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "확인"));
    AppDriver.pump(3000);
    Answer after = new Answer();
    new CommonAPI(main, after).sendReviewTempList("tok-u2", 1);
    AppDriver.waitFor(() -> after.data != null, 10000);
    // After the delete, r101 must be gone from u2's drafts.
    assertTrue(after.data.mMessage, !after.data.mMessage.contains("r101"));
  }

  @Test
  public void theProfileSortsItsReviewsByScore() throws Exception {
    Activity main = openProfile("r101");
    // The page fragment opened for r101 is found by its v_rid argument.
    Fragment shop = page(((FragmentActivity) main).getSupportFragmentManager(), "r101");
    com.zenrarix.android.feature.shopprofile.adapter.ShopProfileMainAdapter rows = (com.zenrarix.android.feature.shopprofile.adapter.ShopProfileMainAdapter)
        ((androidx.recyclerview.widget.RecyclerView) shop.getView().findViewById(com.zenrarix.android.R.id.rv_list)).getAdapter();
    // BanUserManager is a single object shared by every test, so u3 is banned for types 0 to 3
    // here and cleared in the finally below even if an assertion fails.
    for (int type = 0; type < 4; type++) com.zenrarix.android.feature.main.ban.BanUserManager.INSTANCE.addBanUser(type, "u3"); // 야식왕 blocked: the page hides that review
    try {
      ((com.zenrarix.android.feature.shopprofile.ShopProfileFragment) shop).checkBanUserExist();
      androidx.recyclerview.widget.RecyclerView tabs = main.findViewById(com.zenrarix.android.R.id.rvReviewFilterSortTab);
      // The score tab sits off screen at first, so the tab row is scrolled before the text is
      // clicked.
      tabs.scrollToPosition(2); // the sort tabs scroll sideways
      AppDriver.pump(300);
      assertTrue(clickText(tabs, "평점 높은순"));
      // indexOf returns -1 for a missing text, which would satisfy this order too; the assertion
      // below adds the >= 0 check.
      AppDriver.waitFor(() -> texts(main).toString().indexOf("국물이 진하고 고기가 넉넉해요") < texts(main).toString().indexOf("수육이 부드럽지만"), 10000);
      String shown = texts(main).toString(); // the newer 4 points (야식왕) led before: 5 points (맛객) now leads
      assertTrue(shown, shown.indexOf("국물이 진하고 고기가 넉넉해요") >= 0 && shown.indexOf("국물이 진하고 고기가 넉넉해요") < shown.indexOf("수육이 부드럽지만"));
      int reviews = 0; // the re-sorted two reviews replace the old ones, the hidden one too
      // Only rows whose key ends in "review" are counted; other rows of the page are left out.
      for (com.zenrarix.android.feature.shopprofile.data.ShopProfileMainData row : rows.list) if (row.getKey().endsWith("review")) reviews++;
      // Two reviews after re-sorting, the hidden u3 review counted too, with no rows left over
      // from the previous order.
      assertEquals(2, reviews);
    } finally {
      for (int type = 0; type < 4; type++) com.zenrarix.android.feature.main.ban.BanUserManager.INSTANCE.clearBanUser(type);
    }
  }

  @Test
  public void theProfileCallsAndSharesTheRestaurant() throws Exception {
    // r102's page, opened signed out.
    Activity main = openProfile("r102");
    assertTrue(click(main, R.id.phoneLayout));
    Intent dial = AppDriver.nextStarted(main, 2000);
    // Calling opens the dialer with the number filled in, not a direct call.
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    // The number comes from the restaurant's seed data.
    assertEquals("tel:02-555-0102", dial.getData().toString());
    AppDriver.pump(1500);
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // taps closer together than the page's click throttle (300 ms) are dropped
    assertTrue(click(main, R.id.rl_share));
    AppDriver.pump(500);
    View copy = null;
    // Checks every dialog shown so far; the last one that holds the copy-link item is kept.
    for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
      if (d.findViewById(com.zenrarix.android.R.id.bottom_dialog_layout_msg_url) != null) copy = d.findViewById(com.zenrarix.android.R.id.bottom_dialog_layout_msg_url);
    }
    // A null here means the share sheet never opened.
    assertNotNull("share sheet", copy);
    // The sheet's copy-link item puts the share link on the clipboard.
    assertTrue(copy.performClick());
    AppDriver.pump(3000);
    android.content.ClipboardManager clip = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    // With no clip at all, String.valueOf yields "null", which fails the check below.
    String copied = String.valueOf(clip.getPrimaryClip() == null ? null : clip.getPrimaryClip().getItemAt(0).getText());
    // The copied link must name the restaurant's id.
    assertTrue(copied, copied.contains("r102"));
  }

  @Test
  public void theProfileLikeMarksTheRestaurant() throws Exception {
    // u3 likes the restaurant; the like is read back from the server afterwards.
    AppDriver.signIn("u3");
    Activity main = openProfile("r102");
    // Taps the page's like control, then gives the request 3000 ms.
    click(main, R.id.rl_like);
    AppDriver.pump(3000);
    Answer answer = new Answer();
    // Reads r102's profile info again, with only the restaurant id set.
    new CommonAPI(main, answer).sendProfileInfo("r102", "", "");
    AppDriver.waitFor(() -> answer.data != null, 10000);
    // The profile's favorite_flag must have changed to "U" after the tap.
    assertTrue(answer.data.mMessage.contains("\"favorite_flag\":\"U\""));
  }

  @Test
  public void aReviewOnTheProfileCanBeLiked() throws Exception {
    // u3 likes a review on r204's page.
    AppDriver.signIn("u3");
    Activity main = openProfile("r204");
    // The first review's like control on the page.
    assertTrue(click(main, R.id.reviewFavoriteView));
    AppDriver.pump(3000);
    // Reads r204's reviews with u3's token, so my_favorites reflects u3.
    String reviews = reviewsOf(main, "r204", "tok-u3");
    assertTrue(reviews, reviews.contains("\"my_favorites\":\"Y\""));
  }

  /** How many views with the id the tree holds. */
  static int count(View v, int id) {
    // Counts only views that are themselves VISIBLE; a visible child under a gone or invisible
    // parent is still counted.
    int n = v.getId() == id && v.getVisibility() == View.VISIBLE ? 1 : 0;
    if (v instanceof android.view.ViewGroup) {
      // Adds the counts of all children, depth-first.
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) n += count(((android.view.ViewGroup) v).getChildAt(i), id);
    }
    return n;
  }

  /** The gallery the page opened, once its photos are in. */
  static Fragment openedGallery(Activity main) throws Exception {
    // A one-element array lets the wait's lambda keep the fragment it found.
    Fragment[] gallery = {null};
    // The wait ends only once the gallery exists, has a view and shows at least one photo item, or
    // after 20000 ms.
    AppDriver.waitFor(() -> (gallery[0] = find(((FragmentActivity) main).getSupportFragmentManager(), com.zenrarix.android.feature.gallery.GalleryFragment.class)) != null
        && gallery[0].getView() != null && count(gallery[0].getView(), com.zenrarix.android.R.id.iv_gallery_item) > 0, 20000);
    return gallery[0];
  }

  @Test
  public void theProfilePhotosOpenTheGalleryWithItsTabs() throws Exception {
    Activity main = openProfile("r101");
    // The photo section's title, read straight from the page.
    android.widget.TextView title = main.findViewById(com.zenrarix.android.R.id.tvShopprofileImageTitle); // the photo section's title names the restaurant
    assertEquals("역삼 한우국밥의 사진", String.valueOf(title.getText()));
    // The section's "more" control opens the gallery.
    click(main, R.id.clShopprofileImageMore);
    Fragment gallery = openedGallery(main);
    // The gallery opens on its "all" tab.
    assertTrue(texts(main).toString(), shows(main, "전체"));
    // Two of the restaurant's photos and one from a review make three items.
    assertEquals(3, count(gallery.getView(), com.zenrarix.android.R.id.iv_gallery_item)); // two of the restaurant's, one of a review
    // Switches to the review tab, whose label carries the count 1.
    assertTrue(AppDriver.visibleTexts(gallery.getView()).toString(), clickText(gallery.getView(), "리뷰(1)"));
    // Waits up to 8000 ms for the grid to refresh to the one review photo.
    AppDriver.waitFor(() -> count(gallery.getView(), com.zenrarix.android.R.id.iv_gallery_item) == 1, 8000);
    assertEquals(1, count(gallery.getView(), com.zenrarix.android.R.id.iv_gallery_item));
  }

  @Test
  public void theProfilesBlogPostOpensInTheWebView() throws Exception {
    Activity main = openProfile("r101");
    // The blog row's image must have a real laid-out size, not 0 or 1 pixel.
    View photo = main.getWindow().getDecorView().findViewById(com.zenrarix.android.R.id.ivBlogImage);
    assertTrue(photo.getWidth() > 1 && photo.getHeight() > 1);
    // Tapping the blog row sends a check to the server, then opens the post in the tab.
    assertTrue(click(main, R.id.llBlogRoot)); // the blog row: the server's check, then the post in the tab
    Fragment[] web = {null};
    // Waits for the web view fragment anywhere in the fragment tree.
    AppDriver.waitFor(() -> (web[0] = find(((FragmentActivity) main).getSupportFragmentManager(), com.zenrarix.android.feature.webview.WebViewFragment2.class)) != null, 8000);
    // The post's address comes from the restaurant's seed data.
    assertEquals("https://blog.example/taster/101", web[0].getArguments().getString("url"));
  }

  @Test
  public void theProfileCopiesTheAddress() throws Exception {
    Activity main = openProfile("r101");
    // The address row's action button copies the address.
    assertTrue(click(main, com.zenrarix.android.R.id.actionButton));
    AppDriver.pump(500);
    android.content.ClipboardManager clip = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    // The clipboard must hold the address text exactly.
    assertEquals("서울 강남구 테헤란로 101", String.valueOf(clip.getPrimaryClip() == null ? null : clip.getPrimaryClip().getItemAt(0).getText()));
  }

  @Test
  public void theNewRestaurantLinkSendsARequest() throws Exception {
    // The app link with type=shopadd starts the new-restaurant request screen right away.
    Activity main = AppDriver.startApp(Uri.parse("kakaoapp://kakaolink?type=shopadd"), false);
    Intent next = AppDriver.nextStarted(main, 5000);
    // The request screen is run by hand from the intent main started.
    Activity add = AppDriver.start(next);
    ((EditText) add.findViewById(com.zenrarix.android.R.id.edt_request_rest_name)).setText("망원 국수");
    ((EditText) add.findViewById(com.zenrarix.android.R.id.edt_request_rest_address)).setText("서울 마포구 망원동 1");
    // Submits the name and address typed into the two fields.
    add.findViewById(com.zenrarix.android.R.id.btn_request_new_rest_submit).performClick();
    // A successful request closes the screen within 8000 ms.
    AppDriver.waitFor(add::isFinishing, 8000);
    assertTrue(add.isFinishing());
  }

  @Test
  public void myPageLikesRowListsWhoLikedMyReviews() throws Exception {
    // u1's reviews have been liked by other users in the seed data.
    AppDriver.signIn("u1");
    Activity main = AppDriver.startApp(null, false);
    TabLayout tabs = main.findViewById(com.zenrarix.android.R.id.main_tabs);
    // Selects my page when the tab bar is present.
    if (tabs != null) tabs.getTabAt(2).select();
    AppDriver.pump(3000);
    // The likes entry of my page's info row lists who liked u1's reviews.
    click(main, com.zenrarix.android.R.id.layout_daco_infos_likes);
    AppDriver.pump(3000);
    // One liker's name must be shown.
    assertTrue(texts(main).toString(), shows(main, "브런치러버"));
  }

  /** My page's "reviews I wrote" row, tapped by the signed-in seed user: the review list it opens, once its reviews are in. */
  static Fragment openMyReviews(Activity main) throws Exception {
    ((TabLayout) main.findViewById(com.zenrarix.android.R.id.main_tabs)).getTabAt(2).select();
    AppDriver.waitFor(() -> shows(main, "내가 쓴 리뷰"), 20000); // the entry comes with my page's answer
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // my page's click throttle lets a tap through each 300 ms
    // Clicks the entry by its text, not by id.
    assertTrue(texts(main).toString(), clickText(main.getWindow().getDecorView(), "내가 쓴 리뷰"));
    Fragment[] list = {null};
    // Waits until the review list exists and has at least one visible restaurant-name view,
    // meaning its rows are laid out.
    AppDriver.waitFor(() -> (list[0] = find(((FragmentActivity) main).getSupportFragmentManager(), com.zenrarix.android.feature.reviewlist.ReviewListFragment.class)) != null
        && list[0].getView() != null && count(list[0].getView(), com.zenrarix.android.R.id.reviewRestNameView) > 0, 20000); // its rows, with the server's answer
    // waitFor returns false on timeout instead of failing, so this assertion turns a timeout into
    // a failure with the screen's texts as its message.
    assertTrue(texts(main).toString(), list[0] != null && list[0].getView() != null && count(list[0].getView(), com.zenrarix.android.R.id.reviewRestNameView) > 0);
    return list[0];
  }

  /** The list's row that shows the text, its rows scrolled into view one by one. */
  static View row(Fragment list, String text) {
    // The list's rows are searched through the children the RecyclerView currently holds.
    androidx.recyclerview.widget.RecyclerView rows = list.getView().findViewById(com.zenrarix.android.R.id.rv_list);
    // The loop runs count + 1 times: it checks the laid-out rows first, then scrolls to each
    // position and checks again. For 3 items: check, scroll 0, check, scroll 1, check, scroll 2,
    // check, then it returns null.
    for (int p = 0; p <= rows.getAdapter().getItemCount(); p++) {
      for (int i = 0; i < rows.getChildCount(); i++) {
        // Returns the live child view; a later scroll can rebind it, so callers tap it right away.
        if (AppDriver.visibleTexts(rows.getChildAt(i)).toString().contains(text)) return rows.getChildAt(i);
      }
      if (p < rows.getAdapter().getItemCount()) {
        rows.scrollToPosition(p);
        // 50 ms of main-looper time lets the scroll lay out its new rows.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
      }
    }
    // Null when no row ever showed the text; callers then fail with NullPointerException at
    // findViewById.
    return null;
  }

  @Test
  public void myPageReviewsRowListsMyReviews() throws Exception {
    AppDriver.signIn("u1");
    // u1 has reviews of two restaurants in the seed data.
    Fragment list = openMyReviews(AppDriver.startApp(null, false));
    String shown = AppDriver.visibleTexts(list.getView()).toString();
    // Both review texts and the count of rated restaurants must show.
    assertTrue(shown, shown.contains("국물이 진한 돈코츠") && shown.contains("국물이 진하고 고기가 넉넉해요") && shown.contains("평가한 맛집(2곳)"));
  }

  @Test
  public void aPhotoInMyReviewsOpensTheViewer() throws Exception {
    AppDriver.signIn("u1");
    Activity main = AppDriver.startApp(null, false);
    Fragment list = openMyReviews(main);
    // The first photo slot of the review's row.
    assertTrue(row(list, "국물이 진한 돈코츠").findViewById(com.zenrarix.android.R.id.photo1).performClick());
    Intent next = AppDriver.nextStarted(main, 3000);
    // The tap must start the image viewer.
    assertEquals(com.zenrarix.android.feature.imageviewer.ImageViewerActivity.class.getName(), next.getComponent().getClassName());
    // The viewer gets the photo list as a serializable "list" extra.
    List<?> photos = (List<?>) next.getSerializableExtra("list"); // the review's one photo, rv5_1
    // The list holds one photo, and its address ends in the review's photo file.
    assertTrue(String.valueOf(photos), photos.size() == 1 && ((app.image.ImageInfoData) photos.get(0)).getImageUrl().endsWith("/rv5_1.png"));
  }

  /** Records the analytics events that the app logs (a stand-in on the test side). */
  @org.robolectric.annotation.Implements(com.google.firebase.analytics.FirebaseAnalytics.class)
  public static class ShadowAnalytics {
    /**
     * A static, thread-safe list: events come from other threads, and tests clear it before
     * counting.
     */
    static final List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Each event is kept as name:screen_name; other parameters are dropped.
     */
    @org.robolectric.annotation.Implementation
    protected void logEvent(String name, android.os.Bundle params) { events.add(name + ":" + params.getString("screen_name")); }
  }

  @Test
  @Config(shadows = ShadowAnalytics.class)
  public void theViewerSendsOneScreenViewEachTimeItShows() throws Exception {
    // u1's review with one photo is opened in the viewer below.
    AppDriver.signIn("u1");
    Activity main = AppDriver.startApp(null, false);
    // The tap only starts the viewer's intent; the viewer is built by hand below.
    assertTrue(row(openMyReviews(main), "국물이 진한 돈코츠").findViewById(com.zenrarix.android.R.id.photo1).performClick());
    Intent next = AppDriver.nextStarted(main, 3000);
    // Earlier events, including those from the list screens, are dropped so only the viewer's are
    // counted.
    ShadowAnalytics.events.clear();
    // setup() ends in a resume, and pause().resume() resumes it a second time.
    org.robolectric.Robolectric.buildActivity(com.zenrarix.android.feature.imageviewer.ImageViewerActivity.class, next).setup().pause().resume(); // shown, left for another app, shown again
    AppDriver.pump(1000); // the events go out on the network pool
    // One screen view per resume, so two events for review_photo_zoom.
    assertEquals(ShadowAnalytics.events.toString(), 2, java.util.Collections.frequency(ShadowAnalytics.events, "screen_view:review_photo_zoom"));
  }

  @Test
  public void aPhotosDetailOutlivesARotation() throws Exception {
    // u1 opens the photo whose detail sheet must survive the rebuild.
    AppDriver.signIn("u1");
    Activity main = AppDriver.startApp(null, false);
    assertTrue(row(openMyReviews(main), "국물이 진한 돈코츠").findViewById(com.zenrarix.android.R.id.photo1).performClick());
    Intent next = AppDriver.nextStarted(main, 3000);
    // The photo object that the tap put in the intent.
    app.image.ImageInfoData photo = (app.image.ImageInfoData) ((List<?>) next.getSerializableExtra("list")).get(0);
    // Sets an uploader name so the sheet has a known text to look for after the rebuild.
    photo.setUserName("맛객");
    // A viewer built by hand from the intent, so it can be torn down and rebuilt with saved state.
    org.robolectric.android.controller.ActivityController<?> viewer = org.robolectric.Robolectric.buildActivity(com.zenrarix.android.feature.imageviewer.ImageViewerActivity.class, next).setup();
    // The sheet is shown with the tag used to look it up after the rebuild.
    com.zenrarix.android.feature.imageviewer.PhotoDetailBottomSheet.Companion.newInstance(photo, () -> kotlin.Unit.INSTANCE)
        .show(((FragmentActivity) viewer.get()).getSupportFragmentManager(), "PhotoViewerReviewDialogFragment"); // the uploader's sheet, as the viewer's bottom bar opens it
    AppDriver.pump(500);
    android.os.Bundle state = new android.os.Bundle(); // the phone turned: the viewer saved, then built again from its state
    // Pause, save the instance state into the bundle, then stop, as the system does before tearing
    // down for a rotation.
    viewer.pause().saveInstanceState(state).stop();
    // A new viewer from the same intent and the saved bundle, so its fragment manager restores the
    // sheet.
    FragmentActivity again = org.robolectric.Robolectric.buildActivity(com.zenrarix.android.feature.imageviewer.ImageViewerActivity.class, next).setup(state).get();
    AppDriver.pump(500);
    // The restored sheet is found by the tag it was shown with.
    androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) again.getSupportFragmentManager().findFragmentByTag("PhotoViewerReviewDialogFragment");
    // The restored sheet must be showing and must still hold the uploader name.
    assertTrue(sheet != null && sheet.getDialog().isShowing() && AppDriver.visibleTexts(sheet.getDialog().getWindow().getDecorView()).contains("맛객"));
    // Builds a photo detail from JSON with a review text and an empty user object.
    app.photodetail.ResultData detail = new com.google.gson.Gson().fromJson("{\"review_info\":{\"review_cont\":\"맛있어요\"},\"user_info\":{}}", app.photodetail.ResultData.class);
    // writeObject throws NotSerializableException if the detail or any object it holds isn't
    // Serializable, which fails the test.
    new java.io.ObjectOutputStream(new java.io.ByteArrayOutputStream()).writeObject(detail); // the photo's detail, as an Intent or Bundle holds it
  }

  @Test
  public void aSixthPhotoInMyReviewsOpensTheViewerAtIt() throws Exception {
    // u2's review with six photos is in u2's list.
    AppDriver.signIn("u2");
    Activity main = AppDriver.startApp(null, false);
    View review = row(openMyReviews(main), "에그베네딕트 소스가"); // six photos: five slots and "+1"
    // The "+1" control expands the row to show all its photos.
    assertTrue(review.findViewById(com.zenrarix.android.R.id.tvPhotoPlus).performClick());
    AppDriver.pump(500);
    // The image view that the expansion shows opens the viewer at the sixth photo.
    assertTrue(review.findViewById(com.zenrarix.android.R.id.review_img_view).performClick());
    Intent next = AppDriver.nextStarted(main, 3000);
    List<?> photos = (List<?>) next.getSerializableExtra("list");
    // Positions count from 0, so the sixth photo is position 5.
    assertEquals(5, next.getIntExtra("pos", -1));
    // The photo at that position must be the review's sixth file.
    assertTrue(((app.image.ImageInfoData) photos.get(next.getIntExtra("pos", -1))).getImageUrl().endsWith("/rv4_6.png"));
  }

  @Test
  public void aReviewPhotoOnTheProfileOpensTheViewerAtIt() throws Exception {
    // r204's page, where the tap positions are checked against the review's photo files.
    Activity main = openProfile("r204"); // its review has six photos: five slots, "+1" and a grid
    // The page fragment's view, found by the r204 argument, holds the review's photo views.
    View page = page(((FragmentActivity) main).getSupportFragmentManager(), "r204").getView();
    // Each pair holds the view to tap and the viewer position it must open: the second slot opens
    // at 1, and after "+1" the extra image opens at 5.
    for (int[] tap : new int[][] {{com.zenrarix.android.R.id.photo12, 1}, {com.zenrarix.android.R.id.review_img_view, 5}}) {
      // The "+1" control must be tapped before the image view for position 5 can be reached.
      if (tap[1] == 5) assertTrue(page.findViewById(com.zenrarix.android.R.id.tvPhotoPlus).performClick());
      AppDriver.pump(500);
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // the page's click throttle lets a tap through each 300 ms
      assertTrue(page.findViewById(tap[0]).performClick());
      Intent next = AppDriver.nextStarted(main, 3000);
      // The viewer must start at the tapped photo's position.
      assertEquals(tap[1], next.getIntExtra("pos", -1));
      // Positions count from 0 and file names from 1, so position 1 maps to rv4_2.png and 5 to
      // rv4_6.png.
      assertTrue(((app.image.ImageInfoData) ((List<?>) next.getSerializableExtra("list")).get(tap[1])).getImageUrl().endsWith("/rv4_" + (tap[1] + 1) + ".png"));
    }
  }

  /** Signs in as u1, opens my reviews and searches them for the text; returns the list. */
  private static Fragment searchMyReviews(String text) throws Exception {
    // Always searches u1's reviews, whatever user was signed in before.
    AppDriver.signIn("u1");
    Fragment list = openMyReviews(AppDriver.startApp(null, false));
    EditText search = list.getView().findViewById(com.zenrarix.android.R.id.si_search_input);
    search.setText(text);
    // The editor action with IME_ACTION_SEARCH fires the field's listener as the keyboard's search
    // key would; the method returns without waiting for the answer.
    search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    return list;
  }

  @Test
  public void theReviewListSearchesMyReviews() throws Exception {
    // Searching "돈코츠" must leave one of u1's two reviews.
    Fragment list = searchMyReviews("돈코츠");
    AppDriver.waitFor(() -> AppDriver.visibleTexts(list.getView()).toString().contains("국물이 진한 돈코츠")
        && !AppDriver.visibleTexts(list.getView()).toString().contains("국물이 진하고 고기가 넉넉해요"), 10000); // the server's answer to the search
    String shown = AppDriver.visibleTexts(list.getView()).toString();
    assertTrue(shown, shown.contains("국물이 진한 돈코츠") && !shown.contains("국물이 진하고 고기가 넉넉해요"));
  }

  @Test
  public void theReviewListSortsByScore() throws Exception {
    // Sorts u1's full list, with no search.
    AppDriver.signIn("u1");
    Fragment list = openMyReviews(AppDriver.startApp(null, false));
    androidx.recyclerview.widget.RecyclerView tabs = list.getView().findViewById(com.zenrarix.android.R.id.rvReviewFilterSortTab);
    // The score tab sits off screen at first, so the tab row is scrolled before the text is
    // clicked.
    tabs.scrollToPosition(2); // the sort tabs scroll sideways
    AppDriver.pump(300);
    assertTrue(clickText(tabs, "평점 높은순"));
    // 3000 ms for the server's sorted answer to replace the rows.
    AppDriver.pump(3000);
    String shown = AppDriver.visibleTexts(list.getView()).toString(); // newest first before: 5 points (r101) now leads 4 (r203)
    // The 5-point review must be present and come before the 4-point one.
    assertTrue(shown, shown.indexOf("국물이 진하고 고기가 넉넉해요") >= 0 && shown.indexOf("국물이 진하고 고기가 넉넉해요") < shown.indexOf("국물이 진한 돈코츠"));
  }

  @Test
  public void aReviewsLikeCountListsWhoLikedIt() throws Exception {
    // u2's review is liked by two users in the seed data.
    AppDriver.signIn("u2");
    Activity main = AppDriver.startApp(null, false);
    Fragment list = openMyReviews(main);
    // Tapping the last liker's name opens that user's profile.
    assertTrue(row(list, "런치 오마카세").findViewById(com.zenrarix.android.R.id.reviewFavoriteLastNameView).performClick()); // the last liker's name: their profile
    Fragment[] liker = {null};
    // Waits until the profile shows the liker's name.
    AppDriver.waitFor(() -> (liker[0] = find(((FragmentActivity) main).getSupportFragmentManager(), com.zenrarix.android.feature.userprofile.UserProfileFragment.class)) != null
        && liker[0].getView() != null && AppDriver.visibleTexts(liker[0].getView()).toString().contains("야식왕"), 10000);
    // The profile was opened for user u3.
    assertEquals("u3", liker[0].getArguments().getString("v_uid"));
    // Going back rebuilds the list's rows, so the row is looked up again below.
    main.onBackPressed();
    // Waits until the list view exists again and the row is found.
    AppDriver.waitFor(() -> list.getView() != null && row(list, "런치 오마카세") != null, 5000);
    // Tapping the like count opens the list of everyone who liked it.
    assertTrue(row(list, "런치 오마카세").findViewById(com.zenrarix.android.R.id.reviewFavoriteCntView).performClick());
    AppDriver.pump(3000);
    Fragment likers = find(((FragmentActivity) main).getSupportFragmentManager(), com.zenrarix.android.feature.userlist.UserListFragment.class);
    String shown = AppDriver.visibleTexts(likers.getView()).toString();
    // Both likers must be listed.
    assertTrue(shown, shown.contains("맛객") && shown.contains("야식왕"));
  }

  /** My reviews, the row's more menu opened and its item picked. */
  static Fragment pickFromMyReviewMenu(Activity main, String review, String item) throws Exception {
    // Opens my reviews from main, with the user already signed in by the caller.
    Fragment list = openMyReviews(main);
    // Each row's more control opens a bottom sheet of actions.
    assertTrue(row(list, review).findViewById(com.zenrarix.android.R.id.reviewMoreView).performClick());
    // Waits up to 5000 ms for the item's text to show anywhere on the screen.
    AppDriver.waitFor(() -> shows(main, item), 5000); // the sheet comes with the next fragment transaction
    // Picks the item by its visible text.
    assertTrue(texts(main).toString(), clickText(main.getWindow().getDecorView(), item));
    return list;
  }

  @Test
  public void aReviewsRestaurantNameOpensItsPage() throws Exception {
    AppDriver.signIn("u1");
    Activity main = AppDriver.startApp(null, false);
    Fragment list = openMyReviews(main);
    // The row's restaurant name opens that restaurant's page.
    assertTrue(row(list, "국물이 진한 돈코츠").findViewById(com.zenrarix.android.R.id.reviewRestNameView).performClick());
    FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
    // waitFor's boolean result is asserted directly: the r203 page must show its last section
    // within 15000 ms.
    assertTrue(AppDriver.waitFor(() -> page(fm, "r203") != null && page(fm, "r203").getView() != null
        && AppDriver.visibleTexts(page(fm, "r203").getView()).toString().contains("현 식당에서"), 15000));
  }

  /** A reviewer's name on the restaurant page, then their profile's reviews row: their review list. */
  static Fragment openReviewerList(Activity main) throws Exception {
    // The fragment manager that the searches below start from.
    FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
    // The first reviewer's info on the page opens their profile.
    assertTrue(click(main, com.zenrarix.android.R.id.userInfoLayout));
    Fragment[] user = {null};
    // The profile has loaded once its review-list entry view exists.
    AppDriver.waitFor(() -> (user[0] = find(fm, com.zenrarix.android.feature.userprofile.UserProfileFragment.class)) != null && user[0].getView() != null
        && user[0].getView().findViewById(com.zenrarix.android.R.id.cl_user_profile_review_list) != null, 10000);
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // the tab's click throttle lets a tap through each 300 ms
    // The entry opens that reviewer's review list.
    assertTrue(user[0].getView().findViewById(com.zenrarix.android.R.id.cl_user_profile_review_list).performClick());
    Fragment[] list = {null};
    // The list has loaded once its rating summary text shows.
    AppDriver.waitFor(() -> (list[0] = find(fm, com.zenrarix.android.feature.reviewlist.ReviewListFragment.class)) != null && list[0].getView() != null
        && AppDriver.visibleTexts(list[0].getView()).toString().contains("님의 평가 분포"), 10000);
    // A short pump lets the list's rows settle before the caller searches them.
    AppDriver.pump(500);
    return list[0];
  }

  @Test
  public void aReviewInAnotherUsersListIsReported() throws Exception {
    // u1 reports a review written by someone else.
    AppDriver.signIn("u1");
    // The reviewer list is reached from r102's page.
    Activity main = openProfile("r102");
    Fragment list = openReviewerList(main);
    // The row's report control opens a menu of report kinds.
    assertTrue(row(list, "런치 오마카세").findViewById(com.zenrarix.android.R.id.cl_review_report).performClick());
    AppDriver.pump(500);
    // Chooses the promotional-review kind.
    assertTrue(clickText(main.getWindow().getDecorView(), "홍보성 리뷰 신고하기"));
    Intent next = AppDriver.nextStarted(main, 3000);
    // The report screen gets the target kind and the review id 3.
    assertEquals("review/3", next.getStringExtra("report_target") + "/" + next.getStringExtra("v_rvid"));
  }

  @Test
  public void myReviewsMoreMenuEditsIt() throws Exception {
    // u1 edits their r203 review.
    AppDriver.signIn("u1");
    Activity main = AppDriver.startApp(null, false);
    pickFromMyReviewMenu(main, "국물이 진한 돈코츠", "평가 수정");
    // The edit intent starts only after the server has answered the review check.
    Intent edit = AppDriver.nextStarted(main, 5000); // after the server's review check
    // The edit opens the review form.
    assertEquals(com.zenrarix.android.feature.reviewwrite.view.ReviewWriteActivity.class.getName(), edit.getComponent().getClassName());
    // The form gets the restaurant id, review id 5 and mode "modify".
    assertEquals("r203/5/modify", edit.getStringExtra("v_rid") + "/" + edit.getStringExtra("rv_id") + "/" + edit.getStringExtra("mode"));
  }

  @Test
  public void anEditedReviewIsSentAndListed() throws Exception {
    // u1 edits and resubmits their r203 review.
    AppDriver.signIn("u1");
    Activity main = AppDriver.startApp(null, false);
    pickFromMyReviewMenu(main, "국물이 진한 돈코츠", "평가 수정");
    Activity edit = AppDriver.start(AppDriver.nextStarted(main, 5000));
    // 3000 ms for the form to load the review's saved contents.
    AppDriver.pump(3000);
    EditText text = edit.findViewById(com.zenrarix.android.R.id.et_comment_info_comment);
    // Appends a sentence to the text the form loaded.
    text.setText(text.getText() + " 차슈도 두툼해요.");
    // Submitting needs a mood and a facility choice, so the first of each is picked.
    assertTrue(pickFirst(edit, com.zenrarix.android.R.id.cv_rest_keyword_mood_keyword)); // the form asks for a mood and a facility too
    assertTrue(pickFirst(edit, com.zenrarix.android.R.id.cv_rest_keyword_facility_keyword));
    // Sends the edited review.
    assertTrue(click(edit, com.zenrarix.android.R.id.tv_review_submit));
    // A successful save closes the form within 10000 ms.
    AppDriver.waitFor(edit::isFinishing, 10000);
    String reviews = reviewsOf(main, "r203", "tok-u1");
    // The saved text must be the loaded text with the sentence appended.
    assertTrue(reviews, reviews.contains("국물이 진한 돈코츠. 혼밥하기 좋아요. 차슈도 두툼해요."));
  }

  @Test
  public void myReviewsMoreMenuDeletesIt() throws Exception {
    // u3 deletes one of their two reviews.
    AppDriver.signIn("u3");
    Activity main = AppDriver.startApp(null, false);
    // The delete item opens a confirmation dialog before anything is sent.
    Fragment list = pickFromMyReviewMenu(main, "쫄깃한 수제비", "평가 삭제");
    AppDriver.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
        && AppDriver.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("확인"), 5000); // the confirmation
    // Confirms in the latest dialog.
    assertTrue(clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "확인"));
    // Waits until the rated count reads 1 and the deleted review's text is gone.
    AppDriver.waitFor(() -> AppDriver.visibleTexts(list.getView()).toString().contains("평가한 맛집(1곳)")
        && !AppDriver.visibleTexts(list.getView()).toString().contains("쫄깃한 수제비"), 15000); // the server's delete, then the list again, laid out
    String shown = AppDriver.visibleTexts(list.getView()).toString();
    // The other review stays, and the count drops from 2 to 1.
    assertTrue(shown, !shown.contains("쫄깃한 수제비") && shown.contains("수육이 부드럽지만") && shown.contains("평가한 맛집(1곳)"));
  }

  @Test
  public void aReviewInTheListIsShared() throws Exception {
    // u1 shares a review from their own list.
    AppDriver.signIn("u1");
    Activity main = AppDriver.startApp(null, false);
    Fragment list = openMyReviews(main);
    // The row's share control opens the share sheet.
    assertTrue(row(list, "국물이 진한 돈코츠").findViewById(com.zenrarix.android.R.id.reviewShareView).performClick());
    AppDriver.pump(500);
    // The sheet is the latest dialog, and its copy-link item is looked up inside it.
    View copy = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.zenrarix.android.R.id.bottom_dialog_layout_msg_url);
    assertTrue(copy.performClick());
    // 3000 ms for the link to be built and copied.
    AppDriver.pump(3000);
    android.content.ClipboardManager clip = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    String copied = String.valueOf(clip.getPrimaryClip() == null ? null : clip.getPrimaryClip().getItemAt(0).getText());
    // The link must name the restaurant and mark the review.
    assertTrue(copied, copied.contains("r203") && copied.contains("review"));
  }

  /** The restaurant map as its link opens it, and the route app picked from its sheet: the intent that starts. */
  static Intent routeWith(String app) throws Exception {
    // The map link opens the restaurant's map view.
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/profilemap?rid=r101"), false);
    // The map has loaded once the restaurant's name shows.
    AppDriver.waitFor(() -> shows(main, "역삼 한우국밥"), 10000);
    assertTrue(texts(main).toString(), shows(main, "역삼 한우국밥"));
    // The navigation control opens the sheet of route apps.
    assertTrue(click(main, com.zenrarix.android.R.id.naviPopupImage));
    AppDriver.pump(1000);
    android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    androidx.recyclerview.widget.RecyclerView choices = sheet.findViewById(com.zenrarix.android.R.id.rvNaviLayout);
    boolean tapped = false;
    // Stops as soon as a choice is tapped; the three positions are scrolled one at a time so a
    // choice out of view can be reached.
    for (int i = 0; i < 3 && !tapped; i++) { // the sheet shuffles its three choices
      choices.scrollToPosition(i);
      AppDriver.pump(300);
      tapped = clickText(choices, app);
    }
    assertTrue(tapped);
    AppDriver.pump(500);
    // The intent the chosen app's route would start; null when nothing was started.
    return org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
  }

  @Test
  public void theMapLinkRoutesWithNaverMap() throws Exception {
    // The package named in the app's string resource is installed, so the app takes that route app
    // as present.
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    android.content.pm.PackageInfo naver = new android.content.pm.PackageInfo();
    naver.packageName = app.getString(com.zenrarix.android.R.string.NAVER_PACKAGE_NAME);
    org.robolectric.Shadows.shadowOf(app.getPackageManager()).installPackage(naver);
    // Picks that route app from the sheet.
    Intent route = routeWith("네이버 지도");
    // The route is for driving to the restaurant's seed coordinates.
    assertTrue(String.valueOf(route), route.getData().toString().startsWith("nmap://route/car?dlat=37.5005&dlng=127.0365"));
  }

  @Test
  public void theMapRoutesWithKakaoNavi() throws Exception {
    // An activity that answers the navigate link is registered, so resolving the link finds an
    // app.
    android.content.pm.ResolveInfo navi = new android.content.pm.ResolveInfo(); // Kakao Navi's presence: an app for its navigate link
    navi.activityInfo = new android.content.pm.ActivityInfo();
    navi.activityInfo.packageName = "com.locnall.KimGiSa";
    navi.activityInfo.name = "com.locnall.KimGiSa.Navigate";
    org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
        .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("kakaonavi-sdk://navigate")), navi);
    // This label in the sheet leads to the navigate link.
    Intent route = routeWith("카카오맵");
    // The started intent uses the navigate link's scheme.
    assertEquals(String.valueOf(route), "kakaonavi-sdk", route.getData().getScheme());
    String param = route.getData().getQueryParameter("param");
    // The link's param query must carry the restaurant's name and both coordinates.
    assertTrue(param, param.contains("역삼 한우국밥") && param.contains("37.5005") && param.contains("127.0365"));
  }

  @Test
  public void aProfilePhotoOpensTheViewer() throws Exception {
    // The viewer is reached from the page through the gallery.
    Activity main = openProfile("r101");
    assertTrue(click(main, R.id.clShopprofileImageMore)); // the photo section's "more" opens the gallery, whose photos open the viewer
    Fragment gallery = openedGallery(main);
    // Taps the first photo in the gallery.
    assertTrue(gallery.getView().findViewById(com.zenrarix.android.R.id.iv_gallery_item).performClick());
    Intent next = AppDriver.nextStarted(main, 3000);
    // The viewer is started by hand from the intent the gallery started.
    Activity viewer = AppDriver.start(next);
    AppDriver.pump(1000);
    List<String> shown = texts(viewer);
    // The viewer's counter shows the first of three photos as separate texts "1" and "/ 3".
    assertTrue(shown.toString(), shown.contains("1") && shown.contains("/ 3"));
  }

  @Test
  public void theProfilesMenuPhotosOpenTheViewer() throws Exception {
    // r301 has two menu photos.
    Activity main = openProfile("r301"); // two menu photos: each tile opens the viewer at it (four or more open the gallery)
    // The first tile's parent is the row that holds all the tiles.
    android.view.ViewGroup tiles = (android.view.ViewGroup) main.findViewById(com.zenrarix.android.R.id.clImageRoot).getParent(); // the first tile's row
    // The row has one tile per menu photo.
    assertEquals(2, tiles.getChildCount());
    // The second tile, checked and tapped below.
    View tile = tiles.getChildAt(1), photo = tile.findViewById(com.zenrarix.android.R.id.ivImage);
    // The photo's size equals its tile's, and neither is collapsed to 1 pixel.
    assertTrue(photo.getWidth() == tile.getWidth() && photo.getHeight() == tile.getHeight() && photo.getWidth() > 1); // the photo fills its tile
    assertTrue(tile.performClick());
    // The tile starts the viewer, which is run by hand.
    Activity viewer = AppDriver.start(AppDriver.nextStarted(main, 3000));
    AppDriver.pump(1000);
    List<String> shown = texts(viewer);
    // The viewer's title names the restaurant and the photo count, and its counter shows photo 2
    // of 2.
    assertTrue(shown.toString(), shown.contains("'삼청동 수제비' 사진 (2장)") && shown.contains("2") && shown.contains("/ 2"));
  }


  /** The restaurant page opened for the restaurant (its v_rid argument), in the tabs' fragments. */
  static Fragment page(FragmentManager fm, String rid) {
    // Depth-first across the fragments and the child managers of added ones, like find.
    for (Fragment f : fm.getFragments()) {
      // Matches a restaurant page whose v_rid argument equals the id; fragments without arguments
      // are skipped.
      if (f instanceof com.zenrarix.android.feature.shopprofile.ShopProfileFragment && f.getArguments() != null && rid.equals(f.getArguments().getString("v_rid"))) return f;
      Fragment inner = f.isAdded() ? page(f.getChildFragmentManager(), rid) : null;
      // The first match in the tree wins.
      if (inner != null) return inner;
    }
    return null;
  }

  /** Taps the restaurant's name in the page's rows, scrolling them into view one by one, then waits for the page it opens. */
  static Fragment openFromRows(Activity main, String from, String name, String rid) throws Exception {
    FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
    // The rows of the page opened for the from id, not of the page opened next.
    androidx.recyclerview.widget.RecyclerView rows = page(fm, from).getView().findViewById(com.zenrarix.android.R.id.rv_list);
    boolean tapped = false;
    // Stops at the first successful tap.
    for (int i = 0; i < rows.getAdapter().getItemCount() && !tapped; i++) {
      rows.scrollToPosition(i);
      // 100 ms lets the scrolled-in row bind before its texts are searched.
      AppDriver.pump(100);
      tapped = clickText(rows, name);
    }
    // Fails with the name as the message if no row ever showed it.
    assertTrue(name, tapped);
    Fragment[] opened = {null};
    // Waits until the new page for rid shows its last section, or 15000 ms.
    AppDriver.waitFor(() -> (opened[0] = page(fm, rid)) != null && opened[0].getView() != null && AppDriver.visibleTexts(opened[0].getView()).toString().contains("현 식당에서"), 15000);
    return opened[0];
  }

  @Test
  public void theProfilesNearbyAndRelatedRestaurantsOpenTheirPages() throws Exception {
    Activity main = openProfile("r101");
    // The nearby row of r101's page holds r102.
    Fragment near = openFromRows(main, "r101", "테헤란 스시", "r102"); // r101's nearby row
    assertTrue(AppDriver.visibleTexts(near.getView()).toString().contains("테헤란 스시"));
    // The related row of r102's page holds r302.
    Fragment related = openFromRows(main, "r102", "북촌 한옥 찻집", "r302"); // r102's related row (not among its nearby)
    assertTrue(AppDriver.visibleTexts(related.getView()).toString().contains("북촌 한옥 찻집"));
  }

  @Test
  public void theReviewFormsGuideOpensTheReviewNotice() throws Exception {
    // Opens r101's review form as u2.
    Activity write = openReviewForm("r101");
    // The question-mark icon in the comment section opens the review notice screen.
    assertTrue(click(write, com.zenrarix.android.R.id.iv_comment_info_faq));
    Activity notice = AppDriver.start(AppDriver.nextStarted(write, 3000));
    // The notice's text loads after the screen starts.
    AppDriver.waitFor(() -> shows(notice, "어떤 리뷰가 좋은가요?"), 8000);
    // Both the notice's title and its first guideline must show.
    assertTrue(texts(notice).toString(), shows(notice, "어떤 리뷰가 좋은가요?") && shows(notice, "직접 방문한 식당의 경험을"));
  }

  @Test
  public void theProfileSavesTheRestaurantToAFolder() throws Exception {
    // u1 saves r103 to a folder.
    AppDriver.signIn("u1");
    Activity main = openProfile("r103");
    // This page control opens the folder-add screen.
    assertTrue(click(main, R.id.rl_hate));
    Activity add = AppDriver.start(AppDriver.nextStarted(main, 5000));
    AppDriver.pump(1500);
    // Picks the folder by its shown name.
    assertTrue(clickText(add.getWindow().getDecorView(), "가고 싶은 곳"));
    // Confirms the choice.
    assertTrue(click(add, com.zenrarix.android.R.id.tvBucketFolderAddConfirm));
    AppDriver.pump(1500);
    String saved = MyPageJobsTest.folder("f1");
    // The folder checked as f1 must now hold r103.
    assertTrue(saved, saved.contains("r103"));
  }

  @Test
  public void theProfilesCheckInsOpenTheirList() throws Exception {
    // r103's page has check-ins by other users.
    Activity main = openProfile("r103");
    assertTrue(click(main, R.id.clTitleArea)); // the check-in section's title
    AppDriver.pump(3000);
    // The check-in list is looked up after 3000 ms; it must exist by then.
    Fragment list = find(((FragmentActivity) main).getSupportFragmentManager(), com.zenrarix.android.feature.checkinlist.CheckInListFragment.class);
    assertNotNull(list);
    // Waits up to 5000 ms for a check-in author's name in the list.
    AppDriver.waitFor(() -> list.getView() != null && AppDriver.visibleTexts(list.getView()).toString().contains("맛객"), 5000);
    assertTrue(AppDriver.visibleTexts(list.getView()).toString(), AppDriver.visibleTexts(list.getView()).toString().contains("맛객"));
  }

  @Test
  public void aReviewOnTheProfileIsReportedAsPointHunting() throws Exception {
    // u1 reports another user's review on r101's page.
    AppDriver.signIn("u1");
    Activity main = openProfile("r101");
    assertTrue(click(main, com.zenrarix.android.R.id.cl_review_report)); // on 야식왕's review (u1's own has none)
    AppDriver.pump(500);
    // Picks the point-hunting kind from the report menu.
    assertTrue(clickText(main.getWindow().getDecorView(), "포인트 획득 목적 리뷰 신고하기"));
    Intent next = AppDriver.nextStarted(main, 3000);
    // This kind starts the report screen with the target "cherrypicker_review".
    assertEquals("cherrypicker_review", next.getStringExtra("report_target"));
    Activity report = AppDriver.start(next);
    AppDriver.pump(1500);
    // Picks a reason, which the screen needs before it submits.
    assertTrue(click(report, com.zenrarix.android.R.id.report_reason_root));
    AppDriver.pump(500);
    assertTrue(click(report, com.zenrarix.android.R.id.submit_text));
    // A successful report closes the screen.
    AppDriver.waitFor(report::isFinishing, 8000);
    // Sends the same report for review 2 again, straight to the server.
    String again = MyPageJobsTest.ask("api.example/API/report/", "mode=cherrypicker_review&token=tok-u1&v_rvid=2");
    // The repeat is refused with the already-reported message.
    assertTrue(again, again.contains("이미 신고했어요"));
  }

  /** The restaurant's review form, opened from its page by u2, who hasn't reviewed it. */
  static Activity openReviewForm(String vRid) throws Exception {
    // Always signs in as u2, replacing any earlier sign-in by the caller.
    AppDriver.signIn("u2");
    Activity main = openProfile(vRid);
    // The page's review button starts the form.
    click(main, R.id.rl_review);
    Activity write = AppDriver.start(AppDriver.nextStarted(main, 8000));
    // 3000 ms for the form to load its sections from the server.
    AppDriver.pump(3000);
    return write;
  }

  /** The first child of the form's list (a menu or keyword choice), tapped. */
  static boolean pickFirst(Activity write, int list) {
    android.view.ViewGroup choices = write.findViewById(list);
    // False for an empty list; otherwise the result of clicking the first child.
    return choices.getChildCount() > 0 && choices.getChildAt(0).performClick();
  }

  @Test
  public void aReviewIsWrittenFromTheProfileAndListed() throws Exception {
    // u2 writes a new review of r103.
    Activity write = openReviewForm("r103");
    // The guide title is tapped, as the user would before scoring.
    assertTrue(click(write, com.zenrarix.android.R.id.iv_review_guide_title));
    // Raises the total score once.
    assertTrue(click(write, com.zenrarix.android.R.id.iv_total_score_plus));
    for (int bar : new int[] {com.zenrarix.android.R.id.cv_detail_score_taste, com.zenrarix.android.R.id.cv_detail_score_price, com.zenrarix.android.R.id.cv_detail_score_service}) {
      ((android.widget.SeekBar) seekBar(write.findViewById(bar))).setProgress(2); // the user drags each bar to its top
    }
    for (int list : new int[] {com.zenrarix.android.R.id.cv_review_write_menu_list, com.zenrarix.android.R.id.cv_rest_keyword_purpose_keyword,
        com.zenrarix.android.R.id.cv_rest_keyword_mood_keyword, com.zenrarix.android.R.id.cv_rest_keyword_facility_keyword}) {
      // Each of the four lists must have a first choice to tap; the list's resource name is the
      // failure message.
      assertTrue(write.getResources().getResourceEntryName(list), pickFirst(write, list));
    }
    ((EditText) write.findViewById(com.zenrarix.android.R.id.et_comment_info_comment)).setText("원두 향이 좋고 조용해서 작업하기 좋아요.");
    // Sends the review.
    assertTrue(click(write, com.zenrarix.android.R.id.tv_review_submit));
    AppDriver.waitFor(write::isFinishing, 10000);
    String reviews = reviewsOf(write, "r103", "tok-u2");
    // The new review's text must be in r103's list as u2 asks for it.
    assertTrue(reviews, reviews.contains("원두 향이 좋고 조용해서"));
  }

  @Test
  public void aReviewPhotoIsPickedEditedAndSent() throws Exception {
    // Puts a photo in the camera folder for the picker to show.
    MyPageJobsTest.cameraPhoto("gopchang.png");
    // Opens r105's review form as u2.
    Activity write = openReviewForm("r105");
    // the photo list's add item, the sheet's gallery choice, the permissions, then the picker
    androidx.recyclerview.widget.RecyclerView photos = write.findViewById(com.zenrarix.android.R.id.rv_food_img);
    // The first item of the photo list is the add item; its click listener sits on a nested view,
    // found by clickable.
    assertTrue(clickable(photos.getChildAt(0)).performClick());
    AppDriver.pump(500);
    // The sheet's gallery choice asks for permissions before opening the picker.
    assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.zenrarix.android.R.id.tv_select_photo_from_gallery).performClick());
    // Two permission requests are answered in turn before the picker starts.
    AppDriver.answerPermissionRequest(write);
    AppDriver.answerPermissionRequest(write);
    // The picker is the next intent the form starts.
    Intent pick = AppDriver.nextStarted(write, 3000);
    Activity picker = AppDriver.start(pick);
    AppDriver.pump(1500);
    // Taps the first image in the picker's grid.
    MyPageJobsTest.tap(picker.findViewById(com.zenrarix.android.R.id.rv_image_picker), com.zenrarix.android.R.id.image_picker_item_image, null);
    // Waits up to 3000 ms for the picker's counter to read 1.
    AppDriver.waitFor(() -> "1".equals(((android.widget.TextView) picker.findViewById(com.zenrarix.android.R.id.tv_image_picker_img_cnt)).getText().toString()), 3000);
    // Confirm sets the picker's result and finishes it.
    picker.findViewById(com.zenrarix.android.R.id.tv_image_picker_confirm).performClick();
    // Hands the picker's result to the form's onActivityResult, as the system would on return.
    org.robolectric.Shadows.shadowOf(write).receiveResult(pick, org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());
    // the editor opens with the uploaded photo; its complete button keeps it
    Fragment[] editor = {null};
    // The photo editor is found by its tag once it has a view, or after 10000 ms.
    AppDriver.waitFor(() -> (editor[0] = ((FragmentActivity) write).getSupportFragmentManager().findFragmentByTag("ImageModifyDialogFragment")) != null
        && editor[0].getView() != null, 10000);
    // Complete keeps the photo in the form.
    assertTrue(editor[0].getView().findViewById(com.zenrarix.android.R.id.btnComplete).performClick());
    AppDriver.pump(1000);
    assertTrue(click(write, com.zenrarix.android.R.id.iv_review_guide_title));
    assertTrue(click(write, com.zenrarix.android.R.id.iv_total_score_plus));
    for (int bar : new int[] {com.zenrarix.android.R.id.cv_detail_score_taste, com.zenrarix.android.R.id.cv_detail_score_price, com.zenrarix.android.R.id.cv_detail_score_service}) {
      ((android.widget.SeekBar) seekBar(write.findViewById(bar))).setProgress(2);
    }
    for (int list : new int[] {com.zenrarix.android.R.id.cv_review_write_menu_list, com.zenrarix.android.R.id.cv_rest_keyword_purpose_keyword,
        com.zenrarix.android.R.id.cv_rest_keyword_mood_keyword, com.zenrarix.android.R.id.cv_rest_keyword_facility_keyword}) {
      // The same four first choices as the review above.
      assertTrue(pickFirst(write, list));
    }
    ((EditText) write.findViewById(com.zenrarix.android.R.id.et_comment_info_comment)).setText("곱창이 고소하고 양이 많아요. 사진 첨부합니다.");
    // Sends the review with the photo.
    assertTrue(click(write, com.zenrarix.android.R.id.tv_review_submit));
    AppDriver.waitFor(write::isFinishing, 10000);
    String reviews = reviewsOf(write, "r105", "tok-u2");
    // Parses the answer and takes the list under result_data.
    org.json.JSONArray sent = new org.json.JSONObject(reviews).getJSONObject("result_data").getJSONArray("list");
    // The review's text must be listed with a non-empty review_img array.
    assertTrue(reviews, sent.toString().contains("곱창이 고소하고") && sent.toString().contains("\"review_img\":[{"));
  }

  /** The SeekBar inside a custom score bar. */
  static View seekBar(View v) {
    // Depth-first; the first SeekBar found is returned.
    if (v instanceof android.widget.SeekBar) return v;
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        View c = seekBar(((android.view.ViewGroup) v).getChildAt(i));
        if (c != null) return c;
      }
    }
    // Null when the tree holds no SeekBar, which makes the caller's setProgress throw.
    return null;
  }

  /** The first view with a click listener in the tree (placeholder layouts put a row's views side by side). */
  static View clickable(View v) {
    // A view with its own click listener is returned before its children are searched.
    if (v.hasOnClickListeners()) return v;
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        View c = clickable(((android.view.ViewGroup) v).getChildAt(i));
        // Depth-first; returns the first listener found in child order.
        if (c != null) return c;
      }
    }
    return null;
  }

  /** Taps the first clickable view that holds the text (or its clickable parent). */
  static boolean clickText(View root, String text) {
    // A TextView that contains the text starts a walk up its parents.
    if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(text)) {
      // The walk stops when the parent is no longer a View, at the window root.
      for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
        // An ancestor without a listener of its own is searched downward, so the view clicked can
        // be a sibling of the text rather than the text's own parent.
        View target = v.hasOnClickListeners() ? v : clickable(v);
        if (target != null) {
          // Returns performClick's result without trying other matches.
          return target.performClick();
        }
      }
    }
    // Otherwise searches the children in order; the first tap that returns true ends the search.
    if (root instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
        if (clickText(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
      }
    }
    // False when no text matched, or when a match had no clickable view above or beside it.
    return false;
  }

  @Test
  public void theViewerShowsTheUploaderOfThePhotoSwipedTo() throws Exception {
    // The gallery lists the restaurant's two photos before the review photo.
    Activity main = openProfile("r101");
    assertTrue(click(main, R.id.clShopprofileImageMore)); // the gallery: the restaurant's two photos, then its review's
    Fragment gallery = openedGallery(main);
    // Opens the viewer at the first photo.
    assertTrue(gallery.getView().findViewById(com.zenrarix.android.R.id.iv_gallery_item).performClick());
    Intent next = AppDriver.nextStarted(main, 3000);
    // The third photo in the viewer's list, from the review, holds the uploader's name.
    app.image.ImageInfoData third = (app.image.ImageInfoData) ((List<?>) next.getSerializableExtra("list")).get(2);
    Activity viewer = AppDriver.start(next);
    AppDriver.pump(1000);
    ((androidx.viewpager.widget.ViewPager) viewer.findViewById(com.zenrarix.android.R.id.vp_fullscreen_fragment)).setCurrentItem(2);
    AppDriver.pump(500);
    List<String> shown = texts(viewer);
    // The name must be non-empty, so an empty name cannot pass the contains check, and the counter
    // must read 3.
    assertTrue(shown.toString(), !third.getUserName().isEmpty() && shown.contains("3") && shown.contains(third.getUserName()));
  }

  @Test
  public void theReviewFormShowsEachSectionsPoints() throws Exception {
    // r104's form, loaded as u2.
    Activity write = openReviewForm("r104"); // the form's answer: comment 500, food photos 300, menu photos 0
    String shown = ((android.widget.TextView) write.findViewById(com.zenrarix.android.R.id.tv_earned_point_comment_point)).getText() + "/"
        + ((android.widget.TextView) write.findViewById(com.zenrarix.android.R.id.tv_earned_point_food_img_point)).getText() + "/"
        + ((android.widget.TextView) write.findViewById(com.zenrarix.android.R.id.tv_earned_point_menu_img_point)).getText();
    // Each section's points are shown with a P suffix.
    assertEquals("500P/300P/0P", shown);
  }

  @Test
  public void aSearchInMyReviewsHoldsWhenTheyAreSorted() throws Exception {
    // Searches u1's reviews first.
    Fragment list = searchMyReviews("돈코츠");
    // Waits until the search has removed the other review.
    AppDriver.waitFor(() -> !AppDriver.visibleTexts(list.getView()).toString().contains("국물이 진하고 고기가 넉넉해요"), 10000); // the search's answer
    androidx.recyclerview.widget.RecyclerView tabs = list.getView().findViewById(com.zenrarix.android.R.id.rvReviewFilterSortTab);
    // The score tab sits off screen at first, so the tab row is scrolled before the text is
    // clicked.
    tabs.scrollToPosition(2); // the sort tabs scroll sideways
    AppDriver.pump(300);
    assertTrue(clickText(tabs, "평점 높은순"));
    // 3000 ms for the sorted answer.
    AppDriver.pump(3000);
    String shown = AppDriver.visibleTexts(list.getView()).toString();
    // Sorting must keep the search: the other review stays out.
    assertTrue(shown, shown.contains("국물이 진한 돈코츠") && !shown.contains("국물이 진하고 고기가 넉넉해요"));
  }

  /** Records the rows that an adapter reports as inserted, as "start+count". */
  static final class Inserts extends androidx.recyclerview.widget.RecyclerView.AdapterDataObserver {
    /**
     * A thread-safe list, since notifications are read from wait lambdas.
     */
    final List<String> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Only inserts are recorded; changes and removals are ignored.
     */
    @Override public void onItemRangeInserted(int start, int count) { seen.add(start + "+" + count); }
  }

  /** Asks the server for the request (a path below the API's host with its query) as the app would. */
  static String ask(String request) throws Exception {
    // The server's address comes from the zenrarix.server system property; if it is unset, the URL
    // starts with "null" and the constructor throws MalformedURLException.
    try (java.io.InputStream in = new java.net.URL(System.getProperty("zenrarix.server") + "/im.foodguide.example/API/" + request).openStream()) {
      // The stream closes when the try block ends, and the body is decoded as UTF-8.
      return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }
  }

  @Test
  public void moreReviewsComeInAsNewRows() throws Exception {
    // Six reviews of r303 by u3, one more than the page's first page of reviews.
    List<String> written = new java.util.ArrayList<>(); // six reviews of r303: the page shows five and its "more" row
    // Each save's rv_id is kept so the reviews can be deleted afterwards; the text is URL-encoded
    // for the query.
    for (int i = 1; i <= 6; i++) written.add(new org.json.JSONObject(ask("review/?mode=save&token=tok-u3&v_rid=r303&score=4,4,4,4&contents=" + java.net.URLEncoder.encode("떡볶이 후기 " + i, "UTF-8"))).getJSONObject("result_data").getString("rv_id"));
    // The finally block deletes the six reviews even when an assertion fails.
    try {
      Activity main = openProfile("r303");
      // The rows of r303's page, found by its v_rid.
      androidx.recyclerview.widget.RecyclerView rows = page(((FragmentActivity) main).getSupportFragmentManager(), "r303").getView().findViewById(com.zenrarix.android.R.id.rv_list);
      // Records inserts from here on, so the rows already loaded are not counted.
      Inserts profile = new Inserts();
      rows.getAdapter().registerAdapterDataObserver(profile);
      // Scrolls to the last row so the "more" control is laid out.
      rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // the "more" row, last of the reviews
      AppDriver.pump(300);
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // the page's click throttle lets a tap through each 300 ms
      // The "more" control asks for the second page of reviews.
      assertTrue(click(main, com.zenrarix.android.R.id.clReviewMore));
      // Waits until the adapter reports an insert.
      AppDriver.waitFor(() -> !profile.seen.isEmpty(), 10000); // the second page: the sixth review, and no "more" row
      String shown = scrolledTexts(main);
      // The second page must arrive as a single insert of one row, the sixth review.
      assertTrue(shown + " " + profile.seen, shown.contains("떡볶이 후기 6") && profile.seen.size() == 1 && profile.seen.get(0).endsWith("+1"));
    } finally {
      // Deletes each saved review with u3's token.
      for (String rv : written) ask("review/?mode=delete&token=tok-u3&rv_id=" + rv);
    }
    // u1's list is used for the adapter's paging check.
    AppDriver.signIn("u1");
    Fragment list = openMyReviews(AppDriver.startApp(null, false));
    // The adapter behind my reviews, reached through the list's RecyclerView.
    com.zenrarix.android.feature.reviewlist.adapter.ReviewListAdapter reviews = (com.zenrarix.android.feature.reviewlist.adapter.ReviewListAdapter)
        ((androidx.recyclerview.widget.RecyclerView) list.getView().findViewById(com.zenrarix.android.R.id.rv_list)).getAdapter();
    // Records inserts from here on.
    Inserts appended = new Inserts();
    reviews.registerAdapterDataObserver(appended);
    // The row count before the append.
    int size = reviews.getItemCount();
    // Appends a copy of the last row as a new page of one; the subList is copied into its own list
    // first.
    reviews.addAll(new java.util.ArrayList<>(reviews.getItems().subList(size - 1, size))); // a next page of one review, as the list's paging hands it over
    // The append must be reported as one insert at the old end, with size 3 giving "3+1", and with
    // no other notification recorded.
    assertEquals(java.util.Collections.singletonList(size + "+1"), appended.seen);
  }

  @Test
  public void theProfileShowsWhetherTheRestaurantIsOpen() throws Exception {
    // r101's page, whose status comes from the server.
    Activity main = openProfile("r101"); // one line of business hours, and the server's status for it
    // The page must show the restaurant as open.
    assertTrue(texts(main).toString(), shows(main, "영업중"));
  }

  @Test
  public void theProfileLikeIsTakenBackOnALaterVisit() throws Exception {
    // u1 first marks r103, then takes the mark back.
    AppDriver.signIn("u1");
    Answer marked = new Answer(); // the mark the user set on an earlier visit, as the page's tap sends it
    // Marks r103 for u1 with "U" straight through CommonAPI.
    new CommonAPI(org.robolectric.RuntimeEnvironment.getApplication(), marked).sendFavoritesRestaurant("tok-u1", "r103", "U");
    // Waits up to 10000 ms for the mark to be acknowledged.
    AppDriver.waitFor(() -> marked.data != null, 10000);
    // Opens the page after the mark, so it loads the mark from the server.
    Activity main = openProfile("r103"); // the page reads the mark from the server
    // Tapping the marked like again takes it back.
    click(main, R.id.rl_like);
    AppDriver.pump(3000);
    Answer answer = new Answer();
    // Reads r103's profile info again, with only the restaurant id set.
    new CommonAPI(main, answer).sendProfileInfo("r103", "", "");
    AppDriver.waitFor(() -> answer.data != null, 10000);
    // After the second tap the flag reads "N".
    assertTrue(answer.data.mMessage.contains("\"favorite_flag\":\"N\""));
  }
}

/** The class set-up of the shop-review test classes: each gets a new server stand-in with the seed data. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, qualifiers = "w360dp-h9000dp") // a tall screen lays out every row of a long page
abstract class ShopReviewSetup {
  /**
   * Once for each subclass, before its tests: the server is started again for that class.
   */
  @BeforeClass
  public static void startServer() throws Exception {
    // ShopReviewJobsTest inherits this set-up and the tall-screen Config from this class.
    AppDriver.startServer();
  }
}
