/*
 * Hosts the phone-verification flow. onCreate sets up the header, copies input_state and pre_page
 * from the launching intent, then shows the certification web page through showStep. The hosted
 * CertWebViewFragment reads inputState, sets pageLoaded, and can call
 * showStep(STEP_FIND_PASSWORD). Values held in birth, phone and gender are forwarded as extras
 * when the flow moves on to FindPasswordActivity. onBackPressed uses pageLoaded and
 * currentPosition to choose between finishing at once, asking for confirmation, or popping the
 * fragment back stack.
 */
package com.zenrarix.android.feature.authenticate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenrarix.android.R;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.feature.baserenew.BaseRenewActivity;
import com.zenrarix.android.feature.findpassword.FindPasswordActivity;
import com.zenrarix.android.feature.join.JoinTermsFragment;

public class AuthenticateActivity extends BaseRenewActivity implements View.OnClickListener {


    /**
     * Step values passed to showStep and kept in currentPosition; onCreate always starts at
     * STEP_CERT.
     */
    public static final int STEP_JOIN = 0;
    public static final int STEP_CERT = 1;              /** 휴대전화 인증 단계 */
    public static final int STEP_FIND_PASSWORD = 2;
    public static final int STEP_DONE = 3;

    /**
     * Set to true by the certification fragment once its page has finished loading; until then a
     * back press closes the activity with no prompt.
     */
    public boolean pageLoaded = false;

    RelativeLayout headerLayout;
    LinearLayout footerLayout;
    TextView topTitleView, skipView;

    /**
     * Both stay "" unless the launching intent carries the matching extra; the fragment reads
     * inputState directly and compares it with "cert".
     */
    public String inputState = "", prePage = "";
    private String birth = "", phone = "", gender = "", name = "";
    private int currentPosition = STEP_JOIN;


    @Override
    public void onClick(View view) {  }

    /**
     * Routes the header's back button through onBackPressed so it follows the same rules as the
     * system back key.
     */
    private void onBackButtonClick(View view){
        onBackPressed();
    }

    /**
     * Each field is overwritten only when its extra is present, so a missing extra leaves the
     * earlier value in place.
     */
    private void readIntentExtras(){

        Intent intent = getIntent();
        if(intent.hasExtra("input_state"))
            inputState = intent.getStringExtra("input_state");
        if(intent.hasExtra("pre_page"))
            prePage = intent.getStringExtra("pre_page");
        if(intent.hasExtra("not_pass")){
        }


    }

    public String getBirth() {
        return birth;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    /**
     * currentPosition is updated before anything else, so it changes even when fragmentManager is
     * null and no screen is shown.
     */
    public void showStep(int intPosition){

        currentPosition = intPosition;
        Fragment fragment;

        if(fragmentManager != null) {

            String backStateName = "";

            switch (intPosition){
                case STEP_JOIN:
                    fragment = new JoinTermsFragment();
                    break;
                // The certification page gets pre_page through its arguments; the fragment sends
                // it as the type form field.
                case STEP_CERT:
                    fragment = new CertWebViewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("pre_page", prePage);
                    fragment.setArguments(bundle);
                    break;
                // Starts FindPasswordActivity with the collected values and finishes this
                // activity; FLAG_ACTIVITY_FORWARD_RESULT passes its result on to whoever started
                // this activity. There is no break, so control falls into the STEP_DONE case,
                // fragment becomes null and no transaction runs.
                case STEP_FIND_PASSWORD:
                    new FindPasswordActivity();
                    Intent intent = new Intent(AuthenticateActivity.this, FindPasswordActivity.class);
                    intent.putExtra("input_state", inputState);
                    intent.putExtra("pre_page", prePage);
                    intent.putExtra("birth", birth);
                    intent.putExtra("phone", phone);
                    intent.putExtra("gender", gender);
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                // STEP_DONE and any unknown value show no fragment.
                case STEP_DONE:
                default:
                    fragment = null;
                    break;
            }

            if (fragmentManager != null && fragment != null) {
                // backStateName is "" on every path, so the replace is committed without a
                // back-stack entry.
                if ("".equals(backStateName)) {
                    // The tag is the fragment's simple class name, e.g. "CertWebViewFragment", so
                    // the fragment can be looked up by tag.
                    fragmentManager.beginTransaction().replace(R.id.authenticate_container, fragment, fragment.getClass().getSimpleName()).commit();
                } else {
                    fragmentManager.beginTransaction().addToBackStack(backStateName).replace(R.id.authenticate_container, fragment, fragment.getClass().getSimpleName()).commit();
                }
            }
        }
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void onBackPressed() {

        // Before the page loads, back closes the activity at once. On the certification step it
        // asks for confirmation: the first button runs onExitConfirmed, which finishes, and the
        // second only dismisses the dialog. Any other step pops the back stack.
        if(!pageLoaded){
            finish();
        }
        else if(currentPosition == STEP_CERT){
            DialogUtil.showDialog(this, getString(R.string.cert_cancel_message), "예", this::onExitConfirmed, "아니요", (dialog, which) -> dialog.dismiss());
        }
        else getSupportFragmentManager().popBackStack();
    }

    private void onExitConfirmed(DialogInterface dialog, int which){
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticate);

        ImageView backButton;
        backButton = findViewById(R.id.button_back);
        // The back button shows a cancel icon, since leaving this screen abandons verification.
        backButton.setImageResource(R.drawable.actionbar_cancel_w);
        backButton.setOnClickListener(this::onBackButtonClick);

        topTitleView = findViewById(R.id.title_view3);
        topTitleView.setText("휴대전화 인증");

        skipView = findViewById(R.id.skip_view1);
        skipView.setText("건너뛰기");

        // Must run before showStep(STEP_CERT), because that step copies prePage into the fragment
        // arguments and the fragment reads inputState while it builds its view.
        readIntentExtras();
        showStep(STEP_CERT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
