package com.zenrarix.android.feature.main;

/**
 * Single-method callbacks that MainFragment keeps for a reselected bottom tab: home sets a
 * ConfirmCallback, the feed a CloseCallback and my page a DismissCallback. onEvent runs when the
 * tab is reselected while its child stack is empty.
 */
public final class PopupCallbacks {

    private PopupCallbacks() {
    }

    public interface ConfirmCallback {
        void onEvent();
    }

    public interface CloseCallback {
        void onEvent();
    }

    public interface DismissCallback {
        void onEvent();
    }
}
