package com.zenrarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The jobs of login, join, certification, my info, settings, web pages and points, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
  @BeforeClass
  public static void startServer() throws Exception {
    AppDriver.startServer();
  }

  static List<String> texts(Activity a) {
    return AppDriver.visibleTexts(a.getWindow().getDecorView());
  }

  /** Taps the view with the id, waits for the activity it opens and starts it. */
  static Activity tapAndFollow(Activity from, int id) throws Exception {
    from.findViewById(id).performClick();
    Intent next = AppDriver.nextStarted(from, 8000);
    assertTrue("nothing opened from " + from.getClass().getSimpleName(), next != null);
    return AppDriver.start(next);
  }

  @Test
  public void explore() throws Exception {
    Activity main = AppDriver.startApp(null, false);
    AppDriver.show("acc-home-loggedout", main, true);
    TabLayout tabs = main.findViewById(com.zenrarix.android.R.id.main_tabs);
    ((View) tabs.getTabAt(2).view).performClick();
    AppDriver.pump(3000);
    AppDriver.show("acc-mypage-loggedout", main, true);
    Intent next = AppDriver.nextStarted(main, 1000);
    System.out.println("NEXT " + next);
  }

  @Test
  public void loginWithPhoneCode() throws Exception {
    Activity intro = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
        com.zenrarix.android.feature.userAccount.view.UserIntroActivity.class));
    AppDriver.show("acc-userintro", intro, true);
    Activity auth = tapAndFollow(intro, R.id.btn_login);
    AppDriver.show("acc-authcode", auth, true);
    ((EditText) auth.findViewById(R.id.authCodePhoneInput)).setText("01012345678");
    auth.findViewById(R.id.auth_code_check_button).performClick();
    AppDriver.waitFor(() -> AppDriver.server.sentCode("01012345678") != null, 5000);
    AppDriver.pump(500);
    AppDriver.show("acc-authcode2", auth, true);
    ((EditText) auth.findViewById(R.id.authCodeCodeInput)).setText(AppDriver.server.sentCode("01012345678"));
    Activity existing = tapAndFollow(auth, R.id.auth_code_check_button);
    AppDriver.show("acc-existing", existing, true);
    Activity setup = tapAndFollow(existing, R.id.tv_exist_user_mine);
    AppDriver.show("acc-setup", setup, true);
  }
}
