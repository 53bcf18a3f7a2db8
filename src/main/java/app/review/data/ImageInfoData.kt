package app.review.data

import app.image.UploadImageData

/**
 * imgList is kept by reference, so later edits to that list show here.
 */
data class ImageInfoData(
    val imgList : ArrayList<UploadImageData>,
    val imagePoint: Int,
    val deny: String
) {
    override fun toString(): String {
        return "${NAME}{imgList=$imgList, imagePoint=$imagePoint, deny=$deny}"
    }

    companion object {
        private const val NAME: String = "ReviewWriteImageInfoData"
    }
}
