/*
 * Shows the phone-certification web page and turns its outcome into an activity result or a next
 * step. onCreateView configures the WebView, exposes JavaInterfaces under the name zenrarix, and
 * POSTs mode and type to the certification URL; a JSON result string is handled in
 * onResult(String). When certMode is on and CommonCodes holds no user password, the verified
 * birth, gender and phone go to the user API and onSuccessResult finishes the flow; otherwise the
 * values go straight back to the caller. CertChromeClient hosts new windows in a popup WebView
 * laid over container, and onDestroy tears both WebViews down and clears cookies and caches.
 */
package com.zenrarix.android.feature.authenticate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zenrarix.android.R;
import com.zenrarix.android.ZenrarixApplication;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.js.JavaInterfaces;
import com.zenrarix.android.common.js.JavaScriptListener;
import com.zenrarix.android.common.network.NetworkManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.EncryptionUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.baserenew.BaseRenewFragment;
import com.zenrarix.android.feature.join.JoinCompleteActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class CertWebViewFragment extends BaseRenewFragment implements NetworkResultListener, JavaScriptListener {
    WebView webView;
    LinearLayout progressLayout;
    CertChromeClient chromeClient;
    /**
     * The most recent window opened by a page, created in onCreateWindow and destroyed in
     * onDestroy.
     */
    WebView popupWebView;
    RelativeLayout container;
    JSONParserUtil jsonParser;
    /**
     * Request code for the update call; onSuccessResult only handles responses that carry code 0.
     */
    private final int requestMode = 0;

    /**
     * certMode is true only when the host activity's inputState is "cert"; paused and resumed
     * follow onPause and onResume.
     */
    boolean certMode = false, resumed = false, paused = false;

    /**
     * birth, gender, phone and adult are filled from the certification result in onResult(String);
     * inputState stays "" unless certMode is set.
     */
    String inputState = "", birth = "", gender = "", phone = "", adult = "", infoText= "", prePage = "";

    @Override
    public void onDCLogin(String strUrl) {
    }

    @Override
    public void onDCJoin() {
    }

    @Override
    public void onTopMenu(String json) {
    }

    @Override
    public void onExternUrl(String strUrl) {

    }

    @Override
    public void closeWebView() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_cert_webview, container, false);

        webView = rootView.findViewById(R.id.view_webview_container);
        WebSettings webSettings = webView.getSettings();
        final CertPageClient pageClient = new CertPageClient();
        webView.setWebViewClient(pageClient);
        webView.setWebChromeClient(null);
        chromeClient = new CertChromeClient();
        webView.setWebChromeClient(chromeClient);
        jsonParser = new JSONParserUtil();

        // JavaScript and automatic window opening let the page call the zenrarix bridge and open
        // the popups that CertChromeClient handles.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); // 이미지 자동 로드

        webSettings.setPluginState(WebSettings.PluginState.ON);

        // 웹뷰에서 네트워크 상태를 체크하지 않음 = 가능한 상태라고 간주하게끔함
        webView.setNetworkAvailable(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 브라우저 캐시 사용 설정
        webSettings.setSaveFormData(true);

        webSettings.setLoadWithOverviewMode(true); // 화면을 사용자 화면크기로 자동으로 리사이징
        webSettings.setSupportZoom(true);

        webSettings.setDatabaseEnabled(true); // 웹뷰 내 html5의 Web Storage 기능 사용 설정

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabasePath(getActivity().getApplicationContext().getDir("Database", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        webView.setVerticalScrollbarOverlay(true);

        webSettings.setUseWideViewPort(true); // 웹뷰 내 화면이 넓이보다 넓은 경우 자동으로 해당 사이즈로 늘어남

        // Exposed to every page loaded in the main WebView, whatever its host; JavaInterfaces gets
        // this fragment as its listener.
        webView.addJavascriptInterface(new JavaInterfaces(getContext(),this), "zenrarix"); // JavaInterfaces와 js 개체 생성

        webSettings.setSupportMultipleWindows(true); // 멀티 윈도우 사용 설정

        // http resources inside an https page are blocked.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW); // 혼합 콘텐츠 차단

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true );

        // Lets frames from other hosts set and send cookies inside this WebView.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // The cast needs the host to be AuthenticateActivity, and inputState must not be null
        // because equals is called on it.
        if(((AuthenticateActivity)getActivity()).inputState.equals("cert")) {
            inputState = ((AuthenticateActivity) getActivity()).inputState;
            certMode = true;
        }

        prePage = "";
        if(getArguments() != null){
            prePage = getArguments().getString("pre_page", "");
        }

        // Builds the form body, e.g. prePage "join" gives "mode=mobile&type=join" and an empty
        // prePage gives "mode=mobile"; URLEncoder turns a space into "+".
        String postUrl ="";
        try {
            postUrl = "mode=" + URLEncoder.encode("mobile", "UTF-8");
            if (prePage != null && !prePage.isEmpty()) {
                postUrl += "&type=" + URLEncoder.encode(prePage, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            // Same body built without encoding.
            if (prePage != null && !prePage.isEmpty()) {
                postUrl = "mode=" + "mobile" + "&type=" + prePage;
            } else {
                postUrl = "mode=" + "mobile";
            }
        }

        // The form body is posted to the certification URL made from the API_CERT entry;
        // isCertHost uses that same URL as its reference host.
        webView.postUrl(ZenrarixApplication.serverUrl(AndroidEnv.getInstance(getContext()).getFullURL("API_CERT")), postUrl.getBytes());
        // progressLayout and container are used only by the popup callbacks in CertChromeClient.
        progressLayout = rootView.findViewById(R.id.essential_layout6);
        this.container = rootView.findViewById(R.id.search_map_container);

        return rootView;
    }


    @Override
    public void onDestroy() {
        // 웹뷰 기록, 캐시, 쿠키를 비운다.
        super.onDestroy();
        System.gc();
        System.gc();
        System.gc();
        // History and cache of the main WebView are cleared before it is destroyed below.
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearView();

        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // CookieManager is shared by the whole app, so this removes every cookie held for any
        // WebView, not only those of the certification page.
        cookieManager.removeAllCookies(null);
        cookieSyncManager.sync();

        CommonUtils.clearApplicationCache(getContext(), null);

        // A WebView child of the main view is asked to close itself by running window.close().
        if (webView.getChildAt(0) != null && webView.getChildAt(0) instanceof WebView) {
            WebView child = (WebView)webView.getChildAt(0);
            child.loadUrl("javascript:window.close()");
        }

        // The popup is detached from container before destroy, and the field is cleared so it is
        // not used again.
        if (popupWebView != null) {
            if (popupWebView.getParent() != null)
                ((ViewGroup) popupWebView.getParent()).removeView(popupWebView);
            popupWebView.destroy();
            popupWebView = null;
        }
        // The main WebView is detached from its parent before it is destroyed.
        if (webView.getParent() != null)
            ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();

        resumed = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first onResume, with no pause seen yet, only sets resumed; a later resume after a
        // pause clears paused instead.
        if (!paused) {
            resumed = true;
            return;
        }

        paused = false;
    }

    @Override
    public void onResult(NetworkData netData) {
    }

    @Override
    public void onSuccessResult(NetworkData netData) {
        // Only responses carrying request code 0, the one sendUpdateRequest uses, are handled; a
        // null result is ignored.
        if (netData != null && netData.mRequestCode == 0) {
            try {
                JSONObject jsonObject = new JSONObject(netData.mMessage);
                // "100" is the success code; any other code shows a generic error toast and the
                // screen stays open.
                if (jsonParser.getString(jsonObject, "result_code").equals("100")) {
                    JSONObject resultData = jsonParser.getJsonObject(jsonObject, "result_data");
                    JSONObject userData = jsonParser.getJsonObject(resultData, "user");

                    // If result_data has no user object, nothing happens and the screen stays as
                    // it is.
                    if(userData != null){
                        Intent intent = new Intent();
                        intent.putExtra("input_state", inputState);
                        intent.putExtra("birth", birth);
                        intent.putExtra("phone", phone);
                        intent.putExtra("gender", gender);
                        intent.putExtra("adult", jsonParser.getString(userData, "adult"));

                        intent.putExtra("cert_success", "Y");

                        // The session keeps the verified values so later screens can read them.
                        DiningSession.getInstance(getContext()).setPHONE(phone);
                        DiningSession.getInstance(getContext()).setGENDER(gender);
                        DiningSession.getInstance(getContext()).setBIRTH(birth);
                        DiningSession.getInstance(getContext()).setADULT(jsonParser.getString(userData, "adult"));

                        // In certMode with no stored password, JoinCompleteActivity is started
                        // with pre_page "add_cert" and FORWARD_RESULT, so its result reaches this
                        // activity's caller. With a stored password, showStep(STEP_FIND_PASSWORD)
                        // starts FindPasswordActivity and finishes the host.
                        if(certMode){
                            if(CommonCodes.gStrUserPw.equals("")){
                                Intent completeIntent = new Intent(getContext(), JoinCompleteActivity.class);
                                completeIntent.putExtra("input_state", ((AuthenticateActivity)getActivity()).inputState);
                                completeIntent.putExtra("pre_page", "add_cert");
                                completeIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(completeIntent);
                                getActivity().finish();
                            }
                            else {
                                ((AuthenticateActivity) getActivity()).showStep(AuthenticateActivity.STEP_FIND_PASSWORD);
                            }
                        }
                        else{
                            // Outside certMode the caller gets RESULT_OK with the verified values,
                            // adult from the server and cert_success "Y".
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }

                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.general_error_2), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A message that is not JSON, or any failure in the steps above, ends here with
                // the same generic toast.
                Toast.makeText(getContext(), getString(R.string.general_error_2), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailResult(NetworkData netData) {
        try {
            // The progress dialog is dismissed before parsing, so it closes even when parsing
            // fails.
            dismissProgressDialog();
            // A null netData or a message that is not JSON throws and ends in the catch with the
            // generic toast.
            JSONObject jsonObject = new JSONObject(netData.mMessage);
            // Only an exact result_msg match for token expiry shows the login-again notice; every
            // other failure shows the generic error.
            if (jsonObject.getString("result_msg").equals("토큰 만료")) {
                Toast.makeText(getContext(), "인증정보가 만료되어 로그아웃 되었습니다. 다시 로그인 해 주세요", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(getContext(), getString(R.string.general_error_2), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.general_error_2), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResult(String result) {
        try {
            // Expects result_code and a result_data object holding birth, gender, phone and adult;
            // these are stored in the fields before any branch runs.
            JSONObject jsonObject = new JSONObject(result);
            if (jsonParser.getString(jsonObject, "result_code").equals("100")) {
                JSONObject certData = jsonParser.getJsonObject(jsonObject, "result_data");
                birth = jsonParser.getString(certData, "birth");
                gender = jsonParser.getString(certData, "gender");
                phone = jsonParser.getString(certData, "phone");
                adult = jsonParser.getString(certData, "adult");
                // In certMode with no stored password the values are first saved on the server,
                // and the flow continues in onSuccessResult. In certMode with a password, or
                // outside certMode, they go straight back to the caller with RESULT_OK.
                if(certMode){
                    if(CommonCodes.gStrUserPw.equals("")){
                        sendUpdateRequest(birth, gender, phone);
                    }
                    else{
                        Intent intent = new Intent();
                        intent.putExtra("birth", birth);
                        intent.putExtra("phone", phone);
                        intent.putExtra("gender", gender);
                        intent.putExtra("adult", adult);

                        intent.putExtra("cert_success", "Y");

                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
                else{
                    Intent intent = new Intent();
                    intent.putExtra("birth", birth);
                    intent.putExtra("phone", phone);
                    intent.putExtra("gender", gender);
                    intent.putExtra("adult", adult);

                    intent.putExtra("cert_success", "Y");

                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            } else {
                // Any code other than "100" returns RESULT_CANCELED and closes the activity.
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }
        } catch (Exception e) {
            // The toast is posted with runOnUiThread so it can be shown from any calling thread;
            // the activity stays open.
            getActivity().runOnUiThread(() -> Toast.makeText(getContext(), getString(R.string.general_error_2), Toast.LENGTH_SHORT).show());
        }
    }

    private void sendUpdateRequest(String birth, String gender, String phone) {
        try {

            NetworkData networkData = new NetworkData();
            HashMap<String, Object> params = new HashMap<>();

            params.put("mode", "update");
            // Each verified value passes through EncryptionUtil.strEncode before sending, and the
            // session token goes along with them.
            params.put("birth", EncryptionUtil.strEncode(birth));
            params.put("gender", EncryptionUtil.strEncode(gender));
            params.put("phone", EncryptionUtil.strEncode(phone));
            params.put("token", DiningSession.getInstance(getContext()).getTOKEN());

            // Request code 0 is the value onSuccessResult checks, so the response is routed back
            // into this fragment's handler.
            networkData.mRequestCode = requestMode;
            networkData.mParams = params;
            networkData.mListener = this;
            networkData.mUrl = AndroidEnv.getInstance(getContext()).getFullURL("API_USER");

            // NetworkManager sends the POST and reports back through mListener, either to
            // onSuccessResult or to onFailResult.
            NetworkManager.getInstance().execute(networkData, getContext(), "POST");

        } catch (Exception e) {

        }
    }

    /** Whether the address is on the host this screen loads the certification page from. */
    private boolean isCertHost(String url) {
        // Hosts are compared as exact strings, so a subdomain of the certification host gives
        // false, and a null url or a url with no host also gives false.
        String certHost = Uri.parse(ZenrarixApplication.serverUrl(AndroidEnv.getInstance(getContext()).getFullURL("API_CERT"))).getHost();
        return url != null && certHost != null && certHost.equals(Uri.parse(url).getHost());
    }

    /**
     * Attached only to the main WebView; the popup gets its own client in onCreateWindow.
     */
    private class CertPageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Setting pageLoaded makes a later back press ask for confirmation; getActivity is
            // null once the fragment is detached, so the check is needed.
            if(getActivity() != null)
                ((AuthenticateActivity) getActivity()).pageLoaded = true;
        }
    }

    /**
     * The popup uses this same instance, so a window opened from the popup also comes through
     * onCreateWindow and replaces popupWebView.
     */
    private class CertChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resc) {
            // The new window gets JavaScript, window opening and multiple-window support, so pages
            // inside it can open windows too.
            popupWebView = new WebView(getContext());
            popupWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            WebSettings webSettings = popupWebView.getSettings();
            popupWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setSupportMultipleWindows(true);
            popupWebView.setWebChromeClient(this);
            // the bridge only for a popup that a page of the certification host opens
            if (isCertHost(view.getUrl()))
                popupWebView.addJavascriptInterface(new JavaInterfaces(getContext(),CertWebViewFragment.this), "zenrarix");

            // The popup blocks mixed content and accepts cookies, including third-party ones, the
            // same way as the main WebView.
            popupWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            cookieManager.setAcceptThirdPartyCookies(popupWebView, true);

            // The WebView waiting on resc receives the popup through the transport, and
            // sendToTarget lets it load the new window's content into that view; both happen
            // before returning.
            WebView.WebViewTransport w = (WebView.WebViewTransport)resc.obj;
            w.setWebView(popupWebView);
            resc.sendToTarget();

            popupWebView.setWebViewClient(new WebViewClient(){

                @Override
                public void onPageFinished(WebView view, String url){
                    // The progress overlay shows while a popup page loads and hides when it
                    // finishes or fails.
                    progressLayout.setVisibility(View.GONE);
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon){
                    progressLayout.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
                    progressLayout.setVisibility(View.GONE);
                    super.onReceivedError(view,errorCode,description, failingUrl);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // pages of other hosts (the certification agency's) get no bridge
                    if (isCertHost(url))
                        view.addJavascriptInterface(new JavaInterfaces(getContext(),CertWebViewFragment.this), "zenrarix");
                    else
                        view.removeJavascriptInterface("zenrarix");
                    // A bridge change only takes effect on the next page load, so it is made
                    // before loadUrl; returning true stops the WebView from loading the address a
                    // second time.
                    view.loadUrl(url);
                    return true;
                }
            });

            // Posted so it runs after this callback returns. The popup is detached from any
            // earlier parent, then fills container and is drawn on top of the main page.
            container.post(new Runnable() {
                @Override
                public void run() {
                    if (popupWebView.getParent() != null)
                        ((ViewGroup) popupWebView.getParent()).removeView(popupWebView);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    container.addView(popupWebView, layoutParams);
                    popupWebView.bringToFront();
                    popupWebView.requestLayout();
                }
            });
            // Returning true tells the WebView that a new window was created and handed over
            // through resc.
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            if (window != null) {
                if (window.getParent() != null) {
                    ((ViewGroup) window.getParent()).removeView(window);
                    window.destroy();
                }
            }
        }
    }
}
