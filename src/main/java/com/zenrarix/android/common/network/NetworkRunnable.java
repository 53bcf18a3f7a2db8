/*
 * Performs one HTTP request on a worker thread and hands the outcome back on the main thread.
 * run() builds the URL, with a query string for GET, and sets the timeouts, the method and the
 * device headers. It picks the ip header from the active network's transport, writes a body when
 * params exist (JSON for PUT, form pairs otherwise), then reads the response. The code and message
 * go into the shared NetworkData, which the main-looper handler passes to its listener.
 */
package com.zenrarix.android.common.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.zenrarix.android.ZenrarixApplication;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.NetworkUtils;
import com.zenrarix.android.common.util.ULog;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkRunnable implements Runnable {

    /**
     * Used for both the connect and the read timeout, in milliseconds, so each phase gets 10
     * seconds; being public static, a change affects every later request.
     */
    public static int TIME_OUT = 10000;

    private Context mContext;
    private NetworkData mNetworkData;
    /**
     * HTTP method name: "GET" moves the params into the URL, "PUT" sends JSON, and any other value
     * sends a form-encoded body. The constructor always replaces this initial value.
     */
    private String urlState = "POST";

    static HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    /**
     * The context's application context must be a ZenrarixApplication, because run() casts it to
     * read the version headers.
     */
    public NetworkRunnable(NetworkData networkData, Context context, String state) {
        mContext = context;
        mNetworkData = networkData;
        urlState = state;
    }

    /**
     * Builds the PUT body as {"PartitionKey": <log_type>, "Data": {...params}}. log_type is also
     * copied into Data, because that branch doesn't skip the entry. If any step throws, the
     * request fails, for example when rv_id is "abc".
     */
    private String getJsonParam(HashMap<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
        try {
            JSONObject _json = new JSONObject();
            JSONObject _data = new JSONObject();

            String _logtype = "";

            while(iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                if(result.length() > 0) result.append("&");

                if(entry.getKey().equals("log_type")) {
                    // A non-String value throws ClassCastException here; without a log_type entry,
                    // PartitionKey keeps this empty initial value.
                    _logtype = (String)entry.getValue();
                }

                //query_param일경우 파라미터 수정
                if(entry.getKey().equals("query_param")) {
                    // The value is parsed as a URI query so each pair can be decoded and
                    // re-encoded, e.g. "q=a%20b" becomes "q=a+b". Because names come from a set, a
                    // repeated key keeps only its first value: "k=1&k=2" gives "k=1".
                    Uri mUri = Uri.parse("m.service.example/search.php?" + entry.getValue());

                    Set<String> queryParamKeys = mUri.getQueryParameterNames();

                    String realQueryParam = "";

                    for(String key: queryParamKeys) {

                        if(!realQueryParam.equals("")) {
                            realQueryParam += "&";
                        }

                        realQueryParam += URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(mUri.getQueryParameter(key));
                    }

                    _data.put(URLEncoder.encode(entry.getKey(), "UTF-8"), realQueryParam);
                    continue;
                }

                // Stored under query_param; if the map also holds query_param, whichever entry the
                // HashMap yields last wins.
                if(entry.getKey().equals("query_param_no_encoding")) {
                    _data.put("query_param", entry.getValue());
                    continue;
                }

                // Array params arrive under a suffixed key and are stored as a JSONArray under the
                // bare name, e.g. keyword_json_array becomes keyword.
                if(entry.getKey().equals("keyword_json_array")) {
                    _data.put("keyword", new JSONArray( entry.getValue() ) );
                    continue;
                }

                if(entry.getKey().equals("from_keyword_json_array")) {
                    _data.put("from_keyword", new JSONArray( entry.getValue() ) );
                    continue;
                }

                if(entry.getKey().equals("rv_id")) {
                    // The value must be a numeric String. Anything else throws, which fails the
                    // whole request.
                    _data.put("rv_id", Integer.parseInt((String) entry.getValue()));
                    continue;
                }


                _data.put(entry.getKey(), entry.getValue());

            }

            _json.put("PartitionKey", _logtype);
            _json.put("Data", _data);

            return _json.toString();
        }catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Joins UTF-8 URL-encoded key=value pairs with & in HashMap iteration order, e.g. {a="1 2",
     * b="x&y"} gives "a=1+2&b=x%26y". Each value must be a non-null String, otherwise encoding
     * throws and the request fails; an empty map gives "".
     */
    private String getParams(HashMap<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            if(result.length() > 0) result.append("&");
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));

        }

        return result.toString();
    }

    @Override
    public void run() {
        try {
            URL mURL;
            if(urlState.equals("GET")) {
                // An empty map leaves a trailing "?", and null mParams throws here, so the request
                // fails before connecting.
                mURL = new URL(ZenrarixApplication.serverUrl(mNetworkData.mUrl + "?" + getParams(mNetworkData.mParams)));
            }
            else {
                mURL = new URL(ZenrarixApplication.serverUrl(mNetworkData.mUrl));
            }

            HttpURLConnection conn;
            if(mURL.getProtocol().equals("https")) {
                HttpsURLConnection https = (HttpsURLConnection) mURL.openConnection();

                conn = https;
            } else {
                conn = (HttpURLConnection)mURL.openConnection();
            }

            conn.setReadTimeout(TIME_OUT);
            conn.setConnectTimeout(TIME_OUT);
            conn.setRequestMethod(urlState);

            if(urlState.equals("PUT")) {
                conn.setRequestProperty("Content-Type", "application/json");
            }

            conn.setDoOutput(true);

            SharedPreferences pref = mContext.getSharedPreferences("zenrarix_env", Context.MODE_PRIVATE);

            //http의 헤더 정보를 변경하기 위해서 header값을 변경해주는 설정 구간

            conn.setRequestProperty("device", "android");
            conn.setRequestProperty("version", "" + ((ZenrarixApplication) mContext.getApplicationContext()).versionCode);
            conn.setRequestProperty("app-version", ((ZenrarixApplication) mContext.getApplicationContext()).versionName);
            conn.setRequestProperty("os-version", "" + Build.VERSION.SDK_INT);
            conn.setRequestProperty("adid", pref.getString("ad_id", ""));
            conn.setRequestProperty("uuid", CommonUtils.getUUID(mContext).toString());

            ConnectivityManager cm =
                    (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            // With no active network the capabilities come back null, which is treated as offline
            // below.
            Network network = cm.getActiveNetwork();
            NetworkCapabilities nwCap = cm.getNetworkCapabilities(network);

            String currentIP = "0.0.0.0";

            if (nwCap == null) {
                // Not connected to both Cellular and WiFi and Ethernet
                Exception ex = new Exception("Network is not connected to both Cellular and WiFi and Ethernet");
                ULog.e("NetworkRunnable", ex.toString());
                throw ex;
            }

            // Checked in this order, so a network reporting both cellular and Wi-Fi uses the
            // cellular address; Ethernet keeps the initial address.
            if (nwCap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                // Connected to Cellular network
                currentIP = CommonUtils.getIPAddress(true);

            } else if (nwCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // Connected to WiFi network
                currentIP = CommonUtils.getWifiIPAddress(mContext);

            } else if (nwCap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                // Connected to Ethernet network
            } else {
                // Not connected to both Cellular and WiFi and Ethernet
                Exception ex = new Exception("Network is not connected to both Cellular and WiFi and Ethernet");
                ULog.e("NetworkRunnable", ex.toString());
                throw ex;
            }

            // Must come before getOutputStream below opens the connection, since request
            // properties can't be set after that.
            conn.setRequestProperty("ip", currentIP);

            OutputStream os = conn.getOutputStream();
            // With null params no body is written, but the stream is still opened and closed
            // before the response is read.
            if(mNetworkData.mParams != null) {

                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

                if (urlState.equals("PUT")) {
                    ULog.e("devuser", "Send Params : " + getJsonParam(mNetworkData.mParams));
                    writer.write(getJsonParam(mNetworkData.mParams));
                } else {
                    writer.write(getParams(mNetworkData.mParams));
                }

                writer.flush();
                writer.close();
            }
            os.flush();
            os.close();

            // getInputStream throws for error statuses, so any response read here is recorded as
            // 200 whatever success code the server sent.
            BufferedInputStream buffer = new BufferedInputStream(conn.getInputStream());
            String result = NetworkUtils.getMessage(buffer);
            mNetworkData.mResponseCode = HttpURLConnection.HTTP_OK;
            mNetworkData.mMessage = result;
        }catch(Exception e) {
            // Offline checks and parse errors land here too; the message may be null.
            mNetworkData.mResponseCode = NetworkData.NETWORK_FAIL;
            mNetworkData.mMessage = e.getMessage();
        }finally {
            // Both paths post the data, so each run produces one callback.
            Message msg = Message.obtain();
            msg.obj = mNetworkData;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Bound to the main looper when the runnable is built, so listeners run on the UI thread. Any
     * code other than 200 goes to onFailResult; mListener must be non-null.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            NetworkData data = (NetworkData)msg.obj;
            ULog.i("devuser", "url = " + data.mUrl);
            ULog.i("devuser", "params = " + data.mParams);
            ULog.i("devuser", "msg = " + data.mMessage);
            if(data.mResponseCode != HttpURLConnection.HTTP_OK) {
                data.mListener.onFailResult(data);
            }

            else {
                data.mListener.onSuccessResult(data);
            }
        }
    };


    /**
     * Swaps in a new request; the context from the constructor stays in use.
     */
    public void setNetworkData(NetworkData networkData, Context context) {
        this.mNetworkData = networkData;
    }
}
