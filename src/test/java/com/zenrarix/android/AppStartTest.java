/*
 * Checks the app's launch from the launcher against the test server's seed data, driven through
 * AppDriver. Two tests pin the server's reported version before starting, and the app's path
 * depends on it: version "1" is expected to reach the home tab, and a very large version is
 * expected to open the update screen. The third test runs the location-permission steps by hand
 * instead of letting startApp do them. It then checks that allowing location in the system prompt
 * starts the main screen exactly once.
 */
package com.zenrarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's start from the launcher, against the server stand-in's seed data. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, qualifiers = "w400dp-h2400dp") // home lays out its curation rows one under another
public class AppStartTest {
  @BeforeClass
  public static void startServer() throws Exception {
    // One server per class. AppDriver reuses the previous class's port and sets the app's server
    // property before any test here starts an activity.
    AppDriver.startServer();
  }

  @Test
  public void homeTabShowsTheSeedCurationsForTheDistrict() throws Exception {
    AppDriver.server.setFixedVersion("1");
    // startApp steps past the intro and, when it appears, the permission explanation, so main is
    // the activity opened last.
    Activity main = AppDriver.startApp(null, false);
    assertEquals("MainActivity", main.getClass().getSimpleName());
    List<String> texts = AppDriver.visibleTexts(main.getWindow().getDecorView());
    // The tab labels show that the main screen's tabs were laid out, not only that the activity
    // started.
    assertTrue(texts.toString(), texts.contains("홈") && texts.contains("소식") && texts.contains("나의 다코"));
    // the seed's curation for 마포구 lists its restaurants
    assertTrue(texts.toString(), texts.contains("연남 타코") && texts.contains("홍대 라멘집"));
  }

  @Test
  public void aNewerServerVersionOpensTheUpdateScreen() throws Exception {
    AppDriver.server.setFixedVersion("99999");
    Activity main = AppDriver.startApp(null, false);
    Intent next;
    String opened = "";
    // Each nextStarted call takes one started intent off the shadow's queue. The loop ends once 3
    // seconds pass with nothing new, so it gathers every screen started from main.
    while ((next = AppDriver.nextStarted(main, 3000)) != null) {
      opened += next.getComponent().getClassName() + " ";
    }
    assertTrue(opened, opened.contains("feature.update.UpdateActivity"));
  }

  @Test
  public void allowingLocationInTheSystemPromptOpensHomeOnce() throws Exception {
    AppDriver.server.setFixedVersion("1");
    // launch, not startApp, so this test can deny location and then walk the permission steps
    // itself.
    Activity intro = AppDriver.launch(null);
    // location not allowed yet: after its explanation screen the app asks for it
    org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(
        android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    Intent next = AppDriver.nextStarted(intro, 5000);
    Activity permission = AppDriver.start(next);
    permission.findViewById(R.id.btnPermission).performClick();
    AppDriver.pump(200);
    // The explanation screen's result goes back without a data intent, unlike startApp, which
    // passes the result intent on.
    org.robolectric.Shadows.shadowOf(intro).receiveResult(next, org.robolectric.Shadows.shadowOf(permission).getResultCode(), null);
    AppDriver.pump(2000);
    AppDriver.answerPermissionRequest(intro);
    String opened = "";
    while ((next = AppDriver.nextStarted(intro, 5000)) != null) {
      opened += next.getComponent() + " ";
    }
    // With limit -1, split keeps trailing empty pieces, so the piece count minus one is the number
    // of occurrences. For example, "x.MainActivity " gives 2 pieces, count 1; two starts of
    // MainActivity would give 3 pieces, count 2.
    assertEquals(opened, 1, opened.split("MainActivity", -1).length - 1);
  }
}
