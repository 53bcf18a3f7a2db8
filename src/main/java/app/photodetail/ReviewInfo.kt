/*
 * Holds one review parsed by Gson from JSON, each property bound to its JSON key by
 * @SerializedName, and Serializable for Java serialization.
 */
package app.photodetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties are nullable, so a missing key leaves null; only the total score is a Float, and
 * the Any? fields take whatever Gson builds, e.g. Double for a JSON number.
 */
data class ReviewInfo(
    @SerializedName("review_cont") val reviewCont: String?,
    @SerializedName("review_dt") val reviewDt: String?,
    @SerializedName("review_favorite_cnt") val reviewFavoriteCnt: String?,
    @SerializedName("review_favorite_last_nm") val reviewFavoriteLastNm: Any?,
    @SerializedName("review_favorite_last_v_uid") val reviewFavoriteLastVUid: Any?,
    @SerializedName("review_id") val reviewId: String?,
    @SerializedName("review_keyword") val reviewKeyword: List<String>?,
    @SerializedName("review_order_menu") val reviewOrderMenu: List<String>?,
    @SerializedName("review_my_favorites") val reviewMyFavorites: String?,
    @SerializedName("review_price_score") val reviewPriceScore: String?,
    @SerializedName("review_service_score") val reviewServiceScore: String?,
    @SerializedName("review_taste_score") val reviewTasteScore: String?,
    @SerializedName("review_total_score") val reviewTotalScore: Float?,
    @SerializedName("review_clean_score") val reviewCleanScore: String?
) : Serializable
