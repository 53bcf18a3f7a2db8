package identity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What kcpAuth returns for a real-name check: the KCP certificate number that kcpVerifyAuth sends
 * back with the SMS code, and the carrier id the request was made for. A resend replaces perCertNo.
 */
data class KcpData(
    @SerializedName("per_cert_no") var perCertNo: String = "",
    @SerializedName("comm_id") val commIdRaw: String = ""
) : Serializable
