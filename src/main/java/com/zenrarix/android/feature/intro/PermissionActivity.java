/*
 * Shows a title-less, dimmed screen that explains the location permission and returns RESULT_OK to
 * IntroActivity when its button is pressed; the permission itself is not requested here.
 */
package com.zenrarix.android.feature.intro;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zenrarix.R;
import com.zenrarix.android.common.util.LocationManager;

public class PermissionActivity extends Activity{
    Button permissionButton;



    public LocationManager getLocationManager() {
        return LocationManager.getInstance(this);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On every version except Android 8.0 (API 26), the window drops its title and dims what
        // is behind it by 0.6; requestWindowFeature has to run before the setContentView call that
        // follows.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
            lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lpWindow.dimAmount = 0.6f;

            getWindow().setAttributes(lpWindow);
        }

        setContentView(R.layout.activity_permission);

        permissionButton = findViewById(R.id.btnPermission);
        permissionButton.setOnClickListener(v -> {


            // The caller only learns that the screen closed, and IntroActivity then continues with
            // checkGpsLocation.
            PermissionActivity.this.setResult(RESULT_OK);
            PermissionActivity.this.finish();

        });


    }

}
