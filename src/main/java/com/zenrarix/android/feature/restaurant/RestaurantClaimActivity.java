/*
 * Shows a report screen for one restaurant and sends either a closure report or an
 * information-correction report as form-encoded POSTs to the report URL. The restaurant id and
 * title come from the saved state or, on first creation, the launching intent. The reason box and
 * the closure checkbox together decide whether the submit button is enabled. A checked box goes
 * through a confirmation dialog and an inline callback, while correction reports answer through
 * postHttpResult; both parse the same JSON shape and close the screen only when its state is
 * "true". The latest request is kept in postRequest so onDestroy can cancel it.
 */
package com.zenrarix.android.feature.restaurant;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.http.HttpPostRequest;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.ULog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RestaurantClaimActivity extends Activity implements HttpPostRequest.HttpPostResultCallBack, NetworkResultListener {
    CommonAPI commonApi;
    EditText reasonInput;
    TextView countView;
    Button submitButton;
    CheckBox checkBox;
    /**
     * Holds only the most recently started request, since each report click replaces it.
     */
    private com.zenrarix.android.common.http.HttpPostRequest postRequest;
    private String title;
    private String restaurantId;
    private TextView titleView;
    /**
     * resumed becomes true on the first onResume; after a pause, the next onResume only clears
     * paused and leaves resumed as it was, and onDestroy clears resumed.
     */
    boolean resumed = false;
    boolean paused = false;
    /**
     * These start as empty strings, but onCreate replaces them with whatever the bundle or intent
     * holds, which is null when the key is absent.
     */
    String refLogId = "";
    String disLogId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.restaurant_claim_activity);

        // Saved state wins over the intent, so a recreated screen keeps the ids written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            restaurantId = savedInstanceState.getString("v_rid");
            title = savedInstanceState.getString("title");
            refLogId = savedInstanceState.getString("ref_log_id");
            disLogId = savedInstanceState.getString("dis_log_id");
        } else if (getIntent() != null && getIntent().getExtras() != null) {
            restaurantId = getIntent().getExtras().getString("v_rid");
            title = getIntent().getExtras().getString("title");
            refLogId = getIntent().getExtras().getString("ref_log_id");
            disLogId = getIntent().getExtras().getString("dis_log_id");
        } else {
            // With no source for the restaurant id, the screen closes and the return skips all
            // view wiring below.
            finish();
            return;
        }

        titleView = findViewById(R.id.title);

        reasonInput = findViewById(R.id.etv_memo);
        // The watcher uses countView, submitButton and checkBox, which are assigned further down
        // in onCreate, before any typing can fire it.
        reasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String s = reasonInput.getText().toString();
                // The counter shows the current length, so typing "abc" gives "3 / 200자".
                countView.setText(s.length() + " / 200자");
                // The button is enabled when the reason is non-empty or the closure box is
                // checked, and greyed out only when both are false.
                if (s.length() > 0) {
                    submitButton.setBackgroundColor(Color.parseColor("#0ac7ce"));
                    submitButton.setEnabled(true);
                } else if (checkBox.isChecked()) {
                    submitButton.setBackgroundColor(Color.parseColor("#0ac7ce"));
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setBackgroundColor(Color.parseColor("#999999"));
                    submitButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        countView = findViewById(R.id.count);
        countView.setText("0 / 200자");

        submitButton = findViewById(R.id.btn_ok);

        checkBox = findViewById(R.id.chk_ok);
        // Applies the same rule from the checkbox side, so unchecking with an empty reason
        // disables the button again.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                submitButton.setBackgroundColor(Color.parseColor("#0ac7ce"));
                submitButton.setEnabled(true);
            } else if (reasonInput.getText().toString().equals("")) {
                submitButton.setBackgroundColor(Color.parseColor("#999999"));
                submitButton.setEnabled(false);
            } else {
                submitButton.setBackgroundColor(Color.parseColor("#0ac7ce"));
                submitButton.setEnabled(true);
            }
        });

        submitButton.setOnClickListener(view -> {
            // A checked box means a closure report, which needs confirmation; otherwise the reason
            // text is sent as a correction report at once.
            if (checkBox.isChecked()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(RestaurantClaimActivity.this, R.style.AlertDialogCustom);
                builder.setMessage("폐업신고를 하시겠습니까?");
                builder.setPositiveButton("확인", (dialogInterface, i) -> {
                    DialogUtil.showProgressDialog(this, "");
                    // This request reports to an inline callback rather than to postHttpResult, so
                    // closure replies are handled here.
                    postRequest = new HttpPostRequest(this, (result, action) -> {
                        DialogUtil.dismissProgressDialog(this);

                        if (result != null && result.length() > 0) {
                            ULog.e(action, result);

                            // A reply tagged with any other action is logged but otherwise
                            // ignored, with no toast.
                            if (action.equals("RestaurantClose")) {
                                if (result.length() > 0) {
                                    try {
                                        // The response may be a JSON array, of which only the
                                        // first element is used, or a single object. Any other
                                        // value, such as the "EMPTY_RESULT" that HttpPostRequest
                                        // passes on for an empty or non-JSON reply, shows the
                                        // retry toast.
                                        Object resultJson = new JSONTokener(result).nextValue();
                                        JSONObject json = null;
                                        if (resultJson instanceof JSONArray) {
                                            json = ((JSONArray) resultJson).optJSONObject(0);
                                        } else if (resultJson instanceof JSONObject) {
                                            json = (JSONObject) resultJson;
                                        }

                                        // An empty object, an empty array or an array whose first
                                        // element is not an object all end at the retry toast.
                                        if (json != null && json.length() > 0) {
                                            String state = json.optString("state");
                                            // optString turns a boolean into text, so both
                                            // {"state":true} and {"state":"true"} pass, while a
                                            // missing key gives "" and fails.
                                            if (state != null && state.length() > 0 && state.equals("true")) {
                                                String uuid = CommonUtils.getLogUUID();
                                                HashMap<String, Object> logMap = new HashMap<String, Object>();
                                                logMap.put("v_rid", restaurantId);
                                                // The closure log is sent only after the server
                                                // confirms, and it carries the display log id that
                                                // the correction log leaves empty.
                                                commonApi.sendNewLog(RestaurantClaimActivity.this, uuid, "rest_close_report_click", disLogId, refLogId, logMap);

                                                Toast.makeText(this, "전송 완료, 소중한 의견 감사합니다", Toast.LENGTH_SHORT).show();
                                                finish();
                                            } else {
                                                Toast.makeText(this, "일시적인 오류입니다, 잠시 후 다시 시도해주시기 바랍니다", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(this, "일시적인 오류입니다, 잠시 후 다시 시도해주시기 바랍니다", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(this, "일시적인 오류입니다, 잠시 후 다시 시도해주시기 바랍니다", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(this, "일시적인 오류입니다, 잠시 후 다시 시도해주시기 바랍니다", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(this, "일시적인 오류입니다, 잠시 후 다시 시도해주시기 바랍니다", Toast.LENGTH_SHORT).show();
                        }

                    }, "RestaurantClose");
                    // The closure body has no text field; rid, title and the session email are
                    // URL-encoded before being placed in it.
                    postRequest.execute(AndroidEnv.getInstance(RestaurantClaimActivity.this).getReportUrl(),
                            String.format("mode=%s&type=json&rid=%s&name=%s&sender=%s", "report_closed", encodeParam(restaurantId), encodeParam(title), encodeParam(DiningSession.getInstance(RestaurantClaimActivity.this).getEMAIL())));
                });
                builder.setNegativeButton("취소", (dialogInterface, i) -> dialogInterface.dismiss());
                builder.show();
            } else {
                // The correction body adds the reason as text, so an empty reason is sent as an
                // empty value.
                String params = String.format("mode=%s&type=json&rid=%s&name=%s&text=%s&sender=%s", "report_wrong", encodeParam(restaurantId), encodeParam(title), encodeParam(reasonInput.getText().toString()), encodeParam(DiningSession.getInstance(getApplicationContext()).getEMAIL()));

                String uuid = CommonUtils.getLogUUID();
                HashMap<String, Object> logMap = new HashMap<String, Object>();
                logMap.put("v_rid", restaurantId);
                // Unlike the closure path, this log is sent before the request, whatever the
                // server later answers.
                commonApi.sendNewLog(this, uuid, "rest_info_change_report_save", "", refLogId, logMap);

                // Kept in postRequest so onDestroy can cancel it, as is the closure request above.
                postRequest = new HttpPostRequest(getApplicationContext(), RestaurantClaimActivity.this, "RestaurantClaim");
                postRequest.execute(AndroidEnv.getInstance(RestaurantClaimActivity.this.getApplicationContext()).getReportUrl(), params);
            }
        });

        // The title is trimmed only for display; the request bodies use it untrimmed.
        if (title != null && title.length() > 0) {
            titleView.setText(title.trim());
        }

        FrameLayout errorLayout = findViewById(R.id.err_btn);
        FrameLayout closeLayout = findViewById(R.id.close_btn);
        closeLayout.setOnClickListener(view -> finish());
        // Sends the same correction request as the submit button, but without the click log and
        // whatever the button's enabled state.
        errorLayout.setOnClickListener(view -> {
            String params = String.format("mode=%s&type=json&rid=%s&name=%s&text=%s&sender=%s", "report_wrong", encodeParam(restaurantId), encodeParam(title), encodeParam(reasonInput.getText().toString()), encodeParam(DiningSession.getInstance(getApplicationContext()).getEMAIL()));
            postRequest = new HttpPostRequest(getApplicationContext(), RestaurantClaimActivity.this, "RestaurantClaim");
            postRequest.execute(AndroidEnv.getInstance(RestaurantClaimActivity.this.getApplicationContext()).getReportUrl(), params);
        });

        // commonApi is created last; the handlers above use it only when clicked, which happens
        // after onCreate returns.
        commonApi = new CommonAPI(this, this);
    }

    /**
     * URL-encodes a form value as UTF-8, so "a b&c" becomes "a+b%26c" and cannot break the
     * &-separated body. A null value returns null, which String.format then writes as the text
     * "null".
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resumed = false;
        // Cancels a pending report request when the screen goes away.
        if (postRequest != null) {
            postRequest.cancel(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        FAManager.INSTANCE.sendScreenViewEvent(this, "request_modify_rest");
        if (!paused)
            resumed = true;
        else
            paused = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those read in onCreate, so a restored screen reports on the same
        // restaurant with the same log ids.
        outState.putString("v_rid", restaurantId);
        outState.putString("title", title);
        outState.putString("ref_log_id", refLogId);
        outState.putString("dis_log_id", disLogId);
    }

    /**
     * Handles the correction report response with the same parsing as the closure path. It
     * finishes only on state "true". Any other reply, including the "EMPTY_RESULT" that
     * HttpPostRequest passes on for an empty or non-JSON reply, shows the retry toast.
     */
    @Override
    public void postHttpResult(String result, String action) {
        if (result != null && result.length() > 0) {
            try {
                Object resultJson = new JSONTokener(result).nextValue();
                JSONObject json = null;
                if (resultJson instanceof JSONArray) {
                    json = ((JSONArray) resultJson).optJSONObject(0);
                } else if (resultJson instanceof JSONObject) {
                    json = (JSONObject) resultJson;
                }

                if (json != null && json.length() > 0) {
                    String state = json.optString("state");
                    if (state != null && state.length() > 0 && state.equals("true")) {
                        // The application context is used for the toasts, so they can still show
                        // after finish() closes this screen.
                        Toast.makeText(getApplicationContext(), "전송 완료, 소중한 의견 감사합니다", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "일시적인 오류입니다, 잠시 후 다시 시도해주시기 바랍니다", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "일시적인 오류입니다, 잠시 후 다시 시도해주시기 바랍니다", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "일시적인 오류입니다, 잠시 후 다시 시도해주시기 바랍니다", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "일시적인 오류입니다, 잠시 후 다시 시도해주시기 바랍니다", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These three NetworkResultListener callbacks do nothing, so any result delivered to them is
     * ignored.
     */
    @Override
    public void onSuccessResult(NetworkData networkData) {

    }

    @Override
    public void onFailResult(NetworkData networkData) {

    }

    @Override
    public void onResult(NetworkData networkData) {

    }
}
