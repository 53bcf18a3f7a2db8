/*
 * Fills a home-screen widget with one nearby place chosen for the current hour, as a background
 * job. Each job locates the device, through GPS first and the network provider second, and picks a
 * fixed keyword string for the hour. It then sends a GET search with that keyword and the
 * coordinates, turns the JSON "body" array into WidgetItemData items, and picks one with a draw
 * weighted toward the front of the list. That item is drawn into the widget's RemoteViews. The
 * fields lat, lon, location and strQuery are shared between these steps, so they must run in the
 * order get_distance_search_result calls them.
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
import com.zenrarix.android.common.provider.DiningBulletinWidgetProvider;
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

public class LocationJobIntentService extends JobIntentService implements LocationListener {
    /**
     * Minimum movement, in meters, before the registered listener gets another update.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters
    /**
     * 1000 * 60 * 1 = 60000 ms between listener updates.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute
    private LocationManager locationManager;
    static final int JOB_ID = 1;
    /**
     * Set to the running service in onCreate and cleared in onDestroy only when it still points to
     * that same instance.
     */
    static LocationJobIntentService singleton;
    static String strClass ="widget";

    /**
     * Stays true until onCreate checks the fine-location permission.
     */
    boolean isPermissionDenied = true;
    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    /**
     * lat and lon stay 0.0 until a last-known location or a listener callback supplies a fix, and
     * the search sends them as they are.
     */
    double lat = 0.0;
    double lon = 0.0;
    Location location;
    JSONParserUtil jsonParserUtil;
    String strQuery="";
    WidgetItemData selData;

    /**
     * Overwrites the static strClass with the intent's "class" extra (null when the extra is
     * absent) on every enqueue, then queues the work under the single JOB_ID.
     */
    public static void enqueueWork(Context context, Intent work) {
        strClass =work.getStringExtra("class");
        enqueueWork(context, LocationJobIntentService.class, JOB_ID, work);
    }

    // Picks a search keyword for the given hour of the day
    private String getCurrentQuery(String getTime){
        // The caller passes a two-digit hour ("HH"), so the value is an hour from 0 to 23, not
        // minutes.
        int minute_time = CommonUtils.castingStringToInt(getTime);

        // Ranges are checked from top to bottom, so hours 8 and 9 match here and the next branch
        // in effect covers only 10 and 11.
        if (minute_time >= 8 && minute_time < 10) {
            return "\uc544\uce68\uc2dd\uc0ac";
        } else if(minute_time >= 8 && minute_time < 12){
            return "\ube0c\ub7f0\uce58";
        } else if(minute_time >= 12 && minute_time < 13){
            // nextInt(2) returns 0 or 1, so each of the two keywords has an even chance at hour
            // 12.
            int int_random = new Random().nextInt(2);
            if(int_random == 0){
                return "\ube0c\ub7f0\uce58";
            }else{
                return "\uc810\uc2ec";
            }
        }else if(minute_time >= 13 && minute_time < 14){
            return "\uc810\uc2ec";
        }else if(minute_time >= 14 && minute_time < 17){
            int int_random = new Random().nextInt(2);
            if(int_random == 0){
                return "\ucee4\ud53c";
            }else{
                return "\ud2f0";
            }
        }else if(minute_time >= 17 && minute_time < 19){
            return "\ubc25\uc9d1";
        }else if(minute_time >= 19 && minute_time < 21){
            // nextInt(3) returns 0, 1 or 2, which selects one of three keywords with equal chance
            // from 19:00 to 20:59.
            int int_random = new Random().nextInt(3);
            if(int_random == 0){
                return "\ud68c\uc2dd";
            }else if(int_random == 1){
                return "\uc220\uc9d1";
            }else if(int_random == 2){
                return "\ub9e5\uc8fc";
            }
        }else if(minute_time >= 21 && minute_time < 24){
            int int_random = new Random().nextInt(2);
            if(int_random == 0){
                return "\uc57c\uc2dd";
            }else{
                return "\uc220\uc9d1";
            }
        }else{
            // Hours below 8, and any value of 24 or more, fall through to this keyword.
            return "24\uc2dc\uac04\uc601\uc5c5";
        }
        return "";
    }
    /**
     * Registers this service for updates from each provider it tries and also reads that
     * provider's last known location, which is what fills lat and lon right away.
     */
    private void getGPSInfo() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        try {
            // SecurityException from a missing permission is caught and ignored, so without
            // permission lat and lon keep their previous values.
            if (isGPSEnabled) {
                try {
                    // Updates are sent on the main looper because the job runs on a worker thread
                    // without its own Looper.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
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
        } catch (Exception e) {
            return;
        }

        try {
            // A GPS fix (or one kept from an earlier call, since location is a field) ends the
            // method before the network provider is asked.
            if (location != null) {

                return;
            }

            if (!isNetworkEnabled) {
                return;
            }

            try {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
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
        } catch (Exception e) {
        }
    }
    /**
     * Returns the instance that onCreate stored, or builds a plain object if none is running.
     */
    public static LocationJobIntentService getInstance() {
        if (singleton == null) {
            singleton = new LocationJobIntentService();
        }
        return singleton;
    }
    /**
     * Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of any existing matching
     * PendingIntent, so the button always carries the latest strQuery.
     */
    private PendingIntent getMoreOnClick() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("search");
        intent.putExtra("query" ,strQuery);
        intent.putExtra("type" , "search");
        intent.putExtra("pre_page", "smart");
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
    /**
     * Sends a "refresh" broadcast to the widget provider; it shares request code 0 with the
     * activity intent above without clashing, because broadcast and activity PendingIntents are
     * kept apart.
     */
    private PendingIntent getOnClick() {
        Intent intent = new Intent(this, DiningBulletinWidgetProvider.class);
        intent.setAction("refresh");
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
    private PendingIntent getProfileOnClick(String v_rid) {
        Intent intent = new Intent(this, MainActivity.class);
        // A time-based action makes each intent distinct under Intent.filterEquals, so a new
        // PendingIntent is built rather than reusing one with an old v_rid.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        intent.putExtra("v_rid", v_rid);
        intent.putExtra("type" , "profile");
        intent.putExtra("pre_page", "smart");
        return PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_IMMUTABLE);
    }
    /**
     * Draws an index in [0, length) and, when it lands in the upper half (at or above length/2
     * with integer division), draws once more over the whole range. With length 4, index 0 comes
     * out with probability 1/2*1/4 + 1/2*1/4 = 3/8 while index 3 gets 1/8. length must be
     * positive, because nextInt(0) throws.
     */
    private int getRank(int length){
        int int_random = new Random().nextInt(length);
        if((float)int_random >= length/2){
           return new Random().nextInt(length);
        }else{
            return int_random;
        }
    }
    /**
     * Rebuilds the whole widget layout from the chosen item and pushes it to every instance of the
     * provider, replacing any earlier partial update.
     */
    private void  setKeyWordList(WidgetItemData rItem){
        ULog.e("devtag" ,"setKeyWordList!!!!!");
        RemoteViews rv =  new RemoteViews(getPackageName(), R.layout.dining_bulletin_widget);
        ComponentName thisWidget = new ComponentName(this, DiningBulletinWidgetProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);

        rv.setTextViewText(R.id.txt_query,this.getString(R.string.dining_bulletin_dynamic_title,strQuery));
        Bitmap cacheBitmap = null;
        try {
            // submit().get() blocks until Glide delivers a 56dp circular bitmap, which works here
            // only because onHandleWork runs off the main thread.
            cacheBitmap = Glide.with(this)
                    .asBitmap()
                    .load(rItem.getImageUrl())
                    .apply(new RequestOptions()
                            .transform(new SmartBoardCircleTransform(getApplicationContext(), getResources().getDimensionPixelOffset(R.dimen.smartBoard_posting_image_radius))))
                    .override(CommonUtils.dpToPx(this, 56), CommonUtils.dpToPx(this, 56))
                    .submit().get();
            // If loading fails, the exception is logged and the image view keeps no new bitmap,
            // while the text fields below are still set.
            rv.setImageViewBitmap(R.id.img_profileImg, cacheBitmap);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        rv.setTextViewText(R.id.txt_keyword,rItem.getName());
        rv.setTextViewText(R.id.txt_dong,rItem.getArea());
        rv.setTextViewText(R.id.txt_distance,rItem.getDistance());
        rv.setTextViewText(R.id.txt_default_keyword,rItem.getCategory());
        rv.setOnClickPendingIntent(R.id.box_container, getOnClick());
        rv.setOnClickPendingIntent(R.id.more_button, getMoreOnClick());
        rv.setOnClickPendingIntent(R.id.profile_button, getProfileOnClick(rItem.getVRID()));
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(thisWidget, rv);
    }

    /**
     * Runs one full refresh: location, keyword, HTTP search, parsing, selection and widget update,
     * in that order. When "body" is missing or empty, the widget is left unchanged.
     */
    public void get_distance_search_result(Context context) {
        HttpURLConnection con = null;
        InputStream is = null;

        int mPageNo = 0;
        int distance = 1000;
        try {
            getGPSInfo();
            strQuery = getCurrentQuery(ConvertUtil.todayFormat("HH"));
            // Always asks for page 0, a distance of 1000 and a chunk of 100. %f writes the
            // coordinates with six decimals, for example lat 37.5 becomes 37.500000.
            String param = String.format("page=%d&query=%s&dis=%d&lat=%f&lng=%f&chunk=100", mPageNo, strQuery, distance, lat, lon);

            ULog.e("devtag" ,"param : " + param);
            URL url = new URL(ZenrarixApplication.serverUrl(AndroidEnv.getInstance(getApplicationContext()).getListUrl2() + param));
            con = (HttpURLConnection) url.openConnection();
            con.setAllowUserInteraction(false);
            // Connect and read each time out after 5 seconds, and the failure lands in the catch
            // blocks below.
            con.setConnectTimeout(5000);
            con.setReadTimeout(5000);
            con.setRequestMethod("GET");
            con.connect();
            is = con.getInputStream();
            JSONObject jObjRoot = new JSONObject(CommonUtils.readIt(is));
            ULog.e("devtag", "jObjRoot : " + jObjRoot.toString());
            JSONArray jsonArray = jsonParserUtil.getJsonArray(jObjRoot, "body");
            if (jsonArray != null && jsonArray.length() > 0) {
                ArrayList<WidgetItemData> widgetDatas = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jObj = jsonArray.getJSONObject(i);
                    WidgetItemData itemData = new WidgetItemData();
                    itemData.setVRID(jsonParserUtil.getString(jObj, "v_rid"));
                    JSONArray rn = jsonParserUtil.getJsonArray(jObj, "rn");
                    if (rn != null && rn.length() > 0) {
                        // Only the first entry of the rn, area and r_image arrays is used, and the
                        // field stays unset when an array is missing or empty.
                        itemData.setName(rn.getString(0));
                    }
                    JSONArray area = jsonParserUtil.getJsonArray(jObj, "area");
                    if (area != null && area.length() > 0) {
                        itemData.setArea(area.getString(0));
                    }
                    JSONArray category = jsonParserUtil.getJsonArray(jObj, "category");
                    if (category != null && category.length() > 0) {
                        // Joins every category term with commas and no spaces. Terms "a" and "b"
                        // give "a,b", and a single term has no comma.
                        String category_string = "";
                        for (int j = 0; j < category.length(); j++) {
                            JSONObject categoryObj = category.getJSONObject(j);
                            if(!category_string.equals(""))
                                category_string =category_string+ "," ;
                            category_string = category_string +jsonParserUtil.getString(categoryObj, "term");
                        }
                        itemData.setCategory(category_string);
                    }
                    JSONArray r_image = jsonParserUtil.getJsonArray(jObj, "r_image");

                    if (r_image != null && r_image.length() > 0) {
                        // The stored image path is relative, so it is prefixed with the image base
                        // URL from AndroidEnv.
                        itemData.setImageUrl(AndroidEnv.getInstance(this).getBlogImageCloudFrontUrl() + r_image.getString(0));
                    }
                    itemData.setDistance(jsonParserUtil.getString(jObj, "distance"));
                    widgetDatas.add(itemData);
                }
                // widgetDatas has at least one item here because jsonArray.length() > 0, which
                // keeps getRank's bound positive.
                selData = widgetDatas.get(getRank(widgetDatas.size()));
                setKeyWordList(selData);
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed and the connection dropped even after a failure; both may still
            // be null if the error came before they were opened.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ULog.e("devtag" ,"JobIntentService onCreate");
        jsonParserUtil =new JSONParserUtil();
        // Publishes this instance for getInstance before the widget is touched.
        singleton=this;
        getGPSInfo();
        RemoteViews rv =  new RemoteViews(getPackageName(), R.layout.dining_bulletin_widget);
        // The permission check runs after getGPSInfo, so the location request above may already
        // have been refused silently.
        isPermissionDenied = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;;
        // Shows a fixed status text in txt_query when GPS is off or the permission is missing.
        // Only when both are in place is the container made clickable for a refresh.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (isPermissionDenied) {
                rv.setTextViewText(R.id.txt_query, "GPS\uad8c\ud55c \uc5c6\uc74c");
            } else {
                rv.setOnClickPendingIntent(R.id.box_container, getOnClick());
            }
        } else {
            rv.setTextViewText(R.id.txt_query, "GPS\ub97c \ud65c\uc131\ud654 \ud574\uc8fc\uc138\uc694.");
        }
        ComponentName thisWidget = new ComponentName(this, DiningBulletinWidgetProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // A partial update merges these few changes into the widgets' current views instead of
        // replacing the layout.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), rv);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ULog.e("devtag","onDestroy");
        if (locationManager != null) {
            // Unregisters the listener registered in getGPSInfo so the location manager stops
            // calling a destroyed service.
            locationManager.removeUpdates(this);
        }
        if (singleton == this) {
            singleton = null;
        }
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        try {
            get_distance_search_result(this);
        }catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
    public void setRefresh(){
    }

    @Override
    public boolean onStopCurrentWork() {
        return super.onStopCurrentWork();
    }


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Later fixes only update lat and lon for the next search and do not redraw the widget
        // themselves.
        lat= location.getLatitude();
        lon= location.getLongitude();
    }
}
