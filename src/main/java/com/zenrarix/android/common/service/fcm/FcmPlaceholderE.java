/*
 * Declares an empty final class with no members of its own.
 */
package com.zenrarix.android.common.service.fcm;

public final class FcmPlaceholderE {
}
