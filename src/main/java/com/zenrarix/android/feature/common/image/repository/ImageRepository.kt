/*
 * Turns a captured file or picked image URIs into UploadImageData records. For each image it reads
 * EXIF location and capture time, copies the image into a cache folder through FileUtil, and
 * builds a bitmap through ImageUtil with a bound of 2048, recording the original and resized
 * sizes. It also looks up a MediaStore _ID for the image. All three post-process entry points run
 * on Dispatchers.IO and share two lazily built date formats. Copy and resize failures are logged
 * and rethrown as IOException, while EXIF failures only leave lat, lng and date null. The
 * URI-based paths keep a queryImages cursor open during this work and close it on success and
 * before rethrowing.
 */
package com.zenrarix.android.feature.common.image.repository

import android.app.Application
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.exifinterface.media.ExifInterface
import app.image.UploadImageData
import com.zenrarix.android.common.util.FileUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.common.util.image.ImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.ParsePosition
import java.text.SimpleDateFormat

/**
 * 이미지 리포지토리에 접근하기 위한 클래스.
 */
class ImageRepository(
    private val application: Application
) {
    /**
     * Both helpers are built on first use with the application context, so creating the repository
     * does no file or image work.
     */
    private val fileUtil by lazy { FileUtil(application) }
    private val imageUtil by lazy { ImageUtil(application) }

    companion object {
        private const val TAG = "ImageRepository"
    }

    /**
     * Turns an IOException from FileUtil into a null return, so callers must null-check; other
     * exception types still propagate.
     */
    fun createImageFile2(pType: String): File? {
        val file = try {
            fileUtil.createImageFile(pType)
        } catch(e: IOException){
            null
        }
        return file
    }

    /**
     * Runs the delete on the IO dispatcher; a false result from File.delete is only logged, so
     * callers never learn that the file remains.
     */
    suspend fun requestDeleteFile(filePath: String){
        withContext(Dispatchers.IO) {
            val result = File(filePath).delete()
            if(!result) ULog.e("ImageRepository_requestDeleteFile", "File is not Deleted!, filePath=$filePath")
        }
    }

    /**
     * This pattern matches the colon-separated date that EXIF stores in TAG_DATETIME. dateFormat
     * re-emits the same fields with dashes, so yyyy:MM:dd HH:mm:ss becomes yyyy-MM-dd HH:mm:ss.
     */
    private val exifDateFormat by lazy { SimpleDateFormat("yyyy:MM:dd HH:mm:ss") }
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }

    /**
     * Handles a File that is already on disk. The result is tagged with pPhotoType "CAM", and its
     * photo id is the _ID of the first MediaStore row.
     */
    suspend fun requestImagePostProcess(
        file: File,
        type: UploadImageData.ImageType,
        tag: String
    ): UploadImageData? {
        return withContext(Dispatchers.IO){

            // The ImageType maps to the cache subfolder label: FOOD gives "photo" and MENU gives
            // "menu".
            val typeSummery = when (type) {
                UploadImageData.ImageType.FOOD -> "photo"
                UploadImageData.ImageType.MENU -> "menu"
            }

            var lat: Float? = null
            var lng: Float? = null
            var imgCreateDate: String? = null
            try {
                // Any exception while reading EXIF is only logged, so a file without EXIF still
                // goes on to the copy step with null lat, lng and date.
                val exifInterface = ExifInterface(file)
                val latLong = exifInterface.latLong
                lat = latLong?.get(0)?.toFloat()
                lng = latLong?.get(1)?.toFloat()
                val dateString = exifInterface.getAttribute(ExifInterface.TAG_DATETIME)
                if (dateString != null) {
                    // The ParsePosition overload returns null instead of throwing on an unparsable
                    // string, which is why the result is null-checked rather than caught.
                    val exifDate = exifDateFormat.parse(dateString, ParsePosition(0))
                    if (exifDate != null) {
                        imgCreateDate = dateFormat.format(exifDate)
                    }
                }
            } catch (e: Exception) {
                ULog.e(TAG, "Can not read ExifFile from ${file.absolutePath}")
            }

            // A null copy result is turned into an IOException so the single catch handles both
            // null and thrown failures.
            val cacheImagePath = try {
                fileUtil.copyFileToCacheFolder(file.absolutePath, typeSummery, 0)
                    ?: throw IOException("Failed to copy file to cache folder")
            } catch (e: IOException) {
                ULog.e(TAG, "Error copying file to cache folder: ${e.message}")
                // A Toast is shown from the main dispatcher because it cannot be shown from an IO
                // thread. The exception is then rethrown, so the caller still sees the failure.
                withContext(Dispatchers.Main) {
                    Toast.makeText(application, "사진을 불러오지 못했어요. 다시 시도해 주세요.",  Toast.LENGTH_SHORT).show()
                }
                throw e
            }


            // The two slots are handed to createResizeBitmap and later read as originImgWidth and
            // originImgHeight; if they are never written, both stay 0.
            val originSize = IntArray(2){ 0 }
            val bitmap = try {
                imageUtil.createResizeBitmap(cacheImagePath, 2048, originSize, tag)
                    ?: throw IOException("Failed to create resized bitmap")
            } catch (e: IOException) {
                ULog.e(TAG, "Error creating resized bitmap: ${e.message}")
                throw e
            }

            // This takes the text after the last slash: "/a/b/x.jpg" gives "x.jpg". With no slash,
            // lastIndexOf returns -1, so the index is 0 and the whole path is kept.
            val fileName = cacheImagePath.substring(cacheImagePath.lastIndexOf("/") + 1)

            // 포토매니저 조회
            var photoId = ""
            // The cursor is sorted by _ID DESC with no filter, so the first row is the image with
            // the highest _ID. This is not matched against this file, and with no rows photoId
            // stays "".
            val result = queryImages()
            if (result != null && result.moveToFirst()){
                val photoIndex = result.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                photoId = result.getLong(photoIndex).toString()
            }
            result?.close()
            ULog.e("IMAGERepository", "photoId: $photoId")


            // The source path of the original file goes into pUri.
            UploadImageData(
                pImgType = type,
                pFileName = fileName,
                pFilePath = cacheImagePath,
                pUri = file.absolutePath,
                pPhotoId = photoId,
                originImgWidth = originSize[0],
                originImgHeight = originSize[1],
                imgWidth = bitmap.width,
                imgHeight = bitmap.height,
                imgLat = lat,
                imgLng = lng,
                imgCreateDate = imgCreateDate,
                pPhotoType = "CAM"
            )
        }
    }

    /**
     * 사진 이미지 가공 (복사, 리사이즈)
     *
     * @param uris
     * @return [UploadImageData]
     */
    suspend fun requestImagePostProcess(
        uris: ArrayList<String>,
        type: UploadImageData.ImageType,
        tag: String
    ): ArrayList<UploadImageData>? {
        // Handles each URI string in order and returns one record per URI. The first copy or
        // resize failure aborts the whole batch by rethrowing, and records built so far are
        // discarded.
        return withContext(Dispatchers.IO) {

            // 포토매니저 조회
            val result = ArrayList<UploadImageData>()
            // One cursor is kept for the batch, closed and re-queried after each URI's search, and
            // closed at the end or before a rethrow.
            var result2 = queryImages()
            for (uri in uris) {
                val uri2 = Uri.parse(uri)

                var lat: Float? = null
                var lng: Float? = null
                var imgCreateDate: String? = null
                // A URI the resolver cannot open as a stream skips EXIF reading. Only IOException
                // is caught here, and the stream is closed after parsing.
                application.contentResolver.openInputStream(uri2)?.let { inputStream ->
                    try {
                        val exifInterface = ExifInterface(inputStream)
                        val latLong = exifInterface.latLong
                        lat = latLong?.get(0)?.toFloat()
                        lng = latLong?.get(1)?.toFloat()
                        val dateString = exifInterface.getAttribute(ExifInterface.TAG_DATETIME)
                        if (dateString != null) {
                            val exifDate = exifDateFormat.parse(dateString, ParsePosition(0))
                            if (exifDate != null) {
                                imgCreateDate = dateFormat.format(exifDate)
                            }
                        }
                    } catch (e: IOException) {
                        ULog.e(TAG, "Can not read ExifFile from $uri2")
                    }
                    inputStream.close()
                }

                val typeSummery = when (type) {
                    UploadImageData.ImageType.FOOD -> "photo"
                    UploadImageData.ImageType.MENU -> "menu"
                }

                // The URI is copied, not the EXIF path, so the cached file is always a copy of the
                // content behind uri2.
                val cacheImagePath = try {
                    fileUtil.copyFileToCacheFolder(uri2, typeSummery, 0)
                        ?: throw IOException("Failed to copy uri to cache folder")
                } catch (e: IOException) {
                    ULog.e(TAG, "Error copying uri to cache folder: ${e.message}")
                    // Closes the shared cursor before rethrowing, because the normal close at the
                    // end of the block is skipped on this path.
                    result2?.close()
                    throw e
                }

                val originSize = IntArray(2){ 0 }
                val bitmap = try {
                    imageUtil.createResizeBitmap(cacheImagePath, 2048, originSize, tag)
                        ?: throw IOException("Failed to create resized bitmap")
                } catch (e: IOException) {
                    ULog.e(TAG, "Error creating resized bitmap: ${e.message}")
                    result2?.close()
                    throw e
                }

                val fileName = cacheImagePath.substring(cacheImagePath.lastIndexOf("/") + 1)

                var photoId = ""

                // 포토매니저 매칭
                result2?.let {
                    // getColumnIndex returns -1 if _ID is missing, whereas getColumnIndexOrThrow
                    // below would throw. _ID is in both projections, though.
                    val uriColumn = it.getColumnIndex(MediaStore.Images.Media._ID)
                    // moveToNext starts from the cursor's current position, so the scan only
                    // covers the whole table because a fresh cursor is used for each URI.
                    while (it.moveToNext()) {
                        val id = it.getLong(uriColumn)
                        // The row's URI is rebuilt as the external images content URI plus the
                        // _ID, and string equality then finds the row. A URI in any other form
                        // never matches, which leaves photoId as "".
                        val contentUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                        ).toString()
                        if (contentUri == uri) {
                            val photoIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                            photoId = it.getLong(photoIndex).toString()
                            break
                        }
                    }
                    // Closing and re-querying resets the position for the next URI. If queryImages
                    // returned null at the start, this block never runs, and photoId stays "" for
                    // every URI.
                    it.close()
                    result2 = queryImages()
                }

                result.add(
                    UploadImageData(
                        pImgType = type,
                        pFileName = fileName,
                        pFilePath = cacheImagePath,
                        pUri = uri2.toString(),
                        pPhotoId = photoId,
                        originImgWidth = originSize[0],
                        originImgHeight = originSize[1],
                        imgWidth = bitmap.width,
                        imgHeight = bitmap.height,
                        imgLat = lat,
                        imgLng = lng,
                        imgCreateDate = imgCreateDate
                    )
                )
                ULog.e("UploadImageData", result.last().toString())
            }

            // Closes the last re-queried cursor, which is opened even after the final URI.
            result2?.close()

            result
        }
    }

    /**
     * 사진 이미지 가공 (복사, 리사이즈)
     * 압축되지 않은 원본 사진을 처리함.
     *
     * @param uri
     * @return [UploadImageData]
     */
    suspend fun requestOneImagePostProcess(
        uri: String,
        type: UploadImageData.ImageType,
        tag: String
    ): UploadImageData? {
        // Handles a single URI and tries to read EXIF from the unredacted original first.
        // effectivePhotoType records which source succeeded or why it failed.
        return withContext(Dispatchers.IO) {

            // 포토매니저 조회
            var result2 = queryImages()
            val uri2 = Uri.parse(uri)

            // EXIF 대상 URI: API 29+ => MediaStore.setRequireOriginal(uri2), 미만 => MediaStore.DATA 파일 경로 (없으면 uri2 그대로)
            var exifUri: Uri = uri2
            // The label stays "UNDER_Q" on older Android when the DATA lookup finds no row or a
            // null path, and EXIF is then read from uri2 itself.
            var effectivePhotoType = "UNDER_Q"

            var lat: Float? = null
            var lng: Float? = null
            var imgCreateDate: String? = null

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // setRequireOriginal asks MediaStore for the original bytes without location
                    // redaction. Opening that URI can throw, and the label "ORIG" is later
                    // replaced if the outer catch runs.
                    exifUri = MediaStore.setRequireOriginal(uri2)
                    effectivePhotoType = "ORIG"
                } else {
                    try {
                        // On pre-Q devices, the DATA column gives a filesystem path. Reading the
                        // file through Uri.fromFile is labelled "ORIG_LEGACY".
                        application.contentResolver.query(uri2, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                            ?.use { c ->
                                if (c.moveToFirst()) {
                                    val dataIdx = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                                    val dataPath = c.getString(dataIdx)
                                    if (dataPath != null) {
                                        exifUri = Uri.fromFile(File(dataPath))
                                        effectivePhotoType = "ORIG_LEGACY"
                                    }
                                }
                            }
                    } catch (e: Exception) {
                        // MediaStore.DATA 조회 실패 → uri2 fallback
                        exifUri = uri2
                        // Only a failure of the DATA query itself sets this label. A failure in
                        // the reads that follow can still overwrite it with an ORIG_FAIL_ label.
                        effectivePhotoType = "ORIG_FAIL_LEGACY"
                    }
                }

                // 1) FD 기반 읽기 시도
                try {
                    // Reading through a file descriptor comes first. Any exception from opening or
                    // parsing moves to the stream read below, which reads from the same exifUri.
                    application.contentResolver.openFileDescriptor(exifUri, "r")?.use { pfd ->
                        val exifInterface = ExifInterface(pfd.fileDescriptor)
                        val latLong = exifInterface.latLong
                        lat = latLong?.get(0)?.toFloat()
                        lng = latLong?.get(1)?.toFloat()
                        val dateString = exifInterface.getAttribute(ExifInterface.TAG_DATETIME)
                        if (dateString != null) {
                            val exifDate = exifDateFormat.parse(dateString, ParsePosition(0))
                            if (exifDate != null) {
                                imgCreateDate = dateFormat.format(exifDate)
                            }
                        }
                    }
                //2) 실패하면 InputStream으로 읽기
                }catch(e:Exception){
                    // Exceptions from opening this stream are not caught here and escape to the
                    // outer catch. Only IOException while parsing is swallowed.
                    application.contentResolver.openInputStream(exifUri)?.use { inputStream ->
                        try {
                            val exifInterface = ExifInterface(inputStream)
                            val latLong = exifInterface.latLong
                            // This branch sets lat and lng together, only when latLong is
                            // non-null.
                            if (latLong != null) {
                                lat = latLong[0].toFloat()
                                lng = latLong[1].toFloat()
                            }
                            val dateString = exifInterface.getAttribute(ExifInterface.TAG_DATETIME)
                            if (dateString != null) {
                                val exifDate = exifDateFormat.parse(dateString, ParsePosition(0))
                                if (exifDate != null) {
                                    imgCreateDate = dateFormat.format(exifDate)
                                }
                            }
                        } catch (e: IOException) {
                            ULog.e(TAG, "Can not read ExifFile from $uri2")
                        }
                    }
                }
            } catch (e: Exception) {
                // 원본 URI 처리 실패 → 진단 레이블 기록 후 uri2로 다시 읽기
                val reason = when (e) {
                    is IllegalArgumentException -> "IAE"
                    is SecurityException -> "SEC"
                    is FileNotFoundException -> "FNF"
                    is UnsupportedOperationException -> "UOE"
                    is IllegalStateException -> "ISE"
                    else -> "RE"
                }
                // The label combines a short code for the exception type. For example, a
                // SecurityException gives "ORIG_FAIL_SEC", and any type not listed gives
                // "ORIG_FAIL_RE".
                effectivePhotoType = "ORIG_FAIL_$reason"
                // The last attempt reads from the URI as given, which drops any original-bytes
                // request or legacy file path.
                exifUri = uri2
                // An exception from this open leaves the function. An
                // IOException while parsing is only logged.
                val fallbackStream = try {
                    application.contentResolver.openInputStream(exifUri)
                } catch (e2: Exception) {
                    // The cursor is closed before rethrowing, because this exception leaves the
                    // function before the normal close.
                    result2?.close()
                    throw e2
                }
                fallbackStream?.use { inputStream ->
                    try {
                        val exifInterface = ExifInterface(inputStream)
                        // latLong is read twice here; each read returns null when no GPS data
                        // exists, which leaves both values null.
                        lat = exifInterface.latLong?.get(0)?.toFloat()
                        lng = exifInterface.latLong?.get(1)?.toFloat()
                        ULog.e("img", "lat: $lat lng: $lng")
                        val dateString = exifInterface.getAttribute(ExifInterface.TAG_DATETIME)
                        if (dateString != null) {
                            val exifDate = exifDateFormat.parse(dateString, ParsePosition(0))
                            if (exifDate != null) {
                                imgCreateDate = dateFormat.format(exifDate)
                            }
                        }
                    } catch (e: IOException) {
                        ULog.e(TAG, "Can not read ExifFile from $uri2")
                    }
                }
            }

            val typeSummery = when (type) {
                UploadImageData.ImageType.FOOD -> "photo"
                UploadImageData.ImageType.MENU -> "menu"
            }

            // The copy uses uri2 and not exifUri, so the cached image comes from the URI as given,
            // whichever EXIF source succeeded.
            val cacheImagePath = try {
                fileUtil.copyFileToCacheFolder(uri2, typeSummery, 0)
                    ?: throw IOException("Failed to copy uri to cache folder")
            } catch (e: IOException) {
                ULog.e(TAG, "Error copying uri to cache folder: ${e.message}")
                // A copy failure shows the same retry Toast as the File path, then closes the
                // cursor and rethrows.
                withContext(Dispatchers.Main){
                    Toast.makeText(application, "사진을 불러오지 못했어요. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show()
                }
                result2?.close()
                throw e
            }

            val originSize = IntArray(2){ 0 }
            val bitmap = try {
                imageUtil.createResizeBitmap(cacheImagePath, 2048, originSize, tag)
                    ?: throw IOException("Failed to create resized bitmap")
            } catch (e: IOException) {
                ULog.e(TAG, "Error creating resized bitmap: ${e.message}")
                result2?.close()
                throw e
            }

            // This gives the same last-path-segment result as in the other two methods.
            val fileName = cacheImagePath.substring(cacheImagePath.lastIndexOf("/") + 1)

            var photoId = ""

            // 포토매니저 매칭
            result2?.let{
                // This matching and re-query work as in the list method; the re-query only exists
                // so that the close at the end has a cursor to close.
                val uriColumn = it.getColumnIndex(MediaStore.Images.Media._ID)
                while (it.moveToNext()) {
                    val id = it.getLong(uriColumn)
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                    ).toString()
                    if (contentUri == uri) {
                        val photoIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                        photoId = it.getLong(photoIndex).toString()
                        break
                    }
                }
                it.close()
                result2 = queryImages()
            }

            // Unlike the list method, this record carries the diagnostic effectivePhotoType in
            // pPhotoType.
            val result = UploadImageData(
                pImgType = type,
                pFileName = fileName,
                pFilePath = cacheImagePath,
                pUri = uri2.toString(),
                pPhotoId = photoId,
                originImgWidth = originSize[0],
                originImgHeight = originSize[1],
                imgWidth = bitmap.width,
                imgHeight = bitmap.height,
                imgLat = lat,
                imgLng = lng,
                imgCreateDate = imgCreateDate,
                pPhotoType = effectivePhotoType
            )

                ULog.d("EXIF_DEBUG", "=== 최종 결과 ===")
                ULog.d("EXIF_DEBUG", "최종 lat: $lat, lng: $lng")
                ULog.d("EXIF_DEBUG", "최종 PhotoType: $effectivePhotoType")
                ULog.d("EXIF_DEBUG", "최종 imgCreateDate: $imgCreateDate")
            ULog.d("EXIF_DEBUG", "=== EXIF 디버깅 종료 ===")

            ULog.e("UploadImageData", result.toString())

            result2?.close()
            result
        }
    }

    /**
     * Chooses the projection by SDK level, because RELATIVE_PATH exists only from Q on and the
     * DATA column is used only below Q.
     */
    private fun queryImages(): Cursor? =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> queryImagesApi29()
            else -> queryImagesLegacy()
        }

    @androidx.annotation.RequiresApi(Build.VERSION_CODES.Q)
    private fun queryImagesApi29(): Cursor? {
        // The query has no selection, so every external image row is returned, with the highest
        // _ID first.
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.RELATIVE_PATH,
            MediaStore.Images.Media.DISPLAY_NAME
        )

        // The resolver may return null, and every caller handles a null cursor by skipping the
        // lookup.
        return application.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null, null,
            "${MediaStore.Images.Media._ID} DESC"
        )
    }

    private fun queryImagesLegacy(): Cursor? {
        // The DATA column is included here, but the lookup only reads _ID.
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            @Suppress("DEPRECATION") MediaStore.Images.Media.DATA
        )

        return application.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null, null,
            "${MediaStore.Images.Media._ID} DESC"
        )
    }
}
