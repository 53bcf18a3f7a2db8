/*
 * Shows one web page in a WebView with a title bar, progress bar and close button, and connects
 * page scripts, file uploads and outside links back to the app. onCreate reads url, title, ids,
 * flags, state and margin from saved state or arguments, adding a scheme when the url has none.
 * onCreateView binds the views and the script bridge, and onActivityCreated then configures the
 * WebView and loads the url. The chrome client checks camera and storage permissions and launches
 * an image chooser, whose result comes back through onActivityResult to a stored callback. The
 * view client keeps http and https pages in the view and hands other schemes to other apps.
 */
package com.zenrarix.android.feature.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.ZenrarixApplication;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.http.HttpPostRequest;
import com.zenrarix.android.common.js.JavaInterfaces;
import com.zenrarix.android.common.js.JavaScriptListener;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.PermissionUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.main.MainActivity;
import com.zenrarix.android.feature.main.MainFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WebViewFragment2 extends BaseFragment  implements HttpPostRequest.HttpPostResultCallBack, View.OnClickListener, JavaScriptListener {
    private static String logTag = "c";
    private WebView webView;
    private String url;
    private String title;
    private String vrId;
    private String src;
    private String pId;
    private boolean favorite;
    private boolean fromProfile;
    private Activity hostActivity;
    private ProgressBar progressBar;
    /**
     * Set when a chooser is launched and cleared once onActivityResult passes it a value.
     * fileUploadCallback serves the single-Uri request code and filePathCallback serves the
     * Uri-array one.
     */
    private ValueCallback<Uri> fileUploadCallback;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Uri of the camera photo file named in openImageChooser; onActivityResult falls back to it
     * when the chooser returns no data.
     */
    private Uri cameraImageUri;
    private TextView titleView;
    private ImageView closeButton;
    /**
     * Screen kind taken from the arguments. It selects the screen view event in onResume, the log
     * in onDestroyView and the title suffix, and with 10 it sends later http(s) links out of the
     * app. The default -1 matches no case.
     */
    int state = -1;
    /**
     * Margin in dp applied to all four sides of the WebView; -1 leaves the layout margins as
     * inflated.
     */
    private int margin;

    boolean pendingRefresh = false;
    /**
     * Looked up only when the host is MainActivity, so it stays null inside WebViewActivity.
     */
    MainFragment mainFragment;
    /**
     * Stays 0 until the first http(s) navigation passes through shouldOverrideUrlLoading. With
     * state 10, every later http(s) link then opens outside the view.
     */
    int navigationCount = 0;
    boolean loaded = false;

    @Override
    public void onTopMenu(String topMenuInfo) {

    }

    @Override
    public void onResult(String resultData) {

    }

    @Override
    public void onDCLogin(String dcUrl) {

    }

    @Override
    public void onDCJoin() {

    }

    @Override
    public void onExternUrl(String externUrl) {

    }

    /**
     * Posts the back press to the UI thread so callers off that thread can use it. In
     * WebViewActivity that back press steps back in page history first and closes only when no
     * history is left.
     */
    @Override
    public void closeWebView() {

                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requireActivity().onBackPressed();

                    }
                });
    }

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The main fragment is found by its class-name tag only under MainActivity; elsewhere it
        // stays null, and the pause handling in onResume is skipped.
        if (!(getActivity() instanceof WebViewActivity)) {
            if (getActivity() instanceof MainActivity) {
                mainFragment = (MainFragment) ((MainActivity) getActivity()).getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
            }
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        // Pinch zoom is on but the on-screen zoom buttons are hidden. A wide viewport with
        // overview mode lays the page out at its declared width and zooms out to fit the screen.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webView.setWebChromeClient(new FileChooserChromeClient());
        webView.setWebViewClient(new CustomWebViewClient());

        // Every load from this class sends the same Referer header, and postHttpResult repeats
        // this block when it reloads the page.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "tastyguide.example");
        // serverUrl is applied to the stored url here and again in the view client's host
        // comparison, so both work from the same address.
        webView.loadUrl(ZenrarixApplication.serverUrl(url), extraHeaders);

        // Runs after onCreateView, because setFragmentTitle does nothing while titleView is null.
        setFragmentTitle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Single-Uri path started by startTypedFileChooser. A cancelled or empty result still
        // calls the callback with null, then clears it so the next chooser can store a new one.
        if (requestCode == CommonCodes.RESULT_CODE_WEBVIEW_NORMAL) {
            if (fileUploadCallback != null) {
                Uri result = null;
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    result = intent.getData();
                }
                fileUploadCallback.onReceiveValue(result);
                fileUploadCallback = null;
            }
        } else if (requestCode == CommonCodes.RESULT_CODE_WEBVIEW_LOLLIPOP) {
            // Starts empty, so a cancelled chooser answers with no files rather than null.
            Uri[] results = new Uri[]{};

            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    // If there is not data, then we may have taken a photo
                    results = new Uri[]{cameraImageUri};
                } else {
                    // When parseResult yields null, the result is taken to be the camera photo
                    // written to cameraImageUri.
                    results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                    if (results == null) {
                        results = new Uri[]{cameraImageUri};
                    }
                }
            }
            // The array is delivered even when empty, and then the callback is cleared.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_webview_close:
                // Goes through the activity's back handling, so in WebViewActivity the close
                // button first steps back in page history.
                requireActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over arguments and uses the keys onSaveInstanceState
        // writes. The scheme prefix below applies only to arguments, since a saved url was already
        // prefixed before it was saved.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url", "www.tastyguide.example");
            title = savedInstanceState.getString("title", "맛집가이드");
            vrId = savedInstanceState.getString("v_rid", "");
            src = savedInstanceState.getString("src", "");
            pId = savedInstanceState.getString("p_id", "");
            favorite = savedInstanceState.getBoolean("isFvr", false);
            fromProfile = savedInstanceState.getBoolean("from_profile", false);
            state = savedInstanceState.getInt("state", -1);
            margin = savedInstanceState.getInt("margin", -1);
        } else {
           // Without arguments the host activity finishes and the method returns early, so the
           // fields keep their defaults and hostActivity stays unset.
           if (getArguments() == null){
               getActivity().finish();
               return;
           }
            url = getArguments().getString("url", "www.tastyguide.example");
            title = getArguments().getString("title", "맛집가이드");
            vrId = getArguments().getString("v_rid", "");
            src = getArguments().getString("src", "");
            pId = getArguments().getString("p_id", "");
            favorite = getArguments().getBoolean("isFvr", false);
            fromProfile = getArguments().getBoolean("from_profile", false);
            state = getArguments().getInt("state", -1);
            margin = getArguments().getInt("margin", -1);

            if(!url.toLowerCase().contains("http://") && !url.toLowerCase().contains("https://"))
            {
                if(fromProfile)
                    url = "http://" + url;
                else
                 url = "https://" + url;
            }


        }

        // Kept for the chrome client, which uses it for the permission checks and for building the
        // FileProvider Uri.
        hostActivity = getActivity();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes all existing items before the superclass adds its own.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override  @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        webView = view.findViewById(R.id.wv_webview);
        progressBar = view.findViewById(R.id.pb_progressbar);
        titleView = view.findViewById(R.id.tv_page_title);
        closeButton = view.findViewById(R.id.iv_webview_close);
        closeButton.setOnClickListener(this);

        // Example: margin 16 is converted from dp to pixels by ConvertUtil and set as the left,
        // top, right and bottom margin.
        if (margin != -1){
            int px = ConvertUtil.DpToPixel(mContext, margin);
            ((ViewGroup.MarginLayoutParams)webView.getLayoutParams()).setMargins(px,px,px,px);
        }


        webView.getSettings();

                // Attached here for the first page; on each later http(s) navigation the view
                // client adds or removes it depending on the page host.
                webView.addJavascriptInterface(new JavaInterfaces(getContext(), this), "zenrarix");

        return view;
    }




    @Override
    public void onDestroyView() {
        ULog.i(logTag, "onDestroyView()");
        super.onDestroyView();

        // Logs the screen being torn down for states 0 to 7; any other state, including -1 and 10,
        // logs nothing.
        switch (state) {
            case 0:
                ULog.e("devuser", "GAManager Destroy webview_banner");
                break;

            case 1:
                ULog.e("devuser", "GAManager Destroy webview_dcbox");
                break;
            case 2:
                ULog.e("devuser", "GAManager Destroy webview_story");
                break;
            case 3:
                ULog.e("devuser", "GAManager Destroy webview_blog");
                break;
            case 4:
                ULog.e("devuser", "GAManager Destroy dc_intro");
                break;
            case 5:
                ULog.e("devuser", "GAManager Destroy webview_partner");
                break;
            case 6:

                ULog.e("devuser", "GAManager Destroy webview_instagram");
                break;

            case 7:
                ULog.e("devuser", "GAManager Destroy webview_magazine");
                break;
        }

        pendingRefresh = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }
    private PermissionUtil.PermissionCheckListener permissionListener = new PermissionUtil.PermissionCheckListener() {
        @Override
        public void onGranted() {
        }

        @Override
        public void onDenied() {
        }
    };
    @Override
    public void onResume() {
        super.onResume();
        FAManager faManager = FAManager.INSTANCE;
        Context pageContext = requireContext();
        // Sends one screen view event on each resume for states 0, 2, 3, 6, 7 and 10; states such
        // as 1, 4, 5, 9 and -1 send none.
        switch (state) {
            case 0:      
                faManager.sendScreenViewEvent(pageContext, "webview_banner");
                break;
            case 2:         
                faManager.sendScreenViewEvent(pageContext, "webview_story");
                break;
            case 3:
                faManager.sendScreenViewEvent(pageContext, "webview_blog");
                break;
            case 6:     
                faManager.sendScreenViewEvent(pageContext, "webview_instagram");
                break;
            case 7:
                faManager.sendScreenViewEvent(pageContext, "webview_magazine");
                break;
            case 10:    
                faManager.sendScreenViewEvent(pageContext, "webview_dingco");
                break;
        }
        // When a main fragment is present and not paused, a refresh is marked pending; when it is
        // paused, only its paused flag is cleared and pendingRefresh is left as it was.
        if(mainFragment != null && !mainFragment.paused) {
            pendingRefresh = true;
        }else if  (mainFragment != null && mainFragment.paused){
            mainFragment.paused = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes every value that onCreate restores, under the same keys, so a recreated fragment
        // can rebuild itself without its arguments.
        outState.putString("url", url);
        outState.putString("title", title);
        outState.putString("v_rid", vrId);
        outState.putString("src", src);
        outState.putString("p_id", pId);
        outState.putBoolean("isFvr", favorite);
        outState.putBoolean("from_profile", fromProfile);
        outState.putInt("state", state);
        outState.putInt("margin", margin);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Returns true when it stepped back in the page history and false when there is none;
     * WebViewActivity closes itself on false.
     */
    public boolean goBackInWebView() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    private class FileChooserChromeClient extends WebChromeClient {

        public void openImageChooser(ValueCallback<Uri[]> filePathCallback) {
            if (WebViewFragment2.this.filePathCallback != null) {
                WebViewFragment2.this.filePathCallback = null;
            }

            WebViewFragment2.this.filePathCallback = filePathCallback;

            // Camera photos go into a subfolder of the shared Pictures directory, which is created
            // on first use.
            File imageStorageDir = new File(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES)
                    , "AndroidExampleFolder");

            if (!imageStorageDir.exists()) {
                imageStorageDir.mkdirs();
            }

            // The name is IMG_ plus the current time in milliseconds plus .jpg; the file is only
            // named here, and the camera app writes to it.
            File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
            // getUriForFile throws when this authority or path is not set up for a FileProvider,
            // and onShowFileChooser catches that and returns false.
            cameraImageUri = FileProvider.getUriForFile(hostActivity, "com.zenrarix.android.provider", file);

            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");

            Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
            // The image picker is the main chooser entry, with camera capture added as an extra
            // choice; both report back under the Uri-array request code.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});

            WebViewFragment2.this.startActivityForResult(chooserIntent, CommonCodes.RESULT_CODE_WEBVIEW_LOLLIPOP);
        }

        public void startFileChooser(ValueCallback<Uri> uploadMsg) {
            startTypedFileChooser(uploadMsg, "");
        }

        /**
         * Stores the single-Uri callback that onActivityResult answers under the normal request
         * code, then opens an image-only picker.
         */
        public void startTypedFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            fileUploadCallback = uploadMsg;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");

            WebViewFragment2.this.startActivityForResult(
                    Intent.createChooser(i, "File Chooser"), CommonCodes.RESULT_CODE_WEBVIEW_NORMAL);
        }

        public void startCaptureFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            startTypedFileChooser(uploadMsg, acceptType);
        }

        @Override
        public void onProgressChanged(WebView view, final int newProgress) {
            // 웹뷰의 페이지 로딩 상태에 따라 프로그래스바를 동작, 중지
            try {
                // Example: progress 40 shows the bar at 40, while 100 hides it and resets it to 0
                // so the next load starts from empty.
                if (newProgress == 100) {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE); // 보여줌
                    progressBar.setProgress(newProgress); // 로딩 상태로 변경
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            try {
                List<String> listPermission = new ArrayList<>();
                listPermission.add(Manifest.permission.CAMERA);
                listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                // Walks the list backwards so that removing an entry does not shift the ones still
                // to be checked; what remains are the permissions not yet granted.
                for (int i = listPermission.size() - 1; i >= 0; i--) {
                    if (ContextCompat.checkSelfPermission(hostActivity, listPermission.get(i)) == PackageManager.PERMISSION_GRANTED) {
                        listPermission.remove(i);
                    }
                }

                if (listPermission.size() > 0) {
                    String[] permissions = new String[listPermission.size()];
                    for (int i = 0; i < listPermission.size(); i++) {
                        permissions[i] = listPermission.get(i);
                    }

                    // When any permission is missing, the missing ones are requested with request
                    // code 1, the chooser is not opened and this callback is not stored.
                    ActivityCompat.requestPermissions(hostActivity, permissions, 1);

                    return false;
                }

                openImageChooser(filePathCallback);
            } catch (Exception e) {
                e.printStackTrace();

                return false;
            }

            // Reached only after openImageChooser has stored the callback for onActivityResult.
            return true;
        }
    }

    /**
     * Decides for each navigation whether the WebView loads the url itself or hands it to another
     * app.
     */
    private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            ULog.e("WebviewUrl : ",url);
            Uri uri = null;

            if ( url.startsWith("http:") || url.startsWith("https:") ) {
                // With state 10, the first http(s) navigation stays in the view and sets
                // navigationCount; every later one opens through ACTION_VIEW and is not loaded
                // here.
                if(state == 10 && navigationCount != 0) {
                    try {
                        uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }else{
                    navigationCount = 1;
                }
                // the bridge stays with the host of the page this screen was opened with
                if (Uri.parse(url).getHost() != null && Uri.parse(url).getHost().equals(Uri.parse(ZenrarixApplication.serverUrl(WebViewFragment2.this.url)).getHost()))
                    view.addJavascriptInterface(new JavaInterfaces(getContext(), WebViewFragment2.this), "zenrarix");
                else
                    view.removeJavascriptInterface("zenrarix");
                // Returning false lets the WebView load the url itself.
                return false;
            } else if ( url.startsWith("intent:")) {
                try {
                    // The intent url becomes an Intent limited to browsable targets, with
                    // component and selector cleared. It is launched when its package has a
                    // launcher entry, and otherwise the store page for that package is opened.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    if(getActivity().getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                        startActivity(intent);
                    } else {
                        String marketAddr = "market://details?id="+intent.getPackage();
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse(marketAddr));
                        startActivity(marketIntent);
                    }
                    return true;
                } catch(Exception e) {
                    // Any failure in this branch is printed, and the method still returns true
                    // below, so the view does not load the url.
                    e.printStackTrace();
                }
            } else {
                try {
                    // Any other scheme, such as tel: or mailto:, goes to ACTION_VIEW, and the view
                    // never loads it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        return true;
        }
    }

    /**
     * Handles an HTTP post result. An empty result is ignored, the EMPTY_RESULT marker reloads the
     * page, and for OPEN_BLOG the response decides between a reload and a blocking dialog.
     */
    @Override
    public void postHttpResult(String strJson, String requestCode) {
        ULog.e(requestCode,strJson);
        if ( strJson == null || strJson.length() <= 0 ) return;
        if ( strJson.equals("EMPTY_RESULT") ) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", "tastyguide.example");
            webView.loadUrl(ZenrarixApplication.serverUrl(url), extraHeaders);
            return;
        }
        if ( requestCode.equals("OPEN_BLOG") ) {
            try {
                JSONArray jsonArray = null;
                JSONObject jsonObject = null;

                // The response may be an array or an object, and for an array only the first
                // element is read. Example: [{"state":"true"}] and {"state":"true"} both reload
                // the page.
                Object object = new JSONTokener(strJson).nextValue();
                if ( object instanceof JSONArray ) {
                    jsonArray = (JSONArray)object;
                    jsonObject = jsonArray.optJSONObject(0);
                } else if ( object instanceof JSONObject ) {
                    jsonObject = (JSONObject)object;
                }
                if (jsonObject != null && jsonObject.length() > 0) {
                   // This local shadows the int field. Only the exact text "true" reloads; a
                   // missing key gives "" from optString and shows the dialog.
                   String state = jsonObject.optString("state");
                   if(state != null && state.equals("true") )
                   {                                      
                       Map<String, String> extraHeaders = new HashMap<>();
                       extraHeaders.put("Referer", "tastyguide.example");
                       webView.loadUrl(ZenrarixApplication.serverUrl(url), extraHeaders);
                   }
                   else
                   {
                       AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
                       // Not cancelable, so the only way out is the button, which finishes the
                       // host activity.
                       builder.setCancelable(false);
                       builder.setMessage("유효하지 않은 블로그 입니다");
                       builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialogInterface, int i) {
                               dialogInterface.dismiss();
                               getActivity().finish();
                           }
                       });
                       builder.show();
                   }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Does nothing until onCreateView has bound titleView; for state 10 a fixed suffix is appended
     * to the title.
     */
    public void setFragmentTitle() {
        if(titleView != null)
        {
            if(state == 10)
                titleView.setText(title + " by AI 맛봇");
            else
                titleView.setText(title);
        }
    }


}
