/*
 * Describes one pending folder edit: its id, a replacement name that defaults to empty, and a
 * removal flag that defaults to false, all printed by toString.
 */
package com.zenrarix.android.feature.bucket.folder.list.data

data class BucketFolderEditData(
    val bfId: String,
    var changedName: String = "",
    var removeFlag: Boolean = false
) {
    companion object {
        private const val TAG = "BucketFolderEditData"
    }

    override fun toString(): String {
        return "BucketFolderEditData{" +
                "bfId=" + bfId +
                ", chagedName=" + changedName +
                ", removeFlag=" + removeFlag +
                '}'
    }
}
