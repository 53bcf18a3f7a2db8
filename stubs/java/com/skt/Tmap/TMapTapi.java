// Stand-in for the T map API (com.skt.Tmap TMapTapi, a vendor jar served by no registry): it checks
// the app's API key with T map's licence server before T map can be launched. That server cannot be
// had, so the key check always fails through the listener, as a licence server stand-in must; the
// install check and the route launch work on the device's T map app.
package com.skt.Tmap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class TMapTapi {
    public interface OnAuthenticationListenerCallback {
        void SKTMapApikeySucceed();

        void SKTMapApikeyFailed(String errorMsg);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnAuthenticationListenerCallback listener;

    public TMapTapi(Context context) {
        this.context = context;
    }

    public void setOnAuthenticationListener(OnAuthenticationListenerCallback listener) {
        this.listener = listener;
    }

    /** Asks for the key check; its (failed) answer reaches the listener on the main thread. */
    public void setSKTmapAuthentication(final String apiKey) {
        handler.post(() -> {
            if (listener != null) listener.SKTMapApikeyFailed("T map licence server unavailable");
        });
    }

    /** True when an installed app handles T map's route URI. */
    public boolean isTmapApplicationInstalled() {
        return !context.getPackageManager().queryIntentActivities(routeIntent("", 0, 0), 0).isEmpty();
    }

    /** Opens T map on a route to the named point (longitude x, latitude y); false without T map. */
    public boolean invokeRoute(String name, float x, float y) {
        if (!isTmapApplicationInstalled()) return false;
        context.startActivity(routeIntent(name, x, y).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    private static Intent routeIntent(String name, float x, float y) {
        Uri uri = new Uri.Builder().scheme("tmap").authority("route")
                .appendQueryParameter("goalname", name)
                .appendQueryParameter("goalx", Float.toString(x))
                .appendQueryParameter("goaly", Float.toString(y))
                .build();
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
