package com.zenrarix.android;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The screens within a few touches of the start, on a phone of 360 by 740 dp, each reached by touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGoogleApiAvailability.class, qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
  @BeforeClass
  public static void startServer() throws Exception {
    AppDriver.startServer();
  }

  static void look(Activity a, String step) throws Exception {
    AppDriver.pump(500);
    AppDriver.savePng(a, "walk-" + step);
    if (System.getProperty("walk.print") != null) System.out.println("== " + step + "\n" + AppDriver.layoutReport(a));
    System.out.println("== " + step + " unusable: " + AppDriver.unusable(a.getWindow().getDecorView()));
  }

  @Test
  public void walk() throws Exception {
    AppDriver.server.setFixedVersion("1");
    Activity main = AppDriver.startApp(null, false);
    look(main, "home");
    TabLayout tabs = launcher.StartApp.find(main.getWindow().getDecorView(), TabLayout.class);
    for (int i = 1; i < tabs.getTabCount(); i++) {
      AppDriver.tap(main, tabs.getTabAt(i).view);
      AppDriver.pump(2000);
      look(main, "tab" + i);
    }
  }
}
