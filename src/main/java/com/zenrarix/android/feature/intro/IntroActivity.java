/*
 * Runs the start-up gate before MainActivity: it checks Google Play services and the network,
 * sends the user once through PermissionActivity on Android M and later, and then fetches the
 * environment list from the server. The "location_permission" entry in the "zenrarix_env"
 * preferences records that the permission step is done, so later launches go straight to the
 * fetch. Every route into the fetch first waits one second through a Handler. loadEnvironment runs
 * the request on an io thread and handles its result on the main thread. On success the list goes
 * to AndroidEnv, the incoming deep link is forwarded to MainActivity and this activity finishes;
 * failures show a retry-or-exit dialog.
 */
package com.zenrarix.android.feature.intro;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.zenrarix.R;
import com.zenrarix.android.ZenrarixApplication;

import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.http.ZenrarixServiceFactory;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.LocationManager;
import com.zenrarix.android.common.util.NetworkUtils;
import com.zenrarix.android.common.util.SQLUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.base.MainHeaderType;
import com.zenrarix.android.feature.intro.model.Enviroment;
import com.zenrarix.android.feature.main.MainActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 인트로 화면: 구글 플레이서비스와 네트워크 상태를 확인하고, 위치 권한 안내 후
 * 서버에서 환경 정보를 받아 MainActivity 로 이동한다.
 */
public class IntroActivity extends Activity implements NetworkResultListener {
    private final String tag = IntroActivity.class.getSimpleName();
    private SharedPreferences firstLaunchPrefs;
    /**
     * Reads the url_type and url fields of each object in onSuccessResult.
     */
    JSONParserUtil jsonParser;
    /**
     * Set once any activity result arrives, so initialize does not open PermissionActivity a
     * second time when it is called with a source other than "onConnected".
     */
    private boolean returnedFromPermission = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ULog.i(tag, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // This file receives the url_type to url pairs written in onSuccessResult.
        firstLaunchPrefs = getSharedPreferences("zenrarix_first_launch", MODE_PRIVATE);
        // Passes this activity as the NetworkResultListener that receives onSuccessResult and the
        // other callbacks; the CommonAPI instance itself is not kept.
        new CommonAPI(IntroActivity.this, this);
        jsonParser = new JSONParserUtil();

        // The "onConnected" source makes initialize open PermissionActivity whenever the
        // permission flag is still unset.
        IntroActivity.this.initialize("onConnected");

        final Handler handler = new Handler();
        // Posting defers constructing SQLUtil until after onCreate has returned, on the same main
        // thread.
        handler.post(new Runnable() {

            @Override
            public void run() {
                new SQLUtil(IntroActivity.this);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 마지막 결과가 권한 허용 여부를 결정
        boolean location_permission = false;
        // Each pass overwrites the flag, so only the last result counts: grantResults of [GRANTED,
        // DENIED] gives false, and an empty array leaves it false.
        for (int i = 0; i < grantResults.length; i++) {
            location_permission = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }

        final Handler handler = new Handler();
        // Together with the granted branch below, exactly one delayed loadEnvironment is scheduled
        // for either outcome.
        if (!location_permission) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadEnvironment();
                }
            }, 1000);
        }

        // Stored whether or not permission was granted, so the permission screen is not shown
        // again on later launches.
        getSharedPreferences("zenrarix_env", MODE_PRIVATE).edit().putString("location_permission", "true").commit();

        if (!location_permission) {
            // Records the MAIN_HEADER_NEED_LOCATION state in the shared CommonCodes field for
            // later screens to read.
            CommonCodes.gEnumGPSState = MainHeaderType.MAIN_HEADER_NEED_LOCATION;
        } else {
            final Handler handler2 = new Handler();
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadEnvironment();
                }
            }, 1000);
        }
    }


    private void initialize(String from) {
        ULog.d(tag, "init() from = " + from);
        //구글 플레이서비스 설치 여부 체크
        int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);

        // Any code other than SUCCESS shows Google's error dialog and stops here; cancelling that
        // dialog finishes this activity.
        if (errorCode != ConnectionResult.SUCCESS) {
            Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, errorCode, 0,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            IntroActivity.this.finish();
                        }
                    });
            errorDialog.show();
        } else if (NetworkUtils.checkNetworkStatus(getApplicationContext())) {
            CommonUtils.getADID(this);

            SharedPreferences reviewerSetting = getSharedPreferences("zenrarix_env", MODE_PRIVATE);
            String locPermission = reviewerSetting.getString("location_permission", "");
            // An empty string means the permission step has never completed on this device.
            if (locPermission.equals("")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (from.equals("onConnected")) {
                        Intent permission = new Intent(this, PermissionActivity.class);
                        // The result comes back through onActivityResult, which then calls
                        // checkGpsLocation.
                        startActivityForResult(permission, CommonCodes.RESULT_CODE_PERMISSION);

                    } else {
                        // With any other source, the permission screen opens only if no activity
                        // result has come back yet.
                        if (returnedFromPermission == false) {
                            Intent permission = new Intent(this, PermissionActivity.class);
                            startActivityForResult(permission, CommonCodes.RESULT_CODE_PERMISSION);
                        }
                    }
                } else {
                    // Before Android M, permissions are granted at install time, so the flag is
                    // set directly and the fetch is scheduled.
                    getSharedPreferences("zenrarix_env", MODE_PRIVATE).edit().putString("location_permission", "true").commit();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadEnvironment();
                        }
                    }, 1000);
                }
            } else {

                // The permission step is already done, so only the delayed fetch remains.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadEnvironment();
                    }
                }, 1000);
            }
        } else {
            // The retry button in this dialog rechecks the network and calls loadEnvironment
            // directly; it does not rerun the Play services or permission steps.
            showDialog("네트워크 연결에 실패하였습니다.\n네트워크 연결을 확인해 주세요.", true);
        }
    }


    private void loadEnvironment() {
        ULog.d(tag, "getAndroidEnv()");
        try {
            // Asks the API host's "API/config.php" for the environment entries that match this
            // version code and the "android" platform.
            Single<ArrayList<Enviroment>> lists = ZenrarixServiceFactory.makeZenrarixService(ZenrarixApplication.API_HOST_URL)
                    .getEnvironment("API/config.php", ZenrarixApplication.VERSION_CODE, "android");
            // subscribeOn puts the request on an io thread, and observeOn delivers the result on
            // the main thread, which the dialog and startActivity calls below require.
            Single<ArrayList<Enviroment>> scheduledRequest = lists.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

            scheduledRequest.subscribe(new SingleSubscriber<ArrayList<Enviroment>>() {
                @Override
                public void onSuccess(ArrayList<Enviroment> enviroments) {
                    if (enviroments != null) {
                        if (enviroments.size() > 0) {
                            ULog.d(tag, "getAndroidEnv() onSuccess result = " + enviroments.size());
                            AndroidEnv.getInstance(getApplicationContext()).setAndroidUrls(enviroments);
                            Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                            // The data Uri of the Intent that launched this activity, if any, is
                            // passed on unchanged so MainActivity receives the deep link.
                            Uri deeplink = getIntent().getData();
                            mainIntent.setData(deeplink);
                            startActivity(mainIntent);
                            finish();
                            // finish does not stop this callback, so the ready flag is still set
                            // on this path.
                            ZenrarixApplication.IS_ENVIROMENT_READY = true;
                        } else {
                            // An empty list is treated as a server error, the same as a null one.
                            showDialog("서버 오류가 발생하였습니다.\n잠시 후 다시 시도해 주세요.", true);
                        }
                    } else {
                        showDialog("서버 오류가 발생하였습니다.\n잠시 후 다시 시도해 주세요.", true);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request ends in the same retry dialog as an empty result.
                    ULog.d(tag, "getAndroidEnv() onFailure error = " + e.toString());
                    showDialog("서버 오류가 발생하였습니다.\n잠시 후 다시 시도해 주세요.", true);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing to the request land here;
            // errors during the request arrive in onError.
            e.printStackTrace();
        }
    }

    private void showDialog(String message, boolean isRetry) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(
                this, R.style.MyCustomDialogStyle);

        try {
            // Not cancelable, so the back key cannot dismiss it and the user must pick a button.
            dialog.setCancelable(false);
            dialog.setMessage(message);
            // Every caller in this activity passes true, so the retry button is always present.
            if (isRetry) {
                dialog.setPositiveButton("재시도", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry rechecks the network first and, while it is still down, shows this
                        // dialog again instead of sending a request.
                        if (NetworkUtils.checkNetworkStatus(getApplicationContext())) {
                            loadEnvironment();
                        } else {
                            showDialog("네트워크 연결에 실패하였습니다.\n네트워크 연결을 확인해 주세요.", true);
                        }
                    }
                });
            }
            dialog.setNegativeButton("종료", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IntroActivity.this.finish();
                }
            });
            dialog.show();
        } catch (Exception e) {
            // If building or showing the dialog throws, the exception is only printed and no
            // dialog appears.
            e.printStackTrace();
        }
    }

    /**
     * Runs after PermissionActivity returns. On Android M and later the fetch is scheduled here
     * only when LocationManager.messageLocationPermission returns true; otherwise nothing is
     * scheduled here, and onRequestPermissionsResult is the other route that calls
     * loadEnvironment.
     */
    public void checkGpsLocation() {
        ULog.d(IntroActivity.class.getSimpleName(), "checkGpsLocation()");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //마시멜로 부터 권한 수락 창
            if (getLocationManager().messageLocationPermission(IntroActivity.this)) {
                getSharedPreferences("zenrarix_env", MODE_PRIVATE).edit().putString("location_permission", "true").commit();
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadEnvironment();
                    }
                }, 1000);
            }

        } else { //마시멜로 이하 권한 수락 필요없음
            getSharedPreferences("zenrarix_env", MODE_PRIVATE).edit().putString("location_permission", "true").commit();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadEnvironment();
                }
            }, 1000);
        }
    }

    public LocationManager getLocationManager() {
        return LocationManager.getInstance(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request and result code is handled the same way, including RESULT_CANCELED from a
        // back press in PermissionActivity. The flag is set before checkGpsLocation so that a
        // later initialize call does not reopen the permission screen.
        returnedFromPermission = true;
        checkGpsLocation();
    }

    @Override
    protected void onResume() {
        ULog.i(tag, "onResume()");
        super.onResume();
    }

    @Override
    public void onSuccessResult(NetworkData networkData) {
        // A null message goes straight to the retry dialog.
        if (networkData.mMessage == null || networkData.equals("")) {
            showDialog("서버 오류가 발생하였습니다.\n잠시 후 다시 시도해 주세요.", true);
        } else {
            try {
                // Expects a JSON array of objects that each hold url_type and url; a parse failure
                // lands in the catch below.
                JSONArray results = new JSONArray(networkData.mMessage);
                if (results.length() > 0) {
                    SharedPreferences.Editor editor = firstLaunchPrefs.edit();
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject resultData = results.getJSONObject(i);
                        String urlType = jsonParser.getString(resultData, "url_type");
                        String url = jsonParser.getString(resultData, "url");
                        // Entries with an empty url_type are skipped, and a repeated url_type
                        // keeps the later url:
                        // [{"url_type":"a","url":"x"},{"url_type":"a","url":"y"}] stores a=y.
                        if (!urlType.equals("")) {
                            editor.putString(urlType, url);
                        }
                    }
                    // commit writes synchronously, so the values are saved before MainActivity is
                    // started.
                    editor.commit();
                    Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                    Uri deeplink = getIntent().getData();
                    mainIntent.setData(deeplink);
                    startActivity(mainIntent);
                    finish();
                    ZenrarixApplication.IS_ENVIROMENT_READY = true;
                } else {
                    showDialog("서버 오류가 발생하였습니다.\n잠시 후 다시 시도해 주세요.", true);
                }
            } catch (Exception e) {
                showDialog("서버 오류가 발생하였습니다.\n잠시 후 다시 시도해 주세요.", true);
            }
        }
    }

    /**
     * Left empty: a failure result delivered to this listener causes no action in this activity.
     */
    @Override
    public void onFailResult(NetworkData networkData) {

    }

    @Override
    public void onResult(NetworkData networkData) {

    }
}
