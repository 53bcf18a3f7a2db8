/*
 * Carries one request and its outcome: callers fill URL, params, listener and request code, and
 * NetworkRunnable writes response code and message back.
 */
package com.zenrarix.android.common.network.datamodel;

import androidx.annotation.NonNull;

import com.zenrarix.android.common.network.listener.NetworkResultListener;

import java.util.HashMap;

public class NetworkData {
    public static final int NETWORK_FAIL = -1;

    public NetworkResultListener mListener;
    public boolean mIsShowLoading;
    public int mRequestCode;
    public int mResponseCode;
    public String mUrl;
    public String mMessage;
    public HashMap<String, Object> mParams;
    public long mId;

    public boolean isValiddData() {
        // Needs a URL, a listener and a request code of 0 or more; -1 (NETWORK_FAIL) fails the
        // check.
        return mUrl != null && mListener != null && mRequestCode > NETWORK_FAIL;
    }

    @NonNull
    @Override
    public String toString() {
        return "NetworkData{" +
                "mRequestCode=" + mRequestCode +
                ", mResponseCode=" + mResponseCode +
                ", mMessage=" + mMessage +
                ", mParams=" + mParams +
                ", mId=" + mId +
                '}';
    }
}
