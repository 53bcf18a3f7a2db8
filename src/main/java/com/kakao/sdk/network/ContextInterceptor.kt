/*
 * Attaches a KA header taken from the SDK context info to every request that passes through the
 * chain.
 */
package com.kakao.sdk.network

import com.kakao.sdk.common.model.ContextInfo
import com.kakao.sdk.common.KakaoSdk
import okhttp3.Interceptor
import okhttp3.Response

class ContextInterceptor(
    val contextInfo: ContextInfo = KakaoSdk.instance.contextInfo()
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("KA", contextInfo.kaHeader())
                .build()
        )
}
