/*
 * Lists five header states: update, GPS needed, location needed, no data, and data present.
 */
package com.zenrarix.android.feature.base;

public enum MainHeaderType {
    MAIN_HEADER_UPDATE,
    MAIN_HEADER_NEED_GPS,
    MAIN_HEADER_NEED_LOCATION,
    MAIN_HEADER_NO_DATA,
    MAIN_HEADER_HAVE_DATA
}
