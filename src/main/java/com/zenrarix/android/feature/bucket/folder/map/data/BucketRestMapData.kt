/*
 * Holds one restaurant record decoded from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName and folder entries nested as BucketFolderMapData objects. Implementing
 * Serializable lets an instance go through Java object serialization.
 */
package com.zenrarix.android.feature.bucket.folder.map.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only branch is declared nullable, but Gson does not check Kotlin nullability, so a key missing
 * from the JSON can leave any other property null. Memo is the only var, so it is the one property
 * that can change after decoding.
 */
data class BucketRestMapData(
    @SerializedName("r_id")
    val r_id: String,
    @SerializedName("v_rid")
    val v_rid: String,
    @SerializedName("rn")
    val rn: String, //(식당 이름)
    @SerializedName("branch")
    val branch: String?, //(식당 브런치 이름)
    @SerializedName("area")
    val area: String, //(지역)
    @SerializedName("main_food")
    val main_food: String, //(메인 음식)
    @SerializedName("address")
    val address: String, //(식당 주소)
    @SerializedName("lat")
    val lat: Double, //(좌표_Lat)
    @SerializedName("lng")
    val lng: Double, //(좌표_Lng)
    @SerializedName("rating")
    val rating: Double, //(평점)
    @SerializedName("score")
    val score: Int, //(점수)
    @SerializedName("keyword")
    val keyword: String, //(키워드(태그))
    @SerializedName("folders")
    val folders: ArrayList<BucketFolderMapData>, // 폴더 정보들
    @SerializedName("image")
    val image: String, // 대표 이미지
    @SerializedName("image_list")
    val image_list: ArrayList<String>,
    @SerializedName("review_cont")
    val review_cont: String, // 리뷰
    @SerializedName("review_count")
    val review_count: Int, // 리뷰 개수
    @SerializedName("memo")
    var memo: String,
    @SerializedName("enter_date")
    val enter_date: String,
    @SerializedName("open_status")
    val open_status: String
): Serializable
