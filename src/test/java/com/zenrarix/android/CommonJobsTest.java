/*
 * Exercises the work the app does outside one screen's flow: push messages, photo upload, sharing,
 * in-app web pages, the log stream, the rate-the-app prompt, the two home-screen widgets and some
 * custom views. The shadows declared inside the class replace the push token service and the
 * in-app review manager, and make provider-wide widget updates reach each widget id. Most tests
 * sign in a seed user, start the app through AppDriver and trigger the feature. They then check
 * either what the test server recorded (logs, uploads, user fields) or what Robolectric captured
 * (notifications, started intents, dialogs, widget views). The server and its records last for the
 * whole class, while the job queues are cleared before each test.
 */
package com.zenrarix.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;

import app.image.UploadImageData;
import app.imagepicker.data.ImagePickerImageData;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.zenrarix.android.common.database.RecentSearchDatabase;
import com.zenrarix.android.common.js.JavaInterfaces;
import com.zenrarix.android.common.provider.DiningBulletinWidgetConfigurationActivity;
import com.zenrarix.android.common.provider.DiningBulletinWidgetProvider;
import com.zenrarix.android.common.provider.DiningWidgetProvider;
import com.zenrarix.android.common.service.CampainTracker;
import com.zenrarix.android.common.service.fcm.DacoMessageService;
import com.zenrarix.android.common.service.jobService.LocationJobIntentService;
import com.zenrarix.android.common.service.jobService.LocationJobIntentWidgetService;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.upload.listener.UploadListener;
import com.zenrarix.android.common.util.ReviewDialogUtils;
import com.zenrarix.android.feature.login.LoginFragment;
import com.zenrarix.android.feature.reviewwrite.repository.ReviewWriteNetworkRepository;
import com.zenrarix.android.feature.webview.WebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

/** Push, photo upload, sharing, the log stream, the rate-the-app dialog and the two widgets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowGoogleApiAvailability.class, CommonJobsTest.ShadowFirebaseMessaging.class,
    CommonJobsTest.ShadowReviewManagerFactory.class, CommonJobsTest.ShadowWidgetHost.class})
public class CommonJobsTest {
  // The token the shadow hands out. The token test waits until the server stores exactly this
  // value for the signed-in user.
  static final String PUSH_TOKEN = "fcm-token-of-this-phone";
  // Seed restaurants near the point that phoneAt sets. The widget shows one of them, so the tests
  // accept any of the three.
  static final List<String> NEAR_YEOKSAM = Arrays.asList("역삼 한우국밥", "테헤란 스시", "빈브라더 커피");
  /** The same restaurants as their pages name them: the widget's list gives the name, the page adds the branch. */
  static final java.util.Map<String, String> PAGE_NAMES = java.util.Map.of("역삼 한우국밥", "역삼 한우국밥", "테헤란 스시", "테헤란 스시 역삼점", "빈브라더 커피", "빈브라더 커피");
  // Used as a regular expression, where '|' separates alternatives. A widget keyword must be
  // exactly one of these words; a keyword outside the list fails the match.
  static final String KEYWORDS = "아침식사|브런치|점심|커피|티|밥집|회식|술집|맥주|야식|24시간영업";

  /** FCM's token service (Play services) can't be had here: it hands this phone's token. */
  @Implements(FirebaseMessaging.class)
  public static class ShadowFirebaseMessaging {
    @Implementation
    protected Task<String> getToken() {
      // Tasks.forResult gives a task that is already complete, so the app's listeners get the
      // token without any service round trip.
      return Tasks.forResult(PUSH_TOKEN);
    }
  }

  /** Play in-app review can't be had here: the Play library's own fake answers the review flow. */
  @Implements(ReviewManagerFactory.class)
  public static class ShadowReviewManagerFactory {
    @Implementation
    protected static ReviewManager create(Context context) {
      // The Play library's fake completes the review request and flow without showing anything.
      // This lets the app's review path reach the point where it logs the popup.
      return new FakeReviewManager(context);
    }
  }

  /** The launcher's widget host: an update for a provider reaches each of its widgets (Robolectric's host lacks it). */
  @Implements(AppWidgetManager.class)
  public static class ShadowWidgetHost extends ShadowAppWidgetManager {
    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
      // Sends the update on to each widget id of the provider through the id-based overload.
      // Without this, getViewFor(id) would not show updates the app sends by ComponentName.
      updateAppWidget(getAppWidgetIds(provider), views);
    }
  }

  @BeforeClass
  public static void startServer() throws Exception {
    // The server is reset to seed data once per class, so logs and uploads pile up across this
    // class's tests. The review test therefore counts logs relative to a starting number.
    AppDriver.startServer();
  }

  /** JobIntentService keeps each service's queue, with the JobScheduler of the app that made it, in a static map: each test is a fresh phone. */
  @Before
  public void freshJobQueues() throws Exception {
    // The field is private and static, so it is reached by reflection. Clearing the map drops
    // enqueuers that are tied to an earlier test's application and JobScheduler.
    java.lang.reflect.Field queues = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
    queues.setAccessible(true);
    ((java.util.Map<?, ?>) queues.get(null)).clear();
  }

  /** The user left the app (pressed home) before the push or the widget tap: MainActivity is no longer resumed. */
  private static void leaveTheApp() {
    // A static flag, so it outlives any one activity. The tests clear it just before starting a
    // notification's or widget's intent.
    com.zenrarix.android.common.CommonCodes.isActive = false;
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** The data message as FCM hands it to the app's messaging service. */
  private static Intent fcm(String title, String link, String badge, String sound, String icon) {
    // The nanoTime suffix makes each message id different, and the body is built from the title.
    // The link is a JSON string whose type and data fields the push tests vary.
    Intent i = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m" + System.nanoTime())
        .putExtra("from", "sender-1").putExtra("title", title).putExtra("body", title + " 내용").putExtra("link", link);
    // A null argument leaves the extra out entirely, so the service sees it missing rather than
    // empty. The rules test depends on this for a push with no sound.
    if (badge != null) i.putExtra("badge", badge);
    if (sound != null) i.putExtra("sound", sound);
    if (icon != null) i.putExtra("icon", icon);
    return i;
  }

  private static List<Notification> notifications() {
    // Every notification posted through the shadow NotificationManager, in posting order, so
    // get(0) is the first push's.
    return shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
  }

  private static Intent lastBadge() {
    // Keeps the last badge broadcast of all those sent, so the test sees the count from the most
    // recent push.
    Intent badge = null;
    for (Intent i : shadowOf(app()).getBroadcastIntents()) {
      if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) badge = i;
    }
    return badge;
  }

  @Test
  public void aPushShowsItsNotificationSetsTheBadgeAndItsTapOpensTheAlarms() throws Exception {
    // A signed-in user, so the push's badge count 3 is expected to stay, not be cleared as it is
    // for a logged-out user.
    AppDriver.signIn("u1");
    AppDriver.startApp(null, false);
    // handleIntent delivers the data message as the platform would. The notification is posted
    // later, after its icon is fetched, so the test waits up to 10 seconds for it.
    Robolectric.setupService(DacoMessageService.class).handleIntent(
        fcm("평가가 승인되었어요", "{\"type\":\"scheme\",\"data\":\"type=alarm\"}", "3", "default", "https://images.example/photo/r101_1.png"));
    assertTrue(AppDriver.waitFor(() -> notifications().size() == 1, 10000));
    Notification n = notifications().get(0);
    assertEquals("dining_channel", n.getChannelId());
    // Sound "default" selects the high-importance channel; the rules test shows that "none"
    // selects the other channel.
    assertEquals(NotificationManager.IMPORTANCE_HIGH, app().getSystemService(NotificationManager.class).getNotificationChannel("dining_channel").getImportance());
    assertEquals(R.drawable.ic_notification_small, n.getSmallIcon().getResId());
    assertNotNull("the icon downloaded from the server", n.getLargeIcon());
    assertEquals("평가가 승인되었어요", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    Intent badge = lastBadge();
    assertEquals(3, badge.getIntExtra("badge_count", -1));
    // The badge broadcast names the launcher activity, the class whose icon carries the count.
    assertTrue(badge.getStringExtra("badge_count_class_name").endsWith(".IntroActivity"));

    // getSavedIntent reads the intent inside the PendingIntent without sending it.
    Intent tap = shadowOf(n.contentIntent).getSavedIntent();
    assertTrue(tap.getComponent().getClassName().endsWith(".MainActivity"));
    leaveTheApp();
    // Started by hand as the system would start it after a tap. The alarm list is expected as a
    // further activity started from main.
    Activity main = AppDriver.start(tap);
    Intent alarms = AppDriver.nextStarted(main, 10000);
    assertNotNull("the tap opens the alarm list", alarms);
    assertTrue(alarms.getComponent().getClassName(), alarms.getComponent().getClassName().endsWith(".AlarmActivity"));
  }

  @Test
  public void pushRulesQuietChannelWebLinkLoggedOutBadgeAndBadLink() throws Exception {
    // Logged out first, so the badge sent as 5 is expected back as 0.
    DiningSession.getInstance(app()).LogOut();
    DacoMessageService service = Robolectric.setupService(DacoMessageService.class);
    // Sound "none" selects the non-vibrating channel. A link of type "web" becomes a plain VIEW
    // intent on its address, not a start of MainActivity.
    service.handleIntent(fcm("팔로우 소식", "{\"type\":\"web\",\"data\":\"https://www.app.example/notice\"}", "5", "none", null));
    assertTrue(AppDriver.waitFor(() -> notifications().size() == 1, 10000));
    Notification n = notifications().get(0);
    assertEquals("dining_channel_nonVibrate", n.getChannelId());
    assertEquals(NotificationManager.IMPORTANCE_DEFAULT, app().getSystemService(NotificationManager.class).getNotificationChannel("dining_channel_nonVibrate").getImportance());
    Intent tap = shadowOf(n.contentIntent).getSavedIntent();
    assertEquals(Intent.ACTION_VIEW, tap.getAction());
    assertEquals("https://www.app.example/notice", tap.getDataString());
    assertEquals("a logged-out user's badge is cleared", 0, lastBadge().getIntExtra("badge_count", -1));

    // Two more pushes follow: one whose link is not JSON, and one with no sound extra at all.
    service.handleIntent(fcm("깨진 링크", "not json", "1", "default", null));
    service.handleIntent(fcm("소리 없음", "{\"type\":\"web\",\"data\":\"https://www.app.example/\"}", "1", null, null));
    // A fixed pump rather than waitFor, because the test must also show that no third notification
    // appears. Only the soundless push posts, giving 2 in all, and it lands on the quiet channel
    // just like "none".
    AppDriver.pump(2000);
    assertEquals("a bad link shows nothing, a missing sound a quiet notification", 2, notifications().size());
    assertEquals("dining_channel_nonVibrate", notifications().get(1).getChannelId());
  }

  /** u1 signed in and the app started, a quiet push with the link arrives, the user leaves the app and taps its notification. */
  private static Activity tapPushAfterLeaving(String title, String link) throws Exception {
    AppDriver.signIn("u1");
    AppDriver.startApp(null, false);
    // Badge 1 and sound "none"; the callers only need the notification's tap intent.
    Robolectric.setupService(DacoMessageService.class).handleIntent(fcm(title, link, "1", "none", null));
    assertTrue(AppDriver.waitFor(() -> notifications().size() == 1, 10000));
    leaveTheApp();
    // The saved tap intent is started directly, as the system does when the user taps the
    // notification after leaving.
    return AppDriver.start(shadowOf(notifications().get(0).contentIntent).getSavedIntent());
  }

  @Test
  public void aReviewLikePushTapOpensTheReviewedRestaurant() throws Exception {
    // The scheme data names restaurant r101 and one of its reviews. The page counts as opened once
    // the seed's name for r101 is on screen.
    Activity main = tapPushAfterLeaving("리뷰에 좋아요", "{\"type\":\"scheme\",\"data\":\"type=review&rid=r101&rv_id=1\"}");
    assertTrue("the restaurant's page opens", AppDriver.waitFor(() -> AppDriver.visibleTexts(main.getWindow().getDecorView()).contains("역삼 한우국밥"), 15000));
  }

  @Test
  @Config(qualifiers = "w400dp-h2400dp") // a feed row stands at its full height: room for the named review and the next
  public void aFeedPushTapOpensTheRealTimeFeedLedByItsReview() throws Exception {
    // rvid=6 names a seed review. The feed must show it first, ahead of check-ins the seed has as
    // newer.
    Activity main = tapPushAfterLeaving("새 리뷰 소식", "{\"type\":\"scheme\",\"data\":\"type=feed&rvid=6\"}");
    com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.main_tabs);
    // Tab position 1 is the feed tab, which the tap must select by itself.
    assertTrue("the feed tab", AppDriver.waitFor(() -> tabs.getSelectedTabPosition() == 1, 15000));
    RecyclerView realTime = main.findViewById(R.id.realTimeFeedList);
    assertTrue(AppDriver.waitFor(() -> realTime.isShown() && realTime.getChildCount() > 0, 15000));
    String shown = AppDriver.visibleTexts(realTime).toString();
    // Compares positions in the joined list of shown texts. The named review must come before the
    // second review, and the third text must not be on screen at all.
    int named = shown.indexOf("쫄깃한 수제비와 감자전 조합 추천.");
    assertTrue("led by the review the push names, not by the newer check-ins: " + shown,
        named >= 0 && named < shown.indexOf("국물이 진한 돈코츠") && !shown.contains("비 오는 날엔 칼국수"));
  }

  @Test
  public void theSignedInUsersPushTokenIsSavedWhenTheMainScreenResumes() throws Exception {
    AppDriver.signIn("u2");
    AppDriver.startApp(null, false);
    // Saving happens through the server when the main screen resumes. userField reads the value
    // the server stored for u2, polled for up to 10 seconds.
    assertTrue(AppDriver.waitFor(() -> PUSH_TOKEN.equals(AppDriver.server.userField("u2", "push_token")), 10000));
  }

  // ---- photo upload ----

  private static final class Uploads implements UploadListener {
    /**
     * One entry per COMPLETED state: the total, completed and failed counts reported with it.
     */
    final List<int[]> states = new ArrayList<>();
    /**
     * Every state change as "id:state". It is printed when an assertion fails, to show how far the
     * uploads got.
     */
    final List<String> seen = new ArrayList<>();
    @Override public void onStateChanged(int id, TransferState state, int total, int complete, int fail) {
      seen.add(id + ":" + state);
      if (state == TransferState.COMPLETED) states.add(new int[] {total, complete, fail});
    }
    @Override public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {}
    @Override public void onError(int id, Exception ex) {}
  }

  private static File photo(String name) throws Exception {
    // Written into the app's cache dir, so the uploader can open it from a plain file path.
    File f = new File(app().getCacheDir(), name);
    // A solid-colour 40x30 JPEG: tiny, but a real image that decodes.
    Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    b.eraseColor(0xFF3366CC);
    try (FileOutputStream out = new FileOutputStream(f)) {
      b.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    return f;
  }

  private static UploadImageData image(UploadImageData.FileType type, String name, String path, String url) {
    // Only the file type, name, path and url vary between calls. The 40x30 sizes match photo()'s
    // bitmap, and every other field is empty, zero, false or null.
    return new UploadImageData(type, UploadImageData.ImageType.FOOD, name, path, url, "", "", "", "", "", 40, 30, 40, 30,
        null, null, null, 0, false, 0, false, "", "", null, null, "");
  }

  private static byte[] uploaded(String suffix) {
    // The first stored key that ends with the suffix, since keys carry a bucket prefix; null when
    // nothing matches.
    for (String key : AppDriver.server.uploadKeys()) {
      if (key.endsWith(suffix)) return AppDriver.server.upload(key);
    }
    return null;
  }

  @Test
  public void aReviewPhotoIsUploadedToTheReviewBucket() throws Exception {
    AppDriver.signIn("u1");
    AppDriver.startApp(null, false);
    File photo = photo("img_4821_food.jpg");
    Uploads listener = new Uploads();
    // The name "r101/u1_4821.jpg" becomes the object key under the review bucket's prefix, as the
    // last assertion shows.
    ReviewWriteNetworkRepository.Companion.getInstance(app())
        .uploadImages(List.of(image(UploadImageData.FileType.FILE, "r101/u1_4821.jpg", photo.getPath(), "")), listener);
    assertTrue(AppDriver.waitFor(() -> !listener.states.isEmpty(), 20000));
    // One file gives total 1, completed 1, failed 0.
    assertArrayEquals(new int[] {1, 1, 0}, listener.states.get(0));
    // The bytes are compared whole, so the uploader must send the file as written, not re-encoded.
    assertArrayEquals(Files.readAllBytes(photo.toPath()), uploaded("dcreviews/r101/u1_4821.jpg"));
  }

  @Test
  public void uploadRulesAFileThatCantBeReadIsLoggedAndCountedAndAnUrlImageIsSkipped() throws Exception {
    AppDriver.startApp(null, false);
    File good = photo("img_5001_food.jpg");
    File notAnImage = new File(app().getCacheDir(), "notes.txt");
    Files.write(notAnImage.toPath(), "no picture here".getBytes());
    Uploads listener = new Uploads();
    // Three images. The first is a readable photo. The second has a path that doesn't exist and a
    // url pointing at a text file. The third is a URL-type image.
    ReviewWriteNetworkRepository.Companion.getInstance(app()).uploadImages(List.of(
        image(UploadImageData.FileType.FILE, "r102/u1_5001.jpg", good.getPath(), ""),
        image(UploadImageData.FileType.FILE, "r102/u1_5002.jpg", "/gone/img_5002_food.jpg", Uri.fromFile(notAnImage).toString()),
        image(UploadImageData.FileType.URL, "r102/u1_5003.jpg", "", "https://images.example/photo/r102_1.png")), listener);
    assertTrue(listener.seen.toString(), AppDriver.waitFor(() -> !listener.states.isEmpty(), 20000));
    // The URL-type image isn't counted, so the total is 2. The photo completes and the text file
    // fails, giving {2, 1, 1}.
    assertArrayEquals("total (the url image left out), complete, failed", new int[] {2, 1, 1}, listener.states.get(0));
    // The failed conversion is reported as an img_conv_error log sent to the API host, naming the
    // file by its upload name.
    assertTrue(AppDriver.waitFor(() -> !logs("img_conv_error").isEmpty(), 10000));
    JsonObject error = logs("img_conv_error").get(0);
    assertEquals("api.example", error.get("host").getAsString());
    assertEquals("r102/u1_5002.jpg", error.getAsJsonObject("params").get("file_name").getAsString());
    // Nothing was stored under the failed image's name.
    assertEquals(null, uploaded("r102/u1_5002.jpg"));
  }

  // ---- sharing ----

  private static View findByTag(View v, int key, Object tag) {
    // Depth-first search that returns the first visible view whose tag under key equals tag. A
    // hidden view is not itself matched, but its children are still searched.
    if (v.getVisibility() == View.VISIBLE && tag.equals(v.getTag(key))) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = findByTag(((ViewGroup) v).getChildAt(i), key, tag);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static Intent nextStartedAnywhere(Activity a) {
    // Intents started through the application context are recorded on the application's shadow
    // rather than the activity's, so both are checked. Each call removes the intent it returns.
    Intent i = shadowOf(a).getNextStartedActivity();
    return i != null ? i : shadowOf(app()).getNextStartedActivity();
  }

  private static Dialog openShareSheet(Activity main) throws Exception {
    // Each click opens a new sheet. The latest dialog is the one just shown, so the caller clicks
    // in the right sheet.
    View share = main.findViewById(R.id.rl_share);
    share.performClick();
    AppDriver.pump(300);
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertTrue(sheet.isShowing());
    return sheet;
  }

  /** The parameters of the message's button, which KakaoTalk hands to the app when the button is tapped. */
  private static org.json.JSONObject kakaoParams(Intent kakao) throws Exception {
    String template = kakao.getData().getQueryParameter("template_json");
    // The first button's link carries the execution parameters that come back to the app when the
    // message button is tapped.
    return new org.json.JSONObject(template).getJSONArray("buttons").getJSONObject(0).getJSONObject("link").getJSONObject("android_execution_params");
  }

  private static androidx.fragment.app.Fragment shopProfile(androidx.fragment.app.FragmentManager fm) {
    for (androidx.fragment.app.Fragment f : fm.getFragments()) {
      if (f instanceof com.zenrarix.android.feature.shopprofile.ShopProfileFragment) return f;
      // Only fragments that are added are searched inside, since getChildFragmentManager throws
      // for a fragment that has no host.
      androidx.fragment.app.Fragment found = f.isAdded() ? shopProfile(f.getChildFragmentManager()) : null;
      if (found != null) return found;
    }
    return null;
  }

  @Test
  public void aRestaurantIsSharedFromItsPageByKakaoTalkMessageAndLink() throws Exception {
    AppDriver.signIn("u1");
    // A share link for r101, given as launch data, opens the restaurant page during the start
    // itself.
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/profile.php?rid=r101"), false);
    assertTrue("the restaurant page shows its share button",
        AppDriver.waitFor(() -> main.findViewById(R.id.rl_share) != null && main.findViewById(R.id.rl_share).isShown(), 15000));
    // A resolvable activity for kakaolink VIEW intents. The Kakao option then sends the message
    // intent itself rather than the web sharer that the next test covers.
    ResolveInfo talk = new ResolveInfo();
    talk.activityInfo = new ActivityInfo();
    talk.activityInfo.packageName = "com.kakao.talk";
    talk.activityInfo.name = "com.kakao.talk.Share";
    shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("kakaolink://send")), talk);

    openShareSheet(main).findViewById(R.id.bottom_dialog_layout_msg_kakao).performClick();
    AppDriver.pump(300);
    // The kakaolink intent carries the message template. The template must name the restaurant and
    // the profile parameters that bring a tap back to r101.
    Intent kakao = nextStartedAnywhere(main);
    assertEquals("kakaolink", kakao.getData().getScheme());
    String template = kakao.getData().getQueryParameter("template_json");
    assertTrue(template, template.contains("역삼 한우국밥") && template.contains("type=profile&rid=r101"));
    assertEquals("r101", kakaoParams(kakao).getString("rid"));
    // Sharing also sends a share_kakao log, which arrives a little later.
    assertTrue("the Kakao share is logged", AppDriver.waitFor(() -> !logs("share_kakao").isEmpty(), 10000));

    openShareSheet(main).findViewById(R.id.bottom_dialog_layout_msg_message).performClick();
    AppDriver.pump(300);
    // The SMS intent's body starts with the name and carries the share link with r101.
    Intent sms = nextStartedAnywhere(main);
    assertEquals("vnd.android-dir/mms-sms", sms.getType());
    String body = sms.getStringExtra("sms_body");
    assertTrue(body, body.startsWith("역삼 한우국밥") && body.contains("https://share.app.example/profile.php?") && body.contains("r101"));

    openShareSheet(main).findViewById(R.id.bottom_dialog_layout_msg_url).performClick();
    AppDriver.pump(300);
    // The URL option puts the link on the clipboard. The link is read back and parsed to check its
    // rid.
    String copied = app().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    assertTrue(copied, copied.startsWith("https://share.app.example/profile.php?"));
    assertEquals(copied, "r101", Uri.parse(copied).getQueryParameter("rid"));

    openShareSheet(main).findViewById(R.id.bottom_dialog_layout_msg_default).performClick();
    AppDriver.pump(300);
    // The default option starts a chooser, whose EXTRA_INTENT holds the wrapped send intent. That
    // intent's text starts with the name and contains the same link that was copied.
    String shared = nextStartedAnywhere(main).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(shared, shared.startsWith("역삼 한우국밥") && shared.contains(copied));

    // the copied link, tapped in a messenger after leaving the app, shows the restaurant's page, whose review is shared in turn
    leaveTheApp();
    // The copied link starts the app afresh. The page must show the seed's name, score and
    // categories for r101.
    Activity opened = AppDriver.startApp(Uri.parse(copied), false);
    assertTrue(AppDriver.visibleTexts(opened.getWindow().getDecorView()).toString(),
        AppDriver.waitFor(() -> AppDriver.visibleTexts(opened.getWindow().getDecorView()).containsAll(List.of("역삼 한우국밥", "82점", "한식,국밥")), 15000));
    AppDriver.savePng(opened, "common-shared-link-opened");
    // The restaurant page can sit inside another fragment, hence the recursive search through
    // child managers.
    View page = shopProfile(((androidx.fragment.app.FragmentActivity) opened).getSupportFragmentManager()).getView();
    View reviewShare = null;
    // Up to 20 rounds, each scrolling every shown list down 600 px. RecyclerView only holds views
    // for rows near the window, so the review's share button appears only once its row is reached.
    for (int tries = 0; reviewShare == null && tries < 20; tries++) {
      reviewShare = findAll(page, View.class).stream().filter(v -> v.getId() == R.id.reviewShareView).findFirst().orElse(null);
      if (reviewShare == null) {
        for (RecyclerView list : findAll(page, RecyclerView.class)) list.scrollBy(0, 600);
        AppDriver.pump(300);
      }
    }
    assertNotNull("the page lists a review with its share button", reviewShare);
    reviewShare.performClick();
    AppDriver.pump(300);
    // The review's share sheet is the newest dialog.
    ShadowDialog.getLatestDialog().findViewById(R.id.bottom_dialog_layout_msg_kakao).performClick();
    AppDriver.pump(300);
    org.json.JSONObject params = kakaoParams(nextStartedAnywhere(opened));
    assertEquals(params.toString(), "r101", params.getString("rid"));
    // Either of r101's seed reviews may be the first one listed, so rv_id 1 or 2 is accepted.
    assertTrue(params.toString(), List.of("1", "2").contains(params.getString("rv_id")));
  }

  @Test
  public void shareRulesWithoutKakaoTalkTheWebSharerOpensAndWithoutAMessagingAppTheScreenSaysSo() throws Exception {
    AppDriver.signIn("u1");
    // r105 is another seed restaurant. Nothing here resolves kakaolink, and this test adds no
    // browser yet.
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/profile.php?rid=r105"), false);
    assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.rl_share) != null && main.findViewById(R.id.rl_share).isShown(), 15000));
    openShareSheet(main).findViewById(R.id.bottom_dialog_layout_msg_kakao).performClick();
    AppDriver.pump(1000);
    // A longer pump so that any late start would show; with neither app installed, nothing must
    // open.
    assertNull("no KakaoTalk and no browser: nothing opens", nextStartedAnywhere(main));

    // A browser activity with a filter for https VIEW intents. The Kakao option then resolves its
    // web sharer page to this component.
    ComponentName browser = new ComponentName("com.android.chrome", "com.android.chrome.Main");
    android.content.IntentFilter web = new android.content.IntentFilter(Intent.ACTION_VIEW);
    web.addCategory(Intent.CATEGORY_DEFAULT);
    web.addDataScheme("https");
    shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
    shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, web);
    openShareSheet(main).findViewById(R.id.bottom_dialog_layout_msg_kakao).performClick();
    AppDriver.pump(1000);
    Intent sharer = nextStartedAnywhere(main);
    assertEquals(browser, sharer.getComponent());
    assertEquals("/talk/friends/picker/easylink", sharer.getData().getPath());
    // The web sharer page carries the message template in validation_params, which must name
    // r105's restaurant and its profile parameters.
    String template = sharer.getData().getQueryParameter("validation_params");
    assertTrue(template, template.contains("신사 곱창") && template.contains("type=profile&rid=r105"));

    // With checkActivities on, starting an intent that nothing resolves throws. Here that stands
    // for the missing messaging app that the toast reports.
    shadowOf(app()).checkActivities(true);
    openShareSheet(main).findViewById(R.id.bottom_dialog_layout_msg_message).performClick();
    AppDriver.pump(300);
    assertEquals("메세지 앱이 발견되지 않았습니다.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aSharedCurationSentByMessageWithoutAMessagingAppTheScreenSaysSo() throws Exception {
    // A kakaokey link to curation c2 starts the app on its detail. The detail is recognised by a
    // seed restaurant it lists.
    Activity main = AppDriver.startApp(Uri.parse("kakaokey://kakaolink?type=recomDetail&shid=c2"), false);
    assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).toString(),
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("연남 타코")), 15000));
    // The first shown share button; get() throws and fails the test if none is shown.
    View share = findAll(main.getWindow().getDecorView(), View.class).stream().filter(v -> v.getId() == R.id.shareBtn && v.isShown()).findFirst().get();
    share.performClick();
    AppDriver.pump(300);
    Dialog sheet = ShadowDialog.getLatestDialog();
    shadowOf(app()).checkActivities(true);
    sheet.findViewById(R.id.bottom_dialog_layout_msg_message).performClick();
    AppDriver.pump(300);
    assertEquals("메세지 앱이 발견되지 않았습니다.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    // The sheet closes even though no messaging app was found.
    assertFalse("the sheet closes", sheet.isShowing());
  }

  // ---- in-app web pages ----

  /** Home's popup ad, as RecommendFragment shows it, for a page that opens in the app (url landing, webview type). */
  @Test
  public void aWebviewPopupAdsTapOpensItsPageInTheCurrentTabUnderItsTitle() throws Exception {
    Activity main = AppDriver.startApp(null, false);
    com.zenrarix.android.feature.main.MainFragment mainFragment = (com.zenrarix.android.feature.main.MainFragment)
        ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("MainFragment");
    // The ad is built by hand instead of fetched by home. Landing "url" with type "webview" routes
    // its tap to an in-app page.
    com.zenrarix.android.feature.common.ad.data.AdLog ad = new com.zenrarix.android.feature.common.ad.data.AdLog();
    ad.setId("ad1");
    ad.setLanding("url");
    ad.setType("webview");
    ad.setTitle("가을 맛집 기획전");
    ad.setClickUrl("https://web.example/event/1");
    // MainFragment is passed as the host that opens the page. The trailing lambda does nothing
    // here.
    Dialog popup = new com.zenrarix.android.feature.main.EventPopupDialog(main, ad, mainFragment, () -> {});
    popup.show();
    AppDriver.pump(300);
    popup.findViewById(R.id.llEventPopup_ContentArea).performClick();
    AppDriver.pump(1000);
    AppDriver.savePng(main, "common-webview-popup-ad");
    // The newest shown WebView is taken as the page the ad opened.
    android.webkit.WebView page = shownWebView(main);
    assertNotNull("the ad's page opens in the app", page);
    assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("web.example/event/1"));
    // The ad's title is shown as the page's title.
    assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).contains("가을 맛집 기획전"));
  }

  private static android.webkit.WebView shownWebView(Activity a) {
    List<android.webkit.WebView> pages = findAll(a.getWindow().getDecorView(), android.webkit.WebView.class);
    // The last shown WebView in tree order is taken as the top page; null once none is shown.
    return pages.isEmpty() ? null : pages.get(pages.size() - 1);
  }

  /** The page's script calls the app's zenrarix object; WebView runs such calls on its own thread, not the main one. */
  private static void pageCalls(android.webkit.WebView page, Consumer<JavaInterfaces> call) throws Exception {
    // The object registered under "zenrarix" is the app's JavaInterfaces. Each call runs on its
    // own thread, joined for up to 5 seconds. The main looper is then pumped so that UI work the
    // call posts back gets done.
    JavaInterfaces zenrarix = (JavaInterfaces) shadowOf(page).getJavascriptInterface("zenrarix");
    Thread js = new Thread(() -> call.accept(zenrarix));
    js.start();
    js.join(5000);
    AppDriver.pump(1000);
  }

  @Test
  public void theAppIntroPageFromSettingsClosesItselfThroughTheZenrarixBridge() throws Exception {
    AppDriver.signIn("u1");
    Activity main = AppDriver.startApp(null, false);
    com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.main_tabs);
    // The third tab holds the settings button that the next click needs.
    tabs.getTabAt(2).view.performClick();
    AppDriver.pump(3000);
    main.findViewById(R.id.setting_btn).performClick();
    AppDriver.pump(2000);
    main.findViewById(R.id.app_intro).performClick();
    AppDriver.pump(2000);
    android.webkit.WebView page = shownWebView(main);
    assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).toString(), AppDriver.visibleTexts(main.getWindow().getDecorView()).contains("푸드가이드 소개"));
    // The expected address goes through the same ZenrarixApplication.serverUrl call, so it matches
    // whatever host mapping that call applies.
    assertEquals(ZenrarixApplication.serverUrl("http://m.foodguide.example/m_intro.php?type=app"), shadowOf(page).getLastLoadedUrl());
    pageCalls(page, JavaInterfaces::closeCertWebview);
    // closeCertWebview removes the page, and the settings row behind it is shown again.
    assertNull("the page is closed", shownWebView(main));
    assertTrue("back on the settings", main.findViewById(R.id.app_intro).isShown());
  }

  @Test
  public void aStandaloneWebPagesCloseCallStepsBackInThePageFirstThenFinishes() throws Exception {
    AppDriver.startApp(null, false);
    // the gallery's Instagram tile: an address without a scheme, state 6
    Activity insta = AppDriver.start(new Intent(app(), WebViewActivity.class).putExtra("url", "www.instagram.com/explore/tags/역삼한우국밥/")
        .putExtra("title", "역삼한우국밥").putExtra("from_profile", false).putExtra("state", 6));
    android.webkit.WebView page = shownWebView(insta);
    // The address given without a scheme is loaded with https in front.
    assertEquals(ZenrarixApplication.serverUrl("https://www.instagram.com/explore/tags/역삼한우국밥/"), shadowOf(page).getLastLoadedUrl());
    // the page loaded, then the user followed a link in it
    shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
    // The page's history now holds the loaded page and a followed link, so one step back is
    // possible.
    shadowOf(page).pushEntryToHistory("https://www.instagram.com/p/r101/");
    pageCalls(page, JavaInterfaces::closeCertWebview);
    // With history to go back to, the first close steps back in the page and leaves the activity
    // running.
    assertFalse("the first close steps back in the page", insta.isFinishing());
    pageCalls(page, JavaInterfaces::closeCertWebview);
    // The second close, with nothing left to go back to, finishes the activity.
    assertTrue(insta.isFinishing());
  }

  @Test
  public void theLegacyLoginsNoticeLinkOpensThePasswordPageAndItsBackButtonClosesIt() throws Exception {
    Activity login = AccountJobsTest.openLegacyLogin();
    // an account joined through Facebook, with no password yet
    String joined = AccountJobsTest.post(com.zenrarix.android.common.http.AndroidEnv.getInstance(app()).getFullURL("API_USER"), "mode=activate&fb_id=fb901&name=&email="
        + java.net.URLEncoder.encode(com.zenrarix.android.common.util.EncryptionUtil.strEncode("fbonly@example.com"), "UTF-8"));
    String vUid = new org.json.JSONObject(joined).getJSONObject("result_data").getJSONObject("user").getString("v_uid");
    // Facebook's sign-in can't run here: its profile (id, e-mail) is handed to the login screen as the SDK's callback does
    java.lang.reflect.Method facebookLogin = LoginFragment.class.getDeclaredMethod("requestFacebookLogin", String.class, String.class);
    // requestFacebookLogin is private. It is invoked on each LoginFragment found, with the id and
    // e-mail the sign-in would have returned.
    facebookLogin.setAccessible(true);
    for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) login).getSupportFragmentManager().getFragments())
      if (f instanceof LoginFragment) facebookLogin.invoke(f, "fb901", "fbonly@example.com");
    AppDriver.pump(2000);
    Dialog notice = ShadowDialog.getLatestDialog();
    // An account without a password gets this notice instead of a normal login.
    assertEquals("비밀번호를 설정해 주세요", ((TextView) notice.findViewById(R.id.tv_login_notice_title)).getText().toString());
    notice.findViewById(R.id.tv_login_notice_confirm).performClick();
    // Confirming the notice starts the password page as a new activity from the login screen.
    Activity web = AppDriver.start(AppDriver.nextStarted(login, 3000));
    android.webkit.WebView page = shownWebView(web);
    assertTrue(AppDriver.visibleTexts(web.getWindow().getDecorView()).toString(), AppDriver.visibleTexts(web.getWindow().getDecorView()).contains("비밀번호 설정"));
    // The page's address carries the new account's v_uid.
    assertEquals(ZenrarixApplication.serverUrl("https://m.foodguide.example/m_pw_set.php?v_uid=" + vUid), shadowOf(page).getLastLoadedUrl());
    // The page is loaded with an extra Referer header.
    assertEquals("zenrarix.com", shadowOf(page).getLastAdditionalHttpHeaders().get("Referer"));
    web.findViewById(R.id.fragment_webview_back_btn).performClick();
    AppDriver.pump(500);
    // The page's own back button finishes the activity.
    assertTrue("the back button closes the page", web.isFinishing());
  }

  @Test
  public void passwordPageRulesWebLinksStayInThePageOthersGoOutAndAMissingAppsLinkGoesToTheStore() throws Exception {
    AppDriver.startApp(null, false);
    Activity web = AppDriver.start(new Intent(app(), WebViewActivity.class).putExtra("url", "https://m.foodguide.example/m_pw_set.php").putExtra("state", 9));
    android.webkit.WebView page = shownWebView(web);
    // The client's return value decides each link: false keeps loading in the page, true means the
    // app handled it with an intent.
    android.webkit.WebViewClient links = shadowOf(page).getWebViewClient();
    assertFalse(links.shouldOverrideUrlLoading(page, "https://m.foodguide.example/m_pw_done.php"));
    assertTrue(links.shouldOverrideUrlLoading(page, "tel:0215880000"));
    // A tel: link goes out as a VIEW intent on the same address.
    Intent call = AppDriver.nextStarted(web, 1000);
    assertEquals(Intent.ACTION_VIEW, call.getAction());
    assertEquals("tel:0215880000", call.getDataString());
    assertTrue(links.shouldOverrideUrlLoading(page, "intent://auth#Intent;scheme=kakaotalk;package=com.kakao.talk;end"));
    // No app resolves the intent: link, so its package's store page opens instead.
    assertEquals("market://details?id=com.kakao.talk", AppDriver.nextStarted(web, 1000).getDataString());
  }

  // ---- log stream ----

  private static List<JsonObject> logs(String logTypeOrMode) {
    // Each server log whose params have log_type or mode equal to the argument. A record matching
    // under both keys is added twice.
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject r : AppDriver.server.logs()) {
      JsonObject p = r.getAsJsonObject("params");
      for (String k : new String[] {"log_type", "mode"}) {
        if (p.has(k) && p.get(k).getAsString().equals(logTypeOrMode)) out.add(r);
      }
    }
    return out;
  }

  @Test
  public void theHomeTabSendsItsLogWithThePublicIpAndTheReferrerReachesItsReceiver() throws Exception {
    AppDriver.startApp(null, false);
    // The home tab's log has type "recom" and is sent in the background, hence the wait.
    assertTrue("the home tab's log", AppDriver.waitFor(() -> !logs("recom").isEmpty(), 15000));
    JsonObject log = logs("recom").get(0);
    // The record goes to the log host's putrecord path, with the log type as its PartitionKey.
    assertEquals("log.example", log.get("host").getAsString());
    assertEquals("log/putrecord", log.get("path").getAsString());
    JsonObject p = log.getAsJsonObject("params");
    assertEquals("recom", p.get("PartitionKey").getAsString());
    // The loopback address is what the IP lookup gives here, and the log must carry it.
    assertEquals("the public IP looked up first", "127.0.0.1", p.get("ip").getAsString());
    assertFalse(p.get("log_id").getAsString().isEmpty());

    Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=blog");
    List<ResolveInfo> receivers = app().getPackageManager().queryBroadcastReceivers(referrer, 0);
    // The manifest must list CampainTracker first among receivers of the install-referrer
    // broadcast.
    assertEquals(CampainTracker.class.getName(), receivers.get(0).activityInfo.name);
    // onReceive is called directly. The test only needs it to finish without throwing.
    new CampainTracker().onReceive(app(), referrer);
  }

  // ---- rate the app ----

  @Test
  public void theStoreRowOnMyPageOffersBothStoresAndOpensPlay() throws Exception {
    AppDriver.signIn("u1");
    Activity main = AppDriver.startApp(null, false);
    com.google.android.material.tabs.TabLayout tabs = findFirst(main.getWindow().getDecorView(), com.google.android.material.tabs.TabLayout.class);
    // The last tab is my page, which holds the store row.
    tabs.getTabAt(tabs.getTabCount() - 1).select();
    AppDriver.pump(3000);
    View row = null;
    for (int tries = 0; row == null && tries < 20; tries++) {
      // Rows are found by their apply_viewtype tag. The store row is tagged "storeReview" and may
      // need scrolling into view first.
      row = findByTag(main.getWindow().getDecorView(), R.id.apply_viewtype, "storeReview");
      if (row == null) {
        for (RecyclerView list : findAll(main.getWindow().getDecorView(), RecyclerView.class)) list.scrollBy(0, 600);
        AppDriver.pump(300);
      }
    }
    assertNotNull("my page has the store row", row);
    // With the Play store package installed, the row offers a choice of stores.
    shadowOf(app().getPackageManager()).installPackage(packageNamed("com.android.vending"));
    row.performClick();
    AppDriver.pump(300);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ListView items = dialog.getListView();
    assertEquals("Google Play 스토어", items.getAdapter().getItem(0));
    assertEquals("원스토어", items.getAdapter().getItem(1));
    // performItemClick with a fresh item view picks position 0, the Play entry.
    items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
    AppDriver.pump(300);
    Intent play = nextStartedAnywhere(main);
    // The Play entry opens the app's details page on the Play web address.
    assertEquals("https://play.google.com/store/apps/details?id=" + app().getPackageName(), play.getDataString());
  }

  private static android.content.pm.PackageInfo packageNamed(String name) {
    // Just enough PackageInfo for installPackage: a package name on both the package and its
    // application info.
    android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
    info.packageName = name;
    info.applicationInfo = new android.content.pm.ApplicationInfo();
    info.applicationInfo.packageName = name;
    return info;
  }

  @Test
  public void inAppReviewWaitsForSevenLaunchesAndAWeekAndAsksOnlyOncePlayInstalls() throws Exception {
    Activity main = AppDriver.startApp(null, false);
    SharedPreferences prefs = app().getSharedPreferences("apprater", 0);
    PackageManager pm = app().getPackageManager();
    // Installed from the Play store, the one installer for which the review flow is expected.
    pm.setInstallerPackageName(app().getPackageName(), "com.android.vending");
    // Eight days back, just over the week the prompt waits.
    long weekAgo = System.currentTimeMillis() - 8L * 24 * 3600 * 1000;
    // Logs from earlier tests stay on the server, so counts are taken relative to this starting
    // number.
    int before = logs("app_review").size();

    // Six launches with an old enough install date: one launch short.
    prefs.edit().clear().putInt("launch_count", 6).putLong("install_after_days", weekAgo).commit();
    new ReviewDialogUtils(main, main).app_launched("37.5005", "127.0365");
    assertFalse("six launches: not yet", prefs.getBoolean("show_dialog", false));

    // Seven launches but no install date after clear(). The assertion message names this the first
    // day, and no dialog is marked.
    prefs.edit().clear().putInt("launch_count", 7).commit();
    new ReviewDialogUtils(main, main).app_launched("37.5005", "127.0365");
    assertFalse("seven launches on the first day: not yet", prefs.getBoolean("show_dialog", false));

    // Both conditions met, with seven launches and eight days. show_dialog becomes true, and one
    // app_review log of sub type app_review_popup follows.
    prefs.edit().clear().putInt("launch_count", 7).putLong("install_after_days", weekAgo).commit();
    new ReviewDialogUtils(main, main).app_launched("37.5005", "127.0365");
    assertTrue(prefs.getBoolean("show_dialog", false));
    assertTrue("the shown review flow is logged", AppDriver.waitFor(() -> logs("app_review").size() == before + 1, 10000));
    assertEquals("app_review_popup", logs("app_review").get(before).getAsJsonObject("params").get("log_type_sub").getAsString());

    // A further call after the flow was shown must log nothing new.
    new ReviewDialogUtils(main, main).app_launched("37.5005", "127.0365");
    // Another installer package, with nine launches and the old date. The count must still be
    // before + 1.
    pm.setInstallerPackageName(app().getPackageName(), "com.skt.skaf.A000Z00040");
    prefs.edit().clear().putInt("launch_count", 9).putLong("install_after_days", weekAgo).commit();
    new ReviewDialogUtils(main, main).app_launched("37.5005", "127.0365");
    AppDriver.pump(2000);
    assertTrue(prefs.getBoolean("show_dialog", false));
    assertEquals("asked once, and never for a One store install", before + 1, logs("app_review").size());
  }

  // ---- widgets ----

  private static void phoneAt(double lat, double lng) {
    LocationManager lm = app().getSystemService(LocationManager.class);
    // GPS enabled, with a last known fix dated now at the given point, for the app's location
    // lookups to read.
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location at = new Location(LocationManager.GPS_PROVIDER);
    at.setLatitude(lat);
    at.setLongitude(lng);
    at.setTime(System.currentTimeMillis());
    shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, at);
  }

  /** Runs the job the provider scheduled as the system does: the service is created, then its work runs on a worker thread. */
  private static void runScheduledJob(Class<? extends JobIntentService> service) throws Exception {
    JobInfo job = null;
    // The last pending job for that service class; assertNotNull fails the test if the provider
    // scheduled none.
    for (JobInfo j : app().getSystemService(JobScheduler.class).getAllPendingJobs()) {
      if (j.getService().getClassName().equals(service.getName())) job = j;
    }
    assertNotNull(service.getSimpleName() + " scheduled", job);
    // Cancelled so that the scheduler doesn't also run the job.
    app().getSystemService(JobScheduler.class).cancel(job.getId());
    JobIntentService s = Robolectric.setupService(service);
    // onHandleWork is protected, so it is called by reflection on a new thread, as the system runs
    // a job's work off the main one.
    Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
    work.setAccessible(true);
    Thread worker = new Thread(() -> {
      try {
        work.invoke(s, new Intent().putExtra("class", "widget"));
      } catch (Exception e) {
        // An exception here is thrown on the worker thread only. The test sees a failure through
        // its later checks of the widget.
        throw new RuntimeException(e);
      }
    });
    worker.start();
    // The main looper keeps turning while the worker runs, for up to 20 seconds.
    AppDriver.waitFor(() -> !worker.isAlive(), 20000);
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static Intent tapWidget(View widget, int id) throws Exception {
    // The widget's pending intents start from the application, so the application's shadow records
    // the started activity.
    widget.findViewById(id).performClick();
    AppDriver.pump(300);
    return shadowOf(app()).getNextStartedActivity();
  }

  @Test
  public void theHomeScreenWidgetShowsOneNearbyRestaurantAndItsTapOpensIt() throws Exception {
    AppDriver.startApp(null, false);
    // Near the seed restaurants in NEAR_YEOKSAM.
    phoneAt(37.5005, 127.0365);
    AppWidgetManager manager = AppWidgetManager.getInstance(app());
    // Creating the widget must leave a job pending for LocationJobIntentWidgetService, which
    // runScheduledJob then runs.
    int id = shadowOf(manager).createWidget(DiningWidgetProvider.class, R.layout.dining_app_widget);
    runScheduledJob(LocationJobIntentWidgetService.class);
    View widget = shadowOf(manager).getViewFor(id);
    String name = text(widget, R.id.tv_restaurant);
    assertTrue(name, NEAR_YEOKSAM.contains(name));
    // The keyword line is one of the keywords, in single quotes, followed by the search label.
    assertTrue(text(widget, R.id.tv_keyword), text(widget, R.id.tv_keyword).matches("'(" + KEYWORDS + ")' 검색"));
    assertEquals("역삼동", text(widget, R.id.tv_area));
    assertFalse(text(widget, R.id.tv_distance).isEmpty());

    Intent tap = tapWidget(widget, R.id.layout_bg);
    // The tap intent marks its source page and asks for the restaurant's profile.
    assertEquals("smart", tap.getStringExtra("pre_page"));
    assertEquals("profile", tap.getStringExtra("type"));
    leaveTheApp();
    // Started after leaving the app, as a tap from the home screen.
    Activity opened = AppDriver.start(tap);
    // the widget shows one of the nearby restaurants at random (getRank); its page names it with its branch
    assertTrue("the restaurant's page opens", AppDriver.waitFor(() -> AppDriver.visibleTexts(opened.getWindow().getDecorView()).contains(PAGE_NAMES.get(name)), 15000));
  }

  @Test
  public void widgetRulesKeywordByTheHourAndItsRefreshAndMoreButtons() throws Exception {
    // getCurrentQuery is private and takes a two-digit hour. Every result must match that hour's
    // alternation; for example, "15" must give "커피" or "티".
    Method query = LocationJobIntentWidgetService.class.getDeclaredMethod("getCurrentQuery", String.class);
    query.setAccessible(true);
    LocationJobIntentWidgetService service = new LocationJobIntentWidgetService();
    String[][] expected = {{"09", "아침식사"}, {"11", "브런치"}, {"13", "점심"}, {"15", "커피|티"}, {"18", "밥집"},
        {"20", "회식|술집|맥주"}, {"22", "야식|술집"}, {"03", "24시간영업"}};
    for (String[] e : expected) {
      // Five calls per hour, so an hour with more than one allowed keyword is checked over several
      // results.
      for (int i = 0; i < 5; i++) {
        String q = (String) query.invoke(service, e[0]);
        assertTrue(e[0] + "h -> " + q, q.matches(e[1]));
      }
    }

    AppDriver.startApp(null, false);
    phoneAt(37.5005, 127.0365);
    AppWidgetManager manager = AppWidgetManager.getInstance(app());
    int id = shadowOf(manager).createWidget(DiningWidgetProvider.class, R.layout.dining_app_widget);
    runScheduledJob(LocationJobIntentWidgetService.class);
    View widget = shadowOf(manager).getViewFor(id);
    // The thumbnail area opens a search for one of the keywords instead of a profile.
    Intent more = tapWidget(widget, R.id.layout_thumb);
    assertEquals("search", more.getStringExtra("type"));
    assertTrue(more.getStringExtra("query"), more.getStringExtra("query").matches(KEYWORDS));
    widget.findViewById(R.id.iv_refresh).performClick();
    AppDriver.pump(500);
    // Refresh must schedule the job again; runScheduledJob fails if none is pending.
    runScheduledJob(LocationJobIntentWidgetService.class);
  }

  @Test
  public void theBulletinWidgetIsConfiguredThenShowsANearbyRestaurant() throws Exception {
    AppDriver.startApp(null, false);
    phoneAt(37.5005, 127.0365);
    AppWidgetManager manager = AppWidgetManager.getInstance(app());
    int id = shadowOf(manager).createWidget(DiningBulletinWidgetProvider.class, R.layout.dining_bulletin_widget);
    // Started the way a launcher starts a widget's configuration, with the new widget's id.
    Activity configure = AppDriver.start(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
        .setClassName(app(), DiningBulletinWidgetConfigurationActivity.class.getName()).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
    assertTrue(configure.isFinishing());
    // RESULT_OK, with the same id in the result, tells the launcher to keep the widget.
    assertEquals("the launcher keeps the widget", Activity.RESULT_OK, shadowOf(configure).getResultCode());
    assertEquals(id, shadowOf(configure).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    // Having the permission, the screen broadcasts go_to_distance_provider_clicked with
    // isPermissionGranted true.
    assertTrue(shadowOf(app()).getBroadcastIntents().stream().anyMatch(i ->
        "go_to_distance_provider_clicked".equals(i.getAction()) && i.getBooleanExtra("isPermissionGranted", false)));

    // A launcher broadcast sent straight to the provider, after which LocationJobIntentService
    // must be pending.
    app().sendBroadcast(new Intent("com.lge.launcher2.smartbulletin.action.RESUMED").setClass(app(), DiningBulletinWidgetProvider.class));
    AppDriver.pump(300);
    runScheduledJob(LocationJobIntentService.class);
    View widget = shadowOf(manager).getViewFor(id);
    String name = text(widget, R.id.txt_keyword);
    assertTrue(name, NEAR_YEOKSAM.contains(name));
    // The query line is one of the keywords followed by a fixed suffix.
    assertTrue(text(widget, R.id.txt_query), text(widget, R.id.txt_query).matches("(" + KEYWORDS + ") 맛집"));
    Intent tap = tapWidget(widget, R.id.profile_button);
    assertEquals("profile", tap.getStringExtra("type"));
    // The profile button opens MainActivity with type "profile".
    assertTrue(tap.getComponent().getClassName().endsWith(".MainActivity"));
  }

  @Test
  public void bulletinConfigurationWithoutLocationPermissionSendsToTheAppSettingsThenGoesOn() throws Exception {
    // Only the fine location permission is denied, which is the one the screen asks for.
    shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    ActivityController<DiningBulletinWidgetConfigurationActivity> screen = Robolectric.buildActivity(DiningBulletinWidgetConfigurationActivity.class,
        new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup();
    Activity configure = screen.get();
    // Without the permission the screen asks for it and stays open.
    assertFalse(configure.isFinishing());
    ShadowActivity.PermissionsRequest asked = shadowOf(configure).getLastRequestedPermission();
    assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
    // A denial from the system prompt sends the user to the app's details settings, started for a
    // result.
    configure.onRequestPermissionsResult(123, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_DENIED});
    Intent settings = shadowOf(configure).getNextStartedActivityForResult().intent;
    assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    // the settings page covers the screen; back from it, the screen restarts, then gets the page's result
    screen.pause().stop().restart();
    // The settings page's result comes back as a cancel. The screen then finishes on its own.
    shadowOf(configure).receiveResult(settings, Activity.RESULT_CANCELED, null);
    assertTrue(configure.isFinishing());
    // The same request object shows that the screen did not ask again when it came back.
    assertSame("no new permission request on the way back", asked, shadowOf(configure).getLastRequestedPermission());
    // The broadcast this time carries isPermissionGranted false.
    assertTrue(shadowOf(app()).getBroadcastIntents().stream().anyMatch(i ->
        "go_to_distance_provider_clicked".equals(i.getAction()) && !i.getBooleanExtra("isPermissionGranted", true)));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T findFirst(View v, Class<T> type) {
    List<T> all = findAll(v, type);
    // The first shown match in the same preorder as findAll, or null.
    return all.isEmpty() ? null : all.get(0);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> List<T> findAll(View v, Class<T> type) {
    List<T> out = new ArrayList<>();
    // isShown also requires every ancestor to be visible, so views inside hidden parents are left
    // out.
    if (type.isInstance(v) && v.isShown()) out.add((T) v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(findAll(((ViewGroup) v).getChildAt(i), type));
    }
    return out;
  }

  /** The area card of my page, profiles and results, my page's keyword brain, and the user list's ban switch, as their screens use them. */
  @Test
  public void customViewRulesAnAreaCardOfOverThirtyTagsDrawsAndASwitchTappedOffAndOnQuicklyEndsOn() throws Exception {
    Activity main = AppDriver.startApp(null, false);
    com.zenrarix.android.common.customview.AreaTagView card = new com.zenrarix.android.common.customview.AreaTagView(main);
    ArrayList<String> tags = new ArrayList<>();
    // Thirty-one tags, one over thirty.
    for (int i = 0; i < 31; i++) tags.add("역삼" + i);
    card.setAreaTag(tags);
    // measure(0, 0) passes MeasureSpec UNSPECIFIED for both sides, so the card takes its natural
    // size. Drawing it must not throw.
    card.measure(0, 0);
    card.layout(0, 0, card.getMeasuredWidth(), card.getMeasuredHeight());
    card.draw(new android.graphics.Canvas(Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888)));

    com.zenrarix.android.common.customview.BrainStructureView brain = new com.zenrarix.android.common.customview.BrainStructureView(main);
    brain.setBrainStructure(new ArrayList<>(Arrays.asList("국밥", "스시", "커피", "브런치", "한우", "파스타", "냉면", "치킨", "피자", "맥주")), "large");
    // Ten keywords of type "large" must pick bg_brain_normal_22, compared by the drawables'
    // constant state.
    assertEquals("ten keywords of the large type take the largest large layout", main.getDrawable(R.drawable.bg_brain_normal_22).getConstantState(),
        brain.getBackground().getConstantState());

    com.zenrarix.android.common.customview.UserBanToggleButton ban = new com.zenrarix.android.common.customview.UserBanToggleButton(main);
    // After the first toggle, only 80 ms of the looper run before the second toggle. After 600 ms
    // more the background must show the on icon.
    ban.setToggle(true, false);
    ban.onToggle();
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(80));
    ban.onToggle();
    AppDriver.pump(600);
    assertEquals(main.getDrawable(com.zenrarix.R.drawable.icon_mydaco_push_on).getConstantState(), ban.getBackground().getConstantState());
  }

  /** The marketing consent, opened as MainFragment opens it: its question and, once agreed, its answer break their lines where the text says. */
  @Test
  public void theMarketingConsentShowsItsQuestionAndAnswerOnTheirOwnLines() throws Exception {
    AppDriver.signIn("u1");
    Activity main = AppDriver.startApp(null, false);
    // Started as MainFragment starts it, with complete false and an empty text_state.
    Activity dialog = AppDriver.start(new Intent(main, com.zenrarix.android.feature.dialog.ReceiveAgreeDialog.class)
        .putExtra("complete", false).putExtra("text_state", ""));
    TextView message = dialog.findViewById(R.id.tvReceiveAgree_Message);
    // The text carries its own line breaks and is compared exactly.
    assertEquals("맛집가이드에서 제공하는\n혜택 및 이벤트 알림을 받으실 수 없습니다.\n알림 수신설정을 하시겠습니까?", message.getText().toString());
    // The right button agrees, and the message is replaced after the answer comes back.
    dialog.findViewById(R.id.btnReceiveAgree_Right).performClick();
    AppDriver.pump(2000);
    assertEquals("맛집가이드에서 제공하는\n혜택 및 이벤트 알림이 수신 동의 처리되었습니다.", message.getText().toString());
  }

  /** A picked image handed on in an Intent, as a Serializable extra crosses between screens. */
  @Test
  public void aPickedImageTravelsInAnIntent() throws Exception {
    ImagePickerImageData picked = new ImagePickerImageData(Uri.parse("content://media/external/images/media/7"), "DCIM/Camera/", "IMG_0007.jpg", 1, true);
    Parcel parcel = Parcel.obtain();
    // Written through a real Parcel and read back, so the object is serialised and deserialised.
    new Intent().putExtra("image", picked).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    // A new object comes back, so only ImagePickerImageData's equals can make this pass.
    assertEquals(picked, Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("image"));
    parcel.recycle();
  }

  private static Object heldContext(Object helper, Class<?> in, String field) throws Exception {
    // Reads a private field by reflection. The declaring class is passed in because the database
    // helper's context lives in SQLiteOpenHelper.
    java.lang.reflect.Field held = in.getDeclaredField(field);
    held.setAccessible(true);
    return held.get(helper);
  }

  /** The process-wide location helper, session and recent searches store, as the start and the search screen use them. */
  @Test
  public void sharedHelpersKeepNoScreenAndTheirConnectionStaysOpenForOtherThreads() throws Exception {
    // Clears the static instance, so that this start creates it anew from whatever context asks
    // first.
    com.zenrarix.android.common.util.LocationManager.locationManager = null;
    Activity main = AppDriver.startApp(null, false);
    // each lives as long as the app: none keeps the screen that first asked for it (the intro, finished)
    assertFalse(heldContext(com.zenrarix.android.common.util.LocationManager.getInstance(main), com.zenrarix.android.common.util.LocationManager.class, "context") instanceof Activity);
    assertFalse(heldContext(DiningSession.getInstance(main), DiningSession.class, "context") instanceof Activity);
    assertFalse(heldContext(RecentSearchDatabase.getInstance(main), android.database.sqlite.SQLiteOpenHelper.class, "mContext") instanceof Activity);

    RecentSearchDatabase recent = RecentSearchDatabase.getInstance(main);
    // Starts from an empty table, then adds two rows, so one is left after the delete.
    recent.clear();
    recent.insert("국밥", "26.12.18.12.00.00");
    recent.insert("스시", "26.12.18.12.01.00");
    // The handle is taken before the other thread's delete. The query must still run on it
    // afterwards and see one row of the two.
    SQLiteDatabase reading = recent.getReadableDatabase();  // a reader on one thread, while the search screen deletes on another
    Thread deleting = new Thread(() -> recent.delete("국밥"));
    deleting.start();
    deleting.join();
    try (Cursor left = reading.rawQuery("select keyword from RECENT_SEARCH", null)) {
      assertEquals(1, left.getCount());
    }
  }
}
