package user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The account that a verified phone already belongs to: its name, photo and join date.
 */
data class PhoneAuthResult(
    @SerializedName("name") var name: String?,
    @SerializedName("photo") var profileImageUrl: String?,
    @SerializedName("reg_dt") var regDt: String?
) : Serializable
