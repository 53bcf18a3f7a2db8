package com.zenrarix.android.common.provider;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenrarix.android.R;

/**
 * Configuration screen that asks for fine location and then hands the result to the widget
 * provider. Request code 123 is the permission dialog and 432 is the return from app settings.
 */
public class DiningBulletinWidgetConfigurationActivity extends Activity {
    private int appWidgetId;
    // Set while the app settings page is open; its result (432) then decides, not onRestart.
    private boolean settingsOpened;

    /**
     * Pushes the base layout to every instance of the provider and broadcasts the permission
     * outcome to the provider. It then closes this screen with RESULT_OK and the widget id, so the
     * host keeps the widget.
     */
    private void startServiceAfterConfiguration(boolean isPermissionGranted) {
        Context context = this;
        ComponentName thisWidget = new ComponentName(context, DiningBulletinWidgetProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        RemoteViews updateViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_dining_code);
        appWidgetManager.updateAppWidget(thisWidget, updateViews);

        // Provider 로 신호 날리기
        Intent intent = new Intent(this, DiningBulletinWidgetProvider.class);
        intent.setAction("go_to_distance_provider_clicked");
        intent.putExtra("isPermissionGranted", isPermissionGranted);
        sendBroadcast(intent);

        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from app settings, the permission is checked again, because the user may or may not
        // have granted it there.
        if (requestCode == 432) {
            if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                startServiceAfterConfiguration(false);
            } else {
                startServiceAfterConfiguration(true);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If there are no extras, appWidgetId stays 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // 권한 확인
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION },
                    123);
            // The flow continues in onRequestPermissionsResult.
            return;
        }
        startServiceAfterConfiguration(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123: {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    startServiceAfterConfiguration(true);
                } else {
                    // When the permission was denied and the rationale is no longer shown, asking
                    // again has no effect, so the user is sent to the app's settings page.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.setData(Uri.fromParts("package", this.getPackageName(), null));
                        settingsOpened = true;
                        startActivityForResult(i, 432);
                    } else {
                        // Configuration still finishes without location, and the provider is told
                        // the permission was denied.
                        startServiceAfterConfiguration(false);
                    }
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        // Checks again each time the screen comes back to the front, but not on the way back from
        // the settings page, which onActivityResult handles.
        super.onRestart();
        if (settingsOpened) {
            return;
        }
        // 권한 확인
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION },
                    123);
            return;
        }
        startServiceAfterConfiguration(true);
    }
}
