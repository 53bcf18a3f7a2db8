/*
 * Opens a route to a NaviData destination in the Kakao, Naver or TMap apps, and copies the
 * destination address to the clipboard. Each launcher first checks whether its app is installed.
 * If it is, it launches with the destination; if not, it opens the Play Store or a web page. The
 * TMap path keeps static state, the latest TMapTapi and a flag set once key registration succeeds,
 * so later calls can skip authentication. Most failures are only printed, so callers get no error
 * back.
 */
package com.zenrarix.android.common.navi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.zenrarix.android.R;
import com.kakao.sdk.navi.NaviClient;
import com.kakao.sdk.navi.model.CoordType;
import com.kakao.sdk.navi.model.Location;
import com.kakao.sdk.navi.model.NaviOption;
import com.skt.Tmap.TMapTapi;

public class NaviUtil {

    /**
     * Replaced on every startTMapNavi call. The auth callback reads it through getTmaptapi() when
     * it fires, so it uses whichever instance is newest at that moment.
     */
    private static TMapTapi tmaptapi;
    //T map인증 성공유무
    private static boolean SKPMapApikeySucceed;

    static TMapTapi getTmaptapi() {
        return tmaptapi;
    }

    /**
     * Only the TMap success callback calls this, always with true, and nothing here resets the
     * flag.
     */
    static void setSKPMapApikeySucceed(final boolean set) {
        SKPMapApikeySucceed = set;
    }

    //플레이스토어 url
    static void openPlayStore(final Context context, final String packageName) {
        startPlayStore(context, packageName);
    }

    /**
     * Always copies data.getAddress(). isRoadNameAddress only picks the toast wording, so the
     * caller must put the matching address into data first.
     */
    public static void copyToClipboard(final Context context, final NaviData data, final boolean isRoadNameAddress) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("주소", data.getAddress());
            clipboard.setPrimaryClip(clip);

            // The toast is skipped above API 32; from Android 13 the system shows its own copy
            // confirmation.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                Toast.makeText(context, isRoadNameAddress ? "도로명 주소가 복사되었습니다." : "지번 주소가 복사되었습니다.", Toast.LENGTH_SHORT).show();
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when getPackageInfo succeeds, with flags 0 asking for no extra info. From
     * Android 11, packages the app may not query also read as not installed.
     */
    private static boolean isPackageInstalled(final String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (final PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    //카카오맵 호출
    public static void startKaKaoMap(final Context context, final NaviData data) {
        final String KAKAO_PACKAGE_NAME = context.getString(R.string.KAKAO_PACKAGE_NAME);
        try {
            if (isPackageInstalled(KAKAO_PACKAGE_NAME, context.getPackageManager())) {
                Uri uri = Uri.parse(String.format("kakaomap://route?ep=%s,%s&by=CAR", data.getfX(), data.getfY()));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                context.startActivity(intent);

            } else {
                startPlayStore(context, KAKAO_PACKAGE_NAME);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //카카오Navi 호출
    public static void startKakaoMapNavi(final Context context, final NaviData data) {
        try {
            if (NaviClient.getInstance().isKakaoNaviInstalled(context)) {
                // The SDK Location takes the name, then x, then y, so fY goes in as x and fX as y.
                Location destination = new Location(data.getSzDestName(), data.getfY(), data.getfX());
                NaviOption option = new NaviOption(CoordType.WGS84);
                // This inner try keeps a failed intent build out of the outer catch. In either
                // case there is no fallback to the web page.
                try {

                    Intent intent = NaviClient.getInstance().navigateIntent(destination, option);
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                final Uri uri = Uri.parse("https://kakaonavi.kakao.com/launch/index.do");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //NAVER Navi 호출
    public static void startNaverMapNavi(final Context context, final NaviData data) {
        final String NAVER_PACKAGE_NAME = context.getString(R.string.NAVER_PACKAGE_NAME);
        try {
            if (isPackageInstalled(NAVER_PACKAGE_NAME, context.getPackageManager())) {
                Uri uri = Uri.parse(String.format("nmap://route/car?dlat=%s&dlng=%s&dname=%s&appname=com.zenrarix", data.getfX(), data.getfY(), Uri.encode(data.getSzDestName())));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                context.startActivity(intent);

            } else {
                startPlayStore(context, NAVER_PACKAGE_NAME);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no try of its own, so any failure to start the activity goes to the caller.
     */
    private static void startPlayStore(final Context context, final String packageName) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        context.startActivity(intent);
    }

    //TMAP API KEY
    private static final String TMAP_API_KEY = "YOUR_TMAP_API_KEY";

    //TMAP Navi 호출
    public static void startTMapNavi(final Context context, final NaviData data) {
        try {
            // A new TMapTapi is created on every call. The static flag means the key is registered only
            // until it first succeeds; later calls launch directly.
            tmaptapi = new TMapTapi(context);
            // Until the flag is set, the launch waits for the asynchronous auth result, and the
            // route starts from the success callback.
            if (!SKPMapApikeySucceed) {
                tmaptapi.setSKTmapAuthentication(TMAP_API_KEY);
                tmaptapi.setOnAuthenticationListener(new TMapTapi.OnAuthenticationListenerCallback() {
                    @Override
                    public void SKTMapApikeySucceed() {
                        // The flag is set before the install check, so the next call takes the
                        // direct branch even if this one ends at the Play Store.
                        NaviUtil.setSKPMapApikeySucceed(true);
                        //tmap이 설치되어 있는지 확인한다
                        if (getTmaptapi().isTmapApplicationInstalled()) {
                            // This runs later, outside the surrounding try, so a non-numeric fX or
                            // fY is caught here.
                            try {
                                getTmaptapi().invokeRoute(data.getSzDestName(), Float.parseFloat(data.getfY()), Float.parseFloat(data.getfX()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            //플레이스토어로 리다이렉션 한다
                            openPlayStore(context, context.getString(R.string.TMAP_PACKAGE_NAME));
                        }

                    }

                    // A failed key check leaves the flag false and launches nothing, so the next
                    // call registers the key again.
                    @Override
                    public void SKTMapApikeyFailed(String errorMsg) {

                    }
                });

            } else {
                //tmap이 설치되어 있는지 확인한다
                if (tmaptapi.isTmapApplicationInstalled()) {
                    // A non-numeric fX or fY throws NumberFormatException here. The outer catch
                    // takes it, and nothing is launched.
                    tmaptapi.invokeRoute(data.getSzDestName(), Float.parseFloat(data.getfY()), Float.parseFloat(data.getfX()));
                } else {
                    //플레이스토어로 리다이렉션 한다
                    startPlayStore(context, context.getString(R.string.TMAP_PACKAGE_NAME));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
