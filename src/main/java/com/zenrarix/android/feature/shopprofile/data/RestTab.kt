/*
 * Holds a tab's title and type, compared by value as a data class.
 */
package com.zenrarix.android.feature.shopprofile.data

data class RestTab(
    val title : String,
    val type : String
)
