/*
 * Holds one section of similar RestItem entries with its title, type and count, plus tab options
 * and a mutable selected tab index starting at 0.
 */
package com.zenrarix.android.feature.shopprofile.data

data class ShopProfileSimilar(val title:String,
                              val rest_list:ArrayList<RestItem>,
                              val type:String,
                              val rest_cnt:Int,
                              var selectedTabPos: Int = 0,
                              var options:ArrayList<RestTab>)
