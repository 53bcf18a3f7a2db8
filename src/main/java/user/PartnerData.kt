package user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The restaurants (v_rid) that a partner account manages.
 */
data class PartnerData(
    @SerializedName("v_rid") var partnerIds: ArrayList<String> = ArrayList()
) : Serializable
