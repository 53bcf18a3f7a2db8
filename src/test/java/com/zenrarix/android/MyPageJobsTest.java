package com.zenrarix.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The jobs of my page, profiles, lists, alarms, check-ins, folders, feed, reports and images, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPageJobsTest {
  @BeforeClass
  public static void startServer() throws Exception {
    AppDriver.startServer();
  }

  /** Starts the app signed in as u1 and taps the tab at the index. */
  static Activity openTab(int index) throws Exception {
    AppDriver.signIn("u1");
    Activity main = AppDriver.startApp(null, false);
    TabLayout tabs = main.findViewById(com.zenrarix.android.R.id.main_tabs);
    ((View) tabs.getTabAt(index).view).performClick();
    AppDriver.pump(3000);
    return main;
  }

  @Test
  public void myPageShowsTheUsersProfileAndCounts() throws Exception {
    Activity main = openTab(2);
    AppDriver.show("mypage", main, true);
    List<String> texts = AppDriver.visibleTexts(main.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("맛객"));
  }

  @Test
  public void feedTabShowsFollowedUsersReviews() throws Exception {
    Activity main = openTab(1);
    AppDriver.show("feed", main, true);
    List<String> texts = AppDriver.visibleTexts(main.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("브런치러버"));
  }
}
