/*
 * Background job that refreshes a home-screen widget. It picks a search keyword from the current
 * hour, asks a server over HTTP GET for places near the device's last known position, and shows
 * one result, chosen with a bias toward the top of the list. onCreate runs first: it creates the
 * JSON parser, registers for location updates and shows a GPS or permission prompt on the widget.
 * Each enqueued intent then reaches onHandleWork on a worker thread, which calls
 * get_distance_search_result. That method fills lat, lon and strQuery before building the request,
 * and setKeyWordList later reads strQuery for the keyword label and the search click.
 */
package com.zenrarix.android.common.service.jobService;

import com.zenrarix.android.ZenrarixApplication;
import android.Manifest;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.R;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.provider.DiningWidgetProvider;
import com.zenrarix.android.common.service.model.WidgetItemData;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.SmartBoardCircleTransform;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.main.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers itself as the LocationListener for both providers, so the same instance has to
 * unregister in onDestroy.
 */
public class LocationJobIntentWidgetService extends JobIntentService implements LocationListener {

    static final int JOB_ID = 1;
    /**
     * Overwritten from the caller's "class" extra on every enqueueWork call; a caller without that
     * extra sets it to null, replacing the "widget" default.
     */
    static String strClass = "widget";

    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 미터
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 분

    /**
     * Static entry point: records the extra, then hands the intent to JobIntentService under
     * JOB_ID, which queues the work for this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        strClass = work.getStringExtra("class");
        enqueueWork(context, LocationJobIntentWidgetService.class, JOB_ID, work);
    }

    JSONParserUtil jsonParserUtil;

    /**
     * Starts as denied and is recomputed from ACCESS_FINE_LOCATION in onCreate.
     */
    boolean isPermissionDenied = true;
    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    /**
     * Stay 0 until a last known location is read, so a request sent before that searches around
     * latitude 0, longitude 0.
     */
    double lat = 0;
    double lon = 0;

    private LocationManager locationManager;
    Location location;

    /**
     * Set in onCreate and cleared in onDestroy, so between those calls it points at the running
     * service.
     */
    static LocationJobIntentWidgetService singleton;

    /**
     * Checks run in order and the first match wins. Hours 8–9 give the first keyword, and 10–11
     * give the second because 8–9 have already returned. Hour 12 picks one of two keywords at
     * random, and hours before 8 fall through to the last keyword.
     */
    private String getCurrentQuery(String strHour) {
        int hour = CommonUtils.castingStringToInt(strHour);
        if(hour >= 8 && hour < 10)      return "아침식사";
        if(hour >= 8 && hour < 12)      return "브런치";
        if(hour >= 12 && hour < 13) {
            Random random = new Random();
            int rnd = random.nextInt(2);
            if(rnd == 0)    return "브런치";
            else            return "점심";
        }
        if(hour >= 13 && hour < 14)     return "점심";
        if(hour >= 14 && hour < 17)     {
            Random random = new Random();
            int rnd = random.nextInt(2);
            if(rnd == 0)    return "커피";
            else            return "티";
        }
        if(hour >= 17 && hour < 19)     return "밥집";
        if(hour >= 19 && hour < 21)     {
            Random random = new Random();
            // nextInt(3) yields 0, 1 or 2, each matched below, so each of the three keywords comes
            // up about a third of the time.
            int rnd = random.nextInt(3);
            if(rnd == 0)    return "회식";
            if(rnd == 1)    return "술집";
            if(rnd == 2)    return "맥주";
            return "";
        }
        if(hour >= 21 && hour < 24)      {
            Random random = new Random();
            int rnd = random.nextInt(2);
            if(rnd == 0)    return "야식";
            else            return "술집";
        }
        return "24시간영업";
    }

    /**
     * Registers this service for updates on each enabled provider and copies that provider's last
     * known fix into lat and lon. GPS is tried first, and the network provider only when no
     * location is held yet.
     */
    private void getGPSInfo() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        try {
            if (isGPSEnabled) {
                try {
                    // Callbacks are delivered on the main looper whatever thread calls this, so
                    // the same code serves onCreate and the job's work method.
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper());
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (location != null) {
                            lat = location.getLatitude();
                            lon = location.getLongitude();
                        }
                    }
                } catch (SecurityException e) {

                }
            }

            // Stops a GPS fix from being replaced by a network fix; because location is a field, a
            // fix kept from an earlier call also ends the method here.
            if (location != null) {
                return;
            }

            if (isNetworkEnabled) {
                try {
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper());
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            lat = location.getLatitude();
                            lon = location.getLongitude();
                        }
                    }
                } catch (SecurityException e) {

                }
            }
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Returns the running service if one exists; otherwise it constructs a plain instance that has
     * not gone through onCreate.
     */
    public static LocationJobIntentWidgetService getInstance() {
        if (singleton == null) {
            singleton = new LocationJobIntentWidgetService();
        }
        return singleton;
    }

    public void setRefresh() {}

    WidgetItemData selData;
    /**
     * Rebuilds the whole layout for one result and replaces the views of every instance of the
     * provider. It reads strQuery, so it must run after get_distance_search_result has set it.
     */
    private void setKeyWordList(WidgetItemData data) {
        ULog.e("devuser", "setKeyWordList!!!!!");

        RemoteViews views = new RemoteViews(this.getPackageName(), R.layout.dining_app_widget);
        ComponentName thisWidget = new ComponentName(this, DiningWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);

        views.setTextViewText(R.id.tv_keyword, getString(R.string.search_word_widget, strQuery));

        try {
            // submit().get() blocks until the 56dp square bitmap is ready, which is why this runs
            // on the job's worker thread; the circle transform receives the margin_20 dimension in
            // pixels.
            Bitmap myBitmap = Glide.with(this)
                    .asBitmap()
                    .load(data.getImageUrl())
                    .apply(new RequestOptions().transform(new SmartBoardCircleTransform(getApplicationContext(), getResources().getDimensionPixelOffset(R.dimen.margin_20))))
                    .submit(CommonUtils.dpToPx(this, 56), CommonUtils.dpToPx(this, 56))
                    .get();
            views.setImageViewBitmap(R.id.iv_thumb, myBitmap);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        views.setTextViewText(R.id.tv_restaurant, data.getName());
        views.setTextViewText(R.id.tv_area, data.getArea());
        views.setTextViewText(R.id.tv_distance, data.getDistance());
        views.setTextViewText(R.id.tv_category, data.getCategory());

        // Refresh broadcasts to the provider, the thumbnail opens a search for strQuery, and the
        // background opens the chosen place's profile.
        views.setOnClickPendingIntent(R.id.iv_refresh, getOnClick());
        views.setOnClickPendingIntent(R.id.layout_thumb, getMoreOnClick());
        views.setOnClickPendingIntent(R.id.layout_bg, getProfileOnClick(data.getVRID()));

        // Passing the ComponentName updates every widget instance and replaces its views fully,
        // unlike the partial update in onCreate.
        manager.updateAppWidget(thisWidget, views);
    }

    String strQuery = "";
    public void get_distance_search_result(Context mContext) {
        try {
            getGPSInfo();
            strQuery = getCurrentQuery(ConvertUtil.todayFormat("HH"));
            // With lat 37.5, lon 127.0 and keyword K this gives
            // page=0&query=K&dis=1000&lat=37.500000&lng=127.000000&chunk=100, since %f prints six
            // decimals.
            String query = String.format("page=%d&query=%s&dis=%d&lat=%f&lng=%f&chunk=100", 0, strQuery, 1000, lat, lon);
            ULog.e("devuser", "param : " + query);
            URL connectUrl = new URL(ZenrarixApplication.serverUrl(AndroidEnv.getInstance(getApplicationContext()).getListUrl2() + query));
            HttpURLConnection conn = (HttpURLConnection)connectUrl.openConnection();
            conn.setAllowUserInteraction(false);
            // Five-second connect and read limits; a timeout surfaces as SocketTimeoutException,
            // caught at the end, and the widget is left unchanged.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("GET");
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                JSONObject jObjRoot = new JSONObject(CommonUtils.readIt(is));
                ULog.e("devuser", "jObjRoot : " + jObjRoot.toString());

                // Only a non-empty body array changes the widget; an empty or missing one leaves
                // the previous content in place.
                JSONArray items = this.jsonParserUtil.getJsonArray(jObjRoot, "body");
                if (items != null && items.length() > 0) {
                    ArrayList<WidgetItemData> list = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++)
                    {
                        JSONObject resultItem = items.getJSONObject(i);

                        WidgetItemData dataItem = new WidgetItemData();
                        dataItem.setVRID(this.jsonParserUtil.getString(resultItem, "v_rid"));

                        JSONArray rn = this.jsonParserUtil.getJsonArray(resultItem, "rn");
                        if (rn != null && rn.length() > 0) {
                            // rn, area and r_image are arrays of which only the first element is
                            // used.
                            dataItem.setName(rn.getString(0));
                        }

                        JSONArray area = this.jsonParserUtil.getJsonArray(resultItem, "area");
                        if (area != null && area.length() > 0) {
                            dataItem.setArea(area.getString(0));
                        }

                        JSONArray categoryArr = this.jsonParserUtil.getJsonArray(resultItem, "category");
                        if (categoryArr != null && categoryArr.length() > 0) {
                            String category = "";
                            // Joins each category's term with commas, so terms a and b give "a,b";
                            // the empty-string check keeps a comma off the front.
                            for (int idx = 0; idx < categoryArr.length(); idx++) {
                                JSONObject categoryItem = categoryArr.getJSONObject(idx);
                                if (!category.equals("")) {
                                    category += ",";
                                }
                                category += this.jsonParserUtil.getString(categoryItem, "term");
                            }
                            dataItem.setCategory(category);
                        }

                        JSONArray image = this.jsonParserUtil.getJsonArray(resultItem, "r_image");
                        if (image != null && image.length() > 0) {
                            // The first image path is appended to the base URL from AndroidEnv.
                            dataItem.setImageUrl(AndroidEnv.getInstance(this).getBlogImageCloudFrontUrl() + image.getString(0));
                        }

                        dataItem.setDistance(this.jsonParserUtil.getString(resultItem, "distance"));

                        list.add(dataItem);
                    }

                    // getRank needs a positive size, which the non-empty check above guarantees.
                    int selectedIndex = getRank(list.size());
                    selData = list.get(selectedIndex);

                    setKeyWordList(selData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                is.close();
                conn.disconnect();
            }
        } catch (SocketTimeoutException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * A fresh action on each call makes the intent differ from earlier ones, so the system creates
     * a new PendingIntent carrying this v_rid instead of returning an older one with stale extras.
     */
    private PendingIntent getProfileOnClick(String vrid) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction(Long.toString(System.currentTimeMillis()));
        intent.putExtra("v_rid", vrid);
        intent.putExtra("type", "profile");
        intent.putExtra("pre_page", "smart");
        return PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The fixed action and request code 0 match the previous PendingIntent, and
     * FLAG_UPDATE_CURRENT replaces its query extra with the current strQuery.
     */
    private PendingIntent getMoreOnClick() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("search");
        intent.putExtra("query", strQuery);
        intent.putExtra("type", "search");
        intent.putExtra("pre_page", "smart");
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Broadcasts the refresh action to the provider; what happens next depends on how the provider
     * handles that action.
     */
    private PendingIntent getOnClick() {
        Intent intent = new Intent(this, DiningWidgetProvider.class);
        intent.setAction("refresh");
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ULog.e("devuser", "JobIntentService onCreate");
        this.jsonParserUtil = new JSONParserUtil();

        singleton = this;

        getGPSInfo();

        // partiallyUpdateAppWidget merges only the fields set here into each widget: a GPS prompt
        // when GPS is off, a notice when fine location is denied, otherwise just the refresh
        // click.
        RemoteViews views = new RemoteViews(this.getPackageName(), R.layout.dining_app_widget);
        isPermissionDenied = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        // This local shadows the field of the same name.
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if(isGPSEnabled) {
            if(isPermissionDenied) {
                views.setTextViewText(R.id.tv_keyword, "GPS권한 없음");
            }
            else {
                views.setOnClickPendingIntent(R.id.iv_refresh, getOnClick());
            }
        }
        else {
            views.setTextViewText(R.id.tv_keyword, "GPS를 활성화 해주세요.");
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(new ComponentName(this, DiningWidgetProvider.class)), views);
    }

    @Override
    public void onDestroy() {
        // Removes the listener registered in getGPSInfo, and clears singleton only if it still
        // points at this instance, so a newer service is not cleared.
        super.onDestroy();
        ULog.e("devuser", "onDestroy");
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        if (singleton == this) {
            singleton = null;
        }
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        try {
            LocationJobIntentWidgetService.this.get_distance_search_result(LocationJobIntentWidgetService.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onStopCurrentWork() {
        return super.onStopCurrentWork();
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    // Re-rolls once when the first pick lands in the upper half, so lower indices are favored.
    private int getRank(int maxValue) {
        // Take maxValue 10: maxValue / 2 is the integer 5. A first pick of 0–4 is returned as is,
        // and 5–9 triggers a uniform re-roll, so each index 0–4 has chance 0.15 and each of 5–9
        // has 0.05. For maxValue 1 the threshold is 0, and the re-roll also returns 0.
        Random random = new Random();
        int sum = random.nextInt(maxValue);
        if((float)sum >= maxValue / 2) {
            Random random2 = new Random();
            return random2.nextInt(maxValue);
        }

        return sum;
    }
}
