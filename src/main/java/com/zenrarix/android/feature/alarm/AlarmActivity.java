/*
 * Shows the user's alarm list from the server and returns the chosen alarm to the caller as an
 * activity result. On creation the views are bound and an alarm request is sent with the session
 * token. The JSON reply handled in onSuccessResult fills alarmList, which is the same list the
 * adapter renders, so click positions index straight into it. A tapped item is turned into result
 * extras or a dialog according to its type. On destroy, a broadcast resets the launcher badge
 * count to zero.
 */
package com.zenrarix.android.feature.alarm;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.alarm.adapters.AlarmListAdapter;
import com.zenrarix.android.feature.alarm.data.AlarmItem;
import com.zenrarix.android.feature.baserenew.BaseRenewActivity;
import com.zenrarix.android.feature.dialog.ReviewNotiDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlarmActivity extends BaseRenewActivity implements NetworkResultListener {
    LinearLayout layout;
    ListView listView;
    TextView emptyView;
    boolean needsRefresh = false;
    /**
     * Set by onPause and cleared by the next onResume, so onResume can tell the first resume from
     * a return after pausing.
     */
    boolean paused = false;

    CommonAPI commonApi;
    JSONParserUtil jsonParser;
    ArrayList<AlarmItem> alarmList;
    AlarmListAdapter adapter;

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK with no data, so the caller gets no type extra, unlike after an item
        // click.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alarm);

        commonApi = new CommonAPI(this, this);
        jsonParser = new JSONParserUtil();

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        needsRefresh = false;
        // Broadcasts a badge count of zero for this package and its launcher activity when the
        // screen is destroyed.
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", 0);
        intent.putExtra("badge_count_package_name", getPackageName());
        intent.putExtra("badge_count_class_name", getLauncherActivityName());
        sendBroadcast(intent);

    }

    /**
     * Queries all activities in the MAIN/LAUNCHER category and returns the class name of the first
     * one whose package matches this app's, ignoring case. It returns null when none matches, and
     * the broadcast then carries a null class name.
     */
    private String getLauncherActivityName() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory("android.intent.category.LAUNCHER");

        List<ResolveInfo> resolveInfoList = getApplicationContext().getPackageManager()
                .queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfoList) {
            if (resolveInfo.activityInfo.applicationInfo.packageName
                    .equalsIgnoreCase(getPackageName())) {
                return resolveInfo.activityInfo.name;
            }
        }
        return null;
    }

    @Override
    public void onFailResult(NetworkData data) {
        super.onFailResult(data);

        // A network failure only shows the generic error toast, and the views keep whatever they
        // showed before.
        showToast(getString(R.string.error_api_unknown));
    }

    @Override
    protected void onPause() {
        super.onPause();

        paused = true;
    }

    @Override
    public void onResult(NetworkData data) { super.onResult(data); }

    @Override
    protected void onResume() {
        super.onResume();

        FAManager.INSTANCE.sendScreenViewEvent(this, "alert_list");

        // The first resume after creation finds paused false and sets needsRefresh, while a resume
        // that follows onPause only clears paused.
        if(!paused) {
            needsRefresh = true;
        } else {
            paused = false;
        }
    }

    @Override
    public void onSuccessResult(NetworkData data) {
        super.onSuccessResult(data);

        if(data != null) {
            try {

                // An empty body is reported as an error before any parsing is attempted.
                if(data.mMessage.equals("")) {
                    showToast(getString(R.string.error_api_unknown));
                    return;
                }

                JSONObject responseObject = new JSONObject(data.mMessage);
                String resultCode = jsonParser.getString(responseObject, "result_code");

                // Only result code 101 is processed. Any other code returns without a toast and
                // leaves the views unchanged.
                if(resultCode.equals("101")) {

                    JSONObject resultObject = jsonParser.getJsonObject(responseObject, "result_data");
                    if(resultObject != null) {

                        JSONArray arrayList = jsonParser.getJsonArray(resultObject, "list");
                        if(arrayList != null && arrayList.length() > 0) {
                            emptyView.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);

                            // The list is created lazily and then cleared rather than replaced.
                            // The adapter was built holding a null list and receives this same
                            // instance through setItems below.
                            if(alarmList == null) {
                                alarmList = new ArrayList<>();
                            }

                            alarmList.clear();

                            for(int i = 0; i < arrayList.length(); i++) {

                                JSONObject jObject = arrayList.getJSONObject(i);

                                AlarmItem item = new AlarmItem();
                                item.setType(jsonParser.getString(jObject, "type"));
                                // The rn field is stored as the row number. The adapter shows it
                                // in the title, and clicks send it as rest_name.
                                item.setRowNumber(jsonParser.getString(jObject, "rn"));
                                item.setText(jsonParser.getString(jObject, "text"));
                                item.setDate(jsonParser.getString(jObject, "date"));
                                item.setRead(jsonParser.getString(jObject, "read"));
                                item.setId(jsonParser.getString(jObject, "v_rid"));
                                alarmList.add(item);

                            }

                            adapter.setItems(alarmList);

                        } else if(arrayList != null) {
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            showToast(getString(R.string.error_api_unknown));
                        }

                    } else {
                        showToast(getString(R.string.error_api_unknown));
                    }

                }

            } catch(Exception e) {
                // Any exception from parsing or from the view updates falls back to the generic
                // toast.
                showToast(getString(R.string.error_api_unknown));
            }
        } else {
            showToast(getString(R.string.error_api_unknown));
        }
    }

    /**
     * Close-button handler. It takes a View parameter so it can be passed as a method reference to
     * setOnClickListener.
     */
    private void finishWithResult(View view) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Chooses an outcome from the tapped item's type. For example, a report_new_reject item
     * finishes with its type, point=false and its row number as rest_name, while
     * report_new_confirm sends its v_rid as rest_id instead. The user_level types open a dialog
     * and keep this screen open, and any unlisted type finishes with point=true.
     */
    private void onAlarmItemClick(AdapterView parent, View view, int position, long id) {
        AlarmItem item = alarmList.get(position);
        if(item.getType().equals("review_favorites")) {
            Intent intent = new Intent();
            intent.putExtra("rest_name", item.getRowNumber());
            intent.putExtra("point", false);
            intent.putExtra("type", item.getType());
            setResult(RESULT_OK, intent);
            finish();
        } else if(item.getType().equals("review_temp") || item.getType().equals("report_new_before") || item.getType().equals("report_new_reject") || item.getType().equals("report_new_confirm")) {
            Intent intent = new Intent();
            intent.putExtra("point", false);
            intent.putExtra("type", item.getType());
            if(item.getType().equals("report_new_reject")) {
                intent.putExtra("rest_name", item.getRowNumber());
            }	else if(item.getType().equals("report_new_before") || item.getType().equals("report_new_confirm")) {
                intent.putExtra("rest_id", item.getId());
            }
            setResult(RESULT_OK, intent);
            finish();
        } else if(item.getType().equals("user_level_good") || item.getType().equals("user_level_normal")) {
            Intent intent = new Intent(this, ReviewNotiDialog.class);
            intent.putExtra("search_mode", "good_taster");
            startActivity(intent);
        }	else if(item.getType().equals("check_in_blind")) {
            Intent intent = new Intent();
            intent.putExtra("point", false);
            intent.putExtra("type", item.getType());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("point", true);
            intent.putExtra("type", item.getType());
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Views are bound before the request is sent because the reply updates emptyView, listView and
     * the adapter.
     */
    private void initViews() {

        layout = findViewById(R.id.alarm_header_close_button_layout);
        layout.setOnClickListener(this::finishWithResult);

        emptyView = findViewById(R.id.alarm_list_empty);
        listView = findViewById(R.id.alarm_list);
        listView.setOnItemClickListener((parent, view, position, id) -> {});
        adapter = new AlarmListAdapter(this, alarmList);
        listView.setAdapter(adapter);
        // Replaces the empty listener set above so that taps reach onAlarmItemClick.
        listView.setOnItemClickListener(this::onAlarmItemClick);

        // The reply arrives through onSuccessResult or onFailResult of this activity, which was
        // given to CommonAPI as its listener.
        commonApi.sendHome_Alarm(DiningSession.getInstance(this).getTOKEN());

        // Cancels the notification posted under id 901 while the list is open.
        NotificationManagerCompat.from(this).cancel(901);
    }

}
