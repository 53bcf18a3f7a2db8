package com.zenrarix.android.common.upload.listener;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

/**
 * Receives callbacks for state changes, progress and errors of a transfer.
 */
public interface UploadListener {
    /**
     * Invoked when there is a state change for the transfer.
     *
     * @param id
     *                The ID of the transfer being updated.
     * @param state
     *                The new state of the transfer.
     */
    public void onStateChanged(int id, TransferState state, int arg1, int arg2, int arg3);

    /**
     * Invoked when there is progress being updated for the transfer.
     *
     * @param id
     *                The ID of the transfer being updated.
     * @param bytesCurrent
     *                The number of bytes that have currently been transferred.
     * @param bytesTotal
     *                The total number of bytes to be transferred.
     */
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal);

    /**
     * Invoked when an error occurs for the transfer.
     *
     * @param id
     *                The ID of the transfer.
     * @param ex
     *                The exception that occurred.
     */
    public void onError(int id, Exception ex);
}
