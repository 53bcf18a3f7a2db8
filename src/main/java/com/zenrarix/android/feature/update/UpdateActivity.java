/*
 * Shows a dimmed screen that ignores back, whose only button opens the app's store listing and
 * closes the screen.
 */
package com.zenrarix.android.feature.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

import com.zenrarix.R;

public class UpdateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A fresh LayoutParams carrying only the dim-behind flag and an amount of 0.8 is set
        // before super.onCreate, darkening whatever lies behind this window.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        Button btnUpdate = findViewById(R.id.btnUpdate);

        btnUpdate.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.zenrarix"));
            startActivity(intent);
            finish();
        });
    }

    /**
     * Since super is never called, back does not finish the activity, which leaves the update
     * button as the way out.
     */
    @Override
    public void onBackPressed() {
        // Disable back button..............
    }
}
