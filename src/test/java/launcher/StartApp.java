package launcher;

import com.google.android.material.tabs.TabLayout;
import com.zenrarix.android.AppDriver;
import com.zenrarix.android.ShadowGoogleApiAvailability;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user does (README: `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`):
 * the server stand-in, the launcher activity and each screen after it, then the three tabs. Prints the texts on
 * screen after each step and saves target/screens/STEP.png. A deep link: add -Dlink=https://share.app.example/...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class StartApp {
  @BeforeClass
  public static void startServer() throws Exception {
    AppDriver.startServer();
  }

  @Test
  public void start() throws Exception {
    String link = System.getProperty("link");
    Activity main = AppDriver.startApp(link == null ? null : android.net.Uri.parse(link), true);
    AppDriver.show("3-" + (link == null ? "home" : "link"), main, true);
    TabLayout tabs = find(main.getWindow().getDecorView(), TabLayout.class);
    if (tabs == null) return;
    for (int i = 1; i < tabs.getTabCount(); i++) {
      tabs.getTabAt(i).select();
      AppDriver.pump(3000);
      AppDriver.show((3 + i) + "-tab" + i, main, true);
    }
  }

  static <T extends View> T find(View v, Class<T> type) {
    if (type.isInstance(v)) return type.cast(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T t = find(((ViewGroup) v).getChildAt(i), type);
        if (t != null) return t;
      }
    }
    return null;
  }
}
