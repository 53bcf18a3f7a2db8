/*
 * Groups a bucket's name and total count with its restaurant list, and compares all three fields
 * for equality.
 */
package com.zenrarix.android.feature.bucket.rest.data

data class BucketRestDataWrapper(
    val totalCnt: Int,
    val name: String,
    val bucketRestList: ArrayList<BucketRestData>
) {

    companion object {
        private const val TAG: String = "BucketRestDataWrapper"
    }

    /**
     * The list part shows each entry through BucketRestData.toString.
     */
    override fun toString(): String {
        return "BucketRestDataWrapper{" +
                "totalCnt=$totalCnt" +
                ",name=$name" +
                ", bucketRestList=$bucketRestList" +
                '}'
    }

    /**
     * The list comparison is element by element in order, using BucketRestData.equals, so two
     * wrappers with the same ids in the same order are equal even if their memos differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BucketRestDataWrapper) return false

        if (totalCnt != other.totalCnt) return false
        if (name != other.name) return false
        if (bucketRestList != other.bucketRestList) return false

        return true
    }

    /**
     * This hash agrees with equals because the list hash combines the element hashes, which come
     * from vRid alone.
     */
    override fun hashCode(): Int {
        var result = totalCnt
        result = 31 * result + name.hashCode()
        result = 31 * result + bucketRestList.hashCode()
        return result
    }
}
