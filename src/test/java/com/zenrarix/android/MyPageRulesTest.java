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
  @BeforeClass
  public static void startServer() throws Exception {
    AppDriver.startServer();
  }

  static Activity open(Class<?> screen, String... extras) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
    for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
    Activity a = AppDriver.start(intent);
    AppDriver.pump(1500);
    return a;
  }

  @Test
  public void thePickerKeepsToItsLimitAndWantsAPick() throws Exception {
    Robolectric.setupContentProvider(MyPageJobsTest.MediaStoreRows.class, "media");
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
    assertFalse(picker.isFinishing());
    // a second pick past the limit of one is ignored
    androidx.recyclerview.widget.RecyclerView grid = picker.findViewById(R.id.rv_image_picker);
    grid.getChildAt(0).findViewById(R.id.image_picker_item_image).performClick();
    AppDriver.pump(500);
    grid.getChildAt(1).findViewById(R.id.image_picker_item_image).performClick();
    AppDriver.pump(500);
    assertEquals("1", ((TextView) picker.findViewById(R.id.tv_image_picker_img_cnt)).getText().toString());
  }

  @Test
  public void aCheckInTheServerRefusesKeepsTheScreenOpen() throws Exception {
    AppDriver.signIn("u1");
    // another user's check-in: the form loads, the server refuses the save
    Activity write = open(com.zenrarix.android.feature.checkinwrite.view.CheckInWriteActivity.class, "v_rid", "r105", "rest_name", "신사 곱창", "check_in_id", "1");
    write.findViewById(R.id.tv_check_in_write_submit).performClick();
    AppDriver.pump(2000);
    assertFalse(write.isFinishing());
    assertNotNull(ShadowToast.getLatestToast());
    assertTrue(write.findViewById(R.id.tv_check_in_write_submit).isClickable());
  }

  @Test
  public void aUserWithoutFollowsIsOfferedPeopleToFollow() throws Exception {
    AppDriver.signIn("u2");
    FragmentActivity main = (FragmentActivity) AppDriver.startApp(null, false);
    com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.main_tabs);
    ((android.view.View) tabs.getTabAt(1).view).performClick();
    AppDriver.pump(3000);
    Fragment feed = MyPageJobsTest.waitFragment(main, "FeedFragment");
    String seen = MyPageJobsTest.scrollTexts(feed.getView().findViewById(R.id.myFeedList));
    assertTrue(seen, seen.contains("맛객") && seen.contains("야식왕"));
  }
}
