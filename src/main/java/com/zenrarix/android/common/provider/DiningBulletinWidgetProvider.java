/*
 * Starts LocationJobIntentService work, tagged with the extra class=widget, when the system asks
 * for an update, a "refresh" broadcast arrives, or the launcher's RESUMED action is received. The
 * launcher's ENABLED action only sets a static flag and DISABLED only logs. The lifecycle
 * callbacks only log after the base class runs.
 */
package com.zenrarix.android.common.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zenrarix.android.common.service.jobService.LocationJobIntentService;
import com.zenrarix.android.common.util.ULog;

public class DiningBulletinWidgetProvider extends AppWidgetProvider {
    private final String TAG = DiningBulletinWidgetProvider.class.getSimpleName();
    private SharedPreferences pref;
    /**
     * Static because the platform builds a new receiver instance for each broadcast, so an
     * instance field would not keep the value.
     */
    private static boolean isShow = false;

    private static final String GO_TO_REALTIME_PROVIDER = "go_to_realtime_provider_clicked";
    private static final String GO_TO_DISTANCE_PROVIDER = "go_to_distance_provider_clicked";
    private static final String GO_TO_QUERY_PROVIDER = "go_to_query_provider_clicked";

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        ULog.e("devuser", "onDeleted");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        ULog.e("devuser", "onDisabled");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        ULog.e("devuser", "onEnabled");
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class first routes standard widget actions such as updates to onUpdate; the
        // checks below then handle custom actions.
        super.onReceive(context, intent);
        ULog.e("devuser", "Widget onReceive");

        if (intent.getAction().equals("refresh")) {
            Intent i = new Intent(context,
                    LocationJobIntentService.class);
            i.putExtra("class", "widget");
            LocationJobIntentService.enqueueWork(context, i);
        }
        else if(intent.getAction().equals("com.lge.launcher2.smartbulletin.action.provider.ENABLED")) {
            isShow = true;
        }
        else if(intent.getAction().equals("com.lge.launcher2.smartbulletin.action.RESUMED")) {
            Intent i = new Intent(context,
                    LocationJobIntentService.class);
            i.putExtra("class", "widget");
            LocationJobIntentService.enqueueWork(context, i);
        }
        else if(intent.getAction().equals("com.lge.launcher2.smartbulletin.action.provider.DISABLED")) {
            ULog.e("devuser", "Widget DISABLED");
        }
    }


    /**
     * Skips super and ignores appWidgetIds: one job is enqueued per call, however many widgets are
     * listed.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        ULog.e("devuser", "Widget Update!!!!!");

        Intent i = new Intent(context,
                LocationJobIntentService.class);
        i.putExtra("class", "widget");
        LocationJobIntentService.enqueueWork(context, i);
    }
}
