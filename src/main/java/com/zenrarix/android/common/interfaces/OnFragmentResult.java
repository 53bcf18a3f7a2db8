/*
 * Callback that delivers a request code and a result Bundle to its implementer.
 */
package com.zenrarix.android.common.interfaces;

import android.os.Bundle;

public interface OnFragmentResult {
    void onFragmentResult(int requestCode, Bundle bundle);
}
