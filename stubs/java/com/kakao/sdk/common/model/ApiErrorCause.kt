// Stand-in for the Kakao SDK v2 (served by no registry): the cause of an API error, decoded from
// the error body's code. Only the cause the code names is known; other codes do not decode.
package com.kakao.sdk.common.model

import kotlinx.serialization.Serializable

@Serializable
enum class ApiErrorCause {
    Unknown
}
