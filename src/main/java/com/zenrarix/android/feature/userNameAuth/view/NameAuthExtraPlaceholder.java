/*
 * Declares an empty final class with no members or behavior.
 */
package com.zenrarix.android.feature.userNameAuth.view;

public final class NameAuthExtraPlaceholder {}
