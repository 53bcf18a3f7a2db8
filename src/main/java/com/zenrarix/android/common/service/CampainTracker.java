/*
 * Logs the install referrer extra, then passes the same broadcast on to the analytics library's
 * campaign receiver.
 */
package com.zenrarix.android.common.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrarix.android.common.util.ULog;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

// Google analytics 캠페인 트래커
public class CampainTracker extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ULog.e("installPath", "Referrer is: " + intent.getStringExtra("referrer"));

        // A fresh receiver is created per broadcast and given the original context and intent.
        final CampaignTrackingReceiver gaTracker = new CampaignTrackingReceiver();
        gaTracker.onReceive(context, intent);
   }
}
