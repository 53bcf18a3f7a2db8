/*
 * NetworkRunnable's main-thread handler picks onSuccessResult or onFailResult by the response
 * code.
 */
package com.zenrarix.android.common.network.listener;

import com.zenrarix.android.common.network.datamodel.NetworkData;

public interface NetworkResultListener {
    void onResult(NetworkData networkData);
    void onSuccessResult(NetworkData networkData);
    void onFailResult(NetworkData networkData);
}
