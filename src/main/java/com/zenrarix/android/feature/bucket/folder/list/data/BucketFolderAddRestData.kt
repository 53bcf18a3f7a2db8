/*
 * Pairs a folder id with a mode string that can be changed later and defaults to empty; toString
 * prints both.
 */
package com.zenrarix.android.feature.bucket.folder.list.data

data class BucketFolderAddRestData(
    val bfId: String,
    var mode: String = ""
) {
    companion object {
        private const val TAG = "BucketFolderAddRestData"
    }

    override fun toString(): String {
        return "BucketFolderAddRestData{" +
                "bfId=" + bfId +
                ", mode=" + mode +
                '}'
    }
}
