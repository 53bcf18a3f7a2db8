/*
 * Holds one gallery folder's name and image paths; equality and sorting use only the name.
 */
package com.zenrarix.android.feature.photopicker.data

data class GalleryData(val directoryName: String) : Comparable<GalleryData> {
    val imagePaths = arrayListOf<String>()

    override fun compareTo(other: GalleryData): Int {
        return compareValues(this.directoryName, other.directoryName)
    }
}
