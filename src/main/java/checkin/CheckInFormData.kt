package checkin

import app.image.UploadImageData

/**
 * The check-in form as the server sends it (API_CHECK_IN mode "form"): an empty checkInId means a
 * new check-in.
 */
data class CheckInFormData(
    val checkInId: String,
    val restaurantName: String,
    val userName: String,
    val description: String,
    val comment: String,
    val foodImages: ArrayList<UploadImageData>,
    val menuImages: ArrayList<UploadImageData>,
    val isAnonymous: Boolean
)
