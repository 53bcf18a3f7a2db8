/*
 * Interceptor helpers that read a response body once into a string and rebuild the response with a
 * fresh body, so the body can be inspected and still be read downstream. One helper decodes
 * unsuccessful responses into an ApiError for a handler. The other always passes the raw text to
 * its handler.
 */
package com.kakao.sdk.network

import com.kakao.sdk.common.model.ApiError
import com.kakao.sdk.common.model.ApiErrorCause
import com.kakao.sdk.common.model.ApiErrorResponse
import com.kakao.sdk.common.util.KakaoJson
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

fun Interceptor.Chain.proceedWithErrorHandler(
    request: Request,
    errorHandler: (Response, ApiError) -> Response
): Response {
    val rawResponse = proceed(request)
    val body = rawResponse.body
    // string() consumes the body, and the rebuild below is what keeps it readable for later
    // consumers.
    val rawData = body?.string()
    val response = rawResponse.newBuilder()
        .body(rawData?.toResponseBody(body?.contentType()))
        .build()

    rawData?.toResponseBody(body?.contentType())

    // Only unsuccessful responses that have a body reach errorHandler. Every other response is
    // returned unchanged.
    if (!response.isSuccessful) rawData
        ?.let { KakaoJson.instance.json().decodeFromString<ApiErrorResponse>(it) }
        ?.let { errorResponse ->
            val cause = KakaoJson.instance.json().decodeFromString<ApiErrorCause>(errorResponse.errorCode.toString())
            return errorHandler(response, ApiError(response.code, cause, errorResponse))
        }

    return response
}

fun Interceptor.Chain.proceedWithBodyHandler(
    request: Request,
    bodyHandler: (Response, String?) -> Response
): Response {
    val rawResponse = proceed(request)
    val body = rawResponse.body
    val rawData = body?.string()
    val response = rawResponse.newBuilder()
        .body(rawData?.toResponseBody(body?.contentType()))
        .build()

    rawData?.toResponseBody(body?.contentType())

    return bodyHandler(response, rawData)
}
