/*
 * Funnels Retrofit callbacks into a single handleResult call. A response with a body becomes a
 * result. A response without one is wrapped in an HttpException, converted to an ApiError from its
 * error body, and routed back through onFailure, so unwrapping and error logging happen in one
 * place.
 */
package com.kakao.sdk.network

import com.kakao.sdk.common.model.ApiError
import com.kakao.sdk.common.model.ApiErrorCause
import com.kakao.sdk.common.model.ApiErrorResponse
import com.kakao.sdk.common.util.KakaoJson
import com.kakao.sdk.common.util.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

abstract class ApiCallback<T>(val debugLogging: Boolean = true) : Callback<T> {
    /**
     * Receives either a non-null body with a null error, or a null result with an error.
     */
    abstract fun handleResult(result: T?, error: Throwable?)

    override fun onFailure(call: Call<T>, t: Throwable) {
        val unwrappedError = t.unwrap()

        if (debugLogging) {
            Logger.instance.error(unwrappedError)
        }

        handleResult(null, unwrappedError)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Retrofit leaves body() null for unsuccessful responses and for empty successful ones,
        // and both take the error route.
        val body = response.body()
        if (body != null) {
            if (debugLogging) {
                Logger.instance.debug(body)
            }
            handleResult(result = body, error = null)
        } else {
            val throwable = convertError(HttpException(response))

            onFailure(call = call, t = throwable)
        }
    }

    companion object {
        /**
         * Never throws: if decoding fails, including when there is no error body, that decoding
         * exception is returned in place of the HTTP error.
         */
        fun convertError(t: Throwable): Throwable {
            return try {
                if (t is HttpException) {
                    val errorResponse = KakaoJson.instance.json().decodeFromString<ApiErrorResponse>(
                        t.response()?.errorBody()?.string()!!
                    )
                    // errorCode is decoded as a JSON literal into the cause type, and a null
                    // result falls back to Unknown.
                    val cause = KakaoJson.instance.json().decodeFromString<ApiErrorCause?>(
                        errorResponse.errorCode.toString()
                    ) ?: ApiErrorCause.Unknown
                    ApiError(t.code(), cause = cause, response = errorResponse)
                } else {
                    t.unwrap()
                }
            } catch (t: Throwable) {
                return t
            }
        }
    }
}
