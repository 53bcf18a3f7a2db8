// Stand-in for the Kakao SDK v2 (served by no registry): KakaoJson, the SDK's JSON settings
// (lenient, unknown keys ignored, default values left out).
package com.kakao.sdk.common.util

import kotlinx.serialization.json.Json

class KakaoJson private constructor() {
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        encodeDefaults = false
    }

    fun json(): Json = json

    companion object {
        @JvmStatic
        val instance: KakaoJson by lazy { KakaoJson() }
    }
}
