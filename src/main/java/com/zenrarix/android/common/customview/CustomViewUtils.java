/*
 * Declares a final class with no members, fields or methods.
 */
package com.zenrarix.android.common.customview;

public final class CustomViewUtils {

}
