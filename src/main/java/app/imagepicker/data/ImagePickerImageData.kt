package app.imagepicker.data

import android.net.Uri
import java.io.Serializable

data class ImagePickerImageData(val imgUri: Uri, val relativePath: String, val displayName: String,
                                var imgOrder: Int=-1, var isSelected: Boolean=false): Comparable<ImagePickerImageData>,
                                Serializable {
    /**
     * Orders by displayName alone. Equality and hashCode cover every field, including the mutable
     * imgOrder and isSelected, so mutating an instance held in a hash set misplaces it.
     */
    override fun compareTo(other: ImagePickerImageData): Int {
        return displayName.compareTo(other.displayName)
    }

    override fun toString(): String {
        return "ImagePickerImageData{imgUri=$imgUri, relativePath=$relativePath, displayName=$displayName, " +
                "imgOrder=$imgOrder, isSelected=$isSelected}"
    }

    companion object {
        private const val TAG = "ImagePickerImageData"
    }
}
