/*
 * Runs one form-encoded POST on a background thread and hands the reply, or a marker string, to a
 * callback on the main thread together with the tag given at construction. The caller executes the
 * task with the path and the already-encoded body as its two parameters. doInBackground passes
 * them to sendPost, and Android delivers that return value to onPostExecute. There the body is
 * parsed as JSON and checked for a deactivated_user or token_changed code under the message or msg
 * key. Either code logs the session out, opens a screen and reports the code instead of the body.
 */
package com.zenrarix.android.common.http;

import com.zenrarix.android.ZenrarixApplication;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.join.JoinMainActivity;
import com.zenrarix.android.feature.login.LoginActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HttpPostRequest extends AsyncTask<String, String, String> {
    /**
     * May be null; every use checks it first.
     */
    private HttpPostResultCallBack httpPostResultCallBack;
    /**
     * Echoed back with every callback so one listener can tell several requests apart.
     */
    private String tag;
    /**
     * Needed for the session logout, the screen change and the toasts; when it is null the two
     * session codes are not acted on and the raw result is passed on instead.
     */
    private final Context context;
    /**
     * Set anew by each sendPost call.
     */
    private HttpURLConnection httpURLConnection;

    public String getTag() {
        return tag;
    }

    public HttpPostRequest(Context context, HttpPostResultCallBack httpPostResultCallBack, String tag) {
        this.context = context;
        this.httpPostResultCallBack = httpPostResultCallBack;
        this.tag = tag;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Blocks, so it must run off the main thread. It returns the body on HTTP 200, null on any
     * other status, and the string TIME_OUT for every caught exception, whether or not it was a
     * timeout.
     */
    public String sendPost(String myurl, String postData) {
        // The body is joined to the URL with ? only for this log line; the request still sends it
        // in the body.
        ULog.e("HttpPostRequst Url = ", myurl + "?" + postData);

        try {
            URL url = new URL(ZenrarixApplication.serverUrl(myurl));
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // Both limits are 20 seconds, given in milliseconds; a stall past either throws
            // SocketTimeoutException.
            httpURLConnection.setReadTimeout(20000);
            httpURLConnection.setConnectTimeout(20000);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpURLConnection.setRequestProperty("charset", "utf-8");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);

            // postData must already be URL-encoded, because it is written as raw UTF-8 bytes under
            // the form content type; a null postData throws and is caught below, giving TIME_OUT.
            OutputStream os = httpURLConnection.getOutputStream();
            os.write(postData.getBytes("UTF-8"));
            os.flush();
            os.close();

            // Blocks until the status line arrives.
            int responseCode = httpURLConnection.getResponseCode();
            if( responseCode == HttpURLConnection.HTTP_OK) {
                InputStream is = httpURLConnection.getInputStream();

                // Only 200 counts as success; 201 or 204 also take the null path below.
                return CommonUtils.readIt(is);
            } else {
                ULog.d("POST_RESULT", "http response code is " + responseCode);
                // onPostExecute turns this null into EMPTY_RESULT.
                return null;
            }

        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return "TIME_OUT";
        } catch (IOException e) {
            e.printStackTrace();
            return "TIME_OUT";
        } catch (Exception e) {
            e.printStackTrace();
            return "TIME_OUT";
        }
    }


    /**
     * params[0] is the path and params[1] the body; with fewer than two, the index error is caught
     * and the result is null.
     */
    protected String doInBackground(String... params) {
        // A task cancelled before it starts skips the request; Android then calls onCancelled
        // rather than onPostExecute.
        if (isCancelled()) {
            return null;
        }

        try {
            return sendPost(params[0], params[1]);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs on the main thread. Example: the body {"msg":"token_changed"} logs out, opens
     * LoginActivity, calls back with token_changed and returns; the body [] leaves both keys null
     * and reports [] unchanged; a null or empty result reports EMPTY_RESULT.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        JSONObject jsonObject;
        String message = null;
        String resultMsg = null;
        ULog.e("HttpPostRequst Result = ", result);

        if (!TextUtils.isEmpty(result)) {
            try {
                // Reads only the first JSON value; a bare number, string or boolean falls to the
                // else branch.
                Object json = new JSONTokener(result).nextValue();
                if (json instanceof JSONArray) {
                    // Only the first array element is inspected; an empty array or a non-object
                    // first element leaves message and resultMsg null.
                    jsonObject = ((JSONArray)json).optJSONObject(0);
                    if (jsonObject != null) {
                        // optString gives an empty string for a missing key, so these stay null
                        // only when no object was found.
                        message = jsonObject.optString("message");
                        resultMsg = jsonObject.optString("msg");
                    }
                } else if (json instanceof JSONObject) {
                    jsonObject = ((JSONObject) json);

                    if (jsonObject != null) {
                        message = jsonObject.optString("message");
                        resultMsg = jsonObject.optString("msg");
                    }
                } else {
                    result = "EMPTY_RESULT";
                }

                // message is checked before msg, so when both carry a code, the one under message
                // is acted on.
                if (message != null) {
                    if (message.equals("deactivated_user")) {
                        // With no context, a deactivated code is not handled here and control
                        // falls through to the msg check and the plain callback.
                        if(context != null)
                        {
                            DiningSession.getInstance( context ).LogOut();
                            Intent intent = new Intent( context, JoinMainActivity.class );
                            context.startActivity( intent );
                            // The callback gets the code rather than the body, and the return
                            // below keeps the final callback from firing a second time.
                            if (httpPostResultCallBack != null) httpPostResultCallBack.postHttpResult("deactivated_user", tag);
                            Toast.makeText(context, "탈퇴된 회원입니다", Toast.LENGTH_SHORT).show();

                            return;
                        }
                    } else if (message.equals("token_changed")) {
                        if (context != null) {
                            DiningSession.getInstance(context).LogOut();
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            if (httpPostResultCallBack != null) httpPostResultCallBack.postHttpResult("token_changed", tag);
                            Toast.makeText(context, "인증정보가 만료되어 로그아웃 되었습니다. 다시 로그인 해 주세요", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                // Same handling for the msg key, reached when message carried no code or context
                // was null.
                if (resultMsg != null) {
                    if (resultMsg.equals("deactivated_user")) {
                        if(context != null)
                        {
                            DiningSession.getInstance( context ).LogOut();
                            Intent intent = new Intent( context, JoinMainActivity.class );
                            context.startActivity( intent );
                            if (httpPostResultCallBack != null) httpPostResultCallBack.postHttpResult("deactivated_user", tag);
                            Toast.makeText(context, "탈퇴된 회원입니다", Toast.LENGTH_SHORT).show();

                            return;
                        }
                    } else if (resultMsg.equals("token_changed")) {
                        if (context != null) {
                            DiningSession.getInstance(context).LogOut();
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            if (httpPostResultCallBack != null) httpPostResultCallBack.postHttpResult("token_changed", tag);
                            Toast.makeText(context, "인증정보가 만료되어 로그아웃 되었습니다. 다시 로그인 해 주세요", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON leaves result as the raw text, which still goes to the final
                // callback.
                e.printStackTrace();
            }

        } else {
            result = "EMPTY_RESULT";
        }

        // Reached for every result not handled as a session code above.
        if(httpPostResultCallBack != null) {
            httpPostResultCallBack.postHttpResult(result, tag);
        }

    }

    /**
     * Implemented by callers; called on the main thread with the final result string and the tag
     * given to the constructor.
     */
    public interface HttpPostResultCallBack {
        void postHttpResult(String result, String tag);
    }

}
