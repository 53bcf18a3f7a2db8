// Stand-in for the Kakao SDK v2 (served by no registry): ContextInfo, the app key and the KA
// header that describes this app and device to Kakao's servers and apps.
package com.kakao.sdk.common.model

import android.content.Context
import android.os.Build
import java.util.Locale

class ContextInfo(context: Context, private val appKey: String) {
    private val kaHeader: String

    init {
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        val locale = Locale.getDefault()
        kaHeader = "sdk/$SDK_VERSION os/android-${Build.VERSION.SDK_INT} " +
            "lang/${locale.language}-${locale.country} device/${Build.MODEL.replace(' ', '_')} " +
            "android_pkg/${context.packageName} app_ver/$versionName"
    }

    fun appKey(): String = appKey

    fun kaHeader(): String = kaHeader

    companion object {
        const val SDK_VERSION = "2.0.0"
    }
}
