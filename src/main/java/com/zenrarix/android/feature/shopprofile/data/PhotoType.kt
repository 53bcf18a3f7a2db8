/*
 * Pairs a photo category key and title with its count in total.
 */
package com.zenrarix.android.feature.shopprofile.data

data class PhotoType (
    val key : String,
    val title : String,
    val total : Int
)
