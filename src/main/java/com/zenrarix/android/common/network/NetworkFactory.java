/*
 * Creates plain threads for a pool and names them "DNThread 1", "DNThread 2", and so on, in
 * creation order.
 */
package com.zenrarix.android.common.network;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public class NetworkFactory implements ThreadFactory {

    private int idx = 1;

    @Override
    public synchronized Thread newThread(@NonNull Runnable r) {
        Thread thread = new Thread(r);
        thread.setName("DNThread " + idx++);
        return thread;
    }
}
