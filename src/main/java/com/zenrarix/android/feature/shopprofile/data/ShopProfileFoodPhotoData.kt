/*
 * Bundles photo types, a name, a selected tab value and photo entries.
 */
package com.zenrarix.android.feature.shopprofile.data

import java.util.ArrayList

data class ShopProfileFoodPhotoData(
    val type: ArrayList<PhotoType>,
    val name: String,
    val selectedTab: String,
    val data: ArrayList<PhotoData>
)
