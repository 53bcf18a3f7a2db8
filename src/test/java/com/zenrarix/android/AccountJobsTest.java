package com.zenrarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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

  /** Frames come as the clock moves (as AppDriver.launch sets it), also for screens opened without the start. */
  @org.junit.Before
  public void pauseFrames() {
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    // a fresh start has no session; the session object outlives a test's application
    com.zenrarix.android.common.session.DiningSession.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).LogOut();
  }

  static List<String> texts(Activity a) {
    return AppDriver.visibleTexts(a.getWindow().getDecorView());
  }

  static String opened(Intent next) {
    return next == null ? "nothing" : next.getComponent() == null ? next.toString() : next.getComponent().getClassName();
  }

  /** Taps the view with the id, waits for the activity it opens and starts it. */
  static Activity tapAndFollow(Activity from, int id) throws Exception {
    from.findViewById(id).performClick();
    Intent next = AppDriver.nextStarted(from, 8000);
    assertTrue("nothing opened from " + from.getClass().getSimpleName() + " " + texts(from), next != null);
    return AppDriver.start(next);
  }

  /** Hands the result the closing activity set to the one that started it. */
  static void returnResult(Activity from, Intent started, Activity closed) throws InterruptedException {
    shadowOf(from).receiveResult(started, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    AppDriver.pump(500);
  }

  /** The code step of AuthCodeActivity: the phone, the code the server sent it. */
  static void enterPhoneAndCode(Activity auth, String phone) throws Exception {
    ((EditText) auth.findViewById(R.id.authCodePhoneInput)).setText(phone);
    auth.findViewById(R.id.auth_code_check_button).performClick();
    assertTrue(texts(auth).toString(), AppDriver.waitFor(() -> AppDriver.server.sentCode(phone) != null, 8000));
    AppDriver.pump(500);
    ((EditText) auth.findViewById(R.id.authCodeCodeInput)).setText(AppDriver.server.sentCode(phone));
    auth.findViewById(R.id.auth_code_check_button).performClick();
  }

  /** Scrolls the birth-year wheel of the profile setup until the year sits in its middle row. */
  static void scrollWheelTo(Activity setup, int year) throws InterruptedException {
    RecyclerView wheel = setup.findViewById(R.id.rv_setup_birth);
    LinearLayoutManager lm = (LinearLayoutManager) wheel.getLayoutManager();
    int target = year - 1898;
    for (int i = 0; i < 200; i++) {
      int mid = (lm.findFirstVisibleItemPosition() + lm.findLastVisibleItemPosition()) / 2;
      if (mid == target) break;
      int row = wheel.getChildAt(0).getHeight();
      wheel.scrollBy(0, mid > target ? -row : row);
      AppDriver.pump(50);
    }
  }

  /** The account the server holds for a token (API_USER mode=info). */
  static String accountInfo(String token) throws Exception {
    return post(com.zenrarix.android.common.http.AndroidEnv.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getFullURL("API_USER"),
        "mode=info&token=" + token);
  }

  static String post(String url, String body) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(ZenrarixApplication.serverUrl(url)).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.getOutputStream().write(body.getBytes("UTF-8"));
    try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
      return new String(in.readAllBytes(), "UTF-8");
    }
  }

  /** A fresh process's start with a link (the app's static "already running" flag is a process's own). */
  static Activity startWithLink(String link) throws Exception {
    com.zenrarix.android.common.CommonCodes.isActive = false;
    return AppDriver.startApp(Uri.parse(link), false);
  }

  /** The app started once (its configuration loaded, as every screen's requests need), for tests that then open a screen with its caller's intent. */
  static void appStarted() throws Exception {
    AppDriver.startApp(null, false);
  }

  /** Taps the first visible view under root whose text is the given one. */
  static boolean tapText(View root, String text) {
    if (root.getVisibility() != View.VISIBLE) return false;
    if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString().trim())) {
      View v = root;
      while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
      (v != null && v.isClickable() ? v : root).performClick();
      return true;
    }
    if (root instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) root;
      for (int i = 0; i < g.getChildCount(); i++) if (tapText(g.getChildAt(i), text)) return true;
    }
    return false;
  }

  /** The texts of the dialog shown last. */
  static String dialogTexts() {
    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    return d == null ? "" : AppDriver.visibleTexts(d.getWindow().getDecorView()).toString();
  }

  /** Taps the button with the text in the dialog shown last (an AlertDialog's or a layout's). */
  static void tapInDialog(String text) throws InterruptedException {
    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue("no dialog", d != null);
    assertTrue(text + " not in " + dialogTexts(), tapText(d.getWindow().getDecorView(), text));
    AppDriver.pump(1000);
  }

  /** A new account made the way the legacy join wizard's last step makes it (API_USER activate), signed in. */
  static void joinAndSignIn(String name, String email, String phone) throws Exception {
    String answer = post(com.zenrarix.android.common.http.AndroidEnv.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getFullURL("API_USER"),
        "mode=activate&name=" + java.net.URLEncoder.encode(com.zenrarix.android.common.util.EncryptionUtil.strEncode(name), "UTF-8")
            + "&email=" + java.net.URLEncoder.encode(com.zenrarix.android.common.util.EncryptionUtil.strEncode(email), "UTF-8")
            + "&phone=" + java.net.URLEncoder.encode(com.zenrarix.android.common.util.EncryptionUtil.strEncode(phone), "UTF-8") + "&pw=x&birth=&gender=");
    String token = new org.json.JSONObject(answer).getJSONObject("result_data").getJSONObject("user").getString("token");
    String vUid = new org.json.JSONObject(answer).getJSONObject("result_data").getJSONObject("user").getString("v_uid");
    com.zenrarix.android.common.session.DiningSession.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
        .createDiningLoginSession(email, name, token, "", "", "1", "1", "1990", "N", vUid, 0L, "Y", phone, "Y");
  }

  /** Starts the app signed in as the user (or signed out for null) and taps the tab. */
  static Activity openTab(String user, int index) throws Exception {
    if (user != null) AppDriver.signIn(user);
    Activity main = AppDriver.startApp(null, false);
    TabLayout tabs = main.findViewById(R.id.main_tabs);
    ((View) tabs.getTabAt(index).view).performClick();
    AppDriver.pump(3000);
    return main;
  }

  /** Login gate (a push link to the points page, signed out) -> phone code -> "this is my account" -> birth year -> logged in. */
  @Test
  public void loginWithAPhoneCodeFromTheLoginGate() throws Exception {
    Activity main = startWithLink("zenrarix://kakaolink?type=user_point&filter=all");
    Intent toIntro = AppDriver.nextStarted(main, 8000);
    assertTrue(opened(toIntro) + " " + texts(main), opened(toIntro).endsWith("UserIntroActivity"));
    Activity intro = AppDriver.start(toIntro);
    intro.findViewById(R.id.btn_login).performClick();
    Intent toAuth = AppDriver.nextStarted(intro, 5000);
    Activity auth = AppDriver.start(toAuth);
    enterPhoneAndCode(auth, "01098765432");
    Intent toExisting = AppDriver.nextStarted(auth, 8000);
    Activity existing = AppDriver.start(toExisting);
    assertTrue(texts(existing).toString(), texts(existing).contains("브런치러버") && texts(existing).contains("이 계정으로 로그인할까요?"));
    existing.findViewById(R.id.tv_exist_user_mine).performClick();
    Intent toSetup = AppDriver.nextStarted(existing, 5000);
    Activity setup = AppDriver.start(toSetup);
    AppDriver.pump(1000);
    scrollWheelTo(setup, 1995);
    setup.findViewById(R.id.tv_setup_birth).performClick();
    Intent toMain = AppDriver.nextStarted(setup, 10000);
    AppDriver.show("acc-setup-login", setup, true);
    assertTrue(opened(toMain), opened(toMain).endsWith("MainActivity"));
    assertEquals("u2", com.zenrarix.android.common.session.DiningSession.getInstance(setup).getV_UID());
    // the results go back up the chain and close the login screens
    returnResult(existing, toSetup, setup);
    returnResult(auth, toExisting, existing);
    returnResult(intro, toAuth, auth);
    assertTrue(intro.isFinishing());
  }

  /** Join: a new number's code -> terms -> nickname, birth year, gender -> joined and logged in. */
  @Test
  public void joinWithAPhoneCode() throws Exception {
    Activity intro = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
        com.zenrarix.android.feature.userAccount.view.UserIntroActivity.class));
    Activity auth = tapAndFollow(intro, R.id.btn_join);
    enterPhoneAndCode(auth, "01077778888");
    Intent toTerms = AppDriver.nextStarted(auth, 8000);
    assertTrue(opened(toTerms), opened(toTerms).endsWith("AuthCodeTermsActivity"));
    Activity terms = AppDriver.start(toTerms);
    AppDriver.show("acc-terms", terms, true);
    terms.findViewById(R.id.termsConfirm).performClick();
    returnResult(auth, toTerms, terms);
    Intent toSetup = AppDriver.nextStarted(auth, 5000);
    Activity setup = AppDriver.start(toSetup);
    AppDriver.pump(1000);
    ((EditText) setup.findViewById(R.id.et_setup_nickname)).setText("새내기");
    AppDriver.pump(500);
    setup.findViewById(R.id.tv_setup_nickname_check).performClick();
    AppDriver.pump(2000);
    AppDriver.show("acc-setup-nick", setup, true);
    setup.findViewById(R.id.tv_birth).performClick();
    AppDriver.pump(1000);
    scrollWheelTo(setup, 1992);
    setup.findViewById(R.id.tv_setup_birth).performClick();
    AppDriver.pump(1500);
    setup.findViewById(R.id.cl_gender_w).performClick();
    AppDriver.pump(1500);
    AppDriver.show("acc-setup-join", setup, true);
    setup.findViewById(R.id.tv_setup_join).performClick();
    Intent toMain = AppDriver.nextStarted(setup, 10000);
    assertTrue(opened(toMain), opened(toMain).endsWith("MainActivity"));
    String info = accountInfo(com.zenrarix.android.common.session.DiningSession.getInstance(setup).getTOKEN());
    assertTrue(info, info.contains("\"birth\"") && com.zenrarix.android.common.session.DiningSession.getInstance(setup).getName().equals("새내기"));
  }

  /** My page -> settings: the terms page opens in the tab; withdraw asks, the server deactivates, logout opens the login hub. */
  @Test
  public void settingsShowTermsAndWithdraw() throws Exception {
    appStarted();
    joinAndSignIn("탈퇴예정", "leaving@example.com", "01030303030");
    String token = com.zenrarix.android.common.session.DiningSession.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getTOKEN();
    Activity main = openTab(null, 2);
    main.findViewById(R.id.setting_btn).performClick();
    AppDriver.pump(2000);
    AppDriver.show("acc-setting", main, true);
    assertTrue(texts(main).toString(), texts(main).contains("더보기"));
    main.findViewById(R.id.rule_service).performClick();
    AppDriver.pump(2000);
    AppDriver.show("acc-setting-terms", main, true);
    assertTrue(texts(main).toString(), texts(main).contains("서비스 이용약관"));
    main.onBackPressed();
    AppDriver.pump(1000);
    main.findViewById(R.id.layout_login).performClick();
    AppDriver.pump(500);
    tapInDialog("탈퇴하기");
    assertTrue(accountInfo(token), !accountInfo(token).contains("\"100\""));
    tapInDialog("확인");
    Intent next = AppDriver.nextStarted(main, 8000);
    assertTrue(opened(next), opened(next).endsWith("UserIntroActivity"));
  }

  /** QR link (signed in) -> confirm -> the server's web session is confirmed. */
  @Test
  public void qrLoginConfirmsTheWebSession() throws Exception {
    String base = System.getProperty("zenrarix.server");
    try (InputStream in = new URL(base + "/im.service.example/ws/session?sessionId=qr-test").openStream()) {
      in.readAllBytes();
    }
    AppDriver.signIn("u1");
    Activity main = startWithLink("https://share.app.example/qrLogin.php?sessionId=qr-test");
    Intent toQr = AppDriver.nextStarted(main, 8000);
    assertTrue(opened(toQr), opened(toQr).endsWith("QRLoginActivity"));
    Activity qr = AppDriver.start(toQr);
    AppDriver.pump(2000);
    qr.findViewById(R.id.tv_qr_login_confirm).performClick();
    AppDriver.waitFor(() -> texts(qr).toString().contains("QR코드 로그인 성공"), 8000);
    AppDriver.show("acc-qr", qr, true);
    assertTrue(texts(qr).toString(), texts(qr).toString().contains("QR코드 로그인 성공"));
  }

  /** Legacy intro (my page's review button, signed out) -> e-mail login -> signed in as u2; password help opens find-password. */
  @Test
  public void legacyEmailLogin() throws Exception {
    Activity main = openTab(null, 2);
    Intent toIntro = new Intent(main, com.zenrarix.android.feature.join.JoinIntroActivity.class).putExtra("pre_page", "review");
    View reviewWrite = main.findViewById(R.id.reviewWriteBtn);
    if (reviewWrite != null) {
      reviewWrite.performClick();
      toIntro = AppDriver.nextStarted(main, 5000);
    }
    Activity intro = AppDriver.start(toIntro);
    AppDriver.show("acc-joinintro", intro, true);
    Activity login = tapAndFollow(intro, R.id.btn_intro_login);
    AppDriver.show("acc-login", login, true);
    Intent help = null;
    login.findViewById(R.id.tv_login_find).performClick();
    help = AppDriver.nextStarted(login, 3000);
    assertTrue(opened(help), opened(help).endsWith("FindPasswordActivity"));
    ((EditText) login.findViewById(R.id.et_login_id)).setText("brunch@example.com");
    ((EditText) login.findViewById(R.id.et_login_password)).setText("wrong");
    login.findViewById(R.id.iv_login_button).performClick();
    AppDriver.pump(2000);
    assertTrue(dialogTexts(), dialogTexts().contains("맞지 않아요"));
    ((EditText) login.findViewById(R.id.et_login_password)).setText("brunch99");
    login.findViewById(R.id.iv_login_button).performClick();
    AppDriver.waitFor(login::isFinishing, 8000);
    assertTrue(login.isFinishing());
    assertEquals("u2", com.zenrarix.android.common.session.DiningSession.getInstance(login).getV_UID());
  }

  /** Find password by e-mail: select e-mail, the account's hint, a temporary password sent. */
  @Test
  public void findPasswordByEmail() throws Exception {
    appStarted();
    Activity find = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenrarix.android.feature.findpassword.FindPasswordActivity.class));
    find.findViewById(R.id.email_button).performClick();
    AppDriver.pump(500);
    ((EditText) find.findViewById(R.id.input_field)).setText("night@example.com");
    find.findViewById(R.id.next_button).performClick();
    AppDriver.pump(2000);
    AppDriver.show("acc-find-cert", find, true);
    assertTrue(texts(find).toString(), texts(find).toString().contains("ni***@example.com 주소로"));
    find.findViewById(R.id.cert_button).performClick();
    AppDriver.pump(2000);
    assertTrue(AppDriver.server.sentCode("night@example.com") != null);
  }

  /** Legacy join wizard: general join, terms, phone certification (the KCP page's answer through the JS bridge), e-mail, nickname, password, profile -> join complete. */
  @Test
  public void legacyJoinWizard() throws Exception {
    appStarted();
    Activity join = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenrarix.android.feature.join.JoinMainActivity.class));
    AppDriver.show("acc-join0", join, true);
    join.findViewById(R.id.linearLayout_generalLogin).performClick();
    AppDriver.pump(800);
    join.findViewById(R.id.checkBox_agreeAll).performClick();
    AppDriver.pump(300);
    Intent toPolicy = null;
    join.findViewById(R.id.textView_serviceUseTermsLink).performClick();
    toPolicy = AppDriver.nextStarted(join, 3000);
    join.findViewById(R.id.imageButton_next).performClick();
    Intent toCert = AppDriver.nextStarted(join, 5000);
    Activity cert = AppDriver.start(toCert);
    AppDriver.pump(1000);
    AppDriver.show("acc-cert", cert, true);
    android.webkit.WebView certWeb = findWebView(cert.getWindow().getDecorView());
    Object bridge = shadowOf(certWeb).getJavascriptInterface("zenrarix");
    ((com.zenrarix.android.common.js.JavaInterfaces) bridge).getCertPhone(
        "{\"result_code\":\"100\",\"result_data\":{\"birth\":\"19930303\",\"gender\":\"1\",\"phone\":\"01040404040\"}}");
    AppDriver.pump(500);
    assertTrue(cert.isFinishing());
    returnResult(join, toCert, cert);
    AppDriver.show("acc-join-email", join, true);
    ((EditText) join.findViewById(R.id.email_input)).setText("newbie@example.com");
    join.findViewById(R.id.btn_next_email).performClick();
    AppDriver.pump(2000);
    AppDriver.show("acc-join-nick", join, true);
    ((EditText) join.findViewById(R.id.nickname_input)).setText("새싹이");
    join.findViewById(R.id.btn_next_nickname).performClick();
    AppDriver.pump(2000);
    AppDriver.show("acc-join-pw", join, true);
    ((EditText) join.findViewById(R.id.input_password)).setText("abcd1234!");
    ((EditText) join.findViewById(R.id.input_confirm_password)).setText("abcd1234!");
    join.findViewById(R.id.btn_next_password).performClick();
    AppDriver.pump(2000);
    AppDriver.show("acc-join-profile", join, true);
    AppDriver.answerPermissionRequest(join);
    join.findViewById(R.id.btn_join_apply).performClick();
    Intent done = AppDriver.nextStarted(join, 8000);
    // the profile page's storage permission request (answered above) comes first
    while (done != null && android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(done.getAction())) {
      done = AppDriver.nextStarted(join, 8000);
    }
    assertTrue(opened(done), opened(done).endsWith("JoinCompleteActivity"));
    Activity complete = AppDriver.start(done);
    AppDriver.pump(2000);
    AppDriver.show("acc-join-complete", complete, true);
    complete.findViewById(R.id.confirmBtn).performClick();
    AppDriver.waitFor(() -> com.zenrarix.android.common.session.DiningSession.getInstance(complete).getTOKEN().length() > 0, 5000);
    assertTrue(accountInfo(com.zenrarix.android.common.session.DiningSession.getInstance(complete).getTOKEN()).contains(
        com.zenrarix.android.common.util.EncryptionUtil.strEncode("newbie@example.com")));
    // the terms link of the wizard opens the policy page in the in-app web view, from the server's address
    Activity web = AppDriver.start(toPolicy);
    AppDriver.pump(1000);
    String loaded = shadowOf(findWebView(web.getWindow().getDecorView())).getLastLoadedUrl();
    assertTrue(loaded, loaded != null && loaded.startsWith(System.getProperty("zenrarix.server")));
  }

  static android.webkit.WebView findWebView(View v) {
    if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
    if (v instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        android.webkit.WebView w = findWebView(g.getChildAt(i));
        if (w != null) return w;
      }
    }
    return null;
  }

  /** My info (signed in u1): shows the account; a new nickname is checked and saved on the server. */
  @Test
  public void myInfoChangesTheNickname() throws Exception {
    Activity main = openTab("u1", 2);
    Intent toInfo = new Intent(main, com.zenrarix.android.feature.myinfo.MyInfoActivity.class);
    View row = main.findViewById(R.id.item_mydaco_myinfo);
    if (row != null) {
      row.performClick();
      toInfo = AppDriver.nextStarted(main, 5000);
    }
    Activity info = AppDriver.start(toInfo);
    AppDriver.pump(2000);
    AppDriver.show("acc-myinfo", info, true);
    assertTrue(texts(info).toString(), texts(info).contains("맛객") && texts(info).toString().contains("taster@example.com"));
    info.findViewById(R.id.nickname_row).performClick();
    AppDriver.pump(1500);
    ((EditText) info.findViewById(R.id.etName)).setText("맛객2");
    info.findViewById(R.id.edit_complete_bt).performClick();
    AppDriver.pump(3000);
    AppDriver.show("acc-myinfo-saved", info, true);
    assertTrue(accountInfo("tok-u1"), accountInfo("tok-u1").contains(com.zenrarix.android.common.util.EncryptionUtil.strEncode("맛객2")));
  }

  /** My page's point row -> the point history from the seed -> exchange: u1 (not name-authenticated) is sent through real-name authentication (phone, carrier, name, resident number, texted code), then exchanges 1,000 points. */
  @Test
  public void naverPayExchangeWithNameAuth() throws Exception {
    Activity main = openTab("u1", 2);
    main.findViewById(R.id.layout_profile_my_point).performClick();
    AppDriver.pump(3000);
    List<String> history = texts(main);
    assertTrue(history.toString(), history.contains("나의 다코포인트") && history.contains("리뷰 작성 (홍대 라멘집)") && history.contains("부분적립"));
    main.findViewById(R.id.point_list_exchange_btn).performClick();
    Intent toPay = AppDriver.nextStarted(main, 5000);
    Activity pay = AppDriver.start(toPay);
    AppDriver.pump(2000);
    assertTrue(texts(pay).toString(), texts(pay).contains("12,000"));
    tapText(pay.getWindow().getDecorView(), "1,000원");
    AppDriver.pump(300);
    pay.findViewById(R.id.tv_naverpay_exchange).performClick();
    AppDriver.pump(1000);
    pay.findViewById(R.id.tv_naverpay_certificate_auth).performClick();
    Intent toAuth = AppDriver.nextStarted(pay, 3000);
    assertTrue(opened(toAuth), opened(toAuth).endsWith("NameAuthActivity"));
    Activity auth = AppDriver.start(toAuth);
    AppDriver.pump(1500);
    ((EditText) auth.findViewById(R.id.etNmAuthPhone)).setText("010 1234 5678");
    Intent toTelecom = AppDriver.nextStarted(auth, 8000);
    assertTrue(opened(toTelecom), opened(toTelecom).endsWith("NameAuthTelecomListActivity"));
    Activity telecom = AppDriver.start(toTelecom);
    telecom.findViewById(R.id.skt).performClick();
    AppDriver.pump(500);
    returnResult(auth, toTelecom, telecom);
    AppDriver.pump(1500);
    ((EditText) auth.findViewById(R.id.etNmAuthName)).setText("김맛객");
    AppDriver.pump(800);
    auth.findViewById(R.id.tvNmAuthNameCheck).performClick();
    AppDriver.pump(1500);
    ((EditText) auth.findViewById(R.id.etNmAuthRegNumFirst)).setText("900101");
    ((EditText) auth.findViewById(R.id.etNmAuthRegNumSecond)).setText("1");
    AppDriver.pump(1500);
    AppDriver.show("acc-nameauth-finish", auth, true);
    auth.findViewById(R.id.tvNmAuthNext).performClick();
    Intent toCode = AppDriver.nextStarted(auth, 8000);
    assertTrue(opened(toCode), opened(toCode).endsWith("NameAuthCodeActivity"));
    Activity code = AppDriver.start(toCode);
    String certNo = ((identity.KcpData) toCode.getSerializableExtra("kcpData")).getPerCertNo();
    ((EditText) code.findViewById(R.id.authCodeCodeInput)).setText(AppDriver.server.sentCode(certNo));
    code.findViewById(R.id.auth_code_check_button).performClick();
    AppDriver.waitFor(code::isFinishing, 5000);
    returnResult(auth, toCode, code);
    assertTrue(auth.isFinishing());
    returnResult(pay, toAuth, auth);
    AppDriver.pump(2000);
    pay.findViewById(R.id.tv_naverpay_exchange).performClick();
    AppDriver.pump(500);
    tapInDialog("확인");
    AppDriver.pump(1500);
    assertTrue(accountInfo("tok-u1"), accountInfo("tok-u1").contains("\"point\":11000"));
  }

  /** The marketing consent dialog (u1 has given none): agreeing saves Y/Y on the server and shows the result. */
  @Test
  public void marketingConsentIsSaved() throws Exception {
    appStarted();
    AppDriver.signIn("u1");
    Activity dialog = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenrarix.android.feature.dialog.ReceiveAgreeDialog.class)
        .putExtra("complete", false).putExtra("text_state", ""));
    dialog.findViewById(R.id.btnReceiveAgree_Right).performClick();
    AppDriver.pump(2000);
    AppDriver.show("acc-agree", dialog, true);
    assertTrue(texts(dialog).toString(), texts(dialog).toString().contains("수신 동의 처리되었습니다"));
    String agree = post(com.zenrarix.android.common.http.AndroidEnv.getInstance(dialog).getFullURL("API_USER"), "mode=agree&type=check&token=tok-u1");
    assertTrue(agree, agree.contains("\"agree_check\":\"y\""));
  }


  /** The phone gate's certification (a signed-in user without a phone): the KCP page's answer through the JS bridge is saved to the account. */
  @Test
  public void phoneCertificationSavesThePhone() throws Exception {
    appStarted();
    joinAndSignIn("번호없음", "nophone@example.com", "");
    String token = com.zenrarix.android.common.session.DiningSession.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getTOKEN();
    Activity cert = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenrarix.android.feature.authenticate.AuthenticateActivity.class)
        .putExtra("pre_page", "profile").putExtra("input_state", "cert"));
    AppDriver.pump(1000);
    android.webkit.WebView web = findWebView(cert.getWindow().getDecorView());
    ((com.zenrarix.android.common.js.JavaInterfaces) shadowOf(web).getJavascriptInterface("zenrarix")).getCertPhone(
        "{\"result_code\":\"100\",\"result_data\":{\"birth\":\"1991\",\"gender\":\"0\",\"phone\":\"01050505050\"}}");
    AppDriver.pump(2000);
    String info = accountInfo(token);
    assertTrue(info, info.contains(com.zenrarix.android.common.util.EncryptionUtil.strEncode("01050505050")));
    assertEquals("01050505050", com.zenrarix.android.common.session.DiningSession.getInstance(cert).getPHONE());
  }

  /** Real-name authentication's code step: a wrong code is refused on screen; the texted code verifies and marks the account. */
  @Test
  public void nameAuthCodeStep() throws Exception {
    appStarted();
    AppDriver.signIn("u2");
    String enc = com.zenrarix.android.common.util.EncryptionUtil.strEncode("01098765432");
    String answer = post("https://im.foodguide.example/API/user/", "mode=kcpAuth&token=tok-u2&comm_id=SKT&phone=" + java.net.URLEncoder.encode(enc, "UTF-8")
        + "&name=" + java.net.URLEncoder.encode(com.zenrarix.android.common.util.EncryptionUtil.strEncode("김브런"), "UTF-8"));
    String certNo = new org.json.JSONObject(answer).getJSONObject("result_data").getString("per_cert_no");
    Activity code = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenrarix.android.feature.userNameAuth.view.NameAuthCodeActivity.class)
        .putExtra("kcpData", new identity.KcpData(certNo, "SKT")).putExtra("name", "김브런").putExtra("birth", "19950505").putExtra("gender", "2")
        .putExtra("local", "01").putExtra("commId", "SKT").putExtra("phone", "01098765432").putExtra("isPhoneChanged", false));
    AppDriver.pump(500);
    ((EditText) code.findViewById(R.id.authCodeCodeInput)).setText("000000".equals(AppDriver.server.sentCode(certNo)) ? "111111" : "000000");
    code.findViewById(R.id.auth_code_check_button).performClick();
    AppDriver.pump(2000);
    assertTrue(texts(code).toString(), texts(code).contains("유효하지 않은 인증번호예요. 다시 입력해주세요."));
    ((EditText) code.findViewById(R.id.authCodeCodeInput)).setText(AppDriver.server.sentCode(certNo));
    code.findViewById(R.id.auth_code_check_button).performClick();
    AppDriver.waitFor(code::isFinishing, 5000);
    assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
    assertTrue(accountInfo("tok-u2"), accountInfo("tok-u2").contains("\"is_verified\":true"));
  }

  /** Change password at the end of find-password by phone (the certified phone's account): a mismatch is refused, then the new password logs in. */
  @Test
  public void changePasswordAfterCertification() throws Exception {
    appStarted();
    Activity find = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenrarix.android.feature.findpassword.FindPasswordActivity.class)
        .putExtra("input_state", "find").putExtra("phone", "01055556666").putExtra("birth", "1988").putExtra("gender", "1"));
    AppDriver.pump(500);
    ((EditText) find.findViewById(R.id.edt_newPw)).setText("night888!");
    ((EditText) find.findViewById(R.id.edt_conPw)).setText("night889!");
    find.findViewById(R.id.btn_submit).performClick();
    AppDriver.pump(300);
    assertEquals("비밀번호가 일치하지 않습니다.", ((android.widget.TextView) find.findViewById(R.id.txtConPwmess)).getText().toString());
    ((EditText) find.findViewById(R.id.edt_conPw)).setText("night888!");
    find.findViewById(R.id.btn_submit).performClick();
    AppDriver.pump(3000);
    String login = post(com.zenrarix.android.common.http.AndroidEnv.getInstance(find).getFullURL("API_USER"), "mode=login&login_id="
        + java.net.URLEncoder.encode(com.zenrarix.android.common.util.EncryptionUtil.strEncode("night@example.com"), "UTF-8")
        + "&pw=" + java.net.URLEncoder.encode(com.zenrarix.android.common.util.ConvertUtil.encrypt("night888!"), "UTF-8"));
    assertTrue(login + " / " + ((android.widget.TextView) find.findViewById(R.id.txtConPwmess)).getText(), login.contains("\"result_code\":\"100\""));
  }

  /** Forced logout: the account was withdrawn on another device; the app's first request is answered 0001 -> the login hub with its logged-out notice. */
  @Test
  public void forcedLogoutOpensTheLoginHubWithItsNotice() throws Exception {
    appStarted();
    joinAndSignIn("다른기기", "elsewhere@example.com", "01060606060");
    String token = com.zenrarix.android.common.session.DiningSession.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getTOKEN();
    post(com.zenrarix.android.common.http.AndroidEnv.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getFullURL("API_USER"), "mode=deactivate&token=" + token);
    Activity main = openTab(null, 2);
    Intent next = AppDriver.nextStarted(main, 8000);
    assertTrue(opened(next), opened(next).endsWith("UserIntroActivity") && next.getBooleanExtra("forceLogout", false));
    androidx.fragment.app.FragmentActivity intro = (androidx.fragment.app.FragmentActivity) AppDriver.start(next);
    AppDriver.pump(800);
    androidx.fragment.app.DialogFragment notice = (androidx.fragment.app.DialogFragment) intro.getSupportFragmentManager().findFragmentByTag("NoAccountInfoDialog");
    assertTrue("no notice", notice != null && AppDriver.visibleTexts(notice.getDialog().getWindow().getDecorView()).contains("다른 기기에서 로그인하여 로그아웃됩니다."));
    assertTrue(!com.zenrarix.android.common.session.DiningSession.getInstance(intro).getIS_LOGIN());
  }

  /** The code step refuses a wrong code with its message and opens nothing. */
  @Test
  public void authCodeRefusesAWrongCode() throws Exception {
    appStarted();
    Activity auth = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenrarix.android.feature.userAccount.view.AuthCodeActivity.class).putExtra("type", "login"));
    ((EditText) auth.findViewById(R.id.authCodePhoneInput)).setText("01055556666");
    auth.findViewById(R.id.auth_code_check_button).performClick();
    assertTrue(AppDriver.waitFor(() -> AppDriver.server.sentCode("01055556666") != null, 8000));
    AppDriver.pump(500);
    ((EditText) auth.findViewById(R.id.authCodeCodeInput)).setText("000000".equals(AppDriver.server.sentCode("01055556666")) ? "111111" : "000000");
    auth.findViewById(R.id.auth_code_check_button).performClick();
    android.widget.TextView error = auth.findViewById(R.id.authCodeCodeErrorText);
    AppDriver.waitFor(() -> error.getText().length() > 0, 8000);
    assertEquals("유효하지 않은 인증번호예요. 다시 입력해주세요.", error.getText().toString());
    assertTrue(AppDriver.nextStarted(auth, 500) == null);
  }

}
