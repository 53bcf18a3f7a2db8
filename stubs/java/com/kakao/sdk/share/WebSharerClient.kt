// Stand-in for the Kakao SDK v2 share (served by no registry): WebSharerClient, which builds the
// URL of Kakao's web sharer page for a template message, for when KakaoTalk is not installed.
package com.kakao.sdk.share

import android.net.Uri
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.template.model.DefaultTemplate
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class WebSharerClient private constructor() {

    fun makeDefaultUrl(defaultTemplate: DefaultTemplate): Uri {
        val sdk = KakaoSdk.instance
        val contextInfo = sdk.contextInfo()
        val validation = buildJsonObject {
            put("link_ver", ShareClient.LINK_VERSION)
            put("template_object", TemplateJson.of(defaultTemplate))
        }
        return Uri.Builder()
            .scheme("https")
            .authority(sdk.serverConfig().sharerHost())
            .path("talk/friends/picker/easylink")
            .appendQueryParameter("app_key", contextInfo.appKey())
            .appendQueryParameter("ka", contextInfo.kaHeader())
            .appendQueryParameter("validation_action", "default")
            .appendQueryParameter("validation_params", validation.toString())
            .build()
    }

    companion object {
        @JvmStatic
        val instance: WebSharerClient by lazy { WebSharerClient() }
    }
}
