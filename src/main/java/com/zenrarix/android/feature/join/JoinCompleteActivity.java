/*
 * Shows the result screen at the end of sign-up or a profile update and, for a full sign-up, logs
 * the new user in before closing. onCreate reads the intent extras into fields, picks the title
 * and three result lines from input_state, and then builds the CommonAPI whose callbacks are this
 * activity. Confirm either returns RESULT_OK at once or, when input_state is "all_cert", sends a
 * login request; onSuccessResult then fills DiningSession from the reply, sends a "register"
 * message and closes. Request code 61 is answered only by dismissing the progress dialog and
 * closing with RESULT_OK.
 */
package com.zenrarix.android.feature.join;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.EncryptionUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.baserenew.BaseRenewActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 입력완료화면
 */
public class JoinCompleteActivity extends BaseRenewActivity implements NetworkResultListener
{
    /**
     * Created at the end of onCreate; both the confirm handler and the network callbacks depend on
     * it.
     */
    CommonAPI api;
    JSONParserUtil jsonParser;
    /**
     * These four default to an empty string, which readIntentExtras keeps when the matching extra
     * is absent; an empty inputState selects the plain sign-up texts in onCreate.
     */
    String inputState="";
    String prePage ="";
    String fbState="";
    String receiveAgree="";
    Button confirmButton;

    private void onBackButtonClick(View view)
    {
        finish();
    }

    /**
     * Intent에 포함된 Extras를 저장한다.
     */
    private void readIntentExtras()
    {
        Intent intent = getIntent();

        if (intent.hasExtra("input_state"))
        {
            inputState = intent.getStringExtra("input_state");
        }
        if (intent.hasExtra("pre_page"))
        {
            prePage = intent.getStringExtra("pre_page");
        }
        if (intent.hasExtra("fb_state"))
        {
            fbState = intent.getStringExtra("fb_state");
        }

        if (intent.hasExtra("receive_agree"))
        {
            receiveAgree = intent.getStringExtra("receive_agree");
        }
    }

    /**
     * Only "all_cert" waits for the network: it logs in with fb_id and user_id when the fb_state
     * extra is "1", otherwise with user_id and user_pw, and the screen then closes from
     * onSuccessResult. Every other inputState closes at once with RESULT_OK.
     */
    private void onConfirmClick(View view)
    {
        if (inputState.equals("all_cert"))
        {
            // Reads fb_state straight from the intent rather than from the fbState field.
            if (getIntent().getStringExtra("fb_state").equals("1"))
            {
                api.sendFaceBookLogin(
                        getIntent().getStringExtra("fb_id"),
                        getIntent().getStringExtra("user_id")
                );
            }
            else
            {
                api.sendLogin(
                        getIntent().getStringExtra("user_id"),
                        getIntent().getStringExtra("user_pw")
                );
            }
        }
        else
        {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_complete_renew);

        // Must run before the view setup below, which branches on inputState, prePage and fbState.
        readIntentExtras();

        TextView titleText = findViewById(R.id.titleTextView);
        TextView alertComment = findViewById(R.id.commentTextView);
        ImageView closeImage = findViewById(R.id.backImageView);
        closeImage.setImageResource(R.drawable.ic_xbutton);
        closeImage.setOnClickListener(view -> onBackButtonClick(view));

        TextView resultTextView_01 = findViewById(R.id.resultTextView_01);
        TextView resultTextView_02 = findViewById(R.id.resultTextView_02);
        TextView resultTextView_03 = findViewById(R.id.resultTextView_03);

        LinearLayout scoreLayout = findViewById(R.id.layout_back);
        scoreLayout.setVisibility(View.INVISIBLE);

        confirmButton = findViewById(R.id.confirmBtn);
        confirmButton.setOnClickListener(view -> onConfirmClick(view));

        // "cert" and "update" share the same three texts, and "cert" also shows the comment line
        // only when prePage is "password_changed". "all_cert" hides the comment only for fb_state
        // "1" and uses finish5 as the first line. A non-empty value matching none of the three
        // leaves the layout's own texts.
        if (!inputState.equals(""))
        {
            if (inputState.equals("cert"))
            {
                if (prePage.equals("password_changed"))
                {
                    alertComment.setVisibility(View.VISIBLE);
                }
                else
                {
                    alertComment.setVisibility(View.INVISIBLE);
                }

                titleText.setText("작성 완료");
                resultTextView_01.setText(getString(R.string.join_complete_user_info_finish2));
                resultTextView_02.setText(getString(R.string.join_complete_user_info_finish3));
                resultTextView_03.setText(getString(R.string.join_complete_user_info_finish4));

            }
            else if (inputState.equals("update"))
            {
                titleText.setText("작성 완료");
                resultTextView_01.setText(getString(R.string.join_complete_user_info_finish2));
                resultTextView_02.setText(getString(R.string.join_complete_user_info_finish3));
                resultTextView_03.setText(getString(R.string.join_complete_user_info_finish4));
            }
            else if (inputState.equals("all_cert"))
            {
                if (fbState.equals("1"))
                {
                    alertComment.setVisibility(View.INVISIBLE);
                }

                titleText.setText("회원가입 완료");
                resultTextView_01.setText(getString(R.string.join_complete_user_info_finish5));
                resultTextView_02.setText(getString(R.string.join_complete_user_info_finish3));
                resultTextView_03.setText(getString(R.string.join_complete_user_info_finish4));
            }
        }
        else
        {
            titleText.setText("회원가입 완료");
            resultTextView_01.setText(getString(R.string.join_complete_user_info_finish5));
            resultTextView_02.setText(getString(R.string.join_complete_user_info_finish6));
            resultTextView_03.setText(getString(R.string.join_complete_user_info_finish7));
        }

        // Built after the views; clicks cannot arrive before onCreate returns, so confirm always
        // finds it set.
        api = new CommonAPI(this, this);
        jsonParser = new JSONParserUtil();
    }

    @Override public void onResult(NetworkData networkData)
    {

    }

    @Override public void onFailResult(NetworkData networkData)
    {
        // Only request 61 is handled on failure; a failed login request leaves the screen open
        // with no result set.
        if (networkData.mRequestCode == 61)
        {
            DialogUtil.dismissProgressDialog(JoinCompleteActivity.this);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSuccessResult(NetworkData networkData) {
        if (networkData != null) {
            if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_LOGIN)
            {
                try
                {
                    // mMessage is parsed as JSON; a parse or lookup failure goes to the catch,
                    // which still closes with RESULT_OK.
                    JSONObject object = new JSONObject(networkData.mMessage);
                    String result_code = jsonParser.getString(object, "result_code");

                    // Only result_code "100" creates the session; any other code skips straight to
                    // closing with RESULT_OK, so the caller gets the same result either way.
                    if (result_code.equals("100"))
                    {
                        JSONObject result_data = jsonParser.getJsonObject(object, "result_data");
                        JSONObject user = jsonParser.getJsonObject(result_data, "user");

                        String strGender = jsonParser.getString(user, "gender");
                        String strPhone = jsonParser.getString(user, "phone");
                        String strVUID = jsonParser.getString(user, "v_uid");

                        // gender arrives either as plain "0" or "1" or in encoded form; only
                        // values other than those two are decoded. Example: "1" is kept as is,
                        // while any other string goes through EncryptionUtil.strDecode.
                        if (!strGender.equals("0") && !strGender.equals("1"))
                        {
                            strGender = EncryptionUtil.strDecode(jsonParser.getString(user, "gender"));
                        }

                        // An empty phone is passed on as "" without decoding.
                        if (!strPhone.equals(""))
                        {
                            strPhone = EncryptionUtil.strDecode(jsonParser.getString(user, "phone"));
                        }

                        // email, name and birth are always decoded; token, photo, intro, level,
                        // fb_flag, v_uid, adult and email_check are stored as received, and the
                        // fixed 0L fills the long parameter.
                        DiningSession.getInstance(JoinCompleteActivity.this).createDiningLoginSession(
                                EncryptionUtil.strDecode(jsonParser.getString(user, "email")),
                                EncryptionUtil.strDecode(jsonParser.getString(user, "name")),
                                jsonParser.getString(user, "token"),
                                jsonParser.getString(user, "photo"),
                                jsonParser.getString(user, "intro"),
                                jsonParser.getString(user, "level"),
                                strGender,
                                EncryptionUtil.strDecode(jsonParser.getString(user, "birth")),
                                jsonParser.getString(user, "fb_flag"),
                                jsonParser.getString(user, "v_uid"),
                                0L,
                                jsonParser.getString(user, "adult"),
                                strPhone,
                                jsonParser.getString(user, "email_check")
                        );
                        // After the session exists, a "register" message is sent carrying the
                        // user's v_uid read above.
                        HashMap<String, Object> commprop = new HashMap<>();
                        commprop.put("code", "register");
                        commprop.put("u_id", strVUID);
                        api.sendKakaoTalk(commprop);
                    }
                    // Reached for every result_code, not only "100".
                    setResult(RESULT_OK);
                    finish();

                }

                catch (Exception e)
                {
                    e.printStackTrace();
                    setResult(RESULT_OK);
                    finish();
                }
            }
            else if (networkData.mRequestCode == 61)
            {
                // Dismissed before parsing, so the dialog closes even when mMessage is not valid
                // JSON.
                DialogUtil.dismissProgressDialog(JoinCompleteActivity.this);

                try
                {
                    JSONObject object = new JSONObject(networkData.mMessage);
                    // result_code is read but does not change the outcome; both the try and the
                    // catch close with RESULT_OK.
                    String result_code = jsonParser.getString(object, "result_code");

                    setResult(RESULT_OK);
                    finish();
                }
                catch (Exception e)
                {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }
}
