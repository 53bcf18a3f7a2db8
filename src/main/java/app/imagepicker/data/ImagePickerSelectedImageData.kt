/*
 * Pairs an image record with two integer indices, galleryIdx and imgIdx; equality and hashing come
 * from the data class.
 */
package app.imagepicker.data

data class ImagePickerSelectedImageData(val imageData: ImagePickerImageData, val galleryIdx: Int, val imgIdx: Int) {
    override fun toString(): String {
        return "ImagePickerSelectedImageData{imageData=$imageData, galleryIdx=$galleryIdx, imgIdx=$imgIdx}"
    }

    companion object {
        private const val TAG = "ImagePickerSelectedImageData"
    }
}
