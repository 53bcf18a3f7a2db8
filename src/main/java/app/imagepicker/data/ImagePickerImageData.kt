/*
 * Records an image's uri, path, display name, an order number defaulting to -1 and a selection
 * flag. Sorting uses displayName, and custom serialization hooks carry the uri as text.
 */
package app.imagepicker.data

import android.net.Uri
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Uri is not Serializable, so imgUri is written as its text and parsed back when read.
 */
data class ImagePickerImageData(@Transient var imgUri: Uri, val relativePath: String, val displayName: String,
                                var imgOrder: Int=-1, var isSelected: Boolean=false): Comparable<ImagePickerImageData>,
                                Serializable {
    /**
     * Case-sensitive order; records with equal names compare as zero even when the data-class
     * equals says they differ.
     */
    override fun compareTo(other: ImagePickerImageData): Int {
        return displayName.compareTo(other.displayName)
    }

    /**
     * Default fields are written first, so readObject must read them before the uri string.
     */
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        out.writeObject(imgUri.toString())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // Because imgUri is transient, default reading leaves it unset; this restores it.
        imgUri = Uri.parse(input.readObject() as String)
    }

    override fun toString(): String {
        return "ImagePickerImageData{imgUri=$imgUri, relativePath=$relativePath, displayName=$displayName, " +
                "imgOrder=$imgOrder, isSelected=$isSelected}"
    }

    companion object {
        private const val TAG = "ImagePickerImageData"
    }
}
