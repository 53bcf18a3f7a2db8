/*
 * Holds one selectable classification item that the layout displays and restyles.
 */
package com.zenrarix.android.common.customview

data class ReviewImageClassificationData(
    val clssification: String,
    var isSelected: Boolean,
    var key :String ,
    val total: Int,
)
