// Stand-in for Google Analytics' CampaignTrackingReceiver (no served artifact holds it): the
// receiver the app hands the install-referrer broadcast to. The analytics service is not rebuilt,
// so the broadcast is taken and nothing is reported.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
