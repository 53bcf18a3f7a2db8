/*
 * Holds a titled list of bucket folders with a fixed maxCnt and dataCnt and totalCnt that callers
 * may change after construction.
 */
package com.zenrarix.android.feature.mydaco.data

import com.zenrarix.android.feature.bucket.data.BucketFolderData

data class MyDacoBucketFolderData(
    val title: String,
    val maxCnt: Int,
    var dataCnt: Int,
    var totalCnt: Int,
    val bucketFolderList:  ArrayList<BucketFolderData>
) {
    /**
     * Because this is a data class, changing dataCnt or totalCnt also changes its equals and
     * hashCode results.
     */
    override fun toString(): String {
        return "MyDacoBucketFolderData{" +
                "title=" + title + ", " +
                "maxCnt=" + maxCnt + ", " +
                "dataCnt=" + dataCnt + ", " +
                "totalCnt=" + totalCnt + ", " +
                "bucketFolderList=" + bucketFolderList +
            "}"
    }

    companion object {
        private const val TAG = "MyDacoBucketFolderData"
    }
}
