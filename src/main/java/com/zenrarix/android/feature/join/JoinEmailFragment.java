/*
 * Lets the user enter an email address and asks the server whether it may be used for joining. A
 * text watcher re-validates the field on every edit and keeps the check icon, the next button
 * image and the button's enabled state in step. A click sends the check request, and the reply
 * comes back through the NetworkResultListener callbacks. Those callbacks either advance the flow
 * or show the server's result_msg in the error layout and scroll to it. fbState, email, the
 * progress display and page changes all live on the host JoinMainActivity, which this code reaches
 * through a cast.
 */
package com.zenrarix.android.feature.join;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zenrarix.android.R;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.network.NetworkManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.EncryptionUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.baserenew.BaseRenewFragment;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * First join step. Only a server result_code of "100" advances to page 3, and it stores the typed
 * address in the host's email first. The host must be a JoinMainActivity, or every cast
 * here throws ClassCastException.
 */
public class JoinEmailFragment extends BaseRenewFragment implements View.OnClickListener, NetworkResultListener {
    /**
     * Request code stamped on the check request; onSuccessResult ignores replies carrying any
     * other code.
     */
    private final int initialCode = 0;
    ScrollView scrollView;
    JSONParserUtil jsonParser;
    EditText emailInput;
    LinearLayout errorLayout;
    TextView errorText;
    ImageView nextButton, checkIcon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.join_email, container, false);

        jsonParser = new JSONParserUtil();

        scrollView = root.findViewById(R.id.scroll_view_email);

        nextButton = root.findViewById(R.id.btn_next_email);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(this);

        checkIcon = root.findViewById(R.id.email_check_icon);
        checkIcon.setImageResource(R.drawable.join_check_off_icon);

        errorLayout = root.findViewById(R.id.error_layout_email);
        errorText = root.findViewById(R.id.error_message_text_email);


        emailInput = root.findViewById(R.id.email_input);
        // Runs CommonUtils.check_email on the whole field text, not on the changed range, so
        // typing, pasting and deleting are treated alike. The three view updates in each branch
        // change together so the icon and the button never disagree.
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (CommonUtils.check_email(emailInput.getText().toString())) {
                    checkIcon.setImageResource(R.drawable.join_check_on_icon);
                    nextButton.setImageResource(R.drawable.btn_24_join_next);
                    nextButton.setEnabled(true);

                } else {
                    checkIcon.setImageResource(R.drawable.join_check_off_icon);
                    nextButton.setImageResource(R.drawable.btn_24_join_next_gray);
                    nextButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The watcher is attached before this prefill, so setText runs validation and a valid
        // prefilled address enables the button at once. Prefill happens only when fbState is "1"
        // and email is non-empty.
        if (((JoinMainActivity) getActivity()).fbState.equals("1") && !((JoinMainActivity) getActivity()).email.equals("")) {
            emailInput.setText(((JoinMainActivity) getActivity()).email);
        }

        return root;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_email:
                requestEmailCheck();
                break;
        }
    }

    /**
     * Builds a POST to the API_USER URL with mode "check" and the encoded address, tagged with
     * initialCode. The answer arrives later in onSuccessResult or onFailResult because this
     * fragment is set as the listener. The progress indicator is shown before the request is
     * built.
     */
    private void requestEmailCheck() {
        try {
            ((JoinMainActivity) getActivity()).showProgress("체크 중 입니다...");
            CommonUtils.hideKeyboard(getContext(), emailInput);
            NetworkData data = new NetworkData();
            HashMap<String, Object> params = new HashMap<>();
            params.put("mode", "check");
            // Only the outgoing value is encoded; the plain, untrimmed text is what
            // onSuccessResult later copies into the host's email.
            params.put("email", EncryptionUtil.strEncode(emailInput.getText().toString()));
            data.mRequestCode = initialCode;
            data.mParams = params;
            data.mListener = this;
            data.mUrl = AndroidEnv.getInstance(getContext()).getFullURL("API_USER");

            NetworkManager.getInstance().execute(data, getContext(), "POST");
        } catch (Exception e) {

        }
    }

    @Override
    public void onResult(NetworkData networkData) {

    }

    @Override
    public void onFailResult(NetworkData networkData) {
        ((JoinMainActivity) getActivity()).goBackToPrevious();
        // The failure body is parsed as JSON to show its result_msg. A null or non-JSON mMessage
        // makes the JSONObject constructor throw, and a generic toast is shown instead.
        try {
            JSONObject jsonObject = new JSONObject(networkData.mMessage);
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText(jsonParser.getString(jsonObject, "result_msg"));
            scrollToErrorLayout();
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onSuccessResult(NetworkData networkData) {
        // A null reply, or one whose request code is not initialCode, is dropped without any
        // change to the UI.
        if (networkData != null) {
            if (networkData.mRequestCode == initialCode) {
                try {
                    JSONObject resultObject = new JSONObject(networkData.mMessage);

                    ((JoinMainActivity) getActivity()).goBackToPrevious();

                    // The code is compared as a string, so only "100" advances. Any other value,
                    // such as "200", shows the server's result_msg below the field.
                    if (jsonParser.getString(resultObject, "result_code").equals("100")) {

                        // The address is copied into the host before showPage(3), so the value is
                        // already stored when the page switches.
                        CommonUtils.hideKeyboard(getContext(), emailInput);
                        ((JoinMainActivity) getActivity()).email = emailInput.getText().toString();
                        ((JoinMainActivity) getActivity()).showPage(3);

                    } else {
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText(jsonParser.getString(resultObject, "result_msg"));
                        scrollToErrorLayout();

                    }

                } catch (Exception e) {
                    // Reached when mMessage is not valid JSON or any call in the block throws.
                    Toast.makeText(getContext(), getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void scrollToErrorLayout() {
        errorLayout.setVisibility(View.VISIBLE);
        // top holds the left edge and left holds the top edge, so smoothScrollTo receives them in
        // its (x, y) order and brings the error layout's corner into view.
        int top = errorLayout.getLeft();
        int left = errorLayout.getTop();
        scrollView.smoothScrollTo(top, left);
    }
}
