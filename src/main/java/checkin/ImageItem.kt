package checkin

/**
 * One cell of the check-in photo strip: type "image" carries an UploadImageData in data,
 * "image_add" is the add-photo cell and carries nothing of use.
 */
data class ImageItem(
    val type: String,
    val data: Any
)
