/*
 * Robolectric tests that drive the app's screens against a local server and check the rules of the
 * my-page, feed, check-in, folder, report and image-picker screens. Each test starts a screen from
 * an intent through AppDriver and pumps for a set time. It then taps views by id or by the text
 * near them, using MyPageJobsTest's helpers. Results are checked in what stays on screen, in the
 * latest toast or dialog, or in the raw answer to a request sent with MyPageJobsTest.ask. Tests
 * that need a user call AppDriver.signIn before starting the screen. The server is started once
 * for the class, so every test here talks to the same instance.
 */
package com.zenrarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenrarix.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Rules, branches and error paths of the my-page, feed, check-in, folder and image jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, qualifiers = "w400dp-h2400dp")
public class MyPageRulesTest {
  /**
   * Runs once before any test in the class, so the server and whatever the tests change on it are
   * shared by all of them.
   */
  @BeforeClass
  public static void startServer() throws Exception {
    // Tests that sign in, open screens or call ask rely on this server being up before they run.
    AppDriver.startServer();
  }

  /**
   * Builds an explicit intent for the given screen class, adds the extras as key/value string
   * pairs, starts the screen and pumps 1500 ms before returning it. For example, open(X, "v_rid",
   * "r105") puts the extra v_rid = "r105".
   */
  static Activity open(Class<?> screen, String... extras) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
    // Extras are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException on the
    // last key.
    for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
    Activity a = AppDriver.start(intent);
    // The screen's start-up work gets this pause before the caller taps or asserts on it.
    AppDriver.pump(1500);
    return a;
  }

  @Test
  public void thePickerKeepsToItsLimitAndWantsAPick() throws Exception {
    // The content provider is registered under the "media" authority, so inserts to
    // MediaStore.Images.Media.EXTERNAL_CONTENT_URI land in MediaStoreRows, where the picker reads
    // them.
    Robolectric.setupContentProvider(MyPageJobsTest.MediaStoreRows.class, "media");
    // Two camera images give the grid a second item, which a pick limit of one must refuse.
    for (String name : new String[] {"a.jpg", "b.jpg"}) {
      ContentValues values = new ContentValues();
      values.put("relative_path", "DCIM/Camera/");
      values.put("_display_name", name);
      RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.zenrarix.android.feature.imagepicker.view.ImagePickerActivity.class)
        .putExtra("image_pick_max_cnt", 1);
    Activity picker = AppDriver.start(intent);
    AppDriver.pump(1500);
    // nothing picked: confirm asks for a pick and stays
    picker.findViewById(R.id.tv_image_picker_confirm).performClick();
    assertEquals("이미지를 선택해 주세요", ShadowToast.getTextOfLatestToast());
    // A refused confirm must leave the picker open rather than return an empty result.
    assertFalse(picker.isFinishing());
    // a second pick past the limit of one is ignored
    androidx.recyclerview.widget.RecyclerView grid = picker.findViewById(R.id.rv_image_picker);
    // The first pick fills the one allowed slot.
    grid.getChildAt(0).findViewById(R.id.image_picker_item_image).performClick();
    AppDriver.pump(500);
    // The second pick goes over the limit and must leave the count unchanged.
    grid.getChildAt(1).findViewById(R.id.image_picker_item_image).performClick();
    AppDriver.pump(500);
    // The picker's counter text shows how many images are picked, so "1" means the second tap was
    // dropped.
    assertEquals("1", ((TextView) picker.findViewById(R.id.tv_image_picker_img_cnt)).getText().toString());
  }

  @Test
  public void aCheckInTheServerRefusesKeepsTheScreenOpen() throws Exception {
    // Signs in as u1, while the check-in with id 1 opened below belongs to another user.
    AppDriver.signIn("u1");
    // another user's check-in: the form loads, the server refuses the save
    Activity write = open(com.zenrarix.android.feature.checkinwrite.view.CheckInWriteActivity.class, "v_rid", "r105", "rest_name", "신사 곱창", "check_in_id", "1");
    // Sends the form as loaded, with no field changed.
    write.findViewById(R.id.tv_check_in_write_submit).performClick();
    AppDriver.pump(2000);
    // A refused save must not close the form.
    assertFalse(write.isFinishing());
    // The refusal is reported through a toast; only its presence is checked.
    assertNotNull(ShadowToast.getLatestToast());
    // The submit button must take taps again after the failed request.
    assertTrue(write.findViewById(R.id.tv_check_in_write_submit).isClickable());
  }

  @Test
  public void theUsersOwnCheckInCantBeLiked() throws Exception {
    // Tab 2 of the main screen holds my page.
    FragmentActivity main = MyPageJobsTest.openTab(2);
    MyPageJobsTest.tapNear(MyPageJobsTest.waitFragment(main, "MyDacoFragment").getView(), "체크인한 맛집", R.id.item_layout);
    Fragment list = MyPageJobsTest.waitFragment(main, "CheckInListFragment");
    // Taps the footer of the row that holds the check-in's text, where the like control sits.
    MyPageJobsTest.tapInRow(list.getView(), "비 오는 날엔 칼국수", R.id.row_checkin_footer_layout);
    // Reads every visible text in the dialog that the tap opened.
    String shown = AppDriver.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    assertTrue(shown, shown.contains("내 체크인에는 좋아요를 누를 수 없습니다."));
    // Asks for u1's check-ins with u1's token to confirm that the refused like never reached the
    // server.
    String answer = MyPageJobsTest.ask("im.foodguide.example/API/check_in/", "mode=list&type=user&v_uid=u1&token=tok-u1");
    assertFalse(answer, answer.contains("\"my_favorites\":\"Y\""));
  }

  /** A photo the server holds, deleted in the photo editor, is gone from the saved check-in. */
  @Test
  public void aPhotoDeletedInTheEditorLeavesTheCheckIn() throws Exception {
    // Opens the edit form of the check-in found by its text.
    Activity write = MyPageJobsTest.openCheckInEdit("비 오는 날엔 칼국수");
    // Taps the photo that the server already holds, which opens the photo editor.
    MyPageJobsTest.tap(write.findViewById(R.id.rv_food_img), R.id.check_in_image_image, null);
    // The editor is a dialog fragment found by its tag on the form's activity.
    Fragment modify = MyPageJobsTest.fragment((FragmentActivity) write, "ImageModifyDialogFragment");
    MyPageJobsTest.tap(modify.getView(), R.id.deleteLayout, null);
    MyPageJobsTest.tap(modify.getView(), R.id.btnComplete, null);
    // The form's photo counter drops to "0" once the photo is deleted and the editor completes.
    assertEquals("0", ((TextView) write.findViewById(R.id.tv_food_img_img_count)).getText().toString());
    write.findViewById(R.id.tv_check_in_write_submit).performClick();
    // Saving closes the form; the wait ends after 5000 ms at most.
    AppDriver.waitFor(write::isFinishing, 5000);
    assertTrue(write.isFinishing());
    // Reads the saved check-in (id 4) back from the server.
    String form = MyPageJobsTest.ask("im.foodguide.example/API/check_in/", "mode=form&check_in_id=4&token=tok-u1");
    // The deleted photo's name must no longer appear in the form's answer.
    assertFalse(form, form.contains("ck4_1"));
  }

  /** With the current folder ticked too, the places are copied, not moved (unticked, the default, moves them). */
  @Test
  public void placesCopiedWithTheCurrentFolderTickedStayInIt() throws Exception {
    // Puts r303 into folder f1 first, so the move below starts from a folder that holds it;
    // Uri.encode escapes the JSON list for the query string.
    MyPageJobsTest.ask("api.example/API/bucket/", "mode=folder_rest_mod&token=tok-u1&v_rid=r303&update_data=" + android.net.Uri.encode("[{\"v_bfid\":\"f1\",\"mode\":\"add\"}]"));
    // Opens the folder whose places are edited below.
    FragmentActivity main = MyPageJobsTest.openFolder();
    Fragment list = MyPageJobsTest.waitFragment(main, "BucketRestListFragment");
    MyPageJobsTest.tap(list.getView(), R.id.tv_bucketRestList_modify, null);
    // The folder's edit screen is whatever intent main started next, run by hand.
    Activity edit = AppDriver.start(AppDriver.nextStarted(main, 3000));
    AppDriver.pump(1500);
    // Ticks the row of the place that the assertions look for as r303.
    MyPageJobsTest.tapInRow(edit.getWindow().getDecorView(), "삼청 떡볶이", R.id.selectImage);
    MyPageJobsTest.tap(edit.getWindow().getDecorView(), R.id.tv_bucket_rest_list_edit_move, null);
    // The share/move screen is started by the edit screen.
    Activity share = AppDriver.start(AppDriver.nextStarted(edit, 3000));
    AppDriver.pump(1500);
    // Ticks the current folder as a target as well.
    MyPageJobsTest.tap(share.getWindow().getDecorView(), R.id.cl_bucket_rest_share_current, null);
    // The second target folder, checked below as "wishlist".
    MyPageJobsTest.tapText(share.getWindow().getDecorView(), "가보고 싶어요");
    MyPageJobsTest.tap(share.getWindow().getDecorView(), R.id.tv_bucket_rest_share_confirm, null);
    // The place is added to the other folder.
    assertTrue(MyPageJobsTest.folder("wishlist").contains("r303"));
    String kept = MyPageJobsTest.folder("f1");
    // With the current folder ticked, the place stays in f1 too.
    assertTrue(kept, kept.contains("r303"));
  }

  /**
   * Each kind of alarm opens its own screen: a like on a review its review list, a draft reminder the drafts, a hidden
   * check-in the user's check-ins, a reported restaurant that was added its page.
   */
  @Test
  public void alarmKindsOpenTheirScreens() throws Exception {
    // Tab 1 of the main screen holds the feed.
    FragmentActivity main = MyPageJobsTest.openTab(1);
    Fragment feed = MyPageJobsTest.waitFragment(main, "FeedFragment");
    // Each case holds the alarm text to tap, the fragment tag it must open, and a review text the
    // opened list must show; an empty third entry skips that list check.
    String[][] cases = {{"브런치러버님이 회원님의 리뷰를 좋아합니다", "ReviewListFragment", "국물이 진하고 고기가 넉넉해요"}, {"작성 중인 리뷰가 있어요. 마저 써 주세요", "ReviewTempFragment", ""},
        {"체크인이 숨김 처리되었어요", "CheckInListFragment", ""}, {"제보하신 식당이 등록되었어요", "ShopProfileFragment", ""}};
    // Each case reopens the alarm screen, since the tap in the previous round finished it.
    for (String[] c : cases) {
      feed.getView().findViewById(R.id.feedAlarmArea).performClick();
      // The feed's alarm area starts the alarm screen as a new intent; it is taken from main and
      // run by hand.
      Intent next = AppDriver.nextStarted(main, 5000);
      Activity alarm = AppDriver.start(next);
      AppDriver.pump(2000);
      android.widget.ListView list = alarm.findViewById(R.id.alarm_list);
      for (int i = 0; i < list.getChildCount(); i++) {
        // Clicks every row whose visible text holds the alarm's text, passing the row's index as
        // both position and id.
        if (AppDriver.visibleTexts(list.getChildAt(i)).toString().contains(c[0])) list.performItemClick(list.getChildAt(i), i, i);
      }
      // Picking an alarm must end the alarm screen, which hands its choice back as an activity
      // result.
      assertTrue(c[0], alarm.isFinishing());
      // Hands the alarm screen's result code and intent to main's onActivityResult, as the system
      // would on return.
      org.robolectric.Shadows.shadowOf(main).receiveResult(next, org.robolectric.Shadows.shadowOf(alarm).getResultCode(),
          org.robolectric.Shadows.shadowOf(alarm).getResultIntent());
      // The opened screen is the fragment with the expected tag on main.
      Fragment opened = MyPageJobsTest.waitFragment(main, c[1]);
      if (!c[2].isEmpty()) {
        // the liked review's list is searched by its restaurant's name, and lists that review
        androidx.recyclerview.widget.RecyclerView reviews = opened.getView().findViewById(R.id.rv_list);
        // Waits up to 8000 ms for more than one row in the review list before reading it.
        AppDriver.waitFor(() -> reviews.getAdapter().getItemCount() > 1, 8000);
        // Scrolls through the list to collect texts from rows out of view as well.
        String listed = MyPageJobsTest.scrollTexts(reviews);
        assertTrue(listed, listed.contains(c[2]));
      }
    }
  }

  @Test
  public void aUserWithoutFollowsIsOfferedPeopleToFollow() throws Exception {
    // Signs in as u2, who follows nobody.
    AppDriver.signIn("u2");
    FragmentActivity main = (FragmentActivity) AppDriver.startApp(null, false);
    com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.main_tabs);
    ((android.view.View) tabs.getTabAt(1).view).performClick();
    // The feed's load and the recommendation list get 3000 ms.
    AppDriver.pump(3000);
    Fragment feed = MyPageJobsTest.waitFragment(main, "FeedFragment");
    String seen = MyPageJobsTest.scrollTexts(feed.getView().findViewById(R.id.myFeedList));
    // Both recommended user names must be in the scrolled feed.
    assertTrue(seen, seen.contains("맛객") && seen.contains("야식왕"));
  }

  /** The people-to-follow list, with nobody to recommend, still says that the user has no followers. */
  @Test
  public void aFollowerListWithNobodyToRecommendSaysItIsEmpty() throws Exception {
    // A bare FragmentActivity hosts the adapter alone, with none of the app's screens around it.
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(host);
    list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
    // An empty user list and the "empty_follower" mode make the adapter show only its header and
    // empty state.
    list.setAdapter(new com.zenrarix.android.feature.userlist.adapter.UserListWithHeaderAdapter(host, new java.util.ArrayList<>(), null, "empty_follower"));
    host.setContentView(list);
    // Gives the list 300 ms to lay out its rows.
    AppDriver.pump(300);
    assertTrue(AppDriver.visibleTexts(list).toString().contains("팔로워가 없습니다."));
  }

  /** A report is sent only with a reason; one the server refuses (reported before) keeps the screen open with its message. */
  @Test
  public void aReportNeedsAReasonAndARefusalKeepsItOpen() throws Exception {
    AppDriver.signIn("u1");
    // Reports the same review once beforehand, so the screen's own report below is refused.
    MyPageJobsTest.ask("api.example/API/report/", "mode=abuse_review&token=tok-u1&v_rvid=6");
    Activity report = open(com.zenrarix.android.feature.report.view.ReportActivity.class,
        "report_target", "review", "user_nm", "야식왕", "v_uid", "u3", "v_rvid", "6", "restName", "삼청동 수제비");
    // The submit control stays hidden until a reason is picked.
    assertFalse(report.findViewById(R.id.submit_text).isShown());
    // Picks the reason, which shows submit.
    MyPageJobsTest.tap(report.getWindow().getDecorView(), R.id.report_reason_root, null);
    MyPageJobsTest.tap(report.getWindow().getDecorView(), R.id.submit_text, null);
    // A refused report leaves the screen open.
    assertFalse(report.isFinishing());
    // The refusal message is read from the toast's view, whose text must contain the server's
    // refusal.
    String shown = AppDriver.visibleTexts(ShadowToast.getLatestToast().getView()).toString();
    assertTrue(shown, shown.contains("이미 신고했어요"));
  }
}
