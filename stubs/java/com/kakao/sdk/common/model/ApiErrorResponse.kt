// Stand-in for the Kakao SDK v2 (served by no registry): the JSON error body of a Kakao API,
// {"code": <int>, "msg": <text>}.
package com.kakao.sdk.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ApiErrorResponse(
    @SerialName("code") val errorCode: Int,
    @SerialName("msg") val msg: String = ""
)
