/*
 * Holds the nested user_level object; it must be Serializable so serializing a UserInfo that
 * contains it succeeds.
 */
package app.photodetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserLevel(
    @SerializedName("cd") val cd: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("text") val text: String?
) : Serializable
