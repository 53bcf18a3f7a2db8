/*
 * Three outcomes of loading a photo detail: parsed data, nothing, or an error message.
 */
package app.photodetail

sealed class PhotoResult {
    data class Success(val data: PhotoDetail) : PhotoResult()
    object Empty : PhotoResult()
    data class Error(val message: String) : PhotoResult()
}
