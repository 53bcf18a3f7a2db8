/*
 * Holds one review entry with paging counters, author info and a ban flag, and supports copying
 * through clone.
 */
package com.zenrarix.android.feature.shopprofile.data

import app.review.ReviewInfo
import app.review.ReviewUserInfoData

data class ShopProfileInfoReviewData (
    var page: Int = 0,
    val totalCnt: Int = 0,
    val totalPage: Int =0,
    val userInfoData: ReviewUserInfoData,
    var reviewInfoData: ReviewInfo,
    var banFlag: Boolean = false): Cloneable {
    override fun toString(): String {
        return "ShopProfileInfoReviewData{page=$page, totalCnt=$totalCnt, totalPage=$totalPage, userInfoData=$userInfoData, reviewInfoData=$reviewInfoData, banFlag=$banFlag}"
    }

    /**
     * super.clone() copies shallowly, so the copy shares its userInfoData and reviewInfoData
     * objects with the original.
     */
    public override fun clone(): ShopProfileInfoReviewData {
        return super.clone() as ShopProfileInfoReviewData
    }
}
