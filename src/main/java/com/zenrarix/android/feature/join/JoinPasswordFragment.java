/*
 * Takes a new password twice, unlocks the fields step by step, and on a valid click hands the
 * result to the host. The first field's watcher enables the confirm field and the check icon once
 * the password reaches 8 characters. The confirm field's watcher enables the next button once it
 * holds at least one character. A click then runs validatePassword, which tests the password rule
 * before the match. onCreate, which runs before onCreateView, builds commonApi and reads
 * input_state, and the success reply forwards input_state to JoinCompleteActivity.
 */
package com.zenrarix.android.feature.join;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.baserenew.BaseRenewFragment;

import org.json.JSONObject;

/**
 * Password step. The password is stored encrypted in the host's password and the flow moves to
 * page 7. Replies with request code 1 arrive through commonApi, which gets this fragment as its
 * listener.
 */
public class JoinPasswordFragment extends BaseRenewFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, NetworkResultListener {
    ScrollView scrollView;
    JSONParserUtil jsonParser;
    LinearLayout errorLayout;

    CheckBox showPasswordCheck;
    EditText passwordInput, passwordConfirmInput;
    ImageView nextButton, checkIcon;
    TextView messageText;

    CommonAPI commonApi;
    String inputState = "", pendingEmail = "", pendingName = "", pendingBirthDate = "";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.join_password, container, false);

        jsonParser = new JSONParserUtil();

        nextButton = root.findViewById(R.id.btn_next_password);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(this);

        checkIcon = root.findViewById(R.id.pw_count_check_icon);
        checkIcon.setImageResource(R.drawable.join_check_off_icon);
        showPasswordCheck = root.findViewById(R.id.check_box_show_password);
        showPasswordCheck.setOnCheckedChangeListener(this);

        scrollView = root.findViewById(R.id.scroll_view_password);

        passwordInput = root.findViewById(R.id.input_password);
        passwordConfirmInput = root.findViewById(R.id.input_confirm_password);
        // Only the confirm field's length drives the button. Shortening the password below 8
        // characters later disables the confirm field but leaves the button as it was, so
        // validatePassword does the last check on click.
        passwordConfirmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (passwordConfirmInput.getText().toString().length() >= 1) {
                    nextButton.setEnabled(true);
                    nextButton.setImageResource(R.drawable.btn_24_join_next);
                } else {
                    nextButton.setEnabled(false);
                    nextButton.setImageResource(R.drawable.btn_24_join_next_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Starts disabled; only the password watcher below enables it.
        passwordConfirmInput.setEnabled(false);

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the raw text, spaces included. For example, 7 characters keep the confirm
                // field disabled and the icon off, while 8 enable the field.
                if (passwordInput.getText().toString().length() >= 8) {
                    passwordConfirmInput.setEnabled(true);
                    checkIcon.setImageResource(R.drawable.join_check_on_icon);
                } else {
                    passwordConfirmInput.setEnabled(false);
                    checkIcon.setImageResource(R.drawable.join_check_off_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        errorLayout = root.findViewById(R.id.error_layout_password);
        messageText = root.findViewById(R.id.error_message_text_password);

        return root;
    }

    /**
     * Fails on CommonUtils.newCheck_pw first, then on a mismatch, moving focus to the field at
     * fault and showing its message. Nothing here hides the error layout again, so a message stays
     * visible after later edits.
     */
    private boolean validatePassword(){
        if (!CommonUtils.newCheck_pw(passwordInput.getText().toString())) {
            passwordInput.requestFocus();
            messageText.setText("특수문자를 포함하셔야 합니다.");
            errorLayout.setVisibility(View.VISIBLE);
            scrollToErrorLayout();
            return false;
        } else if (!passwordInput.getText().toString().equals(passwordConfirmInput.getText().toString())) {
            passwordConfirmInput.requestFocus();
            messageText.setText("비밀번호가 일치하지 않습니다.");
            errorLayout.setVisibility(View.VISIBLE);
            scrollToErrorLayout();
            return false;
        }
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecked masks both fields with PasswordTransformationMethod; checked switches both to
        // HideReturnsTransformationMethod, which shows the characters as typed.
        if (!isChecked) {
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordConfirmInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordConfirmInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_password:
                // Only a pair that passes validation is stored. The host receives the output of
                // ConvertUtil.encrypt, not the typed text.
                if (validatePassword()) {
                    CommonUtils.hideKeyboard(getContext(), passwordInput);
                    ((JoinMainActivity) getActivity()).password = ConvertUtil.encrypt(passwordInput.getText().toString());
                    ((JoinMainActivity) getActivity()).showPage(7);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing this fragment as the listener routes CommonAPI's replies into the callbacks
        // below.
        commonApi = new CommonAPI(getContext(), this);

        if (getArguments() != null) {
            // inputState keeps "" when there are no arguments. If arguments exist without an
            // input_state key, Bundle.getString returns null, and that null is what gets
            // forwarded.
            inputState = getArguments().getString("input_state");
        }
    }

    @Override
    public void onResult(NetworkData networkData) {

    }

    @Override
    public void onFailResult(NetworkData networkData) {
        Toast.makeText(getContext(), getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessResult(NetworkData networkData) {
        if (networkData != null) {
            // Only request code 1 is handled. On "100" the user info is sent with the session
            // token, JoinCompleteActivity starts with inputState, and the host activity finishes,
            // ending the join screens. Any other code shows result_msg in a dialog.
            if (networkData.mRequestCode == 1) {
                try {
                    JSONObject resultObject = new JSONObject(networkData.mMessage);

                    if (jsonParser.getString(resultObject, "result_code").equals("100")) {
                        commonApi.sendUserInfo(DiningSession.getInstance(getContext()).getTOKEN());

                        Intent i = new Intent(getContext(), JoinCompleteActivity.class);
                        i.putExtra("input_state", inputState);
                        startActivity(i);
                        getActivity().finish();
                    } else {
                        DialogUtil.showDialog(getContext(), jsonParser.getString(resultObject, "result_msg"));
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // A null reply shows the generic toast.
            Toast.makeText(getContext(), getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
        }
    }

    private void scrollToErrorLayout() {
        errorLayout.setVisibility(View.VISIBLE);
        // top holds the left edge and left holds the top edge, matching smoothScrollTo's (x, y)
        // order.
        int top = errorLayout.getLeft();
        int left = errorLayout.getTop();
        scrollView.smoothScrollTo(top, left);
    }
}
