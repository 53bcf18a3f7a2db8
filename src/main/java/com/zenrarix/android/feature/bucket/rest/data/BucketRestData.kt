/*
 * Holds one restaurant entry for a bucket list and is Serializable so it can be passed as a whole
 * object. Both secondary constructors build searchText by joining name, branch, area, main food
 * and address with newlines and running the result through TextUtils2.decomposeHangul. equals,
 * hashCode and compareTo all look only at vRid, so sets, maps and sorting treat entries with the
 * same id as one, even when memo or selection differs.
 */
package com.zenrarix.android.feature.bucket.rest.data

import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import java.io.Serializable

/**
 * memo, isSelected and isClamped are mutable, and because equality ignores them, changing them
 * does not disturb hash-based collections.
 */
data class BucketRestData(
    val vRid: String,
    val nm: String,
    val branch: String,
    val area: String,
    val mainFood: String,
    val address: String,
    val image: String,
    val lat: Float,
    val lng: Float,
    var memo: String = "",
    val distance: Float = -1f,
    val strDistance: String = "",
    val searchText: String = "",
    var isSelected: Boolean = false,
    var isClamped: Boolean = false
) : Serializable, Comparable<BucketRestData> {

    companion object {
        private const val TAG: String = "BucketRestData"
    }

    constructor(
        pVRid: String,
        pNm: String,
        pBranch: String,
        pArea: String,
        pMainFood: String,
        pAddress: String,
        pImage: String,
        pLat: Float,
        pLng: Float,
        pMemo: String,
        pDistance: Float,
        pStrDistance: String
    ) : this(
        vRid = pVRid,
        nm = pNm,
        branch = pBranch,
        area = pArea,
        mainFood = pMainFood,
        address = pAddress,
        image = pImage,
        lat = pLat,
        lng = pLng,
        memo = pMemo,
        distance = pDistance,
        strDistance = pStrDistance,
        searchText = TextUtils2.decomposeHangul("$pNm\n$pBranch\n$pArea\n$pMainFood\n$pAddress".trim()),
        isSelected = false
    )

    /**
     * Identical to the previous constructor except that the caller supplies isSelected instead of
     * it being forced to false.
     */
    constructor(
        pVRid: String,
        pNm: String,
        pBranch: String,
        pArea: String,
        pMainFood: String,
        pAddress: String,
        pImage: String,
        pLat: Float,
        pLng: Float,
        pMemo: String,
        pDistance: Float,
        pStrDistance: String,
        isSelected: Boolean
    ) : this(
        vRid = pVRid,
        nm = pNm,
        branch = pBranch,
        area = pArea,
        mainFood = pMainFood,
        address = pAddress,
        image = pImage,
        lat = pLat,
        lng = pLng,
        memo = pMemo,
        distance = pDistance,
        strDistance = pStrDistance,
        searchText = TextUtils2.decomposeHangul("$pNm\n$pBranch\n$pArea\n$pMainFood\n$pAddress".trim()),
        isSelected = isSelected
    )

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other == null -> return false
            javaClass != other.javaClass -> return false
            else -> {
                return when (other) {
                    is BucketRestData -> vRid == other.vRid
                    else -> false
                }
            }
        }
    }

    override fun hashCode(): Int {
        return vRid.hashCode()
    }

    /**
     * searchText, isSelected and isClamped are left out of this text.
     */
    override fun toString(): String {
        return "BucketRestData{vRid=$vRid, nm=$nm, branch=$branch, area=$area, mainFood=$mainFood, address=$address, lat=$lat, lng=$lng, memo=$memo, distance=$distance, strDistance=$strDistance, image=$image}"
    }

    /**
     * Ordering is plain string order on vRid, so "10" sorts before "9".
     */
    override fun compareTo(other: BucketRestData): Int {
        return compareValues(vRid, other.vRid)
    }
}
