/*
 * Callback that passes a badge type and its total count as ints.
 */
package com.zenrarix.android.common.interfaces;

public interface OnTabBadge {

    void onSetBadgeCount(int type, int total);
}
