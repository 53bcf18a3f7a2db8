/*
 * Builds the screen where the user enters the email address or phone number used to look up an
 * account, with FindPasswordActivity.isLost choosing which, and re-checks the text on each change
 * so the next button works only for a valid entry. A tap stores the input in
 * FindPasswordActivity.findPass_sendData and sends either a phone check or a member lookup through
 * CommonAPI, which reports back to onSuccessResult or onFailResult. A result code of "100" saves
 * emailHint or newPhone on FindPasswordActivity and moves it to the FRAGMENT_POSITION_CERT page;
 * any other code shows the server's result_msg in the error area.
 */
package com.zenrarix.android.feature.findpassword;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.baserenew.BaseRenewFragment;

import org.json.JSONObject;

/**
 * Second step of the find-password flow. It takes an email or a phone number, depending on
 * FindPasswordActivity.isLost, and on success shows page 2. State is passed through static
 * fields of FindPasswordActivity, not through arguments.
 */
public class FindPasswordInputFragment extends BaseRenewFragment implements View.OnClickListener, NetworkResultListener {

    Context context;
    CommonAPI api;
    JSONParserUtil jsonParser;

    TextView titleText, errorText, hintText;
    LinearLayout errorLayout;
    EditText inputField;
    /**
     * This class gives nextButton a click listener only from the text watchers, which swap the
     * listener and the arrow image together.
     */
    ImageView nextButton, iconView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_find_password_input_renew, container, false);

        this.context = container.getContext();
        jsonParser = new JSONParserUtil();

        titleText = rootView.findViewById(R.id.title_textview);
        iconView = rootView.findViewById(R.id.icon_view);
        inputField = rootView.findViewById(R.id.input_field);
        hintText = rootView.findViewById(R.id.hint_textview);

        // isLost is read without a null check, so FindPasswordSelectFragment must set it before
        // this view is created. Any value other than "email" is handled as phone.
        if (FindPasswordActivity.isLost.equals("email")) {
            // The watcher reads the nextButton field only when text changes, so it relies on
            // nextButton being found further down in this same method, before the view is returned
            // and any input can arrive.
            inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The whole field is re-checked on every change, so an edit that breaks a
                    // valid address removes the listener again and a tap then does nothing.
                    if (CommonUtils.check_email(inputField.getText().toString())) {
                        nextButton.setOnClickListener(FindPasswordInputFragment.this);
                        nextButton.setImageResource(R.drawable.ico_form_arrow_eri);
                    } else {
                        nextButton.setOnClickListener(null);
                        nextButton.setImageResource(R.drawable.ico_form_arrow_gray_eri);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        } else {
            // The formatter is registered before the check watcher, so the field text that
            // check_phone reads, and that is later sent and saved, is the formatted form and can
            // contain the separators the formatter inserts.
            inputField.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (CommonUtils.check_phone(inputField.getText().toString())) {
                        nextButton.setOnClickListener(FindPasswordInputFragment.this);
                        nextButton.setImageResource(R.drawable.ico_form_arrow_eri);
                    } else {
                        nextButton.setOnClickListener(null);
                        nextButton.setImageResource(R.drawable.ico_form_arrow_gray_eri);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        errorLayout = rootView.findViewById(R.id.error_layout);
        errorText = rootView.findViewById(R.id.error_textview);

        nextButton = rootView.findViewById(R.id.next_button);

        // This repeats the isLost test from above, now that all views are found, to set the input
        // type, hint, icon and title.
        if (FindPasswordActivity.isLost.equals("email")) {
            inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            inputField.setHint(R.string.find_id_input_hint_email);
            iconView.setImageResource(R.drawable.ico_at_purple_ri);
            titleText.setText(getString(R.string.find_id_input_title_email));
            // The hint line appears only when the account type in findPass_type matches the method
            // on this screen. For email it fills in whatever FindPasswordActivity.emailHint holds
            // at this point.
            if (FindPasswordActivity.findPass_type.equals("email")) {
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(getString(R.string.find_id_input_email_hint, FindPasswordActivity.emailHint));
            } else {
                hintText.setVisibility(View.GONE);
            }
        } else {
            inputField.setInputType(InputType.TYPE_CLASS_PHONE);
            inputField.setHint(R.string.find_id_input_hint_phone);
            iconView.setImageResource(R.drawable.ico_phone_purple_ri);
            titleText.setText(getString(R.string.find_id_input_title_phone));
            if (FindPasswordActivity.findPass_type.equals("phone")) {
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(getString(R.string.find_id_input_phone_hint));
            } else {
                hintText.setVisibility(View.GONE);
            }
        }

        // The API is created with this fragment as the listener, so replies to sendPhoneCheck and
        // sendFindMemberID arrive in onSuccessResult and onFailResult below.
        api = new CommonAPI(getContext(), this);

        return rootView;
    }

    @Override
    public void onResult(NetworkData pResult) {

    }

    @Override
    public void onSuccessResult(NetworkData pResult) {
        // The progress dialog from onClick is closed here and in onFailResult. It runs before
        // parsing, so it closes even when parsing throws and the exception is swallowed below.
        dismissProgressDialog();
        if(pResult != null) {
            // The request code tells which of the two requests sent from onClick this reply
            // belongs to. A reply with any other code changes nothing.
            int r_code = pResult.mRequestCode;
            try{
                if(r_code == CommonCodes.NETWORK_CODE_FIND_MEMBER) {
                    JSONObject obj    = new JSONObject(pResult.mMessage);
                    String     result = jsonParser.getString(obj, "result_code");
                    // Only "100" counts as success; any other code shows result_msg instead.
                    if (result.equals("100")) {
                        CommonUtils.hideKeyboard(getContext(), inputField);
                        JSONObject object = jsonParser.getJsonObject(obj, "result_data");
                        // A success without a non-empty email_hint in result_data is shown as the
                        // generic error, so this path moves on only once a hint has been saved.
                        if (object != null && !jsonParser.getString(object, "email_hint").isEmpty()) {
                            FindPasswordActivity.emailHint = jsonParser.getString(object, "email_hint");
                            ((FindPasswordActivity) getActivity()).setFragment(FindPasswordActivity.FRAGMENT_POSITION_CERT);
                        } else {
                            errorLayout.setVisibility(View.VISIBLE);
                            errorText.setText(R.string.common_error_message);
                        }
                    } else {
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText(jsonParser.getString(obj, "result_msg"));
                    }
                } else if(r_code == CommonCodes.NETWORK_CODE_PHONE_CHECK) {
                    JSONObject obj    = new JSONObject(pResult.mMessage);
                    String     result = jsonParser.getString(obj, "result_code");
                    if (result.equals("100")) {
                        CommonUtils.hideKeyboard(getContext(), inputField);
                        // The number saved is the field's current text, in its formatted form, for
                        // use on the next page.
                        FindPasswordActivity.newPhone = inputField.getText().toString();
                        ((FindPasswordActivity) getActivity()).setFragment(FindPasswordActivity.FRAGMENT_POSITION_CERT);
                    } else {
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText(jsonParser.getString(obj, "result_msg"));
                    }
                }
            }catch (Exception e){}
        }
    }

    @Override
    public void onFailResult(NetworkData pResult) {
        dismissProgressDialog();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.next_button :

                showProgressDialog("로딩 중...");

                // The input is saved before either request is sent, so later steps can read what
                // was submitted whichever branch runs.
                FindPasswordActivity.findPass_sendData = inputField.getText().toString();
                // The phone check is sent only when the account type (findPass_type) and the
                // method this screen was built for (isLost) are both phone; otherwise isLost is
                // passed along as the lookup type.
                if (FindPasswordActivity.findPass_type.equals("phone") && FindPasswordActivity.isLost.equals("phone")) {
                    api.sendPhoneCheck(inputField.getText().toString());
                } else {
                    // isLost is passed as the lookup type together with the raw field text.
                    api.sendFindMemberID(FindPasswordActivity.isLost, FindPasswordActivity.findPass_sendData);
                }

                break;
        }

    }
}
