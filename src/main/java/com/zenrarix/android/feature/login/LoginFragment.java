/*
 * Runs the login form through two sign-in paths and a password-reset path, with a progress dialog
 * shown before each request and dismissed in its callback. For email login, typing enables the
 * login image; a tap encodes the email, encrypts the password and sends both through CommonAPI.
 * For Facebook login, the custom button either uses a current, unexpired access token or clicks
 * the hidden SDK LoginButton. A Graph "me" request then yields the id and email that
 * requestFacebookLogin posts through NetworkManager with request code 1. Replies arrive in
 * onSuccessResult or onFailResult, split by request code, and password-reset replies arrive in
 * postHttpResult.
 */
package com.zenrarix.android.feature.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.http.HttpPostRequest;
import com.zenrarix.android.common.network.NetworkManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.EncryptionUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.TextUtils;
import com.zenrarix.android.feature.baserenew.BaseRenewFragment;
import com.zenrarix.android.feature.findpassword.FindPasswordActivity;
import com.zenrarix.android.feature.main.MainActivity;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.mydaco.MyDacoFragment;
import com.zenrarix.android.feature.webview.WebViewActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LoginFragment
extends BaseRenewFragment
implements View.OnClickListener,
NetworkResultListener,
HttpPostRequest.HttpPostResultCallBack {
    /**
     * Created in onCreateView. onActivityResult forwards to it, so it must exist before any result
     * arrives.
     */
    private CallbackManager callbackManager;
    LoginButton facebookLoginButton;
    Button facebookButton;
    protected HttpPostRequest httpPostRequest;
    TextView findPasswordView;
    JSONParserUtil jsonParser;
    ImageView loginButton;
    EditText emailInput;
    private SharedPreferences firstLaunchPrefs;
    EditText passwordInput;
    CheckBox showPasswordCheckBox;
    private final int defaultMode = 1;
    /**
     * Starts from the fragment arguments and is overwritten by the activity intent extra when that
     * extra is present.
     */
    private boolean isFirstLaunch = false;
    private boolean loginPending = false;
    CommonAPI commonApi = null;
    /**
     * Becomes true on the first onResume after creation and is cleared in onDestroyView.
     */
    boolean resumed = false;
    /**
     * Set in onPause and cleared on the next onResume, so it is true only between those two calls.
     */
    boolean paused = false;

    /**
     * Checks the format with CommonUtils.check_email. A valid address is encoded and passed to
     * CommonAPI.sendUserPassword. An invalid one ends the progress dialog that the reset dialog's
     * confirm button opened, and shows a fixed message instead.
     */
    private void sendPasswordResetEmail(String email) {
        if (CommonUtils.check_email(email)) {
            try {
                this.commonApi.sendUserPassword(EncryptionUtil.strEncode(email));
            }
            catch (Exception exception) {}
        } else {
            this.dismissProgressDialog();
            DialogUtil.showDialog(this.getContext(), "\uC62C\uBC14\uB978 \uC774\uBA54\uC77C \uD615\uC2DD\uC774 \uC544\uB2D9\uB2C8\uB2E4.\n\uAC00\uC785\uD558\uC2E0 \uC774\uBA54\uC77C\uC744 \uD655\uC778\uD574\uC8FC\uC138\uC694.");
        }
    }

    /**
     * Only state "true" together with msg "send_email_success" produces a toast. Any other pair is
     * ignored without feedback.
     */
    private void parsePasswordResetResult(String response) {
        try {
            // The response may be a single object or an array whose first element is the result
            Object object = new JSONTokener(response).nextValue();
            JSONObject result = null;
            if (object instanceof JSONArray) {
                result = ((JSONArray)object).getJSONObject(0);
            } else if (object instanceof JSONObject) {
                result = (JSONObject)object;
            }
            // getString throws JSONException when a key is missing, and the catch below only
            // prints it.
            String state = result.getString("state");
            String msg = result.getString("msg");
            if (state != null && state.equals("true") && msg != null && msg.equals("send_email_success")) {
                this.showToast("\uBE44\uBC00\uBC88\uD638 \uC7AC\uC124\uC815 \uB9C1\uD06C \uC804\uC1A1\uC744 \uC644\uB8CC\uD588\uC2B5\uB2C8\uB2E4");
            }
        }
        catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    /**
     * Reuses the three-input dialog layout with the second and third inputs hidden. The remaining
     * input is prefilled with whatever is in the login email field, so the user can confirm or
     * edit it.
     */
    private void showPasswordResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.AlertDialogTheme);
        View dialogView = this.getActivity().getLayoutInflater().inflate(R.layout.layout_singleinputdialog, null);
        EditText editText = dialogView.findViewById(R.id.et_singleinput);
        ((EditText)dialogView.findViewById(R.id.et_second_input)).setVisibility(View.GONE);
        ((EditText)dialogView.findViewById(R.id.et_third_input)).setVisibility(View.GONE);
        editText.setHint("ex) email@mail.example");
        editText.setText(this.emailInput.getText());
        builder.setView(dialogView);
        builder.setMessage("\uC544\uB798\uC5D0 \uC785\uB825\uD558\uC2E0 \uC774\uBA54\uC77C\uB85C \uBE44\uBC00\uBC88\uD638 \uC7AC\uC124\uC815 \uB9C1\uD06C\uB97C \uBCF4\uB0B4\uB4DC\uB9BD\uB2C8\uB2E4");
        builder.setPositiveButton("\uD655\uC778", new DialogInterface.OnClickListener(){

            public void onClick(DialogInterface dialogInterface, int which) {
                // The progress dialog opened here is dismissed either by sendPasswordResetEmail on
                // a bad format or by the reply callback.
                LoginFragment.this.showProgressDialog("\uC7AC\uC124\uC815 \uB9C1\uD06C \uC804\uC1A1 \uC911...");
                LoginFragment.this.sendPasswordResetEmail(editText.getText().toString());
            }
        }).setNegativeButton("\uCDE8\uC18C", new DialogInterface.OnClickListener(){

            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener(){

            // Runs on every dismissal, whether from confirm, cancel or a touch outside, so the
            // keyboard never stays open over the login form.
            public void onDismiss(DialogInterface dialogInterface) {
                CommonUtils.hideKeyboard(LoginFragment.this.getContext(), editText);
            }
        });
        builder.create().show();
    }

    /**
     * Email and password go through different transforms: the email through
     * EncryptionUtil.strEncode, the password through ConvertUtil.encrypt. If either transform or
     * the send throws, the progress dialog is dismissed so it does not stay on screen.
     */
    private void requestEmailLogin() {
        try {
            this.showProgressDialog("\uB85C\uADF8\uC778 \uC911 \uC785\uB2C8\uB2E4...");
            this.commonApi.sendLogin(EncryptionUtil.strEncode(this.emailInput.getText().toString()), ConvertUtil.encrypt(this.passwordInput.getText().toString()));
            return;
        }
        catch (Exception exception) {
            this.dismissProgressDialog();
            return;
        }
    }

    /**
     * Posts mode=login, the raw Facebook id and the encoded email to the URL that AndroidEnv maps
     * to "API_USER".
     */
    private void requestFacebookLogin(String fbId, String email) {
        this.showProgressDialog("\uB85C\uADF8\uC778 \uC911 \uC785\uB2C8\uB2E4...");
        try {
            NetworkData networkData = new NetworkData();
            HashMap<String, Object> params = new HashMap<>();
            params.put("mode", "login");
            params.put("fb_id", fbId);
            params.put("fb_email", EncryptionUtil.strEncode(email));
            // Request code 1 routes the reply to the last branch of onSuccessResult.
            networkData.mRequestCode = 1;
            networkData.mParams = params;
            networkData.mListener = this;
            networkData.mUrl = AndroidEnv.getInstance(this.getContext()).getFullURL("API_USER");
            NetworkManager.getInstance().execute(networkData, this.getContext(), "POST");
        }
        catch (Exception exception) {
            this.dismissProgressDialog();
        }
    }

    /**
     * Skips the toast once the fragment is no longer attached to an activity.
     */
    private void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(this.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Feeds the result to the Facebook callback registered in onCreateView; its onSuccess,
        // onError or onCancel then runs.
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Only the login image and the Facebook button are handled; taps on any other view are
        // ignored.
        int viewId = view.getId();
        if (viewId != R.id.btn_biombutton) {
            if (viewId != R.id.iv_login_button) {
                return;
            }
            this.requestEmailLogin();
            return;
        }
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // With a valid token already held, the SDK login screen is skipped and the profile is
        // requested at once.
        if (accessToken != null && !accessToken.isExpired()) {
            // Already signed in to Facebook: fetch the profile directly
            GraphRequest graphRequest = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), (object, response) -> {
                // A null or empty profile ends the flow silently; no progress dialog has been
                // shown yet at this point.
                if (object != null && object.length() > 0) {
                    this.requestFacebookLogin(object.optString("id"), object.optString("email"));
                }
            });
            Bundle bundle = new Bundle();
            // Several fields are requested, but only id and email are read from the reply.
            bundle.putString("fields", "id,name,email,gender,birthday,picture.type(large)");
            graphRequest.setParameters(bundle);
            graphRequest.executeAsync();
            return;
        }
        // Starts the SDK login flow. Its outcome returns through onActivityResult to the callback
        // registered on this hidden button.
        this.facebookLoginButton.performClick();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.firstLaunchPrefs = this.getActivity().getSharedPreferences("zenrarix_first_launch", Context.MODE_PRIVATE);
        this.jsonParser = new JSONParserUtil();
        if (this.getArguments() != null) {
            this.isFirstLaunch = this.getArguments().getBoolean("isFirstLaunch", false);
        }
        View view = layoutInflater.inflate(R.layout.fragment_login, viewGroup, false);
        this.loginButton = view.findViewById(R.id.iv_login_button);
        // Stays disabled until the email TextWatcher sees non-empty text.
        this.loginButton.setEnabled(false);
        this.loginButton.setOnClickListener(this);
        this.facebookButton = view.findViewById(R.id.btn_biombutton);
        this.facebookButton.setOnClickListener(this);
        this.callbackManager = CallbackManager.Factory.create();
        this.facebookLoginButton = view.findViewById(R.id.login_button);
        // Asks for these read permissions. The "email" permission is what lets the later Graph
        // request return the email used by requestFacebookLogin.
        this.facebookLoginButton.setReadPermissions("email", "user_birthday", "user_location");
        this.facebookLoginButton.registerCallback(this.callbackManager, new FacebookCallback<LoginResult>(){

            private void handleProfile(JSONObject profile, GraphResponse response) {
                if (profile != null && profile.length() > 0) {
                    LoginFragment.this.requestFacebookLogin(profile.optString("id"), profile.optString("email"));
                }
            }

            @Override
            public void onError(FacebookException facebookException) {
                // Logs out of the SDK, so the next tap finds no current token and goes through the
                // login screen again.
                LoginFragment.this.dismissProgressDialog();
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // Dismisses any open dialog first; requestFacebookLogin opens a new one once the
                // profile arrives.
                LoginFragment.this.dismissProgressDialog();
                GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> this.handleProfile(object, response));
                Bundle bundle = new Bundle();
                bundle.putString("fields", "id,name,email,gender,birthday,picture.type(large)");
                graphRequest.setParameters(bundle);
                graphRequest.executeAsync();
            }

            @Override
            public void onCancel() {
                LoginFragment.this.dismissProgressDialog();
                DialogUtil.showDialog(LoginFragment.this.getContext(), "\uD398\uC774\uC2A4\uBD81 \uB85C\uADF8\uC778\uC774 \uCDE8\uC18C \uB418\uC5C8\uC2B5\uB2C8\uB2E4");
            }
        });
        this.passwordInput = view.findViewById(R.id.et_login_password);
        this.emailInput = view.findViewById(R.id.et_login_id);
        this.emailInput.addTextChangedListener(new TextWatcher(){

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only the email field decides the button state, so login can be sent with an
                // empty password.
                if (!LoginFragment.this.emailInput.getText().toString().equals("")) {
                    LoginFragment.this.loginButton.setImageResource(R.drawable.login_btn_on);
                    LoginFragment.this.loginButton.setEnabled(true);
                } else {
                    LoginFragment.this.loginButton.setImageResource(R.drawable.login_btn_off);
                    LoginFragment.this.loginButton.setEnabled(false);
                }
            }
        });
        this.showPasswordCheckBox = view.findViewById(R.id.cb_show_password);
        this.showPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unchecked masks the password; checked shows it as plain text.
                if (!isChecked) {
                    LoginFragment.this.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    LoginFragment.this.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        this.findPasswordView = view.findViewById(R.id.tv_login_find);
        // Underlines the text already set by the layout.
        this.findPasswordView.setText(TextUtils.setUnderline(this.findPasswordView.getText().toString()));
        this.findPasswordView.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                Intent intent = new Intent(LoginFragment.this.getContext(), FindPasswordActivity.class);
                LoginFragment.this.startActivity(intent);
            }
        });
        // Checked after the arguments, so the activity's extra wins when both are present.
        Intent intent = this.getActivity().getIntent();
        if (intent.hasExtra("isFirstLaunch")) {
            this.isFirstLaunch = intent.getBooleanExtra("isFirstLaunch", false);
        }
        // Created last, with this fragment as the result callback. requestEmailLogin and
        // sendPasswordResetEmail depend on it, so they cannot run before onCreateView.
        this.commonApi = new CommonAPI(this.getContext(), this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.resumed = false;
    }

    @Override
    public void onFailResult(NetworkData networkData) {
        this.dismissProgressDialog();
        try {
            // Whether the message parses as JSON or not, the same error toast is shown.
            new JSONObject(networkData.mMessage);
            this.showErrorToastMessage();
        }
        catch (Exception exception) {
            this.showErrorToastMessage();
            return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a screen-view event on every resume, including returns from pause.
        FAManager.INSTANCE.sendScreenViewEvent(this.requireContext(), "login");
        // For example, create then resume sets resumed to true. A later pause sets paused to true,
        // and the next resume only sets paused back to false.
        if (!this.paused) {
            this.resumed = true;
            return;
        }
        this.paused = false;
    }

    @Override
    public void onSuccessResult(NetworkData networkData) {
        // Dismisses once up front for every request code, including codes that fall through
        // without further handling.
        this.dismissProgressDialog();
        if (networkData != null) {
            int requestCode = networkData.mRequestCode;
            try {
                // Result code "100" sends the session's V_UID to analytics, shows a toast,
                // refreshes MyDacoFragment when the caller passed pre_page "myDaco", then finishes
                // with RESULT_OK. Any other code shows result_msg.
                if (requestCode == CommonCodes.NETWORK_CODE_LOGIN) {
                    JSONObject result = new JSONObject(networkData.mMessage);
                    if (this.jsonParser.getString(result, "result_code").equals("100")) {
                        FAManager.INSTANCE.sendUid(requireContext(), DiningSession.getInstance(requireContext()).getV_UID());
                        Toast.makeText(this.getContext(), "\uB85C\uADF8\uC778 \uB418\uC5C8\uC2B5\uB2C8\uB2E4.", Toast.LENGTH_SHORT).show();
                        // hasExtra is checked first so getStringExtra is not called for an absent
                        // extra.
                        if (this.getActivity().getIntent().hasExtra("pre_page") && this.getActivity().getIntent().getStringExtra("pre_page").equals("myDaco")) {
                            MainFragment mainFragment = (MainFragment)MainActivity.getInstance().getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
                            // The lookup goes through MainActivity's fragment manager; when
                            // MainFragment is not there, the refresh is skipped.
                            if (mainFragment != null) {
                                ((MyDacoFragment)mainFragment.getFragment(2)).init();
                            }
                        }
                        ((LoginActivity)this.getActivity()).setResult(Activity.RESULT_OK);
                        ((LoginActivity)this.getActivity()).finish();
                        return;
                    }
                    DialogUtil.showDialog(this.getContext(), this.jsonParser.getString(result, "result_msg"));
                    return;
                }
                if (requestCode == CommonCodes.NETWORK_CODE_PASSWORD_FIND) {
                    JSONObject result = new JSONObject(networkData.mMessage);
                    // result.getString throws when result_code is missing; the outer catch turns
                    // that into the error toast.
                    if (result.getString("result_code").equals("100")) {
                        DialogUtil.showDialog(this.getContext(), "\uBE44\uBC00\uBC88\uD638 \uC548\uB0B4 \uBA54\uC77C\uC774 \uBC1C\uC1A1\uB418\uC5C8\uC2B5\uB2C8\uB2E4.\n\uC774\uBA54\uC77C\uC744 \uD655\uC778\uD574 \uC8FC\uC138\uC694.");
                        return;
                    }
                    DialogUtil.showDialog(this.getContext(), this.jsonParser.getString(result, "result_msg"));
                    return;
                }
                // Code 1 is the Facebook login from requestFacebookLogin; every other unmatched
                // code is ignored.
                if (requestCode != 1) {
                    return;
                }
                this.dismissProgressDialog();
                JSONObject result = new JSONObject(networkData.mMessage);
                // On "100" the user object is read from result_data.user and stored as the login
                // session before the activity finishes.
                if (this.jsonParser.getString(result, "result_code").equals("100")) {
                    Toast.makeText(this.getContext(), "\uB85C\uADF8\uC778 \uB418\uC5C8\uC2B5\uB2C8\uB2E4.", Toast.LENGTH_SHORT).show();
                    JSONObject resultData = this.jsonParser.getJsonObject(result, "result_data");
                    JSONObject user = this.jsonParser.getJsonObject(resultData, "user");
                    String rawGender = this.jsonParser.getString(user, "gender");
                    String rawPhone = this.jsonParser.getString(user, "phone");
                    // Gender arrives as plain "0"/"1" or encoded; phone is encoded unless empty
                    String gender = !rawGender.equals("0") && !rawGender.equals("1") ? EncryptionUtil.strDecode(this.jsonParser.getString(user, "gender")) : rawGender;
                    String phone = !rawPhone.equals("") ? EncryptionUtil.strDecode(this.jsonParser.getString(user, "phone")) : rawPhone;
                    // Email, name and birth are decoded before storage; the other fields are
                    // stored as received.
                    DiningSession.getInstance(this.getContext()).createDiningLoginSession(EncryptionUtil.strDecode(this.jsonParser.getString(user, "email")), EncryptionUtil.strDecode(this.jsonParser.getString(user, "name")), this.jsonParser.getString(user, "token"), this.jsonParser.getString(user, "photo"), this.jsonParser.getString(user, "intro"), this.jsonParser.getString(user, "level"), gender, EncryptionUtil.strDecode(this.jsonParser.getString(user, "birth")), this.jsonParser.getString(user, "fb_flag"), this.jsonParser.getString(user, "v_uid"), 0L, this.jsonParser.getString(user, "adult"), phone, this.jsonParser.getString(user, "email_check"));
                    if (!this.getActivity().getIntent().hasExtra("pre_page") || !this.getActivity().getIntent().getStringExtra("pre_page").equals("daco_box")) {
                        MainFragment mainFragment = (MainFragment)MainActivity.getInstance().getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
                    }
                    ((LoginActivity)this.getActivity()).setResult(Activity.RESULT_OK);
                    ((LoginActivity)this.getActivity()).finish();
                    return;
                }
                // "111" means the server sent a notice. Its title, message and link come from
                // result_data and are shown in the notice dialog instead of logging in.
                if (this.jsonParser.getString(result, "result_code").equals("111")) {
                    JSONObject resultData = this.jsonParser.getJsonObject(result, "result_data");
                    this.showNoticeDialog(this.jsonParser.getString(resultData, "msg_title"), this.jsonParser.getString(resultData, "msg"), this.jsonParser.getString(resultData, "url"), (MainFragment)MainActivity.getInstance().getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName()));
                    return;
                }
                // Any other result code shows the server's result_msg.
                DialogUtil.showDialog(this.getContext(), this.jsonParser.getString(result, "result_msg"));
            }
            catch (Exception exception) {
                // Malformed responses show a generic error
                exception.printStackTrace();
                this.showErrorToastMessage();
            }
        }
    }

    @Override
    public void onResult(NetworkData networkData) {
    }

    @Override
    public void postHttpResult(String result, String tag) {
        this.dismissProgressDialog();
        if (!result.equals("EMPTY_RESULT")) {
            if (tag.equals("forgot_pw")) {
                this.parsePasswordResetResult(result);
            }
        } else {
            this.showToast("\uC77C\uC2DC\uC801\uC778 \uC11C\uBC84 \uC624\uB958\uC785\uB2C8\uB2E4. \uC7A0\uC2DC \uD6C4 \uB2E4\uC2DC \uC2DC\uB3C4\uD574 \uC8FC\uC138\uC694");
        }
    }

    /**
     * Shows a translucent, title-less dialog holding the notice. Confirm dismisses it and opens
     * WebViewActivity with the given url and state 9; close only dismisses. An
     * IllegalStateException thrown while building or showing it is printed and the dialog is not
     * shown.
     */
    protected void showNoticeDialog(String title, String message, String url, MainFragment mainFragment) {
        try {
            Dialog dialog = new Dialog(this.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.layout_notice_dialog);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This resource background replaces the transparent drawable set on the line above.
            window.setBackgroundDrawableResource(R.color.layout_border_gray);
            // setStatusBarColor takes effect only while the window draws the system bar
            // backgrounds, which this flag enables.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this.getContext(), R.color.dialog_notice_background));
            ((TextView)dialog.findViewById(R.id.tv_login_notice_title)).setText(title);
            ((TextView)dialog.findViewById(R.id.tv_login_notice_content)).setText(message);
            ((TextView)dialog.findViewById(R.id.tv_login_notice_content)).setPadding(80, 0, 80, 0);
            ((TextView)dialog.findViewById(R.id.tv_login_notice_content)).setGravity(Gravity.LEFT);
            ((TextView)dialog.findViewById(R.id.tv_login_notice_confirm)).setOnClickListener(new View.OnClickListener(){

                public void onClick(View view) {
                    dialog.dismiss();
                    Intent intent = new Intent(LoginFragment.this.getActivity(), WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("state", 9);
                    LoginFragment.this.getActivity().startActivity(intent);
                }
            });
            ((TextView)dialog.findViewById(R.id.tv_login_notice_close)).setOnClickListener(new View.OnClickListener(){

                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
            return;
        }
    }

}
