/*
 * Runs the identity certification step inside AuthenticateActivity as a WebView screen.
 * onCreateView sets up the WebView, registers a JavaInterfaces bridge named "zenrarix" with this
 * fragment as listener, and POSTs the request to API_CERT. The certified birth, gender and phone
 * come back through onResult(String) and are kept in fields. Depending on certFlow and whether
 * CommonCodes.gStrUserPw is empty, they are either returned to the caller at once or first sent by
 * updateUserInfo, whose reply arrives in onSuccessResult or onFailResult. Popup windows opened by
 * pages become child WebViews of the main one, and onDestroy clears cookies and cache and destroys
 * those children.
 */
package com.zenrarix.android.feature.authenticate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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

import com.zenrarix.R;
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
import com.zenrarix.android.join.BaseProgressFragment;
import com.zenrarix.android.feature.join.JoinCompleteActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class CertWebFragment extends BaseProgressFragment implements NetworkResultListener, JavaScriptListener {

    WebView 		webView;
    CertChromeClient chromeClient;
    JSONParserUtil 	jsonParser;

    /**
     * Set only in onCreateView, and it decides in both onResult and onSuccessResult whether the
     * user-update path or the direct result path is taken.
     */
    boolean certFlow   	= false; // input_state 가 cert 로 들어왔는지
    /**
     * Stays empty unless certFlow is set, and is sent back as the "input_state" extra by
     * onSuccessResult.
     */
    String inputState  	= "";
    String birth 		= "";
    String gender 		= "";
    String phone 		= "";
    String adult 		= "";
    String prePage 		= "";

    boolean paused 		= false;

    LinearLayout 		loadingLayout;
    RelativeLayout 		rootLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authenticate_web, container, false);

        webView = (WebView) view.findViewById(R.id.wbCert);
        WebSettings webSettings	= webView.getSettings();
        webView.setWebViewClient(new CertWebViewClient());
        webView.setWebChromeClient(null);
        chromeClient = new CertChromeClient();
        webView.setWebChromeClient(chromeClient);
        jsonParser			= new JSONParserUtil();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webView.setNetworkAvailable(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSaveFormData(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Keeps WebView database files in the app's own "Database" directory; mode 0 is
        // Context.MODE_PRIVATE.
        webSettings.setDatabasePath(getActivity().getApplicationContext().getDir("Database", 0).getPath());
        webSettings.setGeolocationEnabled(true);
        webView.setVerticalScrollbarOverlay(true);
        webSettings.setUseWideViewPort(true);

        //웹뷰 자바스크립트 인터페이스 연결
        webView.addJavascriptInterface(new JavaInterfaces(getContext(), this), "zenrarix");

        // On API 21 and up, multiple windows are allowed so that onCreateWindow receives popups,
        // mixed HTTP content is refused, and third-party cookies are accepted for the main
        // WebView.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setSupportMultipleWindows(true);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            cookieManager.setAcceptThirdPartyCookies(webView,true);
        }

        // Assumes the host is AuthenticateActivity with a non-null strInputState; a null value
        // would throw a NullPointerException from equals.
        if(((AuthenticateActivity)getActivity()).strInputState.equals("cert"))
        {
            inputState 	= ((AuthenticateActivity)getActivity()).strInputState;
            certFlow 	= true;
        }

        // Reset first, so that missing arguments or a missing "pre_page" key leave it empty and no
        // type parameter is sent.
        prePage = "";

        if(getArguments() != null)
        {
            prePage = getArguments().getString("pre_page", "");
        }

        // Builds a form body. For example, pre_page "join" gives "mode=mobile&type=join", and
        // encoding escapes characters such as '&' or spaces in the type. UTF-8 is always supported
        // in Java, so the unencoded fallback in the catch block is not expected to run.
        String postData = "";
        try {
            postData = "mode=" + URLEncoder.encode("mobile", "UTF-8");
            if(prePage != null && !prePage.isEmpty())
            {
                postData = postData + "&type=" + URLEncoder.encode(prePage, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            postData = "mode=mobile";
            if(prePage != null && !prePage.isEmpty())
            {
                postData = "mode=mobile&type=" + prePage;
            }
        }
        // postUrl sends the bytes as a form POST, and after URL encoding they are plain ASCII, so
        // the default charset of getBytes does not change them.
        webView.postUrl(AndroidEnv.getInstance(getContext()).getFullURL("API_CERT"), postData.getBytes());
        loadingLayout = (LinearLayout) view.findViewById(R.id.llLoding);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rlRoot);

        return view;
    }

    @Override
    public void onDestroy() {
        // Cleans up in this order: history and cache, cookies, app cache, then the popup WebViews,
        // and the main WebView last. CookieManager is process-wide, so this clears cookies for
        // every WebView in the app.
        super.onDestroy();

        System.gc();
        System.gc();
        System.gc();

        webView.clearHistory();
        webView.clearCache(true);
        webView.clearView();

        // removeAllCookies(null) is the API 21+ call; older versions use removeAllCookie, and the
        // sync flushes the change.
        CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            cookieManager.removeAllCookies(null);
        else
            cookieManager.removeAllCookie();
        cookieSyncMngr.sync();

        CommonUtils.clearApplicationCache(getContext(), null);

        // Only the first popup is asked to run window.close(); the loop then destroys every child
        // WebView, from last to first, before the parent is emptied and destroyed.
        if(webView.getChildAt(0) != null && webView.getChildAt(0) instanceof WebView )
        {
            WebView w = (WebView) webView.getChildAt(0);
            w.loadUrl("javascript:window.close()");
        }
        for (int i = webView.getChildCount() - 1; i >= 0; i--) {
            if (webView.getChildAt(i) instanceof WebView)
                ((WebView) webView.getChildAt(i)).destroy();
        }
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public void onFailResult(NetworkData data) {
        try {
            dismissProgressDialog();

            JSONObject jsonObject = new JSONObject(data.mMessage);
            if(jsonObject.getString("result_msg").equals("토큰 만료"))
            {
                Toast.makeText(getContext(), "인증정보가 만료되어 로그아웃 되었습니다. 다시 로그인 해 주세요", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(getContext(), getString(R.string.dialog_msg_0003), Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e)
        {
            Toast.makeText(getContext(), getString(R.string.dialog_msg_0003), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResult(NetworkData data) {

    }

    @Override
    public void onResult(String data) {
        try {
            JSONObject jObj = new JSONObject(data);
            String resultCode = jsonParser.getString(jObj, "result_code");
            // 100 : 성공
            if (resultCode.equals("100"))
            {
                JSONObject jsonObject 	   	= jsonParser.getJsonObject(jObj, "result_data");
                this.birth	   				= jsonParser.getString(jsonObject, "birth");
                this.gender					= jsonParser.getString(jsonObject, "gender");
                this.phone					= jsonParser.getString(jsonObject, "phone");

                if (certFlow) // input_state 가 cert 인 경우
                {
                    // gStrUserPw must not be null here; an empty value means the update goes to
                    // the server before moving on.
                    if(CommonCodes.gStrUserPw.equals(""))
                        updateUserInfo(birth, gender, phone);
                    else {
                        Intent intent = new Intent();
                        intent.putExtra("birth", 		birth);
                        intent.putExtra("phone", 		phone);
                        intent.putExtra("gender", 	gender);
                        intent.putExtra("adult", 	adult);
                        intent.putExtra("cert_success", 	"Y");
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                } else // 그 외의 인증 요청
                {
                    Intent intent = new Intent();
                    intent.putExtra("birth", 		birth);
                    intent.putExtra("phone", 		phone);
                    intent.putExtra("gender", 	gender);
                    intent.putExtra("adult", 	adult);
                    intent.putExtra("cert_success", 	"Y");
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            } else {
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }
        } catch (Exception e) {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(paused)
        {
            paused = false;
        }
    }

    @Override
    public void onSuccessResult(NetworkData data) {
        if(data != null && data.mRequestCode == 0)
        {
            try {
                JSONObject jObj = new JSONObject(data.mMessage);
                String resultCode 	= jsonParser.getString(jObj, "result_code");

                if (resultCode.equals("100"))
                {
                    JSONObject jsonObject = jsonParser.getJsonObject(jObj, "result_data");
                    JSONObject userInfo   = jsonParser.getJsonObject(jsonObject, "user");
                    if (userInfo != null)
                    {
                        Intent intent = new Intent();
                        intent.putExtra("input_state", inputState);
                        intent.putExtra("birth", 		birth);
                        intent.putExtra("phone", 		phone);
                        intent.putExtra("gender", 	gender);
                        intent.putExtra("adult", 		jsonParser.getString(userInfo, "adult"));
                        intent.putExtra("cert_success", 	"Y");

                        DiningSession.getInstance(getContext()).setPHONE(phone);
                        DiningSession.getInstance(getContext()).setGENDER(gender);
                        DiningSession.getInstance(getContext()).setBIRTH(birth);
                        DiningSession.getInstance(getContext()).setADULT(jsonParser.getString(userInfo, "adult"));
                        // With certFlow, an empty stored password leads to JoinCompleteActivity,
                        // and a non-empty one switches this activity to the password fragment;
                        // otherwise the result goes straight back to the caller.
                        if(certFlow)
                        {
                            if(CommonCodes.gStrUserPw.equals(""))
                            {
                                Intent i = new Intent(getContext(), JoinCompleteActivity.class);
                                i.putExtra("input_state", ((AuthenticateActivity)getActivity()).strInputState);
                                i.putExtra("pre_page", "add_cert");
                                // Because this activity finishes right after,
                                // FLAG_ACTIVITY_FORWARD_RESULT passes JoinCompleteActivity's
                                // result on to whoever started AuthenticateActivity.
                                i.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(i);
                                getActivity().finish();
                            }
                            else
                            {
                                ((AuthenticateActivity)getActivity()).setFragment(AuthenticateActivity.FRAGMENT_POSITION_PASS);
                            }
                        }
                        else
                        {
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    }
                }
                else
                {
                    Toast.makeText(getContext(), getString(R.string.dialog_msg_0003), Toast.LENGTH_SHORT).show();
                }
            }catch(Exception e)
            {
                Toast.makeText(getContext(), getString(R.string.dialog_msg_0003), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * These JavaScriptListener callbacks are empty, so bridge calls that reach them have no effect
     * on this screen.
     */
    @Override
    public void onTopMenu(String topmenu) {
    }

    @Override
    public void closeWebView() {
    }

    @Override
    public void onDCLogin(String strRN) {
    }

    @Override
    public void onDCJoin() {

    }

    @Override
    public void onExternUrl(String url) {
    }

    /**
     * Attached only to the main WebView. After each page finishes, it sets the activity's
     * isClosePopup flag, and the null check covers callbacks that arrive after the fragment has
     * detached.
     */
    private class CertWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(getActivity() != null)
                ((AuthenticateActivity)getActivity()).isClosePopup = true;
        }
    }
    /**
     * One instance serves the main WebView and every popup, because each popup gets this same
     * client; popups opened from popups are therefore also added to the main WebView.
     */
    private class CertChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            // Detaches the closing popup from the main WebView, where onCreateWindow added it.
            webView.removeView(window);
        }

        @Override
        public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView newWebView 			= new WebView(getContext());
            WebSettings webSettings 	= newWebView.getSettings();
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setSupportMultipleWindows(true);

            newWebView.setWebChromeClient(this);

            // the bridge only for a popup that a page of the certification host opens
            if(isCertHost(webView.getUrl()))
                newWebView.addJavascriptInterface(new JavaInterfaces(getContext(), CertWebFragment.this), "zenrarix");
            newWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                newWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.setAcceptThirdPartyCookies(newWebView,true);
            }

            ((WebView.WebViewTransport)resultMsg.obj).setWebView(newWebView);
            resultMsg.sendToTarget();

            // Uses the outer field explicitly, since the parameter shadows it; each popup overlays
            // the page as a full-size child.
            CertWebFragment.this.webView.addView(newWebView);

            // This client is attached only to the popup. It shows loadingLayout while a popup page
            // loads and hides it when the page finishes.
            newWebView.setWebViewClient(new WebViewClient(){

                @Override
                public void onPageFinished(WebView view, String url) {
                    loadingLayout.setVisibility(View.GONE);
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // pages of other hosts (the certification agency's) get no bridge
                    if(isCertHost(url))
                        view.addJavascriptInterface(new JavaInterfaces(getContext(), CertWebFragment.this), "zenrarix");
                    else
                        view.removeJavascriptInterface("zenrarix");
                    return false;
                }
            });

            return true;
        }
    }

    /** Whether the address is on the host this screen loads the certification page from. */
    private boolean isCertHost(String url)
    {
        // Only the hosts are compared, with exact String.equals, so scheme, port, path and
        // subdomains are not treated as the same. A null URL, or one without a host, gives false.
        String certHost = Uri.parse(AndroidEnv.getInstance(getContext()).getFullURL("API_CERT")).getHost();
        return url != null && certHost != null && certHost.equals(Uri.parse(url).getHost());
    }

    /**
     * Sends mode=update with the encoded birth, gender and phone, plus the session token, as a
     * POST to API_USER. The reply comes back through onSuccessResult or onFailResult. An exception
     * while building or sending is caught, and then no callback follows.
     */
    private void updateUserInfo(String birth, String gender, String phone)
    {
        try {
            NetworkData networkData = new NetworkData();

            HashMap <String, Object > 	params = new HashMap<>();
            params.put("mode", 		"update");
            params.put("birth", 		EncryptionUtil.strEncode(birth));
            params.put("gender", 	EncryptionUtil.strEncode(gender));
            params.put("phone", 		EncryptionUtil.strEncode(phone));
            params.put("token", 		DiningSession.getInstance(getContext()).getTOKEN());

            // Request code 0 is the value onSuccessResult checks before it parses the reply.
            networkData.mRequestCode = 0;
            networkData.mParams		= params;
            networkData.mListener	= this;
            networkData.mUrl		= AndroidEnv.getInstance(getContext()).getFullURL("API_USER");
            NetworkManager.getInstance().execute(networkData, getContext(), "POST");
        }
        catch (Exception e)
        {
        }

    }
}
