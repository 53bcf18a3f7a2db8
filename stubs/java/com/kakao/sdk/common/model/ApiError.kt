// Stand-in for the Kakao SDK v2 (served by no registry): the error of a failed Kakao API call, with
// its HTTP status, its cause and the server's error body.
package com.kakao.sdk.common.model

class ApiError(
    val statusCode: Int,
    cause: ApiErrorCause,
    val response: ApiErrorResponse
) : RuntimeException(response.msg) {
    val reason: ApiErrorCause = cause
}
