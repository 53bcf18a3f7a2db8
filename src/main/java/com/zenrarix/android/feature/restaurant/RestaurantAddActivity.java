/*
 * Shows a form for requesting a new restaurant. Submitting logs a save event, then sends the name
 * and address to CommonAPI along with a token. The activity implements NetworkResultListener and
 * reports replies through the callbacks below. A reply with result_code "100" to any request other
 * than the common log request shows a thank-you toast and closes the screen. Other codes, parse
 * errors and failures show a retry toast instead. The intent may prefill the name and supply a
 * ref_log_id, which is sent with the log event.
 */
package com.zenrarix.android.feature.restaurant;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.http.HttpPostRequest;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.JSONParserUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 식당 추가 신청 Activity
 * 사용자가 식당 이름과 주소를 입력해 추가를 신청하는 화면
 */
public class RestaurantAddActivity extends Activity implements NetworkResultListener {

    ImageView backButton;
    FrameLayout backLayout;
    TextView titleText;
    FrameLayout toolbarFrame;
    RelativeLayout headerLayout;
    EditText categoryInput;
    EditText nameInput;
    EditText addressInput;
    Button submitButton;

    boolean isActive = false;
    boolean wasPaused = false;
    String refLogId = "";

    CommonAPI api;
    JSONParserUtil jsonParser;

    private ProgressDialog progressDialog;
    private HttpPostRequest httpRequest;
    private String email = "";

    /**
     * 액티비티 생성 시 호출, 레이아웃 설정 및 UI 초기화
     * @param savedInstanceState 이전에 저장된 상태(재구성 시)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_restaurant_add);

        backButton      = findViewById(R.id.img_request_new_rest_back);
        backLayout      = findViewById(R.id.lno_data_enter_back);
        titleText       = findViewById(R.id.txt_data_enter_title);
        toolbarFrame    = findViewById(R.id.lno_data_enter_toolbar);
        headerLayout    = findViewById(R.id.lno_request_new_rest_header);
        categoryInput   = findViewById(R.id.edt_request_rest_category);
        nameInput       = findViewById(R.id.edt_request_rest_name);
        addressInput    = findViewById(R.id.edt_request_rest_address);
        submitButton    = findViewById(R.id.btn_request_new_rest_submit);

        api = new CommonAPI(this, this);
        jsonParser = new JSONParserUtil();

        progressDialog = new ProgressDialog(this, 5);
        progressDialog.setMessage("잠시만 기다려 주세요...");

        // The email is read only when the session is logged in; otherwise it stays empty.
        if (DiningSession.getInstance(this).getIS_LOGIN())
            email = DiningSession.getInstance(getApplicationContext()).getEMAIL();

        // A missing ref_log_id leaves refLogId empty, and an empty rest_name extra is ignored.
        if(getIntent() != null){
            if(getIntent().hasExtra("ref_log_id"))
                refLogId = getIntent().getStringExtra("ref_log_id");

            if(getIntent().hasExtra("rest_name") && !getIntent().getStringExtra("rest_name").equals("")){
                nameInput.setText(getIntent().getStringExtra("rest_name"));
                // Moves the cursor to the end of the prefilled name so the user can keep typing.
                nameInput.setSelection(getIntent().getStringExtra("rest_name").length());
            }
        }
        // The back area closes the screen without sending anything.
        backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the name is required; an empty address is sent as an empty string.
                if (!nameInput.getText().toString().equals("")) {
                    // The log event carries an empty map as its payload.
                    HashMap<String, Object> logData = new HashMap<>();

                    // The log is sent before the add request, so it is recorded whether or not
                    // that request succeeds.
                    api.sendNewLog(RestaurantAddActivity.this, CommonUtils.getLogUUID(), "rest_register_request_save", "", refLogId, logData);
                    String token;
                    // A logged-in session sends its own token; otherwise CommonCodes.gStrPushToken
                    // is sent instead.
                    if (DiningSession.getInstance(RestaurantAddActivity.this).getIS_LOGIN()) {
                        token = DiningSession.getInstance(RestaurantAddActivity.this).getTOKEN();
                    } else {
                        token = CommonCodes.gStrPushToken;
                    }

                    api.sendRestaurantAdd(token, nameInput.getText().toString(), addressInput.getText().toString());
                } else
                    Toast.makeText(getApplicationContext(), "내용을 입력 해 주세요.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 액티비티 파괴 시 호출, 네트워크 요청 취소 및 다이얼로그 정리
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // isActive is cleared on every destroy. The dialog is dismissed and the request cancelled
        // only when httpRequest has been set.
        isActive = false;

        if(httpRequest != null){
            if(progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            httpRequest.cancel(true);
        }
    }

    /**
     * 네트워크 결과 수신 콜백 (처리 없음)
     * @param result                 네트워크 응답 데이터 객체
     */
    @Override
    public void onResult(NetworkData result) {

    }

    /**
     * 네트워크 요청 실패 시 호출, 에러 메시지 표시
     * @param result                 에러 정보
     */
    @Override
    public void onFailResult(NetworkData result) {
        // Every failure reported here shows the same toast, whichever request it belongs to, and
        // the form stays open.
        Toast.makeText(getApplicationContext(), "일시적인 오류입니다, 잠시 후 다시 시도해주시기 바랍니다", Toast.LENGTH_SHORT).show();
    }

    /**
     * 액티비티가 일시 중지될 때 호출, paused 상태 플래그 설정
     */
    @Override
    protected void onPause() {
        super.onPause();

        wasPaused = true;
    }

    /**
     * 액티비티가 재개될 때 호출, 분석 이벤트 전송 및 활성 상태 설정
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The screen-view event is sent on every resume, not just the first.
        FAManager.INSTANCE.sendScreenViewEvent(this, "request_new_rest");

        // Only the first resume sets isActive. A later resume after a pause just clears wasPaused,
        // so isActive keeps its earlier value.
        if (!wasPaused) {
            isActive = true;
            return;
        }
        wasPaused = false;
    }

    /**
     * 네트워크 요청 성공 시 호출, 식당 추가 신청 결과 처리
     * @param result                 성공 응답 데이터
     */
    @Override
    public void onSuccessResult(NetworkData result) {
        try {
            // A null result and replies to the common log request are skipped, so only the add
            // request's reply is handled.
            if ((result != null) && (result.mRequestCode != CommonCodes.NETWORK_CODE_LOG_COMMON)) {
                JSONObject jsonObject = new JSONObject(result.mMessage);
                String code = this.jsonParser.getString(jsonObject, "result_code");
                // Any code other than "100" shows the retry toast and leaves the form open for
                // another try.
                if (code.equals("100")) {
                    progressDialog.dismiss();

                    Toast.makeText(getApplicationContext(), "신청 완료, 소중한 의견 감사합니다", Toast.LENGTH_SHORT).show();
                    finish();
                }
                else {
                    Toast.makeText(getApplicationContext(), "일시적인 오류입니다, 잠시 후 다시 시도해주시기 바랍니다", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        } catch (Exception e) {
            // Malformed JSON, or any other exception while reading the reply, shows the same retry
            // toast.
            Toast.makeText(getApplicationContext(), "일시적인 오류입니다, 잠시 후 다시 시도해주시기 바랍니다", Toast.LENGTH_SHORT).show();
        }
    }
}
