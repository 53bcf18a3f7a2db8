package listener

/**
 * Taps on one photo of the image editor, by adapter position: make it the first (main) photo,
 * blur faces, rotate, delete.
 */
interface ImageActionListener {
    fun onImageMoveToFirst(position: Int)

    fun onImageBlurClicked(position: Int)

    fun onImageRotateClicked(position: Int, pVRid: String)

    fun onImageDeleteClicked(position: Int)
}
