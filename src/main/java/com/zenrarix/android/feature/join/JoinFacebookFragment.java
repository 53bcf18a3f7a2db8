/*
 * Runs the first join step, where the user either signs up through Facebook or goes to the general
 * form. Choosing Facebook clicks the SDK LoginButton, and the login result comes back through
 * onActivityResult to the registered callback. That callback fetches the Graph profile, copies id,
 * name, email, gender, birthday and picture URL into fields on the hosting JoinMainActivity, and
 * then posts the Facebook id to the user API in check mode. The reply reaches onSuccessResult,
 * which moves to page 2 on result code "100" or else clears the stored profile and shows the
 * server message. The host activity's fields are the state these steps share, so the host must be
 * a JoinMainActivity.
 */
package com.zenrarix.android.feature.join;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zenrarix.android.R;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.network.NetworkManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.baserenew.BaseRenewFragment;
import com.zenrarix.android.feature.login.LoginActivity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class JoinFacebookFragment
  extends BaseRenewFragment
  implements View.OnClickListener, NetworkResultListener
{
  public JoinFacebookFragment() {}
  
  private final int defaultState = 0;
  LinearLayout facebookJoinLayout;
  LoginButton facebookLoginButton;
  LinearLayout generalJoinLayout;
  JSONParserUtil jsonParser;
  /**
   * active becomes true on the first resume and false when the view is destroyed; paused records
   * that a pause happened, so the next resume leaves active alone.
   */
  boolean active = false;
  boolean paused = false;
  TextView descriptionText;
  /**
   * Created in onCreateView and fed by onActivityResult; the login callback fires only once
   * results reach it.
   */
  private CallbackManager callbackManager;

  /**
   * Calls checkUser on the given fragment; the login callback uses it once the profile fields are
   * stored.
   */
  static void triggerCheckUser(JoinFacebookFragment fragment) {
    fragment.checkUser();
  }

  private File getCacheDirectory() {
    return this.getContext().getCacheDir();
  }

  private File getAlbumDirectory(String albumName) {
    return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
  }
  
  // checks the Facebook id with the user API
  private void checkUser() {
    NetworkData networkData = new NetworkData();
    HashMap<String, Object> params = new HashMap<>();
    params.put("mode", "check");
    // Reads fbId, so it must be set before this runs; handleProfile stores it just before
    // calling.
    params.put("fb_id", ((JoinMainActivity) this.getActivity()).fbId);
    // Request code 0 is the one onSuccessResult checks before it reads result_code.
    networkData.mRequestCode = 0;
    networkData.mParams = params;
    networkData.mListener = this;
    // The URL comes from the environment's API_USER entry. The request is sent as POST with this
    // fragment as listener, so the reply lands in onSuccessResult or onFailResult.
    networkData.mUrl = AndroidEnv.getInstance(this.getContext()).getFullURL("API_USER");
    NetworkManager.getInstance().execute(networkData, this.getContext(), "POST");
  }
  
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }
  
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarding to callbackManager is what delivers the login outcome to the FacebookCallback
    // registered in onCreateView.
    this.callbackManager.onActivityResult(requestCode, resultCode, data);
  }
  
  /**
   * Every click first blanks the six profile fields on the host, so nothing from an earlier
   * attempt reaches the next step. fbState then records the chosen path: "1" for Facebook and "0"
   * for the general form.
   */
  public void onClick(View view) {
    ((JoinMainActivity) this.getActivity()).fbId = "";
    ((JoinMainActivity) this.getActivity()).name = "";
    ((JoinMainActivity) this.getActivity()).email = "";
    ((JoinMainActivity) this.getActivity()).gender = "";
    ((JoinMainActivity) this.getActivity()).birth = "";
    ((JoinMainActivity) this.getActivity()).fbState = "";
    switch (view.getId()) {
      default:
        break;
      case R.id.linearLayout_facebookLogin:
        ((JoinMainActivity) this.getActivity()).fbState = "1";
        // Clicking the SDK button from code starts the Facebook login with the permissions set in
        // onCreateView.
        this.facebookLoginButton.performClick();
        break;
      case R.id.linearLayout_generalLogin:
        ((JoinMainActivity) this.getActivity()).fbState = "0";
        ((JoinMainActivity) this.getActivity()).showPage(2);
    }
    
  }
  
  public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_join_facebook, container, false);
    this.jsonParser = new JSONParserUtil();
    this.descriptionText = v.findViewById(R.id.textView_description);
    this.generalJoinLayout = v.findViewById(R.id.linearLayout_generalLogin);
    this.facebookJoinLayout = v.findViewById(R.id.linearLayout_facebookLogin);
    this.generalJoinLayout.setOnClickListener(this);
    this.facebookJoinLayout.setOnClickListener(this);
    this.descriptionText.setText(Html.fromHtml(getString(R.string.text_desc_join_facebook)));
    this.callbackManager = CallbackManager.Factory.create();
    this.facebookLoginButton = v.findViewById(R.id.button_facebookLogin);
    // The Graph request in onSuccess asks for the fields these permissions cover.
    this.facebookLoginButton.setReadPermissions("email", "user_birthday", "user_location");
    this.facebookLoginButton.registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
      private void handleProfile(JSONObject obj, GraphResponse response) {
        // A null or empty profile leaves the host fields blank and sends no check request.
        if (obj != null && obj.length() > 0) {
          ((JoinMainActivity) JoinFacebookFragment.this.getActivity()).fbId = obj.optString("id");
          ((JoinMainActivity) JoinFacebookFragment.this.getActivity()).name = obj.optString("name");
          ((JoinMainActivity) JoinFacebookFragment.this.getActivity()).email = obj.optString("email");
          ((JoinMainActivity) JoinFacebookFragment.this.getActivity()).gender = obj.optString("gender");
          ((JoinMainActivity) JoinFacebookFragment.this.getActivity()).birth = obj.optString("birthday");
          ((JoinMainActivity) JoinFacebookFragment.this.getActivity()).fbState = "1";
          if (obj.has("picture")) {
            // Follows picture.data.url, as returned for the picture.type(large) field requested in
            // onSuccess.
            String profileImageUrl = obj.optJSONObject("picture").optJSONObject("data").optString("url");
            ((JoinMainActivity) JoinFacebookFragment.this.getActivity()).fbPhotoUrl = profileImageUrl;
            // the thread is created but never started
            new Thread(() -> {});
          }
          // Must run after the fields are stored, because checkUser reads fbId.
          JoinFacebookFragment.triggerCheckUser(JoinFacebookFragment.this);
        }
      }
      
      @Override
      public void onError(FacebookException e) {
        // The progress dialog is hidden only when the host is a LoginActivity; under any other
        // host a failed login leaves the page as it is.
        if (JoinFacebookFragment.this.getActivity() instanceof LoginActivity) {
          ((LoginActivity) JoinFacebookFragment.this.getActivity()).hideProgressDialog();
        }
      }
      
      @Override
      public void onSuccess(LoginResult loginResult) {

        // The profile is fetched asynchronously with the login's access token, and handleProfile
        // receives the JSON.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> handleProfile(object, response));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,gender,birthday,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
      }
  
      @Override
      public void onCancel() {
        // Handled the same way as onError.
        if (JoinFacebookFragment.this.getActivity() instanceof LoginActivity) {
          ((LoginActivity) JoinFacebookFragment.this.getActivity()).hideProgressDialog();
        }
      }
    });
    return v;
  }
  
  public void onDestroyView() {
    super.onDestroyView();
    this.active = false;
  }
  
  public void onFailResult(NetworkData networkData) {
    // A transport failure only shows the default error toast; the profile fields stay as
    // handleProfile left them.
    Toast.makeText(this.getContext(), this.getString(R.string.error_default), Toast.LENGTH_SHORT).show();
  }
  
  public void onPause() {
    super.onPause();
    this.paused = true;
  }
  
  public void onResult(NetworkData networkData) {
  }
  
  public void onResume() {
    super.onResume();
    FAManager.INSTANCE.sendScreenViewEvent(this.requireContext(), "register_user");
    // Trace: the first onResume sees paused false and sets active true. onPause then sets paused
    // true, and the next onResume only resets paused, leaving active as it was.
    if (!this.paused) {
      this.active = true;
    } else {
      this.paused = false;
    }
  }
  
  public void onSuccessResult(NetworkData networkData) {
    // A null result is ignored with no feedback.
    if (networkData != null) {
      try {
        JSONObject joResult = new JSONObject(networkData.mMessage);
        if (networkData.mRequestCode == 0) {
          String result = this.jsonParser.getString(joResult, "result_code");
          // Only "100" moves on to page 2 with the Facebook profile still stored. Any other code
          // clears it and sets fbState to "0".
          if (result.equals("100")) {
            ((JoinMainActivity) this.getActivity()).showPage(2);
          } else {
            ((JoinMainActivity) this.getActivity()).fbId = "";
            ((JoinMainActivity) this.getActivity()).name = "";
            ((JoinMainActivity) this.getActivity()).email = "";
            ((JoinMainActivity) this.getActivity()).gender = "";
            ((JoinMainActivity) this.getActivity()).birth = "";
            ((JoinMainActivity) this.getActivity()).fbState = "0";
            // The server's result_msg is shown in a dialog when present; otherwise the default
            // error toast appears.
            if (joResult.has("result_msg")) {
              DialogUtil.showDialog(this.getContext(), this.jsonParser.getString(joResult, "result_msg"));
            } else {
              Toast.makeText(this.getContext(), this.getString(R.string.error_default), Toast.LENGTH_SHORT).show();
            }
          }
        }
      } catch (Exception e) {
        // Unparsable JSON or any other exception while handling the reply falls back to the
        // default toast.
        Toast.makeText(this.getContext(), this.getString(R.string.error_default), Toast.LENGTH_SHORT).show();
      }
    }
  }
}
