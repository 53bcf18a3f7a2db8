package user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson matches JSON keys by the SerializedName values, so properties can be renamed freely but
 * keys cannot. Java serialization of this class also requires PartnerData to be
 * Serializable.
 */
data class UserData(
    @SerializedName("v_uid") var vUid: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("pw") var pw: String?,
    @SerializedName("photo") var photo: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("birth") var birth: String?,
    @SerializedName("gender") var gender: String?,
    @SerializedName("email_check") var emailCheck: String?,
    @SerializedName("level") var level: String?,
    @SerializedName("fb_flag") var fbFlag: String?,
    @SerializedName("intro") var intro: String?,
    @SerializedName("phone") var phone: String?,
    @SerializedName("adult") var adult: String?,
    @SerializedName("device") var device: String?,
    @SerializedName("version") var version: String?,
    @SerializedName("is_partner") var isPartner: String?,
    @SerializedName("partner") var partner: PartnerData,
    @SerializedName("token") var token: String?
) : Serializable
