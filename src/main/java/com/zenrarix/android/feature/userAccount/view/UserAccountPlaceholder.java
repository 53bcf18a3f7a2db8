/*
 * Declares an empty final class with no members or behavior.
 */
package com.zenrarix.android.feature.userAccount.view;

public final class UserAccountPlaceholder {}
