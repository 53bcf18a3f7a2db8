/*
 * Models one review image as parsed from JSON, with URLs for three image sizes, its width and
 * height as strings, the posting user's name and profile image, and a registration date.
 */
package app.image

import com.google.gson.annotations.SerializedName

data class ReviewImageData(
    val type: String = "",
    @SerializedName("origin") val origin: String,
    @SerializedName("thumb") val thumb: String,
    @SerializedName("middle") val middle: String,
    @SerializedName("width") val width: String,
    @SerializedName("height") val height: String,
    @SerializedName("user_nm") var userNm: String,
    @SerializedName("user_profile_img") val userProfileImg: String,
    @SerializedName("reg_dt") var regDt: String = "",
    val vRVID: String,
    val vCIID: String
) {

    /**
     * Prints only the type, size, user name and date, leaving out every image URL and id, so log
     * lines stay short.
     */
    override fun toString(): String {
        return "ReviewImageData{type=$type, width=$width, height=$height, userNm=$userNm, regDt=$regDt}"
    }
}
