/*
 * Provides a static init method whose empty body makes each call a no-op.
 */
package com.zenrarix.android.common.service.fcm;

public final class NotificationChannelInit {
    public static void init() {
    }
}
