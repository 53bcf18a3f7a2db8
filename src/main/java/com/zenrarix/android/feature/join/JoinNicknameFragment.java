/*
 * Collects a nickname, checks it locally against emptiness, character, prohibited-word and length
 * rules, then asks the server whether it is free. Creating the view starts a POST for the
 * comma-separated prohibited list. Until that reply lands, the list is empty and the prohibited
 * check passes, so the reply re-runs validation on any text already present. Clicking next sends a
 * GET with the trimmed, encoded name, and both replies share onSuccessResult, where they are told
 * apart by request code. The host JoinMainActivity supplies fbState and a prefilled name, holds
 * the accepted name, and is told which page comes next.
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

public class JoinNicknameFragment extends BaseRenewFragment implements View.OnClickListener, NetworkResultListener {
    ScrollView scrollView;
    JSONParserUtil jsonParser;
    ImageView nextButton;
    LinearLayout errorLayout;
    TextView messageText;
    EditText nameInput;
    /**
     * Comma-separated list from the server. It stays empty until the prohibited request succeeds
     * with result_code "100", and while it is empty no word is rejected.
     */
    String prohibitedWords = "";

    /**
     * Both replies go through the same onSuccessResult, which tests each code in its own if, so
     * these two values must stay distinct.
     */
    private final int prohibitedRequestCode = 0;
    private final int checkNameRequestCode = 1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.join_nickname, container, false);

        jsonParser = new JSONParserUtil();
        nextButton = root.findViewById(R.id.btn_next_nickname);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(this);
        errorLayout = root.findViewById(R.id.error_layout_nickname);
        messageText = root.findViewById(R.id.error_message_text_nickname);
        scrollView = root.findViewById(R.id.scroll_view_nickname);

        nameInput = root.findViewById(R.id.nickname_input);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // isNameValid also writes the matching message into messageText, so showing
                // errorLayout here displays the reason for the first rule that failed.
                if (isNameValid()) {
                    errorLayout.setVisibility(View.GONE);
                    nextButton.setImageResource(R.drawable.btn_24_join_next);
                    nextButton.setEnabled(true);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    nextButton.setImageResource(R.drawable.btn_24_join_next_gray);
                    nextButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // setText fires the watcher above, but the prohibited list is not loaded yet, so this
        // first check of a prefilled name skips prohibited words.
        if (((JoinMainActivity) getActivity()).fbState.equals("1")) {
            nameInput.setText(((JoinMainActivity) getActivity()).name);
        }

        // Runs after the watcher and the prefill are in place, so the reply handler can
        // re-validate whatever text is in the field by then.
        requestProhibitedWords();

        return root;
    }

    /**
     * Checks stop at the first failure, so only one message is shown at a time, in this order. The
     * empty test uses the raw text while the space and length tests use the trimmed text, so input
     * made only of spaces passes the first test and is then judged on an empty string.
     */
    private boolean isNameValid() {
        if (nameInput.getText().toString().equals("")) {
            messageText.setText("닉네임을 입력해주세요.");
            return false;
        } else if (!hasNoSpaces()) {
            messageText.setText("공백과 특수문자는 사용할 수 없어요.");
            return false;
        } else if (!containsNoProhibitedWord()) {
            messageText.setText("금지언어가 입력되었습니다.");
            return false;
        } else if (!hasValidLength()) {
            messageText.setText("영문 또는 숫자 4~10자, 한글 포함 시 2~10자로 입력해주세요.");
            return false;
        } else {
            return true;
        }
    }

    private boolean hasNoSpaces() {
        return CommonUtils.chekcNickNameSpace(nameInput.getText().toString().trim());
    }

    private boolean hasValidLength() {
        return CommonUtils.checkNickName(nameInput.getText().toString().trim());
    }

    /**
     * Plain substring match on the untrimmed text, case-sensitive through String.contains: with
     * the list "ab,cd", the name "xabx" is rejected. A list made only of commas, such as ",,",
     * splits to an empty array and rejects nothing. An inner empty entry, as in "ab,,cd", matches
     * every name, because contains("") is true.
     */
    private boolean containsNoProhibitedWord() {
        boolean resultContainsNoProhibitedWord = true;
        if (!prohibitedWords.equals("")) {
            String[] wordSet = prohibitedWords.split(",");
            if (wordSet.length > 0) {
                for (String prohibitedWord : wordSet) {
                    if (nameInput.getText().toString().contains(prohibitedWord)) {
                        resultContainsNoProhibitedWord = false;
                        break;
                    }
                }
            }
        }
        return resultContainsNoProhibitedWord;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The click does not re-run isNameValid. The button is enabled only when the watcher
            // or the prohibited-list reply last left it enabled.
            case R.id.btn_next_nickname:
                requestNameCheck();
                CommonUtils.hideKeyboard(getContext(), nameInput);
                break;
        }
    }

    /**
     * Tags the GET with checkNameRequestCode, so onSuccessResult routes the reply to the
     * availability branch.
     */
    private boolean requestNameCheck() {
        ((JoinMainActivity) getActivity()).showProgress("");
        try {

            NetworkData data = new NetworkData();
            HashMap<String, Object> params = new HashMap<>();
            params.put("mode", "check_name");
            // The trimmed name is what gets checked and, on success, stored in the host's name.
            params.put("name", EncryptionUtil.strEncode(nameInput.getText().toString().trim()));
            data.mRequestCode = checkNameRequestCode;
            data.mParams = params;
            data.mListener = this;
            data.mUrl = AndroidEnv.getInstance(getContext()).getFullURL("API_USER");

            NetworkManager.getInstance().execute(data, getContext(), "GET");
        } catch (Exception e) {

        }

        return true;
    }

    private void scrollToErrorLayout() {
        errorLayout.setVisibility(View.VISIBLE);
        int top = errorLayout.getLeft();
        int left = errorLayout.getTop();
        scrollView.smoothScrollTo(top, left);
    }

    private void requestProhibitedWords() {
        ((JoinMainActivity) getActivity()).showProgress("");
        NetworkData data = new NetworkData();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mode", "prohibited");

        data.mRequestCode = prohibitedRequestCode;
        data.mParams = params;
        data.mListener = this;
        data.mUrl = AndroidEnv.getInstance(getContext()).getFullURL("API_USER");
        NetworkManager.getInstance().execute(data, getContext(), "POST");
    }

    @Override
    public void onResult(NetworkData networkData) {

    }

    @Override
    public void onFailResult(NetworkData networkData) {
        ((JoinMainActivity) getActivity()).goBackToPrevious();
        Toast.makeText(getContext(), getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessResult(NetworkData networkData) {
        ((JoinMainActivity) getActivity()).goBackToPrevious();
        if (networkData != null) {
            if (networkData.mRequestCode == prohibitedRequestCode) {
                try {
                    JSONObject resultObject = new JSONObject(networkData.mMessage);

                    if (jsonParser.getString(resultObject, "result_code").equals("100")) {
                        JSONObject resultData = jsonParser.getJsonObject(resultObject, "result_data");
                        prohibitedWords = jsonParser.getString(resultData, "prohibited");
                        // Re-validates once the list is known, because a name that passed earlier
                        // may contain a prohibited word. An empty field is skipped, so no "enter a
                        // nickname" message appears before the user has typed anything.
                        if (!nameInput.getText().toString().equals("") && !isNameValid()) {
                            errorLayout.setVisibility(View.VISIBLE);
                            nextButton.setImageResource(R.drawable.btn_24_join_next_gray);
                            nextButton.setEnabled(false);
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
                }
            }
            if (networkData.mRequestCode == checkNameRequestCode) {
                try {
                    JSONObject jsonObject = new JSONObject(networkData.mMessage);

                    // "001" shows the in-use message but leaves the button enabled, so the user
                    // can edit the name and send it again.
                    if (jsonParser.getString(jsonObject, "result_code").equals("001")) {

                        errorLayout.setVisibility(View.VISIBLE);
                        messageText.setText("이미 사용 중인 닉네임이에요.");

                    } else if (jsonParser.getString(jsonObject, "result_code").equals("100")) {

                        // On "100" the trimmed name is stored. The flow then goes to page 7 when
                        // fbState is "1", and to page 5 for any other state.
                        jsonParser.getJsonObject(jsonObject, "result_data");
                        ((JoinMainActivity) getActivity()).name = nameInput.getText().toString().trim();

                        if (((JoinMainActivity) getActivity()).fbState.equals("1")) {
                            ((JoinMainActivity) getActivity()).showPage(7);
                        } else {
                            ((JoinMainActivity) getActivity()).showPage(5);
                        }

                    } else {
                        Toast.makeText(getContext(), getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
