/*
 * Fetches photo details over HTTP through a service that ZenrarixServiceFactory builds once per
 * repository against a fixed base URL. Each outcome is wrapped in a Result rather than thrown.
 */
package com.zenrarix.android.feature.imageviewer.repository

import android.app.Application
import com.zenrarix.android.common.http.ZenrarixServiceFactory
import com.zenrarix.android.feature.base.repository.HttpRepository
import photoapi.PhotoDetailService
import app.photodetail.PhotoDetail
import kotlin.coroutines.cancellation.CancellationException

class PhotoDetailRepository(
    application: Application,
) : HttpRepository(application, TAG) {
    
    companion object {
        private const val TAG = "PhotoDetailRepository"
        /**
         * This value is sent as the first argument on every detail request.
         */
        private const val DETAIL_TYPE = "detail"
    }
    
    private val baseUrl = "https://images.example/API/"
    private val apiService = ZenrarixServiceFactory.createService(
        PhotoDetailService::class.java,
        baseUrl,
        application
    )

    /**
     * Throws only on cancellation. A non-2xx response, an empty body or any other thrown error is returned as
     * Result.failure.
     */
    suspend fun requestPhotoDetail(imageId: String, placeId: String, language: String): Result<PhotoDetail> {
        try {
            val response = apiService.getPhotoDetail(DETAIL_TYPE, imageId, placeId, language)
            if (response.isSuccessful) {
                val body = response.body() ?: throw Exception("Empty response body")
                return Result.success(body)
            } else {
                // If the error body is null, string interpolation puts the text "null" into the
                // message.
                throw Exception("Error occurred: ${response.errorBody()?.string()}")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }
}
