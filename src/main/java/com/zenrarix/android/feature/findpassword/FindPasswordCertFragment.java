/*
 * Shows where the temporary password will be sent, and on the button tap asks CommonAPI to send
 * it, with this fragment as the network listener. Phone or e-mail mode is read once into phoneType
 * and used for both the text and the request. Every result path dismisses the progress dialog
 * first. The view reads the static findPass_sendData and emailHint of FindPasswordActivity, so the
 * input step must fill them before this view is created, and emailHint must not be null because
 * isEmpty is called on it.
 */
package com.zenrarix.android.feature.findpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.baserenew.BaseRenewFragment;

import org.json.JSONObject;

/**
 * Third step of the find-password flow. It shows where the new password goes (the e-mail hint
 * found by the input step, or the phone number with argument "type" = "phone") and asks the server
 * to send it (API_USER mode change, request 23). Success shows the server's message and closes
 * the flow.
 */
public class FindPasswordCertFragment extends BaseRenewFragment implements View.OnClickListener, NetworkResultListener {

    CommonAPI api;
    JSONParserUtil jsonParser;

    TextView titleText, infoText, errorText;
    Button certButton;
    boolean phoneType;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_find_password_cert_renew, container, false);
        jsonParser = new JSONParserUtil();
        api = new CommonAPI(getContext(), this);

        // Missing arguments, a missing key or any value other than "phone" all give e-mail mode;
        // putting the literal first keeps a null value from throwing.
        phoneType = getArguments() != null && "phone".equals(getArguments().getString("type"));

        titleText = rootView.findViewById(R.id.title_textview);
        infoText = rootView.findViewById(R.id.info_textview);
        errorText = rootView.findViewById(R.id.error_textview);
        certButton = rootView.findViewById(R.id.cert_button);
        certButton.setOnClickListener(this);

        if (phoneType) {
            titleText.setText("휴대폰으로 받기");
            infoText.setText(FindPasswordActivity.findPass_sendData + " 번호로 임시 비밀번호를 보내드려요.");
        } else {
            titleText.setText("이메일로 받기");
            // An empty hint falls back to the value that was sent to the lookup.
            String target = FindPasswordActivity.emailHint.isEmpty() ? FindPasswordActivity.findPass_sendData : FindPasswordActivity.emailHint;
            infoText.setText(target + " 주소로 임시 비밀번호를 보내드려요.");
        }
        // Kept hidden until a reply whose result_code is not "100".
        errorText.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cert_button) {
            // Both onSuccessResult and onFailResult close this dialog.
            showProgressDialog("로딩 중...");
            // change_flag 0 asks for a temporary password for the account found in the input step.
            api.sendPassWordChangeCert(phoneType ? "phone" : "email", FindPasswordActivity.findPass_sendData, 0);
        }
    }

    @Override
    public void onResult(NetworkData pResult) {
    }

    @Override
    public void onSuccessResult(NetworkData pResult) {
        dismissProgressDialog();
        // Only replies to this request are handled. The dialog is dismissed before the check, so
        // it also closes for other request codes.
        if (pResult == null || pResult.mRequestCode != CommonCodes.NETWORK_CODE_PASSWORD_CERT) return;
        try {
            JSONObject obj = new JSONObject(pResult.mMessage);
            String message = jsonParser.getString(obj, "result_msg");
            // "100" is the only success code. Any other code, such as "200", shows result_msg
            // under the button and keeps the screen open.
            if (jsonParser.getString(obj, "result_code").equals("100")) {
                DialogUtil.showDialog(getActivity(), message.isEmpty() ? "임시 비밀번호를 보냈어요." : message, "확인",
                        (dialog, which) -> {
                            // The fragment may be detached by the time the dialog is confirmed, so
                            // the activity is checked for null.
                            if (getActivity() != null) getActivity().finish();
                        });
            } else {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(message);
            }
        } catch (Exception e) {
            // Reached when mMessage is not a JSON object. The error text is left unchanged.
            showErrorToastMessage();
        }
    }

    @Override
    public void onFailResult(NetworkData pResult) {
        dismissProgressDialog();
        showErrorToastMessage();
    }
}
