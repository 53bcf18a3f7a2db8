/*
 * Holds one Executor; a createThread variant must run before execute, or mExecutor is null and
 * execute throws.
 */
package com.zenrarix.android.common.network.thread;

import com.zenrarix.android.common.network.NetworkFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadManager {

    private Executor mExecutor;
    private final int THREAD_SIZE = 5;

    protected void createThread() {

        mExecutor = Executors.newFixedThreadPool(THREAD_SIZE, new NetworkFactory());
    }

    public void execute(Runnable task) {
        mExecutor.execute(task);
    }

    protected void createThread(int thread_size) {
        // Uses the default thread factory, so threads aren't named.
        mExecutor = Executors.newFixedThreadPool(thread_size);
    }

}
