/*
 * Lets the user choose a new password at the end of the find-password flow and saves it. The first
 * field is checked against the password rule on every edit. The second field is enabled only while
 * that rule passes, and submit is enabled only while the second field holds text. On submit both
 * fields must match exactly; the request then carries the session token, the new password and the
 * phone, birth and gender from the arguments, and its reply arrives in onSuccessResult or
 * onFailResult.
 */
package com.zenrarix.android.feature.findpassword;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.baserenew.BaseRenewFragment;

import org.json.JSONObject;

/**
 * Last step of the find-password flow: a new password, entered twice, after the phone
 * certification (arguments input_state, pre_page, birth, phone, gender). It is sent with the
 * session token as a user update (request 1), as ChangePasswordActivity does; success closes the
 * flow with RESULT_OK.
 */
public class ChangePasswordFragment extends BaseRenewFragment implements View.OnClickListener, NetworkResultListener {

    CommonAPI api;
    JSONParserUtil jsonParser;

    /**
     * These start empty, so when the fragment has no arguments they are sent as empty fields
     * rather than null.
     */
    String birth = "", phone = "", gender = "";

    EditText newPasswordInput, confirmPasswordInput;
    CheckBox showPasswordCheckBox;
    ImageView passwordRuleIcon;
    LinearLayout confirmPasswordErrorLayout;
    TextView confirmPasswordError;
    Button submitButton;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_password_renew, container, false);
        jsonParser = new JSONParserUtil();
        api = new CommonAPI(getContext(), this);

        Bundle args = getArguments();
        if (args != null) {
            birth = args.getString("birth", "");
            phone = args.getString("phone", "");
            gender = args.getString("gender", "");
        }
        if (birth == null) birth = "";
        if (phone == null) phone = "";
        if (gender == null) gender = "";

        newPasswordInput = rootView.findViewById(R.id.edt_newPw);
        confirmPasswordInput = rootView.findViewById(R.id.edt_conPw);
        showPasswordCheckBox = rootView.findViewById(R.id.chk_devian);
        passwordRuleIcon = rootView.findViewById(R.id.img_pw);
        confirmPasswordErrorLayout = rootView.findViewById(R.id.llPwCon_mess);
        confirmPasswordError = rootView.findViewById(R.id.txtConPwmess);
        submitButton = rootView.findViewById(R.id.btn_submit);

        newPasswordInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit re-checks the whole text, and the confirm field is enabled only while
                // the rule passes; disabling the field keeps any text already typed in it.
                boolean ok = CommonUtils.newCheck_pw(newPasswordInput.getText().toString());
                passwordRuleIcon.setVisibility(View.VISIBLE);
                passwordRuleIcon.setImageResource(ok ? R.drawable.icon_pwrule_ok : R.drawable.icon_pwrule_no);
                confirmPasswordInput.setEnabled(ok);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean filled = !confirmPasswordInput.getText().toString().equals("");
                // Submit is enabled as soon as the confirm field holds any text; whether the two
                // fields match is checked only when submit is tapped.
                submitButton.setBackgroundColor(Color.parseColor(filled ? "#0ac7ce" : "#999999"));
                submitButton.setEnabled(filled);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Both follow-up controls start disabled until the watchers enable them.
        confirmPasswordInput.setEnabled(false);
        showPasswordCheckBox.setOnCheckedChangeListener((button, checked) -> {
            // The same setting is applied to both fields, so they are always shown or hidden
            // together.
            newPasswordInput.setTransformationMethod(checked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            confirmPasswordInput.setTransformationMethod(checked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        });
        submitButton.setText("설정완료");
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.btn_submit) return;
        // An exact, case-sensitive comparison; a mismatch shows the inline error and sends
        // nothing.
        if (!newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
            confirmPasswordErrorLayout.setVisibility(View.VISIBLE);
            confirmPasswordError.setText("비밀번호가 일치하지 않습니다.");
            return;
        }
        // Hides an error left by an earlier mismatch or a failed save.
        confirmPasswordErrorLayout.setVisibility(View.GONE);
        showProgressDialog("로딩 중...");
        String token = DiningSession.getInstance(getContext()).getTOKEN();
        // Only phone, the new password, birth and gender are filled; the other fields are sent
        // empty.
        api.sendUserInfoUpdate(token, "", "", "", phone, "", newPasswordInput.getText().toString(), birth, gender, "");
    }

    @Override
    public void onResult(NetworkData pResult) {
    }

    @Override
    public void onSuccessResult(NetworkData pResult) {
        dismissProgressDialog();
        // The progress dialog closes for any reply, and replies to other requests are then
        // ignored.
        if (pResult == null || pResult.mRequestCode != CommonCodes.NETWORK_CODE_USERSAVE) return;
        try {
            JSONObject obj = new JSONObject(pResult.mMessage);
            // Only the exact code string 100 counts as success; any other code shows the server's
            // result_msg in the inline error line.
            if (jsonParser.getString(obj, "result_code").equals("100")) {
                DialogUtil.showDialog(getActivity(), "비밀번호 설정이 완료 되었습니다.", "확인", (dialog, which) -> {
                    Activity activity = getActivity();
                    // If the fragment is no longer attached when the dialog button is pressed,
                    // nothing is closed.
                    if (activity == null) return;
                    CommonUtils.hideKeyboard(activity, newPasswordInput);
                    // RESULT_OK is set before finishing so the screen that opened this one sees
                    // that the password was saved.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                });
            } else {
                confirmPasswordErrorLayout.setVisibility(View.VISIBLE);
                confirmPasswordError.setText(jsonParser.getString(obj, "result_msg"));
            }
        } catch (Exception e) {
            // A reply that is not valid JSON, or lacks the fields read here, shows the generic
            // error toast.
            showErrorToastMessage();
        }
    }

    @Override
    public void onFailResult(NetworkData pResult) {
        // A failed request closes the progress dialog and leaves both fields as they were, so the
        // user can submit again.
        dismissProgressDialog();
        showErrorToastMessage();
    }
}
