/*
 * Callback a bottom popup's owner implements to receive the chosen button's id.
 */
package com.zenrarix.android.common.interfaces;

public interface OnBottomPopup {

    void OnSelectButton(int buttonId);
}
