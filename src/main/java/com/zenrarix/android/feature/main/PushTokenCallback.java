/*
 * Receives the reply to the push token save that MainActivity.onResume sends, and only logs the
 * server message, tagged as success or failure.
 */
package com.zenrarix.android.feature.main;

import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.util.ULog;

class PushTokenCallback implements NetworkResultListener {
  final MainActivity activity;

  PushTokenCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(NetworkData networkData) {

  }

  @Override
  public void onSuccessResult(NetworkData networkData) {
    ULog.d("MainActivity_setPushToken_success", "networkData.mMessage="+networkData.mMessage);
  }

  @Override
  public void onFailResult(NetworkData networkData) {
    ULog.d("MainActivity_setPushToken_fail", "networkData.mMessage="+networkData.mMessage);
  }
}
