/*
 * Returns a new NotificationChannelGroup for the given id and display name, a class that needs API
 * 26.
 */
package com.zenrarix.android.common.service.fcm;

import android.app.NotificationChannelGroup;

public final class NotificationChannelGroupFactory {
    public static NotificationChannelGroup createChannelGroup(String id, CharSequence name) {
        return new NotificationChannelGroup(id, name);
    }
}
