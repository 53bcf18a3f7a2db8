package com.zenrarix.android.common.network;

import android.content.Context;

import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.thread.ThreadManager;

/**
 * Runs the app's requests on the shared pool of ThreadManager. A NetworkData request goes through
 * a NetworkRunnable, which posts the result back to the listener on the main thread.
 */
public class NetworkManager extends ThreadManager {

    private static NetworkManager instance;

    private NetworkManager() {
        createThread();
    }

    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /**
     * method is "GET", "POST" or "PUT". A request without URL, listener or request code is not sent.
     */
    public void execute(NetworkData data, Context context, String method) {
        if (data == null || !data.isValiddData()) {
            return;
        }
        execute(new NetworkRunnable(data, context, method));
    }
}
