/*
 * Asks the user to opt in to benefit and event notifications, or shows that an opt-in change was
 * already made, in a dimmed, title-less activity. onCreate creates the API and parser. Then init
 * binds the views, reads the extras through getIntentData and builds either the completion screen,
 * when "complete" is true, or an agree/refuse prompt. A button tap sends the answer with
 * sendReceiveAgreeSave. The pending flag lets one answer go out until a failure re-arms it, and
 * agreeSelected tells onSuccessResult which confirmation to show.
 */
package com.zenrarix.android.feature.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarix.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.JSONParserUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ReceiveAgreeDialog extends Activity implements NetworkResultListener, View.OnClickListener {

    ImageView               iconView;
    ImageView               closeView;
    TextView                messageView;
    TextView                dateView;
    TextView                notiView;
    Button                  leftButton;
    Button                  rightButton;
    LinearLayout            bottomLayout;

    CommonAPI api;
    JSONParserUtil parser;

    /**
     * True while an answer may still be sent; each send clears it, and the completion screen
     * clears it at once so its only button just finishes.
     */
    boolean pending = true;
    boolean agreeSelected = false;

    /**
     * Filled by getIntentData; absent extras keep these defaults, e.g. no "text_state" leaves "",
     * which selects the email wording.
     */
    boolean isComplete = false;
    boolean agreeState = false;
    String textState = "";

    Spanned messageText = null;

    /**
     * Each extra is read only when present, so a missing one leaves its field at the default.
     */
    public void getIntentData() {
        Intent intent = getIntent();

        if (intent.hasExtra("complete")) {
            isComplete = intent.getBooleanExtra("complete", false);
        }

        if (intent.hasExtra("text_state")) {
            textState = intent.getStringExtra("text_state");
        }

        if (intent.hasExtra("agree_state")) {
            agreeState = intent.getBooleanExtra("agree_state", false);
        }
    }

    public void init() {
        iconView = findViewById(R.id.ivReceiveAgree_Icon);
        closeView = findViewById(R.id.ivReceiveAgree_Close);
        messageView = findViewById(R.id.tvReceiveAgree_Message);
        dateView = findViewById(R.id.tvReceiveAgree_Date);
        notiView = findViewById(R.id.tvReceiveAgree_Noti);
        leftButton = findViewById(R.id.btnReceiveAgree_Left);
        rightButton = findViewById(R.id.btnReceiveAgree_Right);
        bottomLayout = findViewById(R.id.llReceiveAgree_Bottom);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // Runs after the views are bound and before the branch below, which depends on the three
        // fields it sets.
        getIntentData();

        if (isComplete) {
            // Only "sms" picks the SMS wording and any other value picks the email wording;
            // agreeState then chooses between the agreed and refused text.
            if (textState.equals("sms")) {
                if (agreeState) {
                    messageText = Html.fromHtml("맛집가이드에서 제공하는<br><U><B>혜택 및 이벤트 SMS 알림</B></U>이 수신 동의 처리되었습니다.");
                } else {
                    messageText = Html.fromHtml("맛집가이드에서 제공하는<br><U><B>혜택 및 이벤트 SMS 알림</B></U>을 받으실 수 없습니다.");
                }
            } else {
                if (agreeState) {
                    messageText = Html.fromHtml("맛집가이드에서 제공하는<br><U><B>혜택 및 이벤트 이메일 알림</B></U>이 수신 동의 처리되었습니다.");
                } else {
                    messageText = Html.fromHtml("맛집가이드에서 제공하는<br><U><B>혜택 및 이벤트 이메일 알림</B></U>을 받으실 수 없습니다.");
                }
            }

            // Completion screen: nothing is left to send, so close and refuse are hidden and the
            // right button only finishes.
            pending = false;

            closeView.setVisibility(View.GONE);

            dateView.setVisibility(View.VISIBLE);
            notiView.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            rightButton.setText("확인");
        } else {
            // Prompt screen: pending stays true and the date and notice are hidden.
            messageText = Html.fromHtml("맛집가이드에서 제공하는<br><U><B>혜택 및 이벤트 알림</B></U>을 받으실 수 없습니다.<br>알림 수신설정을 하시겠습니까?");

            dateView.setVisibility(View.GONE);
            notiView.setVisibility(View.GONE);

            rightButton.setText("동의");
        }

        messageView.setText(messageText);
        // Set in both branches; the completion screen hides this button anyway.
        leftButton.setText("거절");

        // Today's date in the device's default locale and time zone; it is visible only on
        // completion screens.
        long mNow = System.currentTimeMillis();
        Date mReDate = new Date(mNow);
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy년 MM월 dd일");
        String formatDate = mFormat.format(mReDate);
        dateView.setText(formatDate);
        notiView.setText("[더보기>혜택 및 이벤트 안내 수신동의] 에서 설정을 변경할 수 있습니다.");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReceiveAgree_Close:
                finish();
                break;
            case R.id.btnReceiveAgree_Left:
                // Refusal sends "N" for both values; further taps here do nothing unless a failure
                // sets pending again.
                if (pending) {
                    api.sendReceiveAgreeSave(DiningSession.getInstance(this).getTOKEN(), "N", "N");

                    pending = false;
                    agreeSelected = false;
                }
                break;
            case R.id.btnReceiveAgree_Right:
                // The first tap sends "Y" for both values. Any later tap, including one after a
                // refusal, just finishes; after a failed request the next tap sends again.
                if (pending) {
                    api.sendReceiveAgreeSave(DiningSession.getInstance(this).getTOKEN(), "Y", "Y");

                    pending = false;
                    agreeSelected = true;
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.6f;//어두움 정도 0.6
        getWindow().setAttributes(layoutParams);

        setContentView(R.layout.activity_receive_agree);

        // Created before init; the click handlers use api and onSuccessResult uses parser.
        api = new CommonAPI(this, this);
        parser = new JSONParserUtil();

        init();
    }

    @Override
    public void onSuccessResult(NetworkData networkData) {
        if (networkData != null) {
            try {
                // A body that fails to parse lands in the catch below and shows the same error
                // toast.
                JSONObject jsonObject = new JSONObject(networkData.mMessage);
                switch (networkData.mRequestCode) {
                    // Only the agree-save request code is handled; a response with any other code
                    // is ignored without a toast.
                    case CommonCodes.NETWORK_CODE_USER_AGREESAVE:
                        String resultCode = parser.getString(jsonObject, "result_code");
                        // Only result code "100" counts as success; any other code shows the error
                        // toast.
                        if (resultCode.equals("100")) {
                            parser.getJsonObject(jsonObject, "result_data");
                            // Both outcomes switch to the completion layout and differ only in the
                            // icon and message chosen by agreeSelected.
                            if (agreeSelected) {
                                iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_popup_title_alarm));
                                messageText = Html.fromHtml("맛집가이드에서 제공하는<br><U><B>혜택 및 이벤트 알림</B></U>이 수신 동의 처리되었습니다.");
                                messageView.setText(messageText);

                                closeView.setVisibility(View.GONE);

                                dateView.setVisibility(View.VISIBLE);
                                notiView.setVisibility(View.VISIBLE);
                                leftButton.setVisibility(View.GONE);
                                bottomLayout.setVisibility(View.GONE);
                                rightButton.setText("확인");
                            } else {
                                iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_popup_title_alarm_off));
                                messageText = Html.fromHtml("맛집가이드에서 제공하는<br><U><B>혜택 및 이벤트 알림</B></U>을 받으실 수 없습니다.");
                                messageView.setText(messageText);

                                closeView.setVisibility(View.GONE);

                                dateView.setVisibility(View.VISIBLE);
                                notiView.setVisibility(View.VISIBLE);
                                leftButton.setVisibility(View.GONE);
                                bottomLayout.setVisibility(View.GONE);
                                rightButton.setText("확인");
                            }
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.dialog_msg_0003), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }

            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(R.string.dialog_msg_0003), Toast.LENGTH_SHORT).show();
            }

        } else {
            // A null response gets the same error toast as a failed one but, unlike onFailResult,
            // leaves pending unchanged.
            Toast.makeText(this, getResources().getString(R.string.dialog_msg_0003), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Failures show a toast and reset pending, so the next tap sends the choice again.
     */
    @Override
    public void onFailResult(NetworkData networkData) {
        pending = true;
        Toast.makeText(this, getResources().getString(R.string.dialog_msg_0003), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResult(NetworkData networkData) {

    }
}
