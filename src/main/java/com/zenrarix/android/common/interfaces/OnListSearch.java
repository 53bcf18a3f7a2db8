/*
 * Callback that takes a TextView's editor-action arguments and returns nothing.
 */
package com.zenrarix.android.common.interfaces;

import android.view.KeyEvent;
import android.widget.TextView;

public interface OnListSearch {

    void OnListSearch(TextView v, int actionId, KeyEvent event);
}
