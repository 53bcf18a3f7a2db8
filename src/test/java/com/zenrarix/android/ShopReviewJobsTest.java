package com.zenrarix.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The restaurant page and review jobs, each reached from the app's start the way a user reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class ShopReviewJobsTest {
  @BeforeClass
  public static void startServer() throws Exception {
    AppDriver.startServer();
  }

  @Test
  public void aProfileLinkOpensTheRestaurantPage() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/profile.php?rid=r101"), false);
    AppDriver.pump(3000);
    List<String> texts = AppDriver.visibleTexts(main.getWindow().getDecorView());
    System.out.println("TEXTS " + texts);
    assertTrue(texts.toString(), texts.contains("홍대 라멘집"));
  }
}
