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

import com.kakao.sdk.common.KakaoSdk;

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
    /**
     * Host of the config API (API/config.php) that IntroActivity reads first.
     */
    public static String      API_HOST_URL = "https://api.example/";
    /**
     * The version that the config API and the forced-update check compare with the server's.
     */
    public static final int   VERSION_CODE = 19707;
    /**
     * Set once IntroActivity has stored the server's URL table.
     */
    public static boolean     IS_ENVIROMENT_READY = false;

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

    /**
     * Points a URL at the server named by the system property zenrarix.server, when it is set:
     * "https://HOST/path?q" becomes "${zenrarix.server}/HOST/path?q" (ws and wss go to ws with the
     * same rule). Unset, or for a URL without a scheme and host, the URL is handed back unchanged.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("zenrarix.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd <= 0) {
            return url;
        }
        String scheme = url.substring(0, schemeEnd).toLowerCase();
        if (!scheme.equals("http") && !scheme.equals("https") && !scheme.equals("ws") && !scheme.equals("wss")) {
            return url;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        if (url.startsWith(server + "/")) {
            return ascii(url);
        }
        if (scheme.startsWith("ws")) {
            server = server.replaceFirst("^https?://", "ws://");
        }
        return ascii(server + "/" + url.substring(schemeEnd + 3));
    }

    /** A phone's HTTP stack sends a URL's non-ASCII characters and spaces percent-encoded (UTF-8); the JVM's doesn't. */
    private static String ascii(String url) {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            out.append(c > 0x7e || c == ' ' ? String.format("%%%02X", c) : String.valueOf((char) c));
        }
        return out.toString();
    }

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

        KakaoSdk.init(this, getString(R.string.arrAccountType));
        TextUtils2.INSTANCE.init(getApplicationContext());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).trimMemory(level);
    }
}
