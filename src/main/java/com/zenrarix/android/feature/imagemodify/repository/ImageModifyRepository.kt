/*
 * Turns photos into bitmaps from a local path or a URL, blurs chosen regions, runs ML Kit face
 * detection, rotates stored image files and writes bitmaps into cache folders. Every public
 * suspend method except requestBlurBitmap and requestFaceDetection on null input does its work on
 * the IO dispatcher. Decoding a bitmap wider than 100 pixels also sets the minimum face size,
 * which the face detector options read only when they are first built. So callers decode before
 * their first requestFaceDetection call if that value should apply. The blur file fields that
 * saveBlurBitmapToCache writes onto a photo later decide whether requestRotateImage rotates one
 * file or two.
 */
package com.zenrarix.android.feature.imagemodify.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import app.image.UploadImageData
import com.zenrarix.android.common.util.FileUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.common.util.image.ImageEditor
import com.zenrarix.android.common.util.image.ImageUtil
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URL
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageModifyRepository(private val mContext: Context) {

    /**
     * Read only once, when faceDetectorOptions is first built; later changes do not reach options
     * already built.
     */
    private var minFaceSize = 0.1f

    private fun createDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    private fun createExifDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy:MM:dd HH:mm:ss")
    }

    private fun createFileUtil(): FileUtil {
        return FileUtil(mContext)
    }

    private fun createImageUtil(): ImageUtil {
        return ImageUtil(mContext)
    }

    private fun createFaceDetectorOptions(): FaceDetectorOptions {
        return FaceDetectorOptions.Builder().apply {
            setPerformanceMode(2)
            setLandmarkMode(1)
            setClassificationMode(1)
            setMinFaceSize(minFaceSize)
            enableTracking()
        }.build()
    }

    private fun createImageEditor(): ImageEditor {
        return ImageEditor(15)
    }

    /**
     * The lazy helpers are built on first use and then reused for the life of this repository.
     */
    private val fileUtil: FileUtil by lazy { createFileUtil() }
    private val imageUtil: ImageUtil by lazy { createImageUtil() }
    private val exifDateFormat: SimpleDateFormat by lazy { createExifDateFormat() }
    private val dateFormat: SimpleDateFormat by lazy { createDateFormat() }
    /**
     * Built at the first requestFaceDetection call with whatever minFaceSize holds then, and kept
     * afterwards.
     */
    private val faceDetectorOptions: FaceDetectorOptions by lazy { createFaceDetectorOptions() }
    private val imageEditor: ImageEditor by lazy { createImageEditor() }

    private fun setMinFaceSize(size: Float) {
        minFaceSize = size
        ULog.d(TAG, "minFaceSize=${minFaceSize}")
    }

    /**
     * A missing or unreadable file throws from FileInputStream instead of returning null, since
     * nothing here catches it.
     */
    private fun decodeLocalBitmap(photo: UploadImageData): Bitmap? {
        val bitmap = FileInputStream(File(photo.filePath)).use { stream ->
            BitmapFactory.decodeStream(
                stream,
                null,
                BitmapFactory.Options().apply {
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }
            )
        }

        val width = bitmap?.width ?: 0
        // Sets the minimum face size so that a face must be about 100 pixels wide. A 400-pixel
        // bitmap gives 0.25. A null bitmap counts as width 0, so it and widths of 100 or less
        // leave the previous value as it was.
        if (width > 100) setMinFaceSize(100f / width)

        return bitmap
    }

    private fun decodeUrlBitmap(photo: UploadImageData): Bitmap? {
        // Only IOException becomes null here; any other exception reaches the caller.
        val bitmap = try {
            URL(photo.originImg).openConnection().getInputStream().use { stream ->
                BitmapFactory.decodeStream(stream)
            }
        } catch (e: IOException) {
            null
        }

        val width = bitmap?.width ?: 0
        if (width > 100) setMinFaceSize(100f / width)

        return bitmap
    }

    companion object {
        private const val TAG = "ImageModifyRepository"
    }

    suspend fun requestBitmap(photo: UploadImageData): Bitmap? = withContext(Dispatchers.IO) {
        // Any fileType other than FILE is fetched from originImg over the network.
        when (photo.fileType) {
            UploadImageData.FileType.FILE -> {
                decodeLocalBitmap(photo)
            }
            else -> {
                decodeUrlBitmap(photo)
            }
        }
    }

    suspend fun requestBlurBitmap(
        bitmap: Bitmap?,
        rectList: List<Rect>
    ): Bitmap? {
        // A null bitmap returns null without switching dispatchers.
        if (bitmap == null) return null

        return withContext(Dispatchers.IO) {
            imageEditor.fastGaussianBlur(bitmap, rectList.toMutableList())
        }
    }

    suspend fun requestFaceDetection(bitmap: Bitmap?): Task<List<Face>>? {
        if (bitmap == null) return null

        return withContext(Dispatchers.IO) {
            // Rotation 0 means the bitmap is passed to the detector as it is, with no turn
            // applied.
            val inputImage = InputImage.fromBitmap(bitmap, 0)
            val detector = FaceDetection.getClient(faceDetectorOptions)
            // Returns the pending Task without awaiting it. The detector is closed when the task
            // completes, whether detection succeeded or failed.
            detector.process(inputImage).addOnCompleteListener { detector.close() }
        }
    }

    suspend fun requestRotateImage(
        photo: UploadImageData,
        originFilePath: String
    ): Boolean {
        return withContext(Dispatchers.IO) {
            // Only local files can be rotated; URL photos return false with their sizes untouched.
            if (photo.fileType != UploadImageData.FileType.FILE) return@withContext false

            // Swap width and height for the rotated image
            photo.apply {
                // The swap happens before any file is rotated and is kept whatever the rotation
                // result.
                val width = imgWidth
                imgWidth = imgHeight
                imgHeight = width
            }

            // Both blur fields must be non-empty, so only photos already through
            // saveBlurBitmapToCache take this branch.
            val hasBlurFile = photo.blurFileName.isNotEmpty() && photo.blurFilePath.isNotEmpty()
            if (hasBlurFile) {
                // The original file is rotated first. The blur copy is rotated only if that
                // succeeds, and the result is true only when both rotations succeed.
                val result = imageUtil.setImageRotate(
                    photo.filePath,
                    100,
                    photo,
                    originFilePath
                )
                if (result) {
                    imageUtil.setImageRotate(
                        photo.blurFilePath,
                        100,
                        photo,
                        originFilePath
                    )
                } else {
                    false
                }
            } else {
                imageUtil.setImageRotate(
                    photo.filePath,
                    100,
                    photo,
                    originFilePath
                )
            }
        }
    }

    suspend fun saveBlurBitmapToCache(
        blurBitmap: Bitmap,
        photo: UploadImageData
    ): UploadImageData {
        return withContext(Dispatchers.IO) {
            // This when has no else branch, so it covers every ImageType; FOOD photos go to the
            // photo folder and MENU photos to the menu folder.
            val folder = when (photo.imgType) {
                UploadImageData.ImageType.FOOD -> "photo"
                UploadImageData.ImageType.MENU -> "menu"
            }

            val blurFile = fileUtil.saveBitmapToCacheFolderWithType(blurBitmap, folder)

            // Changes and returns the same photo instance, so the caller's object now points at
            // the blurred copy.
            photo.apply {
                blurFlag = true
                blurFileName = blurFile.name
                blurFilePath = blurFile.absolutePath
            }
        }
    }

    suspend fun saveUrlImageToCache(photo: UploadImageData): UploadImageData? {
        return withContext(Dispatchers.IO) {
            try {
                // A null bitmap, such as one from an IOException, falls through to the run block
                // below and gives null.
                decodeUrlBitmap(photo)?.let { bitmap ->
                    // 파일 저장
                    val folderType = when (photo.imgType) {
                        UploadImageData.ImageType.FOOD -> "photo"
                        UploadImageData.ImageType.MENU -> "menu"
                    }

                    val savedFile = fileUtil.saveBitmapToCacheFolderWithType(bitmap, folderType)

                    // 결과 객체 생성
                    UploadImageData(
                        pImgType = photo.imgType,
                        pFileName = savedFile.name,
                        pFilePath = savedFile.absolutePath,
                        pUri = "",
                        pPhotoId = photo.photoId,
                        originImgWidth = photo.originImgWidth,
                        originImgHeight = photo.originImgHeight,
                        imgWidth = bitmap.width,
                        imgHeight = bitmap.height,
                        imgLat = photo.imgLat,
                        imgLng = photo.imgLng,
                        imgCreateDate = photo.imgCreateDate
                    )
                } ?: run {
                    ULog.e("ImageModifyRepository_saveUrlImageToCache", "Can't load Bitmap from $photo")
                    null
                }
            } catch (exception: Exception) {
                // Any other failure, for example while saving, is logged and also gives null, so
                // callers only ever see null on failure.
                ULog.e("ImageModifyRepository_saveUrlImageToCache", "$exception", exception)
                null
            }
        }
    }
}
