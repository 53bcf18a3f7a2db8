package com.zenrarix.android;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import account.UserAccountViewModel;

/**
 * Publishes the instance at construction, so getInstance() returns it even before onCreate() runs,
 * while the static fields still hold their defaults.
 */
public class ZenrarixApplication extends MultiDexApplication {

    public static final String PAY_SAMPLE_TAG = "PaySample";
    public static final String TRACKING_ID = "YOUR_GA_TRACKING_ID";
    public static final String PAY_ACNT_SAMPLE_TAG = "PayACNTSample";
    public static boolean enabled;
    /**
     * Null until onCreate() assigns it.
     */
    public static String      baseUrl;

    public static ZenrarixApplication instance;
    private final String tag = ZenrarixApplication.class.getSimpleName();
    /**
     * Stays the value used if the package lookup in onCreate() fails; versionName then stays
     * empty.
     */
    public static int versionCode = 19707;
    public static String versionName ="";
    public Uri uri;
    public boolean flag = false;

    public static ZenrarixApplication getInstance() {
        return instance;
    }

    public ZenrarixApplication() {
        instance = this;
    }


    @Override
    public void onCreate() {
        ULog.i(tag, "onCreate()");

        super.onCreate();


        baseUrl = "https://im.foodguide.example/";


        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The cast keeps only the low 32 bits of the long version code, which is where
            // versionCode sits.
            versionCode = (int) PackageInfoCompat.getLongVersionCode(pInfo);
            versionName = pInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        UserAccountViewModel.initialize(this, getString(R.string.arrAccountType));
        TextUtils2 textUtils2 = TextUtils2.INSTANCE;
        textUtils2.init(getApplicationContext());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.e(this).c();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.e(this).A(level);
    }
}
