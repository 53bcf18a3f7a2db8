/*
 * Shows a dimmed, title-less prompt with a check box, a row that toggles it, and three ways out:
 * agree, cancel and a close icon. onCreate prepares the window and layout before initViews binds
 * the views and listeners, and every tap then goes to onClick. Each exit records the box state
 * before finishing. Agree also starts a view intent whose URI depends on whether a given package
 * can be launched.
 */
package com.zenrarix.android.feature.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenrarix.R;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;

/**
 * Dialog-style activity offering to open a channel. Its checkbox state is stored as "kakao_check"
 * in the "zenrarix_env" preferences. The network callbacks are left empty.
 */
public class KakaoFriendsDialog extends Activity implements View.OnClickListener, NetworkResultListener
{
    ImageView closeButton;
    CheckBox checkBox;
    LinearLayout checkBoxArea;
    LinearLayout cancelButton;
    LinearLayout agreeButton;

    /**
     * Must run after setContentView, since each lookup searches the layout set there.
     */
    private void initViews()
    {
        closeButton = findViewById(R.id.ivKakaoFriendsDialog_Close);
        checkBox = findViewById(R.id.cbKakaoFriendsDialog_ViewCheck);
        checkBoxArea = findViewById(R.id.llKakaoFriendsDialog_ViewCheck);
        cancelButton = findViewById(R.id.llKakaoFriendsDialog_Cancle);
        agreeButton = findViewById(R.id.llKakaoFriendsDialog_Agree);

        closeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        checkBoxArea.setOnClickListener(this);
    }

    @Override
    public void onSuccessResult(NetworkData networkData) {

    }

    @Override
    public void onFailResult(NetworkData networkData) {

    }

    @Override
    public void onResult(NetworkData networkData) {

    }

    @Override
    public void onClick(View view)
    {
        // Fetched on every click; only the agree, cancel and close branches commit it.
        SharedPreferences.Editor spEditor = getSharedPreferences("zenrarix_env", Context.MODE_PRIVATE).edit();

        switch (view.getId())
        {
            case R.id.llKakaoFriendsDialog_ViewCheck:
                // A tap anywhere in the row flips the box; nothing is saved until the dialog is
                // left.
                checkBox.setChecked(!checkBox.isChecked());
                break;

            case R.id.llKakaoFriendsDialog_Agree:

                spEditor.putBoolean("kakao_check", checkBox.isChecked());
                // commit writes synchronously, so the value is stored before the next activity
                // starts.
                spEditor.commit();

                PackageManager pm = getPackageManager();
                // Serves only as an install check: a non-null launch intent selects the
                // custom-scheme URI, and null selects the http page.
                Intent applicationIntent = pm.getLaunchIntentForPackage("com.kakao.talk");

                Intent new_intent = new Intent(Intent.ACTION_VIEW);
                if (applicationIntent != null)
                {
                    //카카오톡 설치
                    new_intent.setData(Uri.parse("kakaoplus://plusfriend/home/KAKAO_CHANNEL_ID"));
                }
                else
                {
                    //카카오톡 설치 되어 있지 않음
                    new_intent.setData(Uri.parse("http://plus.kakao.com/home/KAKAO_CHANNEL_HOME_ID"));
                }
                startActivity(new_intent);
                // Finishing right after startActivity keeps this dialog from remaining beneath the
                // opened screen.
                finish();
                break;
            case R.id.llKakaoFriendsDialog_Cancle:

                // Cancel stores the box as is, so an unchecked box writes false.
                spEditor.putBoolean("kakao_check", checkBox.isChecked());
                spEditor.commit();
                finish();
                break;
            case R.id.ivKakaoFriendsDialog_Close:
                // Close writes only true; with the box unchecked, a previously stored value stays
                // as it was.
                if(checkBox.isChecked())
                {
                    spEditor.putBoolean("kakao_check", true);
                    spEditor.commit();
                }
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.6f;//어두움 정도 0.6
        getWindow().setAttributes(layoutParams);
        setContentView(R.layout.activity_kakaofriends_dialog);
        initViews();
    }
}
