package photoapi

import app.photodetail.PhotoDetail
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Detail of one photo (its review or check-in and its author) on the image server.
 */
interface PhotoDetailService {
    @GET("photo/")
    suspend fun getPhotoDetail(
        @Query("type") type: String,
        @Query("image_id") imageId: String,
        @Query("place_id") placeId: String,
        @Query("lang") language: String
    ): Response<PhotoDetail>
}
