/*
 * Tells a single tap from a double tap on a view. The first tap queues a delayed runnable on the
 * main thread, and onDebouncedClick runs if no second tap arrives within 200 ms. A second tap
 * inside that window cancels the runnable and calls onRapidClick at once. Subclasses supply both
 * callbacks, and the instance initializer gives every instance its own handler and runnable.
 */
package com.zenrarix.android.feature.recommend.listener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private final long debounceMillis = 200L;
    private long lastClickTime = 0L;
    private boolean clickPending = false;
    @NotNull
    private final Handler handler;
    @NotNull
    private final Runnable pendingClick;

    public void onClick(@Nullable View v) {
        long now = SystemClock.elapsedRealtime();

        // lastClickTime is not updated in this branch, so the window is measured from the tap that
        // queued the click. Taps at 0, 150 and 250 ms give a queued click, then a rapid click,
        // then a new queued click.
        if (now - this.lastClickTime < this.debounceMillis) {
            // 200ms 이내 이중 입력 → 더블 탭 간주
            this.clickPending = false;
            this.handler.removeCallbacks(this.pendingClick);
            this.onRapidClick();
        } else {
            // 단일 탭: 200ms 동안 추가 입력 없으면 실행
            this.clickPending = true;
            this.handler.postDelayed(this.pendingClick, this.debounceMillis);

            this.lastClickTime = SystemClock.elapsedRealtime();
        }
    }

    public abstract void onDebouncedClick();

    public abstract void onRapidClick();

    {
        this.handler = new Handler(Looper.getMainLooper());
        this.pendingClick = new Runnable() {
            public void run() {
                // The flag is not cleared after firing, but the next tap outside the window sets
                // it again anyway.
                if (DebouncedClickListener.this.clickPending) {
                    DebouncedClickListener.this.onDebouncedClick();
                }

            }
        };
    }

}
