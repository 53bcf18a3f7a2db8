// Stand-in for the Kakao SDK v2 share (served by no registry): ShareClient, which tells whether
// KakaoTalk can take a message and builds the intent that hands a template message to it.
package com.kakao.sdk.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.DefaultTemplate
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ShareClient private constructor() {

    /** True when an installed app (KakaoTalk) handles the share URI. */
    fun isKakaoTalkSharingAvailable(context: Context): Boolean {
        KakaoSdk.instance.init(context)
        val probe = Intent(Intent.ACTION_VIEW, Uri.parse("$SCHEME://$SEND"))
        return context.packageManager.queryIntentActivities(probe, 0).isNotEmpty()
    }

    /** Builds the share intent and hands it to the callback; nothing is started here. */
    @JvmOverloads
    fun shareDefault(
        context: Context,
        defaultTemplate: DefaultTemplate,
        serverCallbackArgs: Map<String, String>? = null,
        callback: (sharingResult: SharingResult?, error: Throwable?) -> Unit
    ) {
        try {
            KakaoSdk.instance.init(context)
            val contextInfo = KakaoSdk.instance.contextInfo()
            val extras = buildJsonObject {
                put("KA", contextInfo.kaHeader())
                serverCallbackArgs?.let { args -> put("lcba", buildJsonObject { args.forEach { (k, v) -> put(k, v) } }.toString()) }
            }
            val uri = Uri.Builder()
                .scheme(SCHEME)
                .authority(SEND)
                .appendQueryParameter("appkey", contextInfo.appKey())
                .appendQueryParameter("linkver", LINK_VERSION)
                .appendQueryParameter("template_json", TemplateJson.of(defaultTemplate).toString())
                .appendQueryParameter("extras", extras.toString())
                .build()
            val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            callback(SharingResult(intent, emptyMap(), emptyMap()), null)
        } catch (e: Exception) {
            callback(null, e)
        }
    }

    companion object {
        internal const val SCHEME = "kakaolink"
        internal const val SEND = "send"
        internal const val LINK_VERSION = "4.0"

        @JvmStatic
        val instance: ShareClient by lazy { ShareClient() }
    }
}
