/*
 * Widget lifecycle receiver that does no view work itself: on each update, and on a broadcast
 * whose action is "refresh", it enqueues a LocationJobIntentWidgetService job tagged with the
 * extra "class" set to "widget", leaving the widget's refresh to that service. The remaining
 * callbacks defer to the base class, most of them also logging.
 */
package com.zenrarix.android.common.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zenrarix.android.common.service.jobService.LocationJobIntentWidgetService;
import com.zenrarix.android.common.util.ULog;

public class DiningWidgetProvider extends AppWidgetProvider {

    private final String TAG = DiningBulletinWidgetProvider.class.getSimpleName();

    private static final String GO_TO_DISTANCE_PROVIDER = "go_to_distance_provider_clicked";
    private static final String GO_TO_REALTIME_PROVIDER = "go_to_realtime_provider_clicked";
    private static final String GO_TO_QUERY_PROVIDER = "go_to_query_provider_clicked";

    private SharedPreferences pref;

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
        // The base class dispatches the standard widget actions to the callbacks here, such as
        // onUpdate; the custom action check below runs after that for every broadcast.
        super.onReceive(context, intent);
        ULog.e("devuser", "onReceive");

        if (intent.getAction().equals("refresh")) {
            Intent newIntent = new Intent(context, LocationJobIntentWidgetService.class);
            newIntent.putExtra("class", "widget");
            LocationJobIntentWidgetService.enqueueWork(context, newIntent);

        }
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // The given manager and widget ids are not used; one job serves all instances, so this
        // enqueues the same work as the "refresh" action in onReceive.
        Intent newIntent = new Intent(context, LocationJobIntentWidgetService.class);
        newIntent.putExtra("class", "widget");
        LocationJobIntentWidgetService.enqueueWork(context, newIntent);

    }
}
