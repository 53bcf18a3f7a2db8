/*
 * Entry screen that offers login, sign-up or skipping, and logs each view and click. onCreate lays
 * out the buttons through initViews, which applies the launch state from the intent, then creates
 * a page log id and the CommonAPI used for logging. Login and sign-up are started for a result;
 * when either returns RESULT_OK, onActivityResult opens MainActivity or passes RESULT_OK back to
 * its own caller, depending on whether pre_page was given. Each resume sends a screen view and a
 * page log whose event depends on the zenrarix_first_launch preference.
 */
package com.zenrarix.android.feature.join;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.baserenew.BaseRenewActivity;
import com.zenrarix.android.feature.login.LoginActivity;
import com.zenrarix.android.feature.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 다이닝코드 처음 소개 activity
 */
public class JoinIntroActivity extends BaseRenewActivity implements View.OnClickListener
{
    CommonAPI api;

    /**
     * 첫 실행
     */
    boolean firstLaunch = false;

    /**
     * Stays empty unless pre_page arrives without isFirstLaunch; empty means a successful login or
     * sign-up goes on to MainActivity.
     */
    String prePage = "";

    /**
     * Set in onResume on a resume with the first-launch preference true and no pause since the
     * last check; cleared in onDestroy.
     */
    boolean introShownInBackground = false;

    /**
     * 초기화
     */
    private final int initialValue = 0;
    private SharedPreferences pref;
    RelativeLayout rootLayout;

    LinearLayout firstLaunchLayout;
    LinearLayout normalLayout;

    LinearLayout startLayout;
    ImageView closeImage;
    Button loginButton, registerButton, skipButton;
    /**
     * Set by onPause, and cleared by onResume only while the first-launch preference is true.
     */
    boolean pause = false;

    /**
     * refLogId links this page's log to the referring one; pageLogId is made once in onCreate and
     * reused for every resume and as the parent of click logs; clickLogId is new for each click.
     */
    String refLogId = "";
    String pageLogId = "";
    String clickLogId = "";

    /**
     * Layout 컴포넌트를 초기화한다.
     */
    private void initViews()
    {
        rootLayout = findViewById(R.id.layout_root);

        loginButton = findViewById(R.id.btn_intro_login);
        registerButton = findViewById(R.id.btn_intro_register);
        skipButton = findViewById(R.id.btn_intro_skip);
        closeImage = findViewById(R.id.image_close_renew);
        firstLaunchLayout = findViewById(R.id.layout_btn_intro_first);
        normalLayout = findViewById(R.id.layout_btn_intro_other);
        startLayout = findViewById(R.id.layout_btn_intro_start);

        startLayout.setOnClickListener(this);

        // Defaults to the normal layout so the screen is in a set state before applyLaunchState,
        // which may change it.
        this.firstLaunchLayout.setVisibility(View.GONE);
        this.normalLayout.setVisibility(View.VISIBLE);

        this.loginButton.setOnClickListener(this);
        this.registerButton.setOnClickListener(this);
        this.skipButton.setOnClickListener(this);
        this.closeImage.setOnClickListener(this);

        applyLaunchState();
    }

    /**
     * 사용자가 처음으로 실행시켰는지 아닌지에 따라 화면을 다르게 출력해준다.
     */
    private void applyLaunchState()
    {
        Intent intent = getIntent();

        // When isFirstLaunch is present its value alone picks the layout, and pre_page and
        // ref_log_id are not read, so prePage stays empty and a successful result always opens
        // MainActivity. Example: true shows the first-launch buttons and skip; false shows the
        // normal layout with the start area.
        if (intent.hasExtra("isFirstLaunch"))
        {
            firstLaunch = intent.getBooleanExtra("isFirstLaunch", false);

            if (firstLaunch == true)
            {
                this.firstLaunchLayout.setVisibility(View.VISIBLE);
                this.normalLayout.setVisibility(View.GONE);

                this.skipButton.setVisibility(View.VISIBLE);
                this.startLayout.setVisibility(View.GONE);
            }
            else
            {
                this.skipButton.setVisibility(View.GONE);
                this.startLayout.setVisibility(View.VISIBLE);

                this.firstLaunchLayout.setVisibility(View.GONE);
                this.normalLayout.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            if (intent.hasExtra("pre_page"))
            {
                prePage = getIntent().getStringExtra("pre_page");
            }

            if (intent.hasExtra("ref_log_id")) {
                refLogId = getIntent().getStringExtra("ref_log_id");
            }

            // Without the extra the screen behaves as a normal, not first, launch.
            firstLaunch = false;

            this.firstLaunchLayout.setVisibility(View.GONE);
            this.normalLayout.setVisibility(View.VISIBLE);

            this.skipButton.setVisibility(View.GONE);
            this.startLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, for any request code; a canceled login or sign-up leaves this
        // screen open.
        switch (resultCode)
        {
            case Activity.RESULT_OK:
                ULog.d("JoinIntroActivity_onActivityResult",
                        "strPrePage=" + prePage);

                if (prePage.equals(""))
                {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                else
                {
                    setResult(RESULT_OK);
                }

                finish();
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override public void onClick(View view)
    {
        // eventName starts as "login_click" and keeps that value for the default case and for
        // skip, start or close outside a first launch.
        clickLogId = CommonUtils.getLogUUID();
        Intent intent;
        String eventName = "login_click";

        HashMap<String, Object> commprop = new HashMap<>();

        switch (view.getId())
        {
            case R.id.btn_intro_login:
                intent = new Intent(this, LoginActivity.class);
                intent.putExtra("isFirstLaunch", firstLaunch);

                startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
                api.sendNewLog(this, clickLogId, eventName, pageLogId, "", commprop);
                break;

            case R.id.btn_intro_register:
                eventName = "register_click";
                intent = new Intent(this, JoinMainActivity.class);
                intent.putExtra("isFirstLaunch", firstLaunch);
                // Request code 0 differs from the login code, but onActivityResult does not look
                // at request codes, so both are treated alike.
                startActivityForResult(intent, 0);

                api.sendNewLog(this, clickLogId, eventName, pageLogId, "", commprop);
                break;

            case R.id.btn_intro_skip:
            case R.id.layout_btn_intro_start:
            case R.id.image_close_renew:
                // Only on first launch does leaving open MainActivity and log "login_pass_click";
                // otherwise the screen just closes with RESULT_CANCELED.
                if (this.firstLaunch == true)
                {
                    intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    eventName = "login_pass_click";
                }

                setResult(RESULT_CANCELED);
                finish();

                // Sent after finish(), which only schedules the close, so the log still goes out.
                api.sendNewLog(this, clickLogId, eventName, pageLogId, "", commprop);
                break;

            default:
                api.sendNewLog(this, clickLogId, eventName, pageLogId, "", commprop);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_login);

        initViews();

        // api must exist before any click or onResume logging; both can only happen after onCreate
        // returns.
        pageLogId = CommonUtils.getLogUUID();
        api = new CommonAPI(this, this);
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        introShownInBackground = false;
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        this.pause = true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        FAManager.INSTANCE.sendScreenViewEvent(this, "login_intro");

        String eventName = "";

        HashMap<String, Object> commprop = new HashMap<>();

        // Read on every resume, so a change to the preference made elsewhere takes effect on the
        // next resume.
        this.pref = getSharedPreferences("zenrarix_first_launch", MODE_PRIVATE);

        // Defaults to true when zenrarix_first_launch has no isFirstLaunch key.
        if (this.pref.getBoolean("isFirstLaunch", true))
        {
            // pause is false on the first resume after creation, so that resume sets
            // introShownInBackground; a resume after a pause only clears the flag.
            if(pause == false) {
                this.introShownInBackground = true;
            }else{
                this.pause = false;
            }
            eventName = "appintro";
        }
        else
        {
            eventName = "need_login";
        }

        // pageLogId is this log's own id and refLogId its reference, the reverse of the click
        // logs, which use pageLogId as parent.
        api.sendNewLog(this, pageLogId, eventName, "", refLogId, commprop);
    }
}
