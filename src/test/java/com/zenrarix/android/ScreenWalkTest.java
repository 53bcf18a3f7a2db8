package com.zenrarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ways in from the start on a phone of 360 by 740 dp, each taken by touch: every control and text the code
 * uses on a screen on the way has a size, lies on the screen (or in what scrolls) and takes the touch at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGoogleApiAvailability.class, qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
  @BeforeClass
  public static void startServer() throws Exception {
    AppDriver.startServer();
  }

  /** Saves the screen as target/screens/walk-STEP.png and fails on what a user can't see or touch there. */
  static void usable(Activity a, View root, String step) throws Exception {
    AppDriver.settle(a.getWindow().getDecorView());
    AppDriver.savePng(a, "walk-" + step);
    assertEquals(step + ":\n" + AppDriver.layoutReport(a), "[]", AppDriver.unusable(root).toString());
  }

  static void usable(Activity a, String step) throws Exception {
    usable(a, a.getWindow().getDecorView(), step);
  }

  @Test
  public void eachWayInFromTheStartCanBeSeenAndTouched() throws Exception {
    AppDriver.server.setFixedVersion("1");
    Activity main = AppDriver.startApp(null, false);
    HomeSearchJobsTest.homeRow(main, 1);
    usable(main, "home");
    TabLayout tabs = main.findViewById(R.id.main_tabs);
    AppDriver.tap(main, tabs.getTabAt(1).view);
    usable(main, "feed");
    AppDriver.tap(main, tabs.getTabAt(2).view);
    usable(main, "mypage");
    AppDriver.tap(main, tabs.getTabAt(0).view);
    AppDriver.tap(main, main.findViewById(R.id.loginBtn));
    Activity login = AppDriver.start(AppDriver.nextStarted(main, 5000));
    usable(login, "login");
    AppDriver.tap(login, login.findViewById(R.id.btn_login));
    Activity code = AppDriver.start(AppDriver.nextStarted(login, 5000));
    usable(code, "login-code");
    AppDriver.tap(main, main.findViewById(R.id.tvRecommendHearLocationChange));
    usable(main, "area");
    main.onBackPressed();
    AppDriver.pump(1000);
    AppDriver.tap(main, main.findViewById(R.id.recommend_item_name_text));
    AppDriver.pump(2000);
    usable(main, HomeSearchJobsTest.shown(main, com.zenrarix.android.feature.shopprofile.ShopProfileFragment.class).getView(), "restaurant");
    main.onBackPressed();
    AppDriver.pump(1000);
    AppDriver.tap(main, main.findViewById(R.id.clRecommendHeaderSearchContainer));
    androidx.fragment.app.Fragment input = HomeSearchJobsTest.waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtFragment.class);
    usable(main, input.getView(), "search");
    ((android.widget.SearchView) input.getView().findViewById(R.id.searchView)).setQuery("데이트", true);
    androidx.fragment.app.Fragment results = HomeSearchJobsTest.waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class);
    usable(main, results.getView(), "search-results");
    HomeSearchJobsTest.waitForTaps();
    AppDriver.tap(main, results.getView().findViewById(R.id.cv_total_search_kt_result_see_map));
    androidx.fragment.app.Fragment map = HomeSearchJobsTest.waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtMapFragment.class);
    usable(main, map.getView(), "search-map");
    // signed in, the app started again: my page and its settings
    AppDriver.signIn("u1");
    Activity again = AppDriver.startApp(null, false);
    AppDriver.tap(again, ((TabLayout) again.findViewById(R.id.main_tabs)).getTabAt(2).view);
    usable(again, "mypage-signed-in");
    AppDriver.tap(again, again.findViewById(R.id.setting_btn));
    usable(again, "settings");
  }
}
