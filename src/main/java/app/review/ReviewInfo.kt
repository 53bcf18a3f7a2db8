/*
 * Holds one review record, a visit's review with its scores, text, keywords, images, favorite
 * counts and restaurant details, as read from JSON through Gson field names, with a shallow clone
 * and a hand-written text dump for logging.
 */
package app.review

import app.image.ReviewImageData
import com.google.gson.annotations.SerializedName

data class ReviewInfo(
    @SerializedName("v_uid")
    val vUid: String,

    @SerializedName("v_rvid")   // 방문기록 고유번호
    val vRVid: String,

    @SerializedName("rv_id")    // 리뷰 고유번호
    val rVid: String,

    @SerializedName("review_dt")
    val reviewDt: String,

    val reviewRealDt: String,

    @SerializedName("review_total_score")
    val totalScore: Float,

    @SerializedName("review_taste_score")
    val tasteScore: String,

    @SerializedName("review_price_score")
    val priceScore: String,

    @SerializedName("review_service_score")
    val serviceScore: String,

    @SerializedName("review_clean_score")
    val cleanScore: String,

    @SerializedName("review_cont")
    val cont: String = "",

    @SerializedName("review_keyword")
    val keyword: ArrayList<String>,

    @SerializedName("review_img")
    var img: ArrayList<ReviewImageData>,

    var position: Int = 0,

    @SerializedName("review_favorite_cnt")
    var favoriteCnt: Int,

    @SerializedName("review_favorite_last_nm")
    var favoriteLastNm: String,

    @SerializedName("review_favorite_last_v_uid")
    var favoriteLastVUid: String,

    @SerializedName("my_score")
    val myScore: String,

    @SerializedName("my_favorites")
    var myFavorites: String,

    @SerializedName("v_rid")    // 맛집 고유번호
    val vRid: String,

    @SerializedName("rest_nm")
    val restNm: String,

    @SerializedName("rest_img")
    val restImg: String,

    @SerializedName("rest_area")
    val restArea: String = "",

    @SerializedName("rest_distance")
    val restDistance: String,

    @SerializedName("order_menu")
    val orderMenu: ArrayList<String>,

    var userNm: String = "",

    @SerializedName("has_bucket_flag")
    var hasBucketFlag: String = "0",

    val priority:Int = 0,

    @SerializedName("aspect_list")
    var aspectList: ArrayList<FeedAspectData> = ArrayList(),

    @SerializedName("check_in_cnt")
    val checkInCnt: String = "",

    @SerializedName("review_cnt")
    val reviewCnt: Int = 0
) : Cloneable {

    // Object.clone copies fields one to one, so the copy shares the same keyword, img, orderMenu
    // and aspectList lists with the original. Adding to img in the copy also changes the original,
    // but assigning a new list or a new favoriteCnt to the copy does not. Cloneable on the class
    // keeps Object.clone from throwing CloneNotSupportedException.
    public override fun clone(): ReviewInfo {
        return super.clone() as ReviewInfo
    }

    override fun toString(): String {
        // This replaces the data class's generated toString and labels the output ReviewInfoData
        // with renamed keys such as reviewTotalScore. It leaves out restImg, position and
        // priority, and prints each list through its own toString.
        return "ReviewInfoData{" +
                "vUid=" + vUid +
                ", vRVid=" + vRVid +
                ", rVid=" + rVid +
                ", reviewDt=" + reviewDt +
                ", reviewRealDt=" + reviewRealDt +
                ", reviewTotalScore=" + totalScore +
                ", reviewTasteScore=" + tasteScore +
                ", reviewPriceScore=" + priceScore +
                ", reviewServiceScore=" + serviceScore +
                ", reviewCleanScore=" + cleanScore +
                ", reviewCont=" + cont +
                ", reviewKeyword=" + keyword +
                ", reviewFavoriteCnt=" + favoriteCnt +
                ", reviewFavoriteLastNm=" + favoriteLastNm +
                ", reviewFavoriteLastVUid=" + favoriteLastVUid +
                ", myScore=" + myScore +
                ", myFavorites=" + myFavorites +
                ", vRid=" + vRid +
                ", restNm=" + restNm +
                ", restArea=" + restArea +
                ", restDistance=" + restDistance +
                ", orderMenu=" + orderMenu +
                ", userNm=" + userNm +
                ", hasBucketFlag=" + hasBucketFlag +
                ",aspectList=" + aspectList +
                ", checkInCnt=" + checkInCnt +
                ", reviewCnt=" + reviewCnt +
                ", reviewImg=" + img +
                '}'
    }
}
