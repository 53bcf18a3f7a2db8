package com.zenrarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.zenrarix.android.feature.restaurant.RestaurantAddActivity;
import com.zenrarix.android.feature.restaurant.RestaurantClaimActivity;
import com.zenrarix.android.feature.reviewwrite.view.ReviewWriteActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules, branches and error paths that the restaurant page and review jobs rest on. */
public class ShopReviewRulesTest extends ShopReviewSetup {
  static String dialogTexts() {
    Dialog d = ShadowDialog.getLatestDialog();
    return d == null ? "" : AppDriver.visibleTexts(d.getWindow().getDecorView()).toString();
  }

  static Intent on(Class<?> cls) {
    return new Intent(RuntimeEnvironment.getApplication(), cls);
  }

  @Test
  public void writingAReviewPassesTheLoginGateAndTheReviewCheck() throws Exception {
    // signed out: the write button asks for a login first
    Activity main = ShopReviewJobsTest.openProfile("r101");
    ShopReviewJobsTest.click(main, R.id.rl_review);
    Intent next = AppDriver.nextStarted(main, 5000);
    assertEquals("com.zenrarix.android.feature.userAccount.view.UserIntroActivity", next.getComponent().getClassName());

    // u1 reviewed r101 already: the server's check answers 001 and the page offers to edit
    AppDriver.signIn("u1");
    com.zenrarix.android.common.CommonCodes.isActive = false;
    main = ShopReviewJobsTest.openProfile("r101");
    // the start's and the page's loading indicator (one per app, shown again by any load still under way) gone first
    AppDriver.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing), 20000);
    Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // taps closer together than the page's click throttle (300 ms) are dropped
    ShopReviewJobsTest.click(main, R.id.rl_review);
    AppDriver.waitFor(() -> dialogTexts().contains("이미 리뷰를 쓴 식당이에요"), 20000);
    assertTrue(dialogTexts(), dialogTexts().contains("이미 리뷰를 쓴 식당이에요"));
  }

  @Test
  public void writingAReviewWithoutAPhoneAsksForItsCertification() throws Exception {
    AccountJobsTest.joinAndSignIn("번호없음", "nophone@example.com", ""); // an account made by e-mail, no phone yet
    Activity main = ShopReviewJobsTest.openProfile("r103");
    ShopReviewJobsTest.click(main, R.id.rl_review);
    Intent next = AppDriver.nextStarted(main, 8000);
    assertEquals("com.zenrarix.android.feature.authenticate.AuthenticateActivity", next.getComponent().getClassName());
    assertEquals("cert/review", next.getStringExtra("input_state") + "/" + next.getStringExtra("pre_page"));
  }

  @Test
  public void theReviewFormChecksItsInput() throws Exception {
    AppDriver.signIn("u3");
    AppDriver.startApp(null, false); // the start loads the server's configuration, which names the review address
    // without a restaurant the form closes at once
    Activity none = AppDriver.start(on(ReviewWriteActivity.class).putExtra("v_rid", "").putExtra("rv_id", ""));
    assertTrue(none.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(none).getResultCode());

    // submitting before the guide is agreed to asks for the review first, and sends nothing
    Activity write = AppDriver.start(on(ReviewWriteActivity.class).putExtra("v_rid", "r104").putExtra("rv_id", "")
        .putExtra("rest_lat", 37.5205).putExtra("rest_lng", 127.0230));
    AppDriver.pump(3000);
    write.findViewById(com.zenrarix.android.R.id.tv_review_submit).performClick();
    AppDriver.pump(1000);
    assertTrue(dialogTexts(), dialogTexts().contains("리뷰 내용을 입력해 주세요."));
    assertFalse(write.isFinishing());

    // the guide agreed to but no score given: the form scrolls to the score, asks for it, and sends nothing
    ShadowDialog.getLatestDialog().dismiss();
    write.findViewById(com.zenrarix.android.R.id.iv_review_guide_title).performClick();
    write.findViewById(com.zenrarix.android.R.id.tv_review_submit).performClick();
    AppDriver.pump(1000);
    assertEquals("점수를 선택해 주세요.", ShadowToast.getTextOfLatestToast());
    assertFalse(write.isFinishing());
  }

  @Test
  public void claimsAndRequestsCheckTheirInput() throws Exception {
    AppDriver.startApp(null, false); // the start loads the server's configuration, which names the report address
    // the correction report needs a reason (or the closed box) before it can be sent
    Activity claim = AppDriver.start(on(RestaurantClaimActivity.class).putExtra("v_rid", "r103").putExtra("title", "빈브라더 커피")
        .putExtra("ref_log_id", "").putExtra("dis_log_id", ""));
    android.view.View send = claim.findViewById(com.zenrarix.android.R.id.btn_ok);
    assertFalse(send.isEnabled());
    ((EditText) claim.findViewById(com.zenrarix.android.R.id.etv_memo)).setText("영업시간이 바뀌었어요");
    assertTrue(send.isEnabled());
    send.performClick();
    AppDriver.waitFor(claim::isFinishing, 8000);
    assertEquals("전송 완료, 소중한 의견 감사합니다", ShadowToast.getTextOfLatestToast());

    // the closure report asks first, then sends
    Activity closed = AppDriver.start(on(RestaurantClaimActivity.class).putExtra("v_rid", "r103").putExtra("title", "빈브라더 커피"));
    ((android.widget.CheckBox) closed.findViewById(com.zenrarix.android.R.id.chk_ok)).setChecked(true);
    closed.findViewById(com.zenrarix.android.R.id.btn_ok).performClick();
    AppDriver.pump(500);
    assertTrue(dialogTexts(), dialogTexts().contains("폐업신고를 하시겠습니까?"));
    ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    AppDriver.waitFor(closed::isFinishing, 8000);
    assertTrue(closed.isFinishing());

    // a new restaurant needs a name: nothing is sent without one
    Activity add = AppDriver.start(on(RestaurantAddActivity.class));
    add.findViewById(com.zenrarix.android.R.id.btn_request_new_rest_submit).performClick();
    AppDriver.pump(1000);
    assertEquals("내용을 입력 해 주세요.", ShadowToast.getTextOfLatestToast());
    assertFalse(add.isFinishing());
  }

  @Test
  public void anotherUsersReviewListLeadsWithTheirScores() throws Exception {
    // a reviewer's name on the restaurant page opens their profile, and its reviews row their list: sent with their
    // id, it keeps the score header under their name (my own list swaps it for the search box)
    AppDriver.signIn("u1");
    androidx.fragment.app.Fragment list = ShopReviewJobsTest.openReviewerList(ShopReviewJobsTest.openProfile("r102"));
    String shown = AppDriver.visibleTexts(list.getView()).toString();
    assertTrue(shown, shown.contains("'브런치러버'님의 평가 분포") && shown.contains("런치 오마카세 구성이") && shown.contains("에그베네딕트 소스가"));
  }

  @Test
  public void theClaimsCounterFollowsTheReasonBackToZero() throws Exception {
    Activity claim = AppDriver.start(on(RestaurantClaimActivity.class).putExtra("v_rid", "r103").putExtra("title", "빈브라더 커피"));
    EditText reason = claim.findViewById(com.zenrarix.android.R.id.etv_memo);
    reason.setText("맛");
    reason.setText(""); // the reason typed and deleted again
    assertEquals("0 / 200자", String.valueOf(((android.widget.TextView) claim.findViewById(com.zenrarix.android.R.id.count)).getText()));
  }
}
