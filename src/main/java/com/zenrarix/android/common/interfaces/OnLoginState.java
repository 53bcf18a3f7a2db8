/*
 * Callback that reports a login state as a single boolean.
 */
package com.zenrarix.android.common.interfaces;

public interface OnLoginState {

    void OnLoginState(boolean isLogin);
}
