/*
 * Hosts the main screen as a single MainFragment, created in createFragment and later looked up by
 * its class-name tag. onCreate counts the launch, sends the logged-in user's id and info, clears
 * the cache on a background thread and keeps a static reference to the running instance. onResume
 * registers the push token, measures system bar heights into CommonCodes and opens UpdateActivity
 * when the server version is newer. Back presses are routed to the open search container or the
 * current tab's child back stack, and activity and permission results are handed on to
 * MainFragment.
 */
package com.zenrarix.android.feature.main;

import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zenrarix.R;
import com.zenrarix.android.ZenrarixApplication;
import com.zenrarix.android.feature.base.BaseActivity;
import com.zenrarix.android.feature.feed.FeedFragment;
import com.zenrarix.android.feature.mydaco.MyDacoFragment;
import com.zenrarix.android.feature.recommend.RecommendFragment;
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtBaseFragment;
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtMapFragment;
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment;
import com.zenrarix.android.feature.totalsearchkt.util.SearchUtils;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.interfaces.OnLoginState;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.FileUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.LocationManager;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity;
import com.zenrarix.android.feature.update.UpdateActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import rx.Subscription;

public class MainActivity extends BaseActivity implements OnLoginState,
        NetworkResultListener {

    /**
     * Log tag used when fetching the push token fails.
     */
    private final String tag = MainActivity.class.getSimpleName();

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to the activity being
     * destroyed.
     */
    private static MainActivity instance = null;

    public MainFragment mainFragment = null;	// 메인화면
    /**
     * Starts as an empty list in onCreate.
     */
    public ArrayList<Object> eventBannerData;	// 이벤트배너데이터
    public LocationManager locationManager;	// 현재위치관리
    /**
     * Recomputed from the current intent by updateEventPopState at creation, fragment creation and
     * every resume.
     */
    public boolean isEventPop = false;	// 이벤트 팝업

    /**
     * Opened in onCreate on the zenrarix_first_launch file, the same file EventPopupDialog writes
     * its dismiss day to.
     */
    private SharedPreferences pref;

    /**
     * Unsubscribed in onDestroy when set.
     */
    private Subscription subScrip;

    /**
     * Built once in enableLoc and reused by later calls.
     */
    GoogleApiClient googleApiClient = null;

    /** The MainFragment whose badgeListener shows alarm badge counts (set with the fragment). */
    public MainFragment badgeHost = null;
    /** True when MainActivity was started without a deep link, set by MainFragment. */
    public boolean normalLaunch = false;
    /** Set by CommonAPI before handleResultError, so one forced logout is handled once. */
    public boolean isResultErrorHandled = false;

    public static MainActivity getInstance() {
        if (instance == null)
            instance = new MainActivity();

        return instance;
    }

    @Override
    protected Fragment createFragment() {
        // Reusing the field makes repeated calls return the same fragment instance.
        if (mainFragment == null) {
            mainFragment = new MainFragment();
        }
        // badgeHost always refers to the fragment returned here.
        badgeHost = mainFragment;

        // Arguments are attached only when both pre_page and type arrive; search_param and v_rid
        // are copied only in that case.
        if (getIntent().hasExtra("pre_page")
                && getIntent().hasExtra("type")) {
            Bundle bundle = new Bundle();
            bundle.putString("pre_page", getIntent().getStringExtra("pre_page"));
            bundle.putString("type", getIntent().getStringExtra("type"));
            if (getIntent().hasExtra("search_param")) {
                bundle.putSerializable("search_param", getIntent().getSerializableExtra("search_param"));
            }
            if (getIntent().hasExtra("v_rid"))
                bundle.putString("v_rid", getIntent().getStringExtra("v_rid"));
            mainFragment.setArguments(bundle);
        }

        updateEventPopState();

        return mainFragment;
    }

    @Override
    protected String getFragmentTag() {
        return MainFragment.class.getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 기존 태스크가 앞으로 불려온 경우 종료
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returns before instance is set, so the static reference keeps pointing to the
            // activity already running.
            finish();
            return;
        }

        instance = this;

        // The completion listener is empty; nothing here waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        pref = getSharedPreferences("zenrarix_first_launch", MODE_PRIVATE);

        // Counts the launch for the in-app review prompt; the first launch also starts its wait.
        new com.zenrarix.android.common.util.ReviewDialogUtils(this, this).setLaunchCountAdd(pref.getBoolean("isFirstLaunch", true));
        // Must follow the call above, which reads isFirstLaunch; the flag is true only until this
        // write, so the first-launch branch runs once.
        saveFirstLaunchFlag();
        eventBannerData = new ArrayList<Object>();
        commonApi = new CommonAPI(this, this);
        new JSONParserUtil();
        // Only a logged-in session sends its uid to analytics and the server and requests user
        // info with the session token; commonApi reports back to this activity.
        if(DiningSession.getInstance(this).getIS_LOGIN()) {
            ULog.e("UID", "uid: " + DiningSession.getInstance(this).getV_UID());
            FAManager.INSTANCE.sendUid(this, DiningSession.getInstance(this).getV_UID());
            commonApi.sendUserUid(DiningSession.getInstance(this).getV_UID());
            commonApi.sendUserInfo(DiningSession.getInstance(this).getTOKEN());
        }
        updateEventPopState();

        // Cache files are deleted off the main thread, and the thread is not joined.
        Runnable deleteCacheRun = new Runnable() {
            public void run() {
                FileUtil fileUtil = new FileUtil(MainActivity.this);
                fileUtil.delCacheFiles();
            }
        };
        Thread deleteCacheThread = new Thread(deleteCacheRun);
        deleteCacheThread.start();

        new ArrayList<>();
        locationManager = LocationManager.getInstance(this);
    }

    /**
     * isEventPop is false only when the intent has no data URI and pre_page is missing or empty. A
     * plain launcher start gives false; a deep link URI, or pre_page set to any non-empty value,
     * gives true.
     */
    private void updateEventPopState() {
        if (getIntent().getData() == null && (!getIntent().hasExtra("pre_page") || getIntent().getStringExtra("pre_page").equals(""))) {
            isEventPop = false;
        } else {
            isEventPop = true;
        }
    }

    /**
     * commit writes synchronously, so any later read in the same launch already sees false.
     */
    private void saveFirstLaunchFlag() {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isFirstLaunch", false);
        editor.commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Later getIntent calls, such as updateEventPopState in onResume, then see the newest
        // intent instead of the one that created the activity.
        setIntent(intent);
    }

    /**
     * Time of the last warning toast; starting at 0 makes the first press always warn.
     */
    private long backKeyPressedTime = 0;
    /**
     * 2번의 back key를 이용하여 앱 종료기능 제공
     */
    private void handleDoubleBackPress() {
        // A second press within 2000 ms of the warning exits through the default back handling,
        // bypassing this class's tab routing. With a warning at 10,000 ms, a press at 11,500
        // exits, while one at 12,500 warns again and restarts the window.
        if (backKeyPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, getString(R.string.toast_msg_0001), Toast.LENGTH_SHORT).show();
            backKeyPressedTime = System.currentTimeMillis();
        }
    }

    public void setFragment(int tabIdx) {
    }

    /** The bucket map's layout is MainFragment's fullscreen layout, entered while the map shows. */
    public void setBucketLayoutVisible(boolean visible) {
        if (visible) mainFragment.enterFullscreenLayout(); else mainFragment.exitFullscreenLayout();
    }

    public void setBucketMode(boolean bucketMode) {
        setBucketLayoutVisible(bucketMode);
    }

    @Override
    public void onBackPressed() {
        ULog.d("MainActivity_onBackPressed", "onBackPressed() is called");
        // The fragment is looked up by tag rather than taken from the field, and is expected to be
        // present.
        MainFragment mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        Fragment rootFragment = mainFragment.getFragment(mainFragment.getCurrentTab());
        // 하단 Navigation 탭 인덱스
        int tabIdx = mainFragment.getCurrentTab();
        // The search container sits on top of the current tab's child stack and handles back
        // first.
        TotalSearchKtBaseFragment searchFragment = mainFragment.getTotalSearchFragment();
        if (searchFragment != null) {
            // -1 is not a tab index, so it selects the search case below.
            tabIdx = -1;
            rootFragment = searchFragment;
        }
        // Each case casts the root fragment to the type of tab 0..2 (home, feed, my page).
        // Reordering the tabs breaks these casts.
        switch (tabIdx) {
            case MainFragment.TAB_HOME: {
                RecommendFragment fragment = (RecommendFragment) rootFragment;

                // An empty child stack on home means there is nothing to pop, so back goes to the
                // exit check.
                if (fragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
                    handleDoubleBackPress();
                } else if (CommonCodes.isBottomPopup) {
                    fragment.getChildFragmentManager().popBackStack();
                    CommonCodes.isBottomPopup = false;
                } else {
                    fragment.popFragment();
                }
            }
            break;
            case -1: {
                TotalSearchKtBaseFragment fragment = (TotalSearchKtBaseFragment) rootFragment;
                Fragment topFragment = fragment.getTopFragment();
                // With one entry, a map screen pops only when handleBackFold returns
                // true; otherwise nothing is popped.
                if(fragment.getChildFragmentManager().getBackStackEntryCount() == 1) {
                    if(topFragment instanceof TotalSearchKtMapFragment) {
                        boolean shouldPop = ((TotalSearchKtMapFragment) topFragment).handleBackFold();
                        if(shouldPop) fragment.popNaviStack();
                    } else {
                        fragment.popNaviStack();
                    }
                } else if (CommonCodes.isBottomPopup) {
                    fragment.getChildFragmentManager().popBackStack();
                    CommonCodes.isBottomPopup = false;
                } else {
                    // With more entries the map gets the same fold check before the search stack
                    // pops.
                    if(topFragment instanceof TotalSearchKtMapFragment) {
                        boolean shouldPop = ((TotalSearchKtMapFragment) topFragment).handleBackFold();
                        if(shouldPop) fragment.popNaviStack();
                    } else {
                        fragment.popNaviStack();
                    }
                }
            }
            break;
            case MainFragment.TAB_FEED: {
                FeedFragment fragment = (FeedFragment) rootFragment;
                // Feed and my-page tabs with nothing to pop return to home instead of exiting.
                if (fragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
                    mainFragment.selectHomeTab();
                } else if (CommonCodes.isBottomPopup) {
                    fragment.getChildFragmentManager().popBackStack();
                    CommonCodes.isBottomPopup = false;
                } else {
                    fragment.popNaviStack();
                }
            }
            break;
            case MainFragment.TAB_MY_DACO: {
                MyDacoFragment fragment = (MyDacoFragment)rootFragment;
                if(fragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
                    mainFragment.selectHomeTab();
                }else if (CommonCodes.isBottomPopup) {
                    fragment.getChildFragmentManager().popBackStack();
                    CommonCodes.isBottomPopup = false;
                } else {
                    fragment.popFragment();
                }
            }
            break;
        }
    }

    /**
     * 결과를 MainFragment로 전달한다.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // If MainFragment is not attached, the result goes nowhere.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateEventPopState();


        // Each resume requests the push token again; on success it is cached in
        // CommonCodes.gStrPushToken and saved with the session token, and PushTokenCallback
        // receives the reply.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (task.isSuccessful()) {
                    String token = task.getResult();
                    String diningToken = DiningSession.getInstance(MainActivity.this).getTOKEN();
                    ULog.d("MainActivity_onCompleteListener", "push token received");

                    CommonAPI commonAPI = new CommonAPI(MainActivity.this, new PushTokenCallback(MainActivity.this));

                    CommonCodes.gStrPushToken = token;
                    commonAPI.setPushTokenSave(diningToken, token);
                } else {
                    ULog.w(tag, "getInstallationID failed", task.getException());
                }
            }
        });

        // Posted to run after the current message, once the rest of onResume has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                applyStatusBarHeight();
                applyNavigationBarHeight();
            }
        });

        // An empty gStrAppUpdateVer leaves the server version at 0, so the check passes. With
        // VERSION_CODE 120 and a server value of "125", 120 < 125 opens UpdateActivity.
        int serverVersionCode =	0;
        if(!CommonCodes.gStrAppUpdateVer.equals("")) {
            serverVersionCode =	Integer.parseInt(CommonCodes.gStrAppUpdateVer);
        }

        if(ZenrarixApplication.VERSION_CODE >= serverVersionCode) {
            Intent intent = getIntent(); // 현재 activity에서 실행된 인텐트를 불러옴
            Uri schemeUri = intent.getData(); // 인텐트의 데이터 정보
            MainFragment mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        }else{
            // Started on every resume for as long as the installed version stays older.
            startActivity(new Intent(this, UpdateActivity.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ULog.e("MainActivity_lifecycle", "MainActivity onPause!!!");
        CommonCodes.isActive = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ULog.e("MainActivity_lifecycle", "MainActivity onDestroy!!!");
        // Compared so that destroying an older instance does not clear a newer one set by its own
        // onCreate.
        if (instance == this) {
            instance = null;
        }
        if (subScrip != null) {
            subScrip.unsubscribe();
        }
        CommonCodes.isActive = false;
        // Each direct child of the cache directory goes to FileUtil.deleteFile; an exception stops
        // the loop but is swallowed, so the rest of onDestroy still runs.
        try {
            FileUtil fileUtil = new FileUtil(this);
            File fileCache = new File(this.getCacheDir().getAbsolutePath());

            if (fileCache.isDirectory()) {
                File[] childFileList = fileCache.listFiles();

                if (childFileList != null && childFileList.length > 0) {
                    for (File childFile : childFileList) {
                        fileUtil.deleteFile(childFile.getPath());
                    }
                }
            }

        } catch (Exception e) {
        }
        LocationManager.getInstance(this).stopLocationUpdates();
        CommonCodes.isActive = false;
    }

    public void enableLoc() {

        /**
         * GPS를 켜도록 다이얼로그를 생성한다.
         */
        if (googleApiClient == null) {
            // Built only on the first call; a suspended connection reconnects, and a failed one is
            // only logged.
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

                        @Override
                        public void onConnected(Bundle bundle) {
                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                            googleApiClient.connect();
                        }
                    })
                    .addOnConnectionFailedListener(connectionResult -> {
                        ULog.d("Location error","Location error " + connectionResult.getErrorCode());
                    }).build();
            googleApiClient.connect();
        }

        // High accuracy, with updates every 30 s and at most every 5 s; the request only feeds the
        // settings check below.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // setAlwaysShow makes the settings dialog offer only yes or no.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(settingsResult -> {
            final Status status = settingsResult.getStatus();
            // Only RESOLUTION_REQUIRED is handled; its dialog answers through onActivityResult
            // with RESULT_CODE_GPS_ON, which this activity passes on to MainFragment. Any other
            // status does nothing.
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // Location settings are not satisfied. But could be fixed by showing the user
                    // a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        // Ask to turn on GPS automatically
                        status.startResolutionForResult(MainActivity.this, CommonCodes.RESULT_CODE_GPS_ON);
                    } catch (IntentSender.SendIntentException e) {
                        // Ignore the error.
                    }
                    break;
            }
        });
    }

    /** Shows the loading dialog for BaseFragment.showProgress. */
    public void showProgress(String message) {
        showLoadingDialog(message);
    }

    public void dismissProgress() {
        dismissLoadingDialog();
    }

    /**
     * The server answered result_code "0001": the session is no longer valid. The user is logged
     * out and the login hub opens with its forced-logout notice.
     */
    public void handleResultError() {
        // The session is cleared first; NEW_TASK with CLEAR_TASK then removes every activity in
        // the task, so back cannot return to logged-in screens.
        DiningSession.getInstance(this).LogOut();
        Intent intent = new Intent(this, UserIntroActivity.class);
        intent.putExtra("forceLogout", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void OnLoginState(boolean isLogin) {

    }

    @Override
    public void onResult(NetworkData networkData) {

    }

    @Override
    public void onSuccessResult(NetworkData networkData) {
        // The progress dialog is closed for any reply, including a null one.
        DialogUtil.dismissProgressDialog(this);
        JSONObject json;

        if (networkData != null) {
            try {
                json = new JSONObject(networkData.mMessage);
                switch (networkData.mRequestCode) {
                    case 0:
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailResult(NetworkData networkData) {
        DialogUtil.dismissProgressDialog(this);
        // Request code 15 fails silently, and every other code shows a toast.
        switch (networkData.mRequestCode) {
            case 15:
                break;
            default:
                Toast.makeText(this, getString(R.string.dialog_msg_0003), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Created in onCreate with this activity as listener, so replies to sendUserUid and
     * sendUserInfo arrive in onSuccessResult and onFailResult.
     */
    CommonAPI commonApi;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each iteration overwrites granted, so the last entry decides; an empty array leaves it
        // false and nothing is forwarded.
        boolean granted = false;
        for (int index = 0; index < grantResults.length; index++) {
            granted = grantResults[index] == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            MainFragment mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
            // A grant reaches MainFragment as a GPS permission activity result with RESULT_OK and
            // no data.
            onActivityResult(CommonCodes.RESULT_CODE_GPS_PERMISSION, RESULT_OK, null);
        }
    }

    private void applyStatusBarHeight(){
        Configuration config = getResources().getConfiguration();
        final int screenLayout = config.screenLayout;

        // Read from the system dimension resource; without it the stored height is 0.
        int statusBarHeightResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight;
        if (statusBarHeightResId > 0)
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightResId);
        else
            statusBarHeight = 0;
        CommonCodes.gIntStatusHeight = statusBarHeight;
    }

    private void applyNavigationBarHeight(){
        Resources resources = getResources();
        int resourceId =  resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Without the resource, the previous gIntSoftKeyHeight is left as it is.
        if (resourceId > 0) {
            CommonCodes.gIntSoftKeyHeight = resources.getDimensionPixelSize(resourceId);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        View v = getCurrentFocus();

        // Only a touch that starts outside the focused EditText's on-screen rectangle drops focus;
        // raw coordinates are used because the rectangle is in screen coordinates too.
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 포커스가 EditText일 때
            if (v != null && (v instanceof EditText)) {
                // 포커스가 EditText인 뷰가 쥐고 있는 영역
                Rect rect = new Rect();
                // 포커스 된 ET의 글로벌 위치 .. 좌표에대한 Rect
                v.getGlobalVisibleRect(rect);

                // 터치된 위치가 ET가 포커싱할 수 있는 위치가 아닐때
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {  //실제 터치좌표 비교
                    // Et 초점을 아웃 / Keypad down
                    v.post(() -> {
                        v.clearFocus();
                        SearchUtils.INSTANCE.hideKeyboard(this, v);
                    });
                }
            }
        }

        // Every event still reaches normal dispatch; when the search container's top is a map,
        // that fragment first sees the raw event for its distance list.
        if(mainFragment == null) {
            return super.dispatchTouchEvent(ev);
        } else {
            TotalSearchKtBaseFragment baseFragment = mainFragment.getTotalSearchFragment();
            if(baseFragment != null) {
                Fragment topFragment = baseFragment.getTopFragment();
                if(topFragment != null && topFragment instanceof TotalSearchKtMapFragment) {
                    ((TotalSearchKtMapFragment) topFragment).handleDistanceListTouch(ev);
                }
            }

            return super.dispatchTouchEvent(ev);
        }
    }

}
