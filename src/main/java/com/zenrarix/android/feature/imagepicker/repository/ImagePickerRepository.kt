/*
 * Lists every external-storage image from MediaStore on the IO dispatcher and groups the images
 * into galleries by parent folder name. requestGalleryData picks a RELATIVE_PATH query on Android
 * 10 (Q) and later, and a parse of the absolute DATA path before that. Both build the same shape:
 * rows come newest ID first, each image joins its folder's gallery and the combined gallery, and
 * the combined gallery is put at index 0.
 */
package com.zenrarix.android.feature.imagepicker.repository

import android.app.Application
import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.imagepicker.data.ImagePickerGalleryData
import app.imagepicker.data.ImagePickerImageData

class ImagePickerRepository(private val application: Application) {

    companion object {
        private const val TAG = "ImagePickerRepository"
    }

    /**
     * Keeps the content-resolver query off the caller's thread; a null cursor yields an empty
     * list.
     */
    suspend fun requestGalleryData(lat: Double, lng: Double): ArrayList<ImagePickerGalleryData> = withContext(Dispatchers.IO) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            queryGalleriesApi29(lat, lng)
        } else {
            queryGalleriesLegacy(lat, lng)
        }
    }

    /**
     * RELATIVE_PATH is the folder relative to the storage volume, ending in a slash, such as
     * "DCIM/Camera/".
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun queryGalleriesApi29(centerLat: Double, centerLng: Double): ArrayList<ImagePickerGalleryData> {
        val gList = ArrayList<ImagePickerGalleryData>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.RELATIVE_PATH,
            MediaStore.Images.Media.DISPLAY_NAME
        )
        // Sorting by _ID descending puts newer-inserted images first in every gallery's imgList.
        val cursor = application.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null, null,
            "${MediaStore.Images.Media._ID} DESC"
        )

        cursor?.use {
            val allGallery = ImagePickerGalleryData("전체보기")
            val idCol = it.getColumnIndex(MediaStore.Images.Media._ID)
            val pathCol = it.getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH)
            val nameCol = it.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)

            while (it.moveToNext()) {
                val id = it.getLong(idCol)
                val imgUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                val relPath = it.getString(pathCol)
                val dispName = it.getString(nameCol)
                val data = ImagePickerImageData(imgUri, relPath, dispName)

                // Splitting "DCIM/Camera/" gives [DCIM, Camera, ""], so the second-to-last part,
                // Camera, is the folder; a path without a slash gives one part, and the image
                // joins only the combined gallery.
                val paths = relPath.split("/")
                if (paths.size >= 2) {
                    val dirName = paths[paths.size - 2]
                    // Matching on dirName alone merges same-named folders, so DCIM/Camera and
                    // Pictures/Camera share one gallery.
                    val idx = gList.indexOfFirst { gd -> gd.dirName == dirName }
                    if (idx == -1) {
                        val newGallery = ImagePickerGalleryData(dirName)
                        newGallery.imgList.add(data)
                        gList.add(newGallery)
                    } else {
                        gList[idx].imgList.add(data)
                    }
                }
                allGallery.imgList.add(data)
            }
            // Galleries were appended in order of their newest image, so reversing puts the
            // gallery whose newest image is oldest first, after the combined gallery.
            gList.reverse()
            gList.add(0, allGallery)
        }
        return gList
    }

    /**
     * Rebuilds relPath and dispName from the last two parts of the absolute path:
     * "/storage/emulated/0/DCIM/Camera/a.jpg" gives "Camera/" and "a.jpg", so relPath holds only
     * the parent folder.
     */
    private fun queryGalleriesLegacy(centerLat: Double, centerLng: Double): ArrayList<ImagePickerGalleryData> {
        val gList = ArrayList<ImagePickerGalleryData>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA
        )
        val cursor = application.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null, null,
            "${MediaStore.Images.Media._ID} DESC"
        )

        cursor?.use {
            val allGallery = ImagePickerGalleryData("전체보기")
            val idCol = it.getColumnIndex(MediaStore.Images.Media._ID)
            val dataCol = it.getColumnIndex(MediaStore.Images.Media.DATA)

            while (it.moveToNext()) {
                val id = it.getLong(idCol)
                val imgUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                val absPath = it.getString(dataCol)
                val paths = absPath.split("/")
                // Unlike the Q query, an image whose path splits into fewer than two parts is left
                // out of the combined gallery too.
                if (paths.size >= 2) {
                    val relPath = paths[paths.size - 2] + "/"
                    val dispName = paths[paths.size - 1]
                    val data = ImagePickerImageData(imgUri, relPath, dispName)
                    val dirName = paths[paths.size - 2]
                    val idx = gList.indexOfFirst { gd -> gd.dirName == dirName }
                    if (idx == -1) {
                        val newGallery = ImagePickerGalleryData(dirName)
                        newGallery.imgList.add(data)
                        gList.add(newGallery)
                    } else {
                        gList[idx].imgList.add(data)
                    }
                    allGallery.imgList.add(data)
                }
            }
            // Same ordering as the Q query: folder galleries reversed, combined gallery at index
            // 0.
            gList.reverse()
            gList.add(0, allGallery)
        }
        return gList
    }
}
