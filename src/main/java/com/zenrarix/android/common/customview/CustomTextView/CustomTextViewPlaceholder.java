/*
 * Empty final class with no members, state or behavior.
 */
package com.zenrarix.android.common.customview.CustomTextView;

public final class CustomTextViewPlaceholder {
}
