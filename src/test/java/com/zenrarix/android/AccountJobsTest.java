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

  /** Name auth: the phone typed, which opens the carrier list; the carrier tapped and handed back. */
  private static void pickCarrier(Activity auth, String phone, int carrier) throws Exception {
    ((EditText) auth.findViewById(R.id.etNmAuthPhone)).setText(phone);
    Intent toTelecom = AppDriver.nextStarted(auth, 8000);
    assertTrue(opened(toTelecom), opened(toTelecom).endsWith("NameAuthTelecomListActivity"));
    Activity telecom = AppDriver.start(toTelecom);
    telecom.findViewById(carrier).performClick();
    AppDriver.pump(500);
    returnResult(auth, toTelecom, telecom);
    AppDriver.pump(1500);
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

  /** My page -> my info for the signed-in account: the program's row where my page shows one, else the intent its click builds. */
  static Activity openMyInfo() throws Exception {
    Activity main = openTab(null, 2);
    Intent toInfo = new Intent(main, com.zenrarix.android.feature.myinfo.MyInfoActivity.class);
    View row = main.findViewById(R.id.item_mydaco_myinfo);
    if (row != null) {
      row.performClick();
      toInfo = AppDriver.nextStarted(main, 5000);
    }
    Activity info = AppDriver.start(toInfo);
    AppDriver.pump(2000);
    return info;
  }

  /** A new account signed in, its my info opened and the row with the id tapped, then the wait for what the tap opens. */
  private static Activity newAccountsMyInfoTapping(String name, String email, String phone, int row, long waitMs) throws Exception {
    appStarted();
    joinAndSignIn(name, email, phone);
    Activity info = openMyInfo();
    info.findViewById(row).performClick();
    AppDriver.pump(waitMs);
    return info;
  }

  /** Real-name authentication's code step as NameAuthActivity opens it, after the KCP request it sends (the code is texted to the phone); for the seed user, or the account signed in (null). */
  static Activity openNameAuthCode(String user, String phone, String name) throws Exception {
    if (user != null) {
      appStarted();
      AppDriver.signIn(user);
    }
    String answer = post("https://im.foodguide.example/API/user/", "mode=kcpAuth&token=" + session().getTOKEN() + "&comm_id=SKT&phone="
        + java.net.URLEncoder.encode(com.zenrarix.android.common.util.EncryptionUtil.strEncode(phone), "UTF-8")
        + "&name=" + java.net.URLEncoder.encode(com.zenrarix.android.common.util.EncryptionUtil.strEncode(name), "UTF-8"));
    String certNo = new org.json.JSONObject(answer).getJSONObject("result_data").getString("per_cert_no");
    Activity code = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenrarix.android.feature.userNameAuth.view.NameAuthCodeActivity.class)
        .putExtra("kcpData", new identity.KcpData(certNo, "SKT")).putExtra("name", name).putExtra("birth", "19950505").putExtra("gender", "2")
        .putExtra("local", "01").putExtra("commId", "SKT").putExtra("phone", phone).putExtra("isPhoneChanged", false));
    AppDriver.pump(500);
    return code;
  }

  /** Legacy intro (my page's review button, signed out) -> its login button: the legacy e-mail login screen. */
  static Activity openLegacyLogin() throws Exception {
    return tapAndFollow(openLegacyIntro(), R.id.btn_intro_login);
  }

  /** The legacy intro as my page's review button opens it, signed out. */
  static Activity openLegacyIntro() throws Exception {
    Activity main = openTab(null, 2);
    Intent toIntro = new Intent(main, com.zenrarix.android.feature.join.JoinIntroActivity.class).putExtra("pre_page", "review");
    View reviewWrite = main.findViewById(R.id.reviewWriteBtn);
    if (reviewWrite != null) {
      reviewWrite.performClick();
      toIntro = AppDriver.nextStarted(main, 5000);
    }
    Activity intro = AppDriver.start(toIntro);
    AppDriver.show("acc-joinintro", intro, true);
    return intro;
  }

  static com.zenrarix.android.common.session.DiningSession session() {
    return com.zenrarix.android.common.session.DiningSession.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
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

  /** Join from the login gate (a push link to the points page, signed out): a new number's code -> terms -> nickname, birth year, gender -> joined and logged in. */
  @Test
  public void joinWithAPhoneCode() throws Exception {
    Activity intro = AppDriver.start(AppDriver.nextStarted(startWithLink("zenrarix://kakaolink?type=user_point&filter=all"), 8000));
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

  /** Login of an account whose session is on another phone: after the birth year the profile setup asks, OK moves the session here -> logged in. */
  @Test
  public void profileSetupMovesAConcurrentLoginHere() throws Exception {
    appStarted();
    // the account as another phone joined it, with that phone's device id
    post("https://service.example/API/user/", "mode=join&name=" + java.net.URLEncoder.encode(com.zenrarix.android.common.util.EncryptionUtil.strEncode("두기기"), "UTF-8")
        + "&gender=" + java.net.URLEncoder.encode(com.zenrarix.android.common.util.EncryptionUtil.strEncode("1"), "UTF-8")
        + "&phone=" + java.net.URLEncoder.encode(com.zenrarix.android.common.util.EncryptionUtil.strEncode("01017171717"), "UTF-8")
        + "&birth=" + java.net.URLEncoder.encode(com.zenrarix.android.common.util.EncryptionUtil.strEncode("1993"), "UTF-8")
        + "&photo=&device_id=other-phone&overwrite=0");
    Activity intro = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
        com.zenrarix.android.feature.userAccount.view.UserIntroActivity.class));
    Activity auth = tapAndFollow(intro, R.id.btn_login);
    enterPhoneAndCode(auth, "01017171717");
    Activity existing = AppDriver.start(AppDriver.nextStarted(auth, 8000));
    androidx.fragment.app.FragmentActivity setup = (androidx.fragment.app.FragmentActivity) tapAndFollow(existing, R.id.tv_exist_user_mine);
    AppDriver.pump(1000);
    scrollWheelTo(setup, 1993);
    setup.findViewById(R.id.tv_setup_birth).performClick();
    AppDriver.waitFor(() -> setup.getSupportFragmentManager().findFragmentByTag("ConcurrentLoginDialog") != null, 8000);
    androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment) setup.getSupportFragmentManager().findFragmentByTag("ConcurrentLoginDialog");
    assertTrue("no concurrent-login dialog " + texts(setup), ask != null && ask.getDialog().isShowing());
    ask.getDialog().findViewById(R.id.btnOk).performClick();
    Intent toMain = AppDriver.nextStarted(setup, 10000);
    assertTrue(opened(toMain), opened(toMain).endsWith("MainActivity"));
    assertEquals("두기기", session().getName());
    assertTrue(!"other-phone".equals(AppDriver.server.userField(session().getV_UID(), "device_id")));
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
    assertTrue(opened(next), opened(next).endsWith("UserIntroActivity") && !session().getIS_LOGIN());
  }

  /** Join's terms sheet -> a terms page -> the page's file input with camera and storage allowed: the camera gets a content address (a file one fails from Android 7), and the photo taken reaches the page. */
  @Test
  public void termsWebPageTakesACameraPhoto() throws Exception {
    appStarted();
    Activity terms = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenrarix.android.feature.userAccount.view.AuthCodeTermsActivity.class).putExtra("type", "join"));
    Activity web = tapAndFollow(terms, R.id.termsCheck2Content);
    AppDriver.pump(1000);
    android.webkit.WebView page = web.findViewById(R.id.wv_webview);
    // the device's shared storage, mounted, its Pictures folder under it (as the FileProvider's external-path expects)
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    Uri[][] got = {null};
    assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> got[0] = uris, null));
    Intent chooser = AppDriver.nextStarted(web, 3000);
    Uri output = ((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
    assertEquals(output.toString(), "content", output.getScheme());
    shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, null);
    AppDriver.pump(500);
    assertEquals(output, got[0][0]);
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
    Activity login = openLegacyLogin();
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

  /** Legacy login's Facebook button opens the SDK's login activity; backing out of it shows the app's cancel notice. */
  @Test
  public void legacyLoginFacebookCancelled() throws Exception {
    Activity login = openLegacyLogin();
    login.findViewById(R.id.btn_biombutton).performClick();
    Intent toFacebook = AppDriver.nextStarted(login, 5000);
    assertEquals("com.facebook.FacebookActivity", opened(toFacebook));
    shadowOf(login).receiveResult(toFacebook, Activity.RESULT_CANCELED, null);
    AppDriver.pump(1000);
    assertTrue(dialogTexts(), dialogTexts().contains("페이스북 로그인이 취소"));
    for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
      assertTrue("progress still shown", !(d instanceof android.app.ProgressDialog) || !d.isShowing());
  }

  /** Find password opened, e-mail or phone chosen, the account's address or number given and sent. */
  private static Activity findPasswordBy(int button, String input) throws Exception {
    Activity find = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenrarix.android.feature.findpassword.FindPasswordActivity.class));
    find.findViewById(button).performClick();
    AppDriver.pump(500);
    ((EditText) find.findViewById(R.id.input_field)).setText(input);
    find.findViewById(R.id.next_button).performClick();
    AppDriver.pump(2000);
    return find;
  }

  /** Find password by e-mail, for an account whose type is phone: select e-mail, the account's hint, a temporary password sent. */
  @Test
  public void findPasswordByEmail() throws Exception {
    appStarted();
    com.zenrarix.android.feature.findpassword.FindPasswordActivity.findPass_type = "phone";
    Activity find;
    try {
      find = findPasswordBy(R.id.email_button, "night@example.com");
    } finally {
      com.zenrarix.android.feature.findpassword.FindPasswordActivity.findPass_type = "";
    }
    AppDriver.show("acc-find-cert", find, true);
    assertTrue(texts(find).toString(), texts(find).toString().contains("ni***@example.com 주소로"));
    find.findViewById(R.id.cert_button).performClick();
    AppDriver.pump(2000);
    assertTrue(AppDriver.server.sentCode("night@example.com") != null);
  }

  /** Find password by phone: the number is checked on the server, then a temporary password is texted to it. */
  @Test
  public void findPasswordByPhone() throws Exception {
    appStarted();
    joinAndSignIn("번호로찾기", "byphone@example.com", "01021212121");
    String vUid = session().getV_UID();
    session().LogOut();
    Activity find = findPasswordBy(R.id.phone_button, "01021212121");
    assertTrue(texts(find).toString(), texts(find).toString().contains("번호로 임시 비밀번호를 보내드려요"));
    find.findViewById(R.id.cert_button).performClick();
    AppDriver.pump(2000);
    assertEquals("tmp" + AppDriver.server.sentCode("01021212121"), AppDriver.server.userField(vUid, "pw"));
  }

  /** Legacy join wizard (the legacy intro's register button): general join, terms, phone certification (the KCP page's answer through the JS bridge), e-mail, nickname, password, profile -> join complete. */
  @Test
  public void legacyJoinWizard() throws Exception {
    Activity join = tapAndFollow(openLegacyIntro(), R.id.btn_intro_register);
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
        "{\"result_code\":\"100\",\"result_data\":{\"birth\":\"1993년\",\"gender\":\"1\",\"phone\":\"01040404040\"}}");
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
    assertTrue("no welcome message", AppDriver.waitFor(() -> "register".equals(AppDriver.server.userField(session().getV_UID(), "alimtalk")), 5000));
    // the birth year reaches the account without its suffix
    assertEquals("1993", AppDriver.server.userField(session().getV_UID(), "birth"));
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

  /** The JS bridge stays with the app's own pages: the certification popup on another host's page, and the web page screens after a link off the host they opened, have none. */
  @Test
  public void webBridgeStaysWithTheAppsOwnPages() throws Exception {
    appStarted();
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    Activity cert = AppDriver.start(new Intent(app, com.zenrarix.android.feature.authenticate.AuthenticateActivity.class)
        .putExtra("pre_page", "profile").putExtra("input_state", "cert"));
    AppDriver.pump(1000);
    android.webkit.WebView main = findWebView(cert.getWindow().getDecorView());
    android.webkit.WebView.WebViewTransport transport = main.new WebViewTransport();
    shadowOf(main).getWebChromeClient().onCreateWindow(main, false, true, android.os.Message.obtain(new android.os.Handler(android.os.Looper.getMainLooper()), 0, transport));
    android.webkit.WebView popup = transport.getWebView();
    String own = ZenrarixApplication.serverUrl("https://im.foodguide.example/API/cert/result.php");
    for (android.webkit.WebView page : new android.webkit.WebView[]{popup,
        findWebView(AppDriver.start(new Intent(app, com.zenrarix.android.feature.webview.WebViewActivity.class).putExtra("url", "https://im.foodguide.example/policy/service.php").putExtra("state", 9)).getWindow().getDecorView()),
        findWebView(AppDriver.start(new Intent(app, com.zenrarix.android.feature.webview.WebViewActivity.class).putExtra("url", "https://im.foodguide.example/policy/service.php")).getWindow().getDecorView())}) {
      AppDriver.pump(500);
      shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/page");
      assertTrue(shadowOf(page).getJavascriptInterface("zenrarix") == null);
      shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, own);
      assertTrue(shadowOf(page).getJavascriptInterface("zenrarix") != null);
    }
  }

  /** Join opened for certification alone: the certification's answer is kept and the caller gets OK. */
  @Test
  public void joinForCertificationAloneReturnsOk() throws Exception {
    appStarted();
    Activity join = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenrarix.android.feature.join.JoinMainActivity.class).putExtra("add_info", "cert"));
    AppDriver.pump(500);
    join.findViewById(R.id.btn_cert).performClick();
    Intent toCert = AppDriver.nextStarted(join, 3000);
    shadowOf(join).receiveResult(toCert, Activity.RESULT_OK, new Intent().putExtra("birth", "1994").putExtra("phone", "01060606060").putExtra("cert_success", "Y").putExtra("adult", "Y"));
    AppDriver.pump(500);
    assertTrue(join.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
  }

  /** My info (signed in u1): shows the account; a new nickname is checked and saved on the server. */
  @Test
  public void myInfoChangesTheNickname() throws Exception {
    AppDriver.signIn("u1");
    Activity info = openMyInfo();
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
    pickCarrier(auth, "010 1234 5678", R.id.skt);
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

  /** Back from a login (home's login banner; u1 has given no consent), the app asks for the marketing consent: agreeing saves Y/Y on the server and shows the result. */
  @Test
  public void marketingConsentIsSaved() throws Exception {
    Activity main = AppDriver.startApp(null, false);
    HomeSearchJobsTest.homeRow(main, 1).findViewById(R.id.loginBtn).performClick();
    Intent toIntro = AppDriver.nextStarted(main, 3000);
    AppDriver.signIn("u1"); // the session a finished login leaves (the login itself: loginWithAPhoneCodeFromTheLoginGate)
    shadowOf(main).receiveResult(toIntro, Activity.RESULT_OK, null);
    Intent toAgree = AppDriver.nextStarted(main, 5000);
    assertTrue(opened(toAgree), opened(toAgree).endsWith("ReceiveAgreeDialog"));
    Activity dialog = AppDriver.start(toAgree);
    dialog.findViewById(R.id.btnReceiveAgree_Right).performClick();
    AppDriver.pump(2000);
    AppDriver.show("acc-agree", dialog, true);
    assertTrue(texts(dialog).toString(), texts(dialog).toString().contains("수신 동의 처리되었습니다"));
    String agree = post(com.zenrarix.android.common.http.AndroidEnv.getInstance(dialog).getFullURL("API_USER"), "mode=agree&type=check&token=tok-u1");
    assertTrue(agree, agree.contains("\"agree_check\":\"y\""));
  }


  /** Writing a review on a restaurant page as an account that must pass real-name authentication (u3): the intro, the authentication, its carrier list; the picked carrier is shown and picks its KCP agreement page. */
  @Test
  public void nameAuthFromTheReviewButtonPicksACarrier() throws Exception {
    AppDriver.signIn("u3");
    Activity main = ShopReviewJobsTest.openProfile("r102");
    ShopReviewJobsTest.click(main, R.id.rl_review); // write a review
    Intent toIntro = AppDriver.nextStarted(main, 5000);
    assertTrue(opened(toIntro), opened(toIntro).endsWith("NameAuthIntroActivity"));
    Activity auth = tapAndFollow(AppDriver.start(toIntro), R.id.tv_nm_auth_intro_auth);
    AppDriver.pump(1500);
    pickCarrier(auth, "010 5555 6666", R.id.ktm);
    assertEquals("KT 알뜰폰", ((android.widget.TextView) auth.findViewById(R.id.tvNmAuthTelecom)).getText().toString());
    auth.findViewById(R.id.tvNmTermsPrivacy).performClick();
    AppDriver.pump(1500);
    String loaded = shadowOf(findWebView(auth.getWindow().getDecorView())).getLastLoadedUrl();
    assertTrue(loaded, loaded != null && loaded.endsWith("mo_agree_01_kt.html"));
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
    Activity code = openNameAuthCode("u2", "01098765432", "김브런");
    String certNo = ((identity.KcpData) code.getIntent().getSerializableExtra("kcpData")).getPerCertNo();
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

  /** The forced-logout notice and the concurrent-login ask, rebuilt by a rotation without their callbacks, close. */
  @Test
  public void accountDialogsRebuiltByARotationClose() throws Exception {
    org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
    new com.zenrarix.android.feature.userAccount.view.NoAccountInfoDialog(host.get(), () -> { }, () -> { }, false).show(host.get().getSupportFragmentManager(), "NoAccountInfoDialog");
    new com.zenrarix.android.feature.userAccount.view.ConcurrentLoginDialog(host.get(), () -> { }).show(host.get().getSupportFragmentManager(), "ConcurrentLoginDialog");
    AppDriver.pump(300);
    assertTrue(host.get().getSupportFragmentManager().findFragmentByTag("ConcurrentLoginDialog") != null);
    android.os.Bundle state = new android.os.Bundle(); // the phone turned: the host saved, then built again from its state
    host.pause().saveInstanceState(state).stop();
    androidx.fragment.app.FragmentActivity again = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup(state).get();
    AppDriver.pump(300);
    assertTrue(again.getSupportFragmentManager().getFragments().toString(), again.getSupportFragmentManager().getFragments().isEmpty());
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

  /** The number changed: the code step by the joined e-mail, then the new number's code -> the e-mail's account is offered and now holds the new number. */
  @Test
  public void loginByTheJoinedEmailWhenTheNumberChanged() throws Exception {
    appStarted();
    joinAndSignIn("번호바뀜", "moved@example.com", "01013131313");
    String vUid = session().getV_UID();
    session().LogOut();
    Activity intro = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
        com.zenrarix.android.feature.userAccount.view.UserIntroActivity.class));
    Activity auth = tapAndFollow(intro, R.id.btn_login);
    auth.findViewById(R.id.auth_code_changed_text).performClick();
    ((EditText) auth.findViewById(R.id.authCodePhoneInput)).setText("moved@example.com");
    auth.findViewById(R.id.auth_code_check_button).performClick();
    assertTrue(texts(auth).toString(), AppDriver.waitFor(() -> AppDriver.server.sentCode("moved@example.com") != null, 8000));
    AppDriver.pump(500);
    ((EditText) auth.findViewById(R.id.authCodeCodeInput)).setText(AppDriver.server.sentCode("moved@example.com"));
    auth.findViewById(R.id.auth_code_check_button).performClick();
    android.widget.TextView title = auth.findViewById(R.id.authCodeTitleText);
    assertTrue(title.getText().toString(), AppDriver.waitFor(() -> title.getText().toString().startsWith("새 휴대폰 번호"), 8000));
    enterPhoneAndCode(auth, "01014141414");
    Activity existing = AppDriver.start(AppDriver.nextStarted(auth, 8000));
    assertTrue(texts(existing).toString(), texts(existing).contains("번호바뀜") && texts(existing).contains("이 계정으로 로그인할까요?"));
    assertEquals("01014141414", AppDriver.server.userField(vUid, "phone"));
  }

  /** My info's e-mail: a taken address is refused with the server's message; a new one is saved unverified; the verify mail goes out. */
  @Test
  public void myInfoChangesTheEmail() throws Exception {
    Activity info = newAccountsMyInfoTapping("메일바꿈", "old@example.com", "01070707070", R.id.tv_email, 500);
    tapInDialog("확인");
    ((EditText) info.findViewById(R.id.etEmail)).setText("brunch@example.com");
    info.findViewById(R.id.edit_complete_bt).performClick();
    AppDriver.pump(2000);
    assertTrue(dialogTexts(), dialogTexts().contains("이미 가입된 이메일이에요"));
    tapInDialog("확인");
    ((EditText) info.findViewById(R.id.etEmail)).setText("new@example.com");
    info.findViewById(R.id.edit_complete_bt).performClick();
    AppDriver.pump(2000);
    assertTrue(dialogTexts(), dialogTexts().contains("사용자 정보 수정이 완료 되었습니다."));
    String vUid = session().getV_UID();
    assertEquals("new@example.com", AppDriver.server.userField(vUid, "email"));
    assertEquals("0", AppDriver.server.userField(vUid, "email_check"));
    Activity again = AppDriver.start(info.getIntent());
    AppDriver.pump(1500);
    again.findViewById(R.id.email_auth_layout).performClick();
    AppDriver.pump(1500);
    assertTrue(dialogTexts(), dialogTexts().contains("발송 되었습니다."));
    assertTrue(AppDriver.server.sentCode("new@example.com") != null);
  }

  /** My info of an account without a certified phone: the birth-year picker sets the year shown, the gender popup hands back the picked
   * label, the phone row goes to real-name authentication, and a finished one reloads the certified phone. */
  @Test
  public void myInfoBirthGenderAndPhone() throws Exception {
    appStarted();
    joinAndSignIn("번호없는나", "nobirth@example.com", "");
    Activity info = openMyInfo();
    info.findViewById(R.id.user_birth_modify).performClick();
    Intent toYear = AppDriver.nextStarted(info, 3000);
    assertEquals(1990, toYear.getIntExtra("year", 0));
    Activity year = AppDriver.start(toYear);
    android.widget.NumberPicker picker = year.findViewById(R.id.npBirthYear);
    for (int i = 0; i < 40 && picker.getValue() == 1990; i++) picker.scrollBy(0, -10); // the wheel dragged up a row
    year.findViewById(R.id.btnSpinner_Confirm).performClick();
    returnResult(info, toYear, year);
    assertEquals("1991년", ((android.widget.TextView) info.findViewById(R.id.user_birth_modify)).getText().toString());
    info.findViewById(R.id.user_gender).performClick();
    Intent toGender = AppDriver.nextStarted(info, 3000);
    Activity gender = AppDriver.start(toGender);
    android.widget.ListView genders = gender.findViewById(R.id.gender_dialog_list);
    genders.performItemClick(genders.getChildAt(1), 1, 1);
    gender.findViewById(R.id.gender_dialog_confirm).performClick();
    assertEquals("여성", shadowOf(gender).getResultIntent().getStringExtra("gender"));
    returnResult(info, toGender, gender);
    assertEquals("여성", ((android.widget.TextView) info.findViewById(R.id.user_gender)).getText().toString());
    info.findViewById(R.id.btn_name_auth).performClick();
    Intent toAuth = AppDriver.nextStarted(info, 3000);
    assertTrue(opened(toAuth), opened(toAuth).endsWith("NameAuthActivity") && toAuth.getBooleanExtra("isExchangeModify", false));
    // what the authentication's steps leave on the server: the certified phone
    String cert = new org.json.JSONObject(post("https://im.foodguide.example/API/user/", "mode=kcpAuth&comm_id=SKT&token=" + session().getTOKEN()
        + "&phone=" + java.net.URLEncoder.encode(com.zenrarix.android.common.util.EncryptionUtil.strEncode("01020202020"), "UTF-8")))
        .getJSONObject("result_data").getString("per_cert_no");
    post("https://im.foodguide.example/API/user/", "mode=kcpVerifyAuth&token=" + session().getTOKEN() + "&per_cert_no=" + cert + "&auth_code=" + AppDriver.server.sentCode(cert));
    shadowOf(info).receiveResult(toAuth, Activity.RESULT_OK, null);
    AppDriver.pump(2000);
    assertEquals("전화번호가 수정되었습니다.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    assertEquals("01020202020", ((EditText) info.findViewById(R.id.tv_phone)).getText().toString());
  }

  /** My info's photo: picked from the album, cropped by the device's crop screen, saved -> uploaded, and the account's photo is its name. */
  @Test
  public void myInfoPhotoIsUploadedAndSaved() throws Exception {
    appStarted();
    joinAndSignIn("사진바꿈", "photo@example.com", "01080808080");
    android.content.pm.PackageManager pm = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager();
    android.content.ComponentName crop = new android.content.ComponentName("com.android.gallery3d", "com.android.gallery3d.CropActivity");
    // the device's shared storage, mounted, its Pictures folder under it (as the FileProvider's external-path expects)
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
    shadowOf(pm).addActivityIfNotPresent(crop);
    android.content.IntentFilter cropFilter = new android.content.IntentFilter("com.android.camera.action.CROP");
    cropFilter.addDataType("image/*");
    shadowOf(pm).addIntentFilterForActivity(crop, cropFilter);
    Uri picked = Uri.parse("content://media/external/images/media/7");
    android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888);
    image.eraseColor(android.graphics.Color.RED);
    java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
    image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver())
        .registerInputStreamSupplier(picked, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
    Activity info = openMyInfo();
    Intent toAlbum = null;
    for (int i = 0; i < 2 && toAlbum == null; i++) {
      info.findViewById(R.id.profile_image).performClick();
      AppDriver.pump(500);
      assertTrue(texts(info).toString(), tapText(info.getWindow().getDecorView(), "앨범에서 사진 선택"));
      AppDriver.pump(500);
      AppDriver.answerPermissionRequest(info);
      for (Intent next; (next = AppDriver.nextStarted(info, 1000)) != null; ) {
        if (Intent.ACTION_CHOOSER.equals(next.getAction())) toAlbum = next;
      }
    }
    assertTrue("no album chooser", toAlbum != null);
    shadowOf(info).receiveResult(toAlbum, Activity.RESULT_OK, new Intent().setData(picked));
    AppDriver.pump(500);
    Intent toCrop = AppDriver.nextStarted(info, 3000);
    assertEquals("com.android.camera.action.CROP", toCrop.getAction());
    shadowOf(info).receiveResult(toCrop, Activity.RESULT_OK, null);
    AppDriver.pump(500);
    info.findViewById(R.id.edit_complete_bt).performClick();
    assertTrue(dialogTexts(), AppDriver.waitFor(() -> dialogTexts().contains("사용자 정보 수정이 완료 되었습니다."), 15000));
    String photo = AppDriver.server.userField(session().getV_UID(), "photo");
    assertTrue(photo, photo.startsWith("profilephoto_A_") && AppDriver.server.uploadKeys().stream().anyMatch(k -> k.endsWith(photo)));
  }

  /** My info's logout asks first (cancel keeps the session); withdraw deactivates the account on the server, shows its message, then logs out to the login hub. */
  @Test
  public void myInfoLogoutAndWithdraw() throws Exception {
    appStarted();
    joinAndSignIn("떠나는나", "bye@example.com", "01090909090");
    String vUid = session().getV_UID();
    Activity info = openMyInfo();
    info.findViewById(R.id.btnLogout).performClick();
    AppDriver.pump(500);
    tapInDialog("취소");
    assertTrue(session().getIS_LOGIN() && !info.isFinishing());
    info.findViewById(R.id.btnWithdraw).performClick();
    AppDriver.pump(500);
    tapInDialog("탈퇴하기");
    AppDriver.pump(1500);
    assertTrue(dialogTexts(), dialogTexts().contains("탈퇴 처리되었습니다"));
    assertEquals("Y", AppDriver.server.userField(vUid, "deactivated"));
    tapInDialog("확인");
    Intent next = AppDriver.nextStarted(info, 8000);
    assertTrue(opened(next), opened(next).endsWith("UserIntroActivity") && !session().getIS_LOGIN() && info.isFinishing());
  }

  /** My info's nickname rules: a word of the server's prohibited list and a special character are refused on screen; a name in use is refused by the server's check, and nothing is saved. */
  @Test
  public void myInfoNicknameRules() throws Exception {
    Activity info = newAccountsMyInfoTapping("규칙검사", "rules@example.com", "01011112222", R.id.nickname_row, 1500);
    EditText name = info.findViewById(R.id.etName);
    android.widget.TextView warning = info.findViewById(R.id.nickname_warning_text);
    name.setText("운영자님");
    assertEquals("금지언어가 입력되었습니다.", warning.getText().toString());
    name.setText("맛객!!");
    assertEquals("공백과 특수문자는 사용할 수 없어요.", warning.getText().toString());
    name.setText("야식왕");
    info.findViewById(R.id.edit_complete_bt).performClick();
    AppDriver.pump(2000);
    assertEquals("이미 사용 중인 닉네임이에요", warning.getText().toString());
    assertEquals("규칙검사", AppDriver.server.userField(session().getV_UID(), "name"));
  }

  /** Settings' contact opens the mail app at the contact address; with no mail app the address is copied and the screen says so. */
  @Test
  public void settingsContactMailsOrCopiesTheAddress() throws Exception {
    Activity main = openTab("u3", 2);
    main.findViewById(R.id.setting_btn).performClick();
    AppDriver.pump(2000);
    main.findViewById(R.id.contact).performClick();
    Intent mail = AppDriver.nextStarted(main, 2000);
    assertEquals(Intent.ACTION_VIEW + " mailto:contact@foodguide.example", mail.getAction() + " " + mail.getDataString());
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
    main.findViewById(R.id.contact_email).performClick();
    AppDriver.pump(300);
    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    assertEquals("contact@foodguide.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("문의 메일이 클립보드에 복사되었습니다.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }

  /** Settings' store rating lists the stores; the installed Play Store opens at the app's page. */
  @Test
  public void settingsStoreRatingOpensThePlayStore() throws Exception {
    android.content.pm.PackageInfo play = new android.content.pm.PackageInfo();
    play.packageName = "com.android.vending";
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(play);
    Activity main = openTab("u3", 2);
    main.findViewById(R.id.setting_btn).performClick();
    AppDriver.pump(2000);
    main.findViewById(R.id.store_dialog).performClick();
    AppDriver.pump(500);
    androidx.appcompat.app.AlertDialog stores = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(dialogTexts(), dialogTexts().contains("Google Play 스토어") && dialogTexts().contains("원스토어"));
    android.widget.ListView list = stores.getListView();
    list.performItemClick(list.getChildAt(0), 0, 0);
    Intent store = AppDriver.nextStarted(main, 2000);
    assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
  }

  /** My page's point row -> the point history's filter: "포인트 사용 내역" shows only the seed's exchange, "적립 내역" only the earned reviews. */
  @Test
  public void pointHistoryFilter() throws Exception {
    Activity main = openTab("u1", 2);
    main.findViewById(R.id.layout_profile_my_point).performClick();
    AppDriver.pump(3000);
    // a choice, a row it shows, a row it hides (the seed's exchange of 1,000 points, its review of 500)
    String[][] choices = {{"포인트 사용 내역", "- 1000 P", "+ 500 P"}, {"적립 내역", "+ 500 P", "- 1000 P"}};
    for (String[] choice : choices) {
      main.findViewById(R.id.point_list_filter_btn).performClick();
      Intent toFilter = AppDriver.nextStarted(main, 3000);
      Activity filter = AppDriver.start(toFilter);
      assertTrue(texts(filter).toString(), texts(filter).containsAll(java.util.Arrays.asList("전체 내역", "적립 내역", "포인트 사용 내역", "적립 대기 내역", "적립 거절 내역")));
      android.widget.ListView list = filter.findViewById(R.id.list_view);
      int row = texts(filter).indexOf(choice[0]);
      list.performItemClick(list.getChildAt(row), row, row);
      returnResult(main, toFilter, filter);
      AppDriver.pump(2000);
      AppDriver.show("acc-point-filter", main, true);
      List<String> shown = texts(main);
      assertTrue(shown.toString(), shown.contains(choice[0]) && shown.contains(choice[1]) && !shown.contains(choice[2]));
    }
  }

  /** The device's Play services accept the SMS Retriever's start (a device stand-in, test side only). */
  @org.robolectric.annotation.Implements(com.google.android.gms.auth.api.phone.SmsRetriever.class)
  public static class ShadowSmsRetriever {
    @org.robolectric.annotation.Implementation
    protected static com.google.android.gms.auth.api.phone.SmsRetrieverClient getClient(Activity activity) {
      return new com.google.android.gms.auth.api.phone.SmsRetrieverClient(activity.getApplicationContext()) {
        @Override
        public com.google.android.gms.tasks.Task<Void> startSmsRetriever() {
          return com.google.android.gms.tasks.Tasks.forResult(null);
        }

        @Override
        public com.google.android.gms.tasks.Task<Void> startSmsUserConsent(String sender) {
          return com.google.android.gms.tasks.Tasks.forResult(null);
        }
      };
    }
  }

  /** Real-name authentication's code step: the SMS Retriever's broadcast of the texted message fills the code field, which is then verified. */
  @Test
  @Config(shadows = ShadowSmsRetriever.class)
  public void nameAuthCodeFilledBySmsRetriever() throws Exception {
    appStarted();
    joinAndSignIn("문자인증", "sms@example.com", "01019191919"); // a new account: u3's authentication is the review button's job
    Activity code = openNameAuthCode(null, "01019191919", "박야식");
    String certNo = ((identity.KcpData) code.getIntent().getSerializableExtra("kcpData")).getPerCertNo();
    String sent = AppDriver.server.sentCode(certNo);
    EditText field = code.findViewById(R.id.authCodeCodeInput);
    // another sender's message with a code in it is not taken; the service's own is
    for (String message : new String[] {"[Web발신]\n[다른쇼핑] 인증번호 [987654]", "[Web발신]\n[샘플서비스] 본인확인 인증번호 [" + sent + "]를 입력해주세요. FA+9qCX9VSu"}) {
      code.sendBroadcast(new Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION)
          .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS, new com.google.android.gms.common.api.Status(com.google.android.gms.common.api.CommonStatusCodes.SUCCESS))
          .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE, message), com.google.android.gms.auth.api.phone.SmsRetriever.SEND_PERMISSION);
      AppDriver.pump(300);
      assertEquals(message.contains("다른쇼핑") ? "" : sent, field.getText().toString());
    }
    AppDriver.waitFor(code::isFinishing, 5000);
    assertTrue(accountInfo(session().getTOKEN()), accountInfo(session().getTOKEN()).contains("\"is_verified\":true"));
  }

  /** My info of an account born 1990 without a certified phone: a new birth year picked, then back asks to save it instead of closing; saved, the server has the year. */
  @Test
  public void myInfoAsksToSaveAPickedBirthYear() throws Exception {
    appStarted();
    joinAndSignIn("생년바꿈", "birthyear@example.com", "");
    post(com.zenrarix.android.common.http.AndroidEnv.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getFullURL("API_USER"), "mode=update&token="
        + session().getTOKEN() + "&birth=" + java.net.URLEncoder.encode(com.zenrarix.android.common.util.EncryptionUtil.strEncode("1990"), "UTF-8"));
    Activity info = openMyInfo();
    info.findViewById(R.id.user_birth_modify).performClick();
    Intent toYear = AppDriver.nextStarted(info, 3000);
    Activity year = AppDriver.start(toYear);
    android.widget.NumberPicker picker = year.findViewById(R.id.npBirthYear);
    int first = picker.getValue();
    for (int i = 0; i < 40 && picker.getValue() == first; i++) picker.scrollBy(0, -10);
    year.findViewById(R.id.btnSpinner_Confirm).performClick();
    returnResult(info, toYear, year);
    assertEquals(picker.getValue() + "년", ((android.widget.TextView) info.findViewById(R.id.user_birth_modify)).getText().toString());
    info.onBackPressed();
    AppDriver.pump(500);
    assertTrue(dialogTexts(), dialogTexts().contains("변경된 내용을 저장하시겠습니까?") && !info.isFinishing());
    tapInDialog("저장");
    AppDriver.pump(2000);
    assertEquals(String.valueOf(picker.getValue()), AppDriver.server.userField(session().getV_UID(), "birth"));
  }

  /** The code step while the server can't be reached: the send fails with its message and the screen takes taps again; the next try sends the code. */
  @Test
  public void authCodeSendFailsWhileTheServerIsDown() throws Exception {
    appStarted();
    Activity auth = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zenrarix.android.feature.userAccount.view.AuthCodeActivity.class).putExtra("type", "login"));
    ((EditText) auth.findViewById(R.id.authCodePhoneInput)).setText("01077778888");
    android.widget.TextView error = auth.findViewById(R.id.authCodePhoneErrorText);
    AppDriver.server.stop();
    try {
      auth.findViewById(R.id.auth_code_check_button).performClick();
      AppDriver.waitFor(() -> error.getVisibility() == View.VISIBLE, 8000);
    } finally {
      AppDriver.startServer();
    }
    assertEquals("인증번호를 보내지 못했어요.", error.getText().toString());
    auth.findViewById(R.id.auth_code_check_button).performClick();
    assertTrue(texts(auth).toString(), AppDriver.waitFor(() -> AppDriver.server.sentCode("01077778888") != null, 8000));
  }
}
