/*
 * Holds images, an integer point and an info text.
 */
package app.review.data

import app.image.UploadImageData

data class ImageInfoData(
    val images : ArrayList<UploadImageData>,
    val point: Int,
    val infoText: String
) {
    override fun toString(): String {
        // These labels differ from the property names: images prints as imgList, point as
        // imagePoint, infoText as deny.
        return "${NAME}{imgList=$images, imagePoint=$point, deny=$infoText}"
    }

    companion object {
        private const val NAME: String = "ReviewWriteImageInfoData"
    }
}
