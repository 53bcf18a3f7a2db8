/*
 * Holds the check-in part of a photo detail payload, filled by Gson from snake_case keys; every
 * field is nullable, and the mapper reads only the memo and the date.
 */
package app.photodetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckInInfo(
    @SerializedName("check_in_anonymous_yn") val checkInAnonymousYn: String?,
    @SerializedName("check_in_dt") val checkInDt: String?,
    @SerializedName("check_in_favorite_cnt") val checkInFavoriteCnt: Int?,
    @SerializedName("check_in_favorite_last_nm") val checkInFavoriteLastNm: String?,
    @SerializedName("check_in_favorite_last_v_uid") val checkInFavoriteLastVUid: String?,
    @SerializedName("check_in_id") val checkInId: String?,
    @SerializedName("check_in_memo") val checkInMemo: String?,
    @SerializedName("check_in_my_favorites") val checkInMyFavorites: String?
) : Serializable
