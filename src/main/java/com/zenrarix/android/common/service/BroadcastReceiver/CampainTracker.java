/*
 * Receives a broadcast, logs its "referrer" extra at error level, then passes the same context and
 * intent to a newly created analytics campaign receiver.
 */
package com.zenrarix.android.common.service.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrarix.android.common.util.ULog;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class CampainTracker extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing extra yields null, which string concatenation prints as "null".
        ULog.e("installPath","Referrer is: " + intent.getStringExtra("referrer"));

        // Hand the install referrer on to the analytics library's receiver
        CampaignTrackingReceiver analytics = new CampaignTrackingReceiver();
        analytics.onReceive(context, intent);
    }
}
