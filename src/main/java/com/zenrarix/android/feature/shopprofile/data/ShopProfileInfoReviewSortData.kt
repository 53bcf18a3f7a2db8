/*
 * Pairs a sort option's display text with its code; both fields can be reassigned.
 */
package com.zenrarix.android.feature.shopprofile.data

data class ShopProfileInfoReviewSortData(
    var sortText: String,
    var sortCode: String
)
