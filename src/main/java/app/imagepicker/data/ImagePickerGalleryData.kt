/*
 * Names a directory and holds its image records; galleries sort by case-sensitive lexicographic
 * comparison of dirName alone.
 */
package app.imagepicker.data

data class ImagePickerGalleryData(val dirName: String, val imgList: ArrayList<ImagePickerImageData> = arrayListOf()): Comparable<ImagePickerGalleryData> {
    override fun compareTo(other: ImagePickerGalleryData): Int {
        return  dirName.compareTo(other.dirName)
    }

    override fun toString(): String {
        return "ImagePickerGalleryData{dirName=$dirName, imgList=$imgList}"
    }

    companion object {
        private const val TAG = "ImagePickerGalleryData"
    }
}
