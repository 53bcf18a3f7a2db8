/*
 * Holds one bucket folder's fields and bases its identity on vBfId alone. equals, hashCode and
 * compareTo read only that id, so two objects with different names, colors or counts but the same
 * id are equal and sort as one. The secondary constructors fill in defaults for the selection flag
 * and memo, and the shorter one also fills in the id, name and date.
 */
package com.zenrarix.android.feature.bucket.data

import java.io.Serializable

/**
 * 폴더 데이터 객체
 */
data class BucketFolderData(
    val type: BucketFolderType,

    val vBfId: String,

    var name: String,

    var colorIdx: Int,

    var restCnt: Int,

    var pinFlag: Int,

    var isSelected: Boolean,

    var memo: String,

    val formattedEnterDate: String
) : Comparable<BucketFolderData>, Serializable, Cloneable {
    /**
     * Leaves the id, name, memo and date empty, so all folders built this way share one id and
     * equals treats them as the same.
     */
    constructor(pType: BucketFolderType, colorIdx: Int) : this(pType, "", "", colorIdx, 0, 0, false, "", "")
    constructor(pType: BucketFolderType, pBfId: String, pName: String, colorIdx: Int, restCnt: Int, pinFlag: Int, formattedEnterDate: String) : this(pType, pBfId, pName, colorIdx, restCnt, pinFlag, false, "", formattedEnterDate)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (BucketFolderData::class.java != other.javaClass) return false

        return if (other is BucketFolderData) {
            vBfId == other.vBfId
        } else {
            false
        }

    }

    /**
     * Hashes only vBfId to match equals, so the mutable fields can change while the object is a
     * set member or map key.
     */
    override fun hashCode(): Int {
        return vBfId.hashCode()
    }

    override fun toString(): String {
        return "BucketFolderData{" +
                "type=" + type +
                ", vBfId=" + vBfId +
                ", name=" + name +
                ", colorIdx=" + colorIdx +
                ", restCnt=" + restCnt +
                ", pinFlag=" + pinFlag +
                '}'
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): BucketFolderData {
        // Object.clone gives a shallow field-by-field copy, and the copy equals the original
        // because vBfId is kept.
        return (super.clone() as BucketFolderData)
    }

    /**
     * Compares the id as a string, so "10" sorts before "9".
     */
    override fun compareTo(other: BucketFolderData): Int {
        return compareValues(vBfId, other.vBfId)
    }

    companion object {
        private const val TAG = "BucketFolderData"
    }
}
