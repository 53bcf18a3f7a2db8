/*
 * Groups two restaurant entry shapes under one sealed parent, so an exhaustive when over RestItem
 * must handle both.
 */
package com.zenrarix.android.feature.shopprofile.data

sealed class RestItem {

    /**
     * Adds sim and rest_review_score beside r_score; main_photo is a single string.
     */
    data class SimilarItem(
        val distance : String,
        val main_photo : String,
        val primary_rn : String,
        val r_score : Double,
        val rest_review_score : Double,
        val sim : Double,
        val v_rid : String,
        val review : String,
        val area : String,
        val main_food : String
    ) : RestItem()

    /**
     * Here main_photo is a list, and there is no sim score.
     */
    data class RestNearItem(
        val distance : String,
        val main_photo : ArrayList<String>,
        val primary_rn : String,
        val r_score : Double,
        val area : String,
        val main_food : String,
        val review : String,
        val v_rid : String
    ) : RestItem()
}
