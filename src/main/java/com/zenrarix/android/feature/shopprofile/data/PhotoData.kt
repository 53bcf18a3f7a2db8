/*
 * Holds one photo's three image URLs and its poster's details; only date, type and link can be
 * reassigned after construction.
 */
package com.zenrarix.android.feature.shopprofile.data

data class PhotoData (
    val thumb : String,
    val middle : String,
    val origin : String,
    val user_name : String,
    var date : String,
    var type : String,
    var link : String,
    val user_photo : String,
    val user_intro : String,
    val user_v_uid : String,
    val v_rvid : String,
    val v_ciid : String,
)
