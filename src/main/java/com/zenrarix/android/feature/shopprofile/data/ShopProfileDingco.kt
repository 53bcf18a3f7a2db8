/*
 * Holds a title with its aspect list stored as one string.
 */
package com.zenrarix.android.feature.shopprofile.data

data class ShopProfileDingco(
    val title: String,
    val aspectList: String
)
