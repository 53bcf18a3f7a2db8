/*
 * Pairs a string type tag with a payload that can be of any type.
 */
package app.review.data

data class ImageDataWrapper(val type: String, val data: Any) {

    override fun toString(): String {
        // Output starts with NAME, not the class name.
        return "${NAME}{type=$type, data=$data}"
    }

    companion object {
        const val NAME: String = "ReviewWriteImageDataWrapper"
        const val IMAGE_ADD: String = "image_add"
        const val IMAGE_KEY: String = "image"
    }
}
