/*
 * Holds the reply to a folder-add request: a total count, the new folder's id, and the folder list
 * that the view model publishes after success.
 */
package com.zenrarix.android.feature.bucket.folder.manage.data

import com.zenrarix.android.feature.bucket.data.BucketFolderData

data class BucketFolderAddData(
    val totalCnt: Int,
    val addId: String,
    val list: ArrayList<BucketFolderData>
) {
    override fun toString(): String {
        return "BucketFolderAddData{totalCnt=$totalCnt, addId=$addId, list=$list"
    }

    companion object {
        private const val TAG = "BucketFolderAddData"
    }
}
