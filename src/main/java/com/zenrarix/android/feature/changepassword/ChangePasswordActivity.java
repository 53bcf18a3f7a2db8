/*
 * Lets the user set a first password or change an existing one, then hands the new password back
 * to the screen that opened it. onCreate reads the intent extras before building the views,
 * because an empty saved hash switches the screen to set mode and hides the current-password
 * section. Text watchers gate input step by step: passing the password rule enables the confirm
 * field, and a non-empty confirm field enables submit. On submit, validateInputs compares the
 * current password's SHA-256 hex with the saved hash and checks that both new entries match.
 * requestPasswordChange then sends the update, and onSuccessResult or onFailResult reports the
 * server's answer.
 */
package com.zenrarix.android.feature.changepassword;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.base.BaseActivity;

import java.security.MessageDigest;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements NetworkResultListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /* Activity State */
    private final int defaultCode = 0;
    /**
     * onResume sets isActive only on a resume that follows no pause, such as the first one; a
     * resume after onPause just clears wasPaused. onDestroy clears isActive.
     */
    boolean wasPaused;
    boolean isActive;

    /* Network */
    CommonAPI api;
    JSONParserUtil jsonParser;

    /* Extras */
    String savedPasswordHash = "";
    /**
     * Filled by readIntentExtras, where each missing extra becomes an empty string.
     */
    String email = "", birth = "", intro = "", gender = "", phone = "", photo = "";

    /* View */
    LinearLayout backButton;
    TextView titleText;
    ScrollView scrollView;
    LinearLayout currentPasswordLayout;
    EditText currentPasswordInput;
    EditText newPasswordInput;
    LinearLayout passwordRuleLayout;
    EditText confirmPasswordInput;
    CheckBox showPasswordCheckBox;
    ImageView passwordRuleIcon;
    LinearLayout currentPasswordErrorLayout;
    TextView currentPasswordError;
    LinearLayout confirmPasswordErrorLayout;
    TextView confirmPasswordError;
    Button submitButton;

    @Override
    public void onSuccessResult(NetworkData networkData) {
        super.onSuccessResult(networkData);
        dismissLoadingDialog();
        try {
            JSONObject resultJSONObject = new JSONObject(networkData.mMessage);
            if (jsonParser.getString(resultJSONObject, "result_code").equals("100")) {
                DialogUtil.showDialog(this,
                        savedPasswordHash.equals("") ? "비밀번호 설정이 완료 되었습니다." : "비밀번호 변경이 완료 되었습니다.",
                        "확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                CommonUtils.hideKeyboard(ChangePasswordActivity.this, currentPasswordInput);
                                Intent intent = new Intent();
                                // The caller receives the typed new password itself, under the
                                // same "pw" key this screen reads the saved hash from.
                                intent.putExtra("pw", newPasswordInput.getText().toString());
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        });
            } else {
                Toast.makeText(this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailResult(final NetworkData networkData) {
        dismissLoadingDialog();
        Toast.makeText(this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CommonUtils.hideKeyboard(ChangePasswordActivity.this, currentPasswordInput);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!b) {
            newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            newPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                boolean bCheckOK = validateInputs();
                if (bCheckOK) {
                    requestPasswordChange();
                }
                break;
        }
    }

    /**
     * The current-password check runs before the match check and does not return early, so both
     * errors can show together. For example, a wrong current password plus a mismatched
     * confirmation shows both messages and returns false. Only the current-password error scrolls
     * the view up to that section.
     */
    private boolean validateInputs() {
        boolean passCheck = true;
        // In set mode there is no saved hash, so the current-password check is skipped.
        if (!savedPasswordHash.equals("")) {
            if (!savedPasswordHash.equals(hashSha256(currentPasswordInput.getText().toString()))) {
                currentPasswordErrorLayout.setVisibility(View.VISIBLE);
                currentPasswordError.setText("현재비밀번호와 일치하지 않습니다.");
                int x = currentPasswordLayout.getLeft();
                int y = currentPasswordLayout.getTop();
                scrollView.smoothScrollTo(x, y);
                passCheck = false;
            } else {
                currentPasswordErrorLayout.setVisibility(View.GONE);
            }
        }

        if (!newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
            confirmPasswordErrorLayout.setVisibility(View.VISIBLE);
            confirmPasswordError.setText("비밀번호가 일치하지 않습니다.");
            return false;
        } else {
            confirmPasswordErrorLayout.setVisibility(View.GONE);
        }

        return passCheck;
    }

    /**
     * The digest bytes are written as lowercase hex, 64 characters for SHA-256.
     */
    private String hashSha256(String msg) {
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(msg.getBytes("UTF-8"));
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xff stops sign extension: byte -1 becomes 255 and gives "ff"
                // rather than "ffffffff". A byte such as 10 gives "a", which the zero pad turns
                // into "0a".
                String temp = Integer.toHexString(bytes[i] & 0xff);
                if (temp.length() == 1) {
                    sb.append('0');
                }
                sb.append(temp);
            }
        } catch (Exception e) {
            // Checked exceptions from getInstance or getBytes are rethrown unchecked, so callers
            // never receive a partial hash.
            throw new RuntimeException(e);
        }
        return sb.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        // This activity, which implements NetworkResultListener, is passed to CommonAPI, which is
        // also used for the request.
        api = new CommonAPI(this, ChangePasswordActivity.this);
        jsonParser = new JSONParserUtil();
        // readIntentExtras must come before initViews, which chooses the mode from
        // savedPasswordHash.
        readIntentExtras();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from a pause.
        FAManager.INSTANCE.sendScreenViewEvent(this, "password_change");
        if (!wasPaused) {
            isActive = true;
        } else {
            wasPaused = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    protected Fragment createFragment() {
        return null;
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    /**
     * 이전 화면에서 넘겨 받은 데이터 읽기
     */
    private void readIntentExtras() {
        // Each extra falls back to an empty string, so later equals calls never run on null.
        Intent intent = getIntent();

        savedPasswordHash = intent.getStringExtra("pw");
        if (savedPasswordHash == null) savedPasswordHash = "";

        email = intent.getStringExtra("email");
        if (email == null) email = "";

        intro = intent.getStringExtra("intro");
        if (intro == null) intro = "";

        birth = intent.getStringExtra("birth");
        if (birth == null) birth = "";

        gender = intent.getStringExtra("gender");
        if (gender == null) gender = "";

        phone = intent.getStringExtra("phone");
        if (phone == null) phone = "";

        photo = intent.getStringExtra("photo");
        if (photo == null) photo = "";
    }

    private void requestPasswordChange() {
        // The session token identifies the user. Only the new password argument is filled; every
        // other field is sent as an empty string.
        String token = DiningSession.getInstance(this).getTOKEN();
        api.sendUserInfoUpdate(token, "", "", "",
                "", "", newPasswordInput.getText().toString(), "", "", "");
    }

    private void initViews() {
        passwordRuleLayout = findViewById(R.id.llPwValid);
        // The rule panel stays hidden; rule feedback comes only from passwordRuleIcon.
        passwordRuleLayout.setVisibility(View.GONE);

        currentPasswordLayout = findViewById(R.id.llPwNow);

        currentPasswordInput = findViewById(R.id.edt_pw);
        newPasswordInput = findViewById(R.id.edt_newPw);
        // This watcher and the next use passwordRuleIcon, confirmPasswordInput and submitButton,
        // which are assigned further down. That works because the watchers run only when text
        // changes, after initViews has finished.
        newPasswordInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // CommonUtils.newCheck_pw decides the rule. A passing password unlocks the confirm
                // field, and a failing one locks it again and swaps the icon.
                if (CommonUtils.newCheck_pw(newPasswordInput.getText().toString()) == true) {
                    passwordRuleIcon.setVisibility(View.VISIBLE);
                    passwordRuleIcon.setImageResource(R.drawable.icon_pwrule_ok);
                    confirmPasswordInput.setEnabled(true);
                } else {
                    passwordRuleIcon.setVisibility(View.VISIBLE);
                    passwordRuleIcon.setImageResource(R.drawable.icon_pwrule_no);
                    confirmPasswordInput.setEnabled(false);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        confirmPasswordInput = findViewById(R.id.edt_conPw);
        confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Submit is enabled as soon as the confirmation is non-empty; whether it matches
                // is checked only on submit by validateInputs.
                if (!confirmPasswordInput.getText().toString().equals("")) {
                    submitButton.setBackgroundColor(Color.parseColor("#0ac7ce"));
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setBackgroundColor(Color.parseColor("#999999"));
                    submitButton.setEnabled(false);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // The confirm field starts disabled until the new password passes the rule.
        confirmPasswordInput.setEnabled(false);
        showPasswordCheckBox = findViewById(R.id.chk_devian);
        showPasswordCheckBox.setOnCheckedChangeListener(this);
        passwordRuleIcon = findViewById(R.id.img_pw);
        currentPasswordErrorLayout = findViewById(R.id.llPwnow_mess);
        confirmPasswordErrorLayout = findViewById(R.id.llPwCon_mess);
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        currentPasswordError = findViewById(R.id.txtPwmess);
        confirmPasswordError = findViewById(R.id.txtConPwmess);

        titleText = findViewById(R.id.title_tv);
        titleText.setText("비밀번호 변경");

        submitButton = findViewById(R.id.btn_submit);
        // Submit starts disabled until the confirm watcher sees text.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(this);

        scrollView = findViewById(R.id.sLayout);

        // In set mode the current-password section is hidden, so validateInputs never needs its
        // input.
        if (savedPasswordHash.equals("")) {
            currentPasswordLayout.setVisibility(View.GONE);
            submitButton.setText("설정완료");
        } else {
            submitButton.setText("변경완료");
        }
    }
}
