/*
 * Single no-argument callback, onPopupClose, that implementers act on.
 */
package com.zenrarix.android.common.interfaces;

public interface OnPopupCloseCallBack {

    void onPopupClose();
}
