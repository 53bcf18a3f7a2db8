/*
 * Static helpers shared across the app: regex checks for email, phone, nickname and password
 * input, dp-to-pixel and screen-size lookups, bitmap rotation and EXIF angle mapping, number and
 * text formatting, runtime permission requests, keyboard control, device identifiers and IP
 * lookup, and banner click routing. Most methods stand alone. The advertising-id path is the
 * exception: getADID stores a preferences handle in the static mShared before starting
 * GoogleAppIdTask, and the task's onPostExecute writes the result through that handle.
 * clickNativeBanner sends URL landings through clickBanner, then reports the click via CommonAPI.
 */
package com.zenrarix.android.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.customview.ResendRequestView;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.feature.common.ad.data.AdLog;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.shopprofile.ShopProfileFragment;
import com.zenrarix.android.feature.webview.WebViewFragment2;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * Preferences file that getADID opens and that GoogleAppIdTask writes the advertising id into
     * under "ad_id".
     */
    public static final String ENV_PREF_NAME = "zenrarix_env";
    public static final String LOGIN_PREF_NAME = "zenrarix";
    public static final String FIRST_LAUNCH_PREF_NAME = "zenrarix_first_launch";

    /**
     * Same value as Context.MODE_PRIVATE.
     */
    public static final int PRIVATE_MODE = 0;
    // 텍스트 정리용 제어문자, HTML 엔티티 패턴
    public static final String TEXT_REGEX = "\r|\t|\n|&#8203;|&gt;|3&lt|&#|&nbsp;|&amp|&lt|;|\\s\\s|&quot|39|65279|160|38149|&#65279|hearts;";
    /**
     * Shared between getADID, which assigns it, and GoogleAppIdTask.onPostExecute, which writes
     * through it, so getADID must run before the task finishes.
     */
    static SharedPreferences mShared;

    /*
     * 메일주소 형식이 맞는지 체크
     */
    public static boolean check_email(String email) {
        String pattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(email);
        return m.matches();
    }//end check_email()

    /**
     * A null number makes the matcher throw, and any exception is caught and reported as false.
     */
    public static boolean check_phone(String phoneNumber) {

        try {
            // A 010/011/016-019 prefix, then 3-4 digits and 4 digits, with optional '-', ')' or
            // whitespace between groups.
            String pattern = "^\\s*(010|011|016|017|018|019)(-|\\)|\\s)*(\\d{3,4})(-|\\s)*(\\d{4})\\s*$";
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(phoneNumber);

            boolean b = m.matches();

            if (b && phoneNumber != null && phoneNumber.length() > 0) {

                // Only hyphens are stripped before the length check, so a spaced number such as
                // "010 1234 5678" (13 characters) fails, while "010-123-4567" (10 digits) passes.
                String str = phoneNumber.replace("-", "");
                if (str.length() != 11 && str.length() != 10) {
                    return false;
                }
            }
            return b;

        } catch(Exception e) {
            return false;
        }
    }
    /*
     * 닉네임 정규식(공백 불가, 한글 포함 시 한글, 영문, 숫자 2~10자, 그 외 영문, 숫자 4~10자)
     */
    public static boolean checkNickName(String nick) {

        // Any Hangul character anywhere switches the check to the 2-10 character pattern. For
        // example, "가a" passes, while "ab1" fails the 4-10 Latin-only rule.
        String pattern2 = "(^[A-Za-z0-9]{4,10}$)";
        String pattern3 = "(^[가-힣A-Za-z0-9]{2,10}$)";

        String patternhangul = ".*[가-힣]+.*";

        Pattern p2 = Pattern.compile(pattern2);
        Pattern p3 = Pattern.compile(pattern3);

        Pattern p4 = Pattern.compile(patternhangul);

        Matcher m2 = p2.matcher(nick);
        Matcher m3 = p3.matcher(nick);

        Matcher m4 = p4.matcher(nick);
        boolean isKorean = m4.matches();
        if (isKorean) return m3.matches();
        else return m2.matches();
    }

    /*
     * 비밀번호 영문/숫자와 특수문자를 혼합해서 8~15자로 하는 정규식임
     */
    public static boolean newCheck_pw(String str) {
        // Both lookaheads must hold over the whole 8-15 character string. For example, "abcd123!"
        // passes, but "abcdefgh" has no non-alphanumeric character and fails.
        String pattern = "(?=.*[a-zA-Z0-9])(?=.*[^a-zA-Z0-9]).{8,15}";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(str);
        return m.matches();
    }//end newCheck_pw()


    /*
     * 번호, 특수문자 검색
     */
    public static boolean chekcNickNameSpace(String str) {
        // The '*' quantifier means an empty string matches; any space or symbol makes the whole
        // string fail.
        String pattern = "^[가-힣a-zA-Z0-9]*";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(str);
        return m.matches();
    }//end chekcNickNameSpace()

    /*
     * @intent : dpMetrice 값을 pixel로 환산
     */
    public static int dpToPx(Context c, int dp) {
        // applyDimension scales by the display density and the cast truncates, so 1.5 density with
        // dp 3 gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources()
                .getDisplayMetrics());
    }

    /**
     * Recurses into subdirectories and deletes files only, so the directories themselves remain.
     * Any failure, including a null listing from listFiles, is swallowed and ends the walk.
     */
    public static void clearApplicationCache(Context context, File dir){
        if(dir==null)
            dir = context.getCacheDir();
        if(dir == null)
            return;

        File[] children = dir.listFiles();
        try{
            for(int i=0;i<children.length;i++) {
                if (children[i].isDirectory())
                    clearApplicationCache(context, children[i]);
                else children[i].delete();
            }
        }
        catch(Exception e){}
    }

    /*
     * @intent : 화면정보 가져오기
     */
    public static void getDisplay(Context c, Point disPoint) {
        /*
         * 화면 데이터(가로,세로) 가져오기
         */
        Display display = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        // Fills the caller's Point in place with the default display's size.
        display.getSize(disPoint);
    }

    /*
     * @intent : 화면정보 가져오기 (픽셀만)
     */
    public static void getDisplayPixel(Point disPoint) {
        // Reads metrics from FacebookSdk's application context instead of a passed context; the
        // caller's Point receives the full pixel width and height.
        DisplayMetrics displayMetrics = FacebookSdk.getApplicationContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        disPoint.x = width;
        disPoint.y = height;
    }


    /*
     * @intent : 구글 광고 아이디 가져오기
     */
    public static void getADID(Context c) {
        // Must be assigned before the task starts, because onPostExecute writes through mShared.
        mShared = c.getSharedPreferences(ENV_PREF_NAME, c.MODE_PRIVATE);

        // INTERNET 권한이 있을 때만 조회
        int checkGmsConnectivity = c.getPackageManager().checkPermission("android.permission.INTERNET", c.getPackageName());
        // 0 is PackageManager.PERMISSION_GRANTED, so the lookup runs only when INTERNET is
        // granted.
        if (checkGmsConnectivity == 0) {
            new GoogleAppIdTask().execute();
        }
    }

    /**
     * Looks up the Google advertising id off the main thread and saves it on the main thread once
     * done.
     */
    private static class GoogleAppIdTask extends AsyncTask<Void, Void, String> {
        /**
         * Stays null when any of the caught exceptions occurs, and that null is then stored.
         */
        String id = null;
        @Override
        protected String doInBackground(Void... params) {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(FacebookSdk.getApplicationContext());
                id = adInfo.getId();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            }
            return id;
        }

        @Override
        protected void onPostExecute(String id) {
            // commit writes synchronously; a null id is stored under "ad_id" as well.
            SharedPreferences.Editor editor = mShared.edit();
            editor.putString("ad_id", id);
            editor.commit();
        }
    }//end GoogleAppIdTask

    /**
     * Decodes as UTF-8 and drops line terminators, so "a\nb" comes back as "ab". The stream is
     * read to the end but not closed here.
     */
    public static String readIt(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        return builder.toString();
    }

    /*
     * bitmap을 중심 기준으로 회전
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees)
    {
        // A null bitmap or a 0-degree turn returns the input unchanged.
        if(degrees != 0 && bitmap != null)
        {
            Matrix m = new Matrix();
            m.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
            try
            {
                // Rotating about the centre can change the bounds; for example, 90 degrees swaps
                // width and height. Filtering is on.
                Bitmap b2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                // Once a new bitmap exists the original is recycled, so callers must use only the
                // returned bitmap. On OutOfMemoryError the original comes back unrotated.
                if(bitmap != b2)
                {
                    bitmap.recycle();
                    bitmap = b2;
                }
            }
            catch(OutOfMemoryError ex)
            {
            }
        }
        return bitmap;
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        // densityDpi over the 160 dpi baseline gives the scale, and the cast truncates. For
        // example, 480 dpi with dp 10 gives 30.
        return (int) (dp * (density / 160));
    }
    /**
     * Empty, null or non-numeric input gives 0; "12a" throws NumberFormatException, which is
     * caught, and the return in finally yields 0.
     */
    public static int castingStringToInt(String data) {
        int temp = 0;
        try {
            if (!TextUtils.isEmpty(data)) {
                temp = Integer.parseInt(data);
            } else {
                temp = 0;
            }
        } catch (NumberFormatException e) {
        } finally {
            return temp;
        }
    }

    public static String toKFormat(int num) {
        String value = "";
        if (num >= 1000) {
            // Integer division keeps one truncated decimal digit. For example, 1234 gives "1.2K",
            // 1050 gives "1.0K" and 12345 gives "12.3K"; values below 1000, negatives included,
            // print as is.
            value = (num / 1000) + "." + (num % 1000) /100 + "K";
        } else {
            value = num + "";
        }

        return value;
    }


    // 숫자에 comma 찍어서 리턴
    public static String toNumFormat(int num) {
        // Groups by thousands, so 1234567 gives "1,234,567".
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(num);
    }

    // 텍스트 일부에 Bold 적용
    public static void setPartBoldText(String source, int startIndex, int endIndex, TextView targetTextView) {
        try {
            if (!TextUtils.isEmpty(source))
            {
                SpannableString string = new SpannableString(source);
                // Bolds characters from startIndex up to but not including endIndex. Indices
                // outside the source throw, and only Resources.NotFoundException is caught. An
                // empty source leaves the TextView unchanged.
                string.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, 0);
                targetTextView.setText(string);
            }
        } catch (Resources.NotFoundException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Only the three plain rotations map to degrees; mirrored and undefined orientations give 0.
     */
    public static int exifOrientationToDegrees(int exifOr) {
        int temp = 0;
        if (exifOr == ExifInterface.ORIENTATION_ROTATE_90) {
            temp = 90;
        } else if (exifOr == ExifInterface.ORIENTATION_ROTATE_180) {
            temp = 180;
        } else if (exifOr == ExifInterface.ORIENTATION_ROTATE_270) {
            temp = 270;
        } else {
            temp = 0;
        }
        return temp;
    }

    /**
     * Returns true only when access is already granted. Otherwise it starts a request and returns
     * false, and the answer arrives later through the activity's permission result callback under
     * request code 28 or 29.
     */
    public static boolean checkStoragePermission(Activity context){

        // API 34 and API 33 take the same path: request READ_MEDIA_IMAGES with code 28 straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED){
                context.requestPermissions(new String[]{ Manifest.permission.READ_MEDIA_IMAGES},28);
                return false;
            }else {
                return true;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED){
                context.requestPermissions(new String[]{ Manifest.permission.READ_MEDIA_IMAGES},28);
                return false;
            }else {
                return true;
            }
        } else {

            // Below API 33 both legacy storage permissions must be granted; if either is missing,
            // both are requested together.
            final int writepermissionCheck = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            final int readpermissionCheck = context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

            if (!(writepermissionCheck == PackageManager.PERMISSION_GRANTED && readpermissionCheck == PackageManager.PERMISSION_GRANTED)){

                final Toast toast = Toast.makeText(context, "사진 업로드를 위해 '저장공간' 권한이 필요합니다.", Toast.LENGTH_SHORT);
                toast.show();
                // The toast shows for 1.5 seconds and is cancelled, and only then is the request
                // made with code 29.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toast.cancel();
                        context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 29);
                    }
                }, 1500);
                return false;
            }
        }


        return true;

    }

    /**
     * Follows the legacy storage branch: returns true if CAMERA is granted; otherwise it toasts,
     * requests with code 30 after 1.5 seconds and returns false.
     */
    public static boolean checkCameraPermission(Activity context){
        int cameraPermissionCheck = context.checkSelfPermission(Manifest.permission.CAMERA);
        boolean flag = false;

        if(cameraPermissionCheck != PackageManager.PERMISSION_GRANTED){
            final Toast toast = Toast.makeText(context, "사진 촬영을 위해 '카메라' 권한이 필요합니다.", Toast.LENGTH_SHORT);
            toast.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.cancel();
                    context.requestPermissions(new String[]{Manifest.permission.CAMERA}, 30);
                }
            }, 1500);
            flag = false;
        } else {
            flag = true;
        }

        return flag;
    }

    /**
     * A read-only mount still counts as readable.
     */
    public static boolean isExternalStorageReadable(){
        String state = Environment.getExternalStorageState();
        if(Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
            return true;
        return false;
    }

    /**
     * 키보드 숨김
     *
     * @param context
     * @param v
     */
    public static void hideKeyboard(Context context, View v) {
        // A null view is a no-op, since the window token comes from the view.
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 키보드 보임
     *
     * @param context
     */
    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling it while the keyboard is showing can
        // hide it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
    /**
     * The id is a random UUID, the current epoch milliseconds and a six-digit number joined by
     * hyphens.
     */
    public static String getLogUUID() {
        Date today = new Date();
        Random r = new Random();
        // nextInt(900000) + 100000 always yields a six-digit number from 100000 to 999999.
        int randomNum = r.nextInt(900000) + 100000;
        String logUuid = UUID.randomUUID() + "-" + today.getTime() +  "-" + randomNum;

        return logUuid;
    }
    /* 안드로이드 아이디 기반 UUID */
    public static UUID getUUID(Context context) {
        // Any exception, including a null ANDROID_ID failing in getBytes, falls back to a fresh
        // random UUID.
        try {
            //get Android_ID
            String tmpAndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // 고정된 ANDROID_ID 값이면 무작위 UUID 사용
            if ("9774d56d682e549c".equals(tmpAndroidId)) {
                return UUID.randomUUID();
            }
            // nameUUIDFromBytes is deterministic, so the same ANDROID_ID yields the same UUID on
            // every call.
            return UUID.nameUUIDFromBytes(tmpAndroidId.getBytes("utf8"));
        } catch (Exception e) {
            return UUID.randomUUID();
        }
    }
    /**
     * useIPv4: true=IPv4, false=IPv6
     **/
    public static String getIPAddress(boolean useIPv4) {
        // Returns the first non-loopback address of the requested family in interface enumeration
        // order, or "" when there is none or on any exception.
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // Textual IPv6 addresses contain ':' and IPv4 ones never do.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                // For example, "fe80::1%wlan0" becomes "FE80::1".
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) { }
        return "";
    }

    public static String getWifiIPAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();

        String ip = Formatter.formatIpAddress(ipAddress);

        return ip;
    }

    /**
     * Callback that hands back the ResendRequestView on which a resend was asked for.
     */
    public interface OnResendRequestListener {
        void onResendRequest(ResendRequestView view);
    }

    public interface OnFavoriteClickListner {
        void onFavoriteClick();
    }

    public static void clickBanner(Context context, MainFragment mMainFragment, String strLandingType, String bridgeTitle, String strLandingTarget, boolean isActivity) {


        // Lower-casing lets "URL" match. Unknown types do nothing, and a null type throws. The url
        // case opens a browser when isActivity is true, and otherwise the page in the current tab's
        // web view under bridgeTitle.
        switch(strLandingType.toLowerCase()){
            case "url" :
                if(isActivity) {
                    try{
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(strLandingTarget));
                        context.startActivity(intent);
                    } catch(ActivityNotFoundException e) {
                        Toast.makeText(context, "브라우저 앱을 먼저 설치해 주세요.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Bundle webArgs = new Bundle();
                    webArgs.putString("title", bridgeTitle);
                    webArgs.putString("url", strLandingTarget);
                    webArgs.putInt("state", 0);
                    Fragment webFragment = new WebViewFragment2();
                    webFragment.setArguments(webArgs);
                    mMainFragment.addFragmentToCurrentTab(webFragment);
                }
                break;
            // Opens a ShopProfileFragment in the current tab, passing the target as its "v_rid"
            // argument.
            case "v_rid" :
                Bundle args = new Bundle();
                args.putString("v_rid", strLandingTarget);
                Fragment newfragment = new ShopProfileFragment();
                newfragment.setArguments(args);
                mMainFragment.addFragmentToCurrentTab(newfragment);
                break;
        }
    }


    /**
     * Shows a progress dialog for the duration of the routing, then dismisses it. Landing types
     * other than "url" and "v_rid" do nothing between the two.
     */
    public static void clickNativeBanner(Context context, MainFragment mMainFragment, String strLogID, String disLogID, AdLog item) {
        DialogUtil.showProgressDialog(context, "");

        if(item.getLanding().toLowerCase().equals("url")) {
            if(item.getType().toLowerCase().equals("external") || item.getType().toLowerCase().equals("webview")) {
                // "external" opens the browser (isActivity true) and "webview" opens the in-app
                // web view (false).
                clickBanner(context, mMainFragment, item.getLanding().toLowerCase(), item.getTitle(), item.getClickUrl(), item.getType().toLowerCase().equals("webview") ? false : item.getType().toLowerCase().equals("external") ? true : false);
            }else if(item.getType().toLowerCase().equals("inapp_custom")) {
            }

            // The click is logged for every "url" landing, whatever the type, including
            // "inapp_custom" and unknown types.
            HashMap<String, Object> params = new HashMap<>();
            params.put("v_rid", "");
            params.put("dcad_id",item.getId());

            // log_type_sub is sent only when non-empty.
            if(!item.getLogSubType().equals("") ) params.put("log_type_sub", item.getLogSubType());

            CommonAPI mAPI = new CommonAPI(context, new NetworkResultListener() {
                @Override
                public void onResult(NetworkData data) {   }

                @Override
                public void onSuccessResult(NetworkData data) { }

                @Override
                public void onFailResult(NetworkData data) { }
            });
            // The listener ignores every result, so a failed log send has no visible effect.
            mAPI.sendNewLog(context, strLogID, "ad_click", disLogID, item.getTargetId(), params);

        }else if(item.getLanding().toLowerCase().equals("v_rid")) {
            // Profile landings skip the log call here and pass the log ids to openADProfile
            // instead.
            mMainFragment.openADProfile(item.getVrid(), strLogID, "ad_click", item.getTargetId(), disLogID, item.getId());
        }

        DialogUtil.dismissProgressDialog(context);
    }
}
