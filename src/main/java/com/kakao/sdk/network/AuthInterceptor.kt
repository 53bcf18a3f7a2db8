/*
 * Adds an Authorization header with the KakaoAK scheme and the app key to every request.
 */
package com.kakao.sdk.network

import com.kakao.sdk.common.KakaoSdk
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val appKey: String = KakaoSdk.instance.contextInfo().appKey()
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("Authorization", "KakaoAK $appKey")
                .build()
        )
}
