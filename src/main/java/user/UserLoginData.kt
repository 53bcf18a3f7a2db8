/*
 * Wraps a UserData object, which Gson reads from the JSON key "user".
 */
package user

import com.google.gson.annotations.SerializedName

data class UserLoginData (
    @SerializedName("user") var user : UserData
)
