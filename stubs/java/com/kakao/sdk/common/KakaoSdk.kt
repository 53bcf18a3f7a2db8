// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-common, served by no registry): KakaoSdk, holding
// the app's context information (app key, KA header) and the server hosts. The app never calls an
// init before sharing, so the first SDK call that receives a Context initialises it, reading the app key
// from the manifest meta-data "com.kakao.sdk.AppKey" (empty when absent).
package com.kakao.sdk.common

import android.content.Context
import android.content.pm.PackageManager
import com.kakao.sdk.common.model.ContextInfo
import com.kakao.sdk.common.model.ServerConfig

class KakaoSdk private constructor() {
    private var contextInfo: ContextInfo? = null
    private val serverConfig = ServerConfig()

    /** Initialises the SDK from the context once; later calls keep the first result. */
    fun init(context: Context) {
        if (contextInfo != null) return
        val app = context.applicationContext ?: context
        val appKey = try {
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(APP_KEY_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        contextInfo = ContextInfo(app, appKey ?: "")
    }

    /** Throws IllegalStateException before any SDK call has been given a Context. */
    fun contextInfo(): ContextInfo = contextInfo ?: throw IllegalStateException("KakaoSdk is not initialised")

    fun serverConfig(): ServerConfig = serverConfig

    companion object {
        const val APP_KEY_META_DATA = "com.kakao.sdk.AppKey"

        @JvmStatic
        val instance: KakaoSdk by lazy { KakaoSdk() }

        /** Initialises the SDK with the app key that the app hands over. */
        @JvmStatic
        fun init(context: Context, appKey: String) {
            if (instance.contextInfo == null) {
                instance.contextInfo = ContextInfo(context.applicationContext ?: context, appKey)
            }
        }
    }
}
