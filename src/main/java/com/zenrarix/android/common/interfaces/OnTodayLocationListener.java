/*
 * Callback that delivers an android.location.Location together with an int call value.
 */
package com.zenrarix.android.common.interfaces;

import android.location.Location;

public interface OnTodayLocationListener {
    void onTodayLocationListener(Location location, int call);
}
