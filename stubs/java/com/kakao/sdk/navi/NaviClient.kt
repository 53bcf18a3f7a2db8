// Stand-in for the Kakao SDK v2 navi (served by no registry): NaviClient, which tells whether
// Kakao Navi can be opened and builds the intent that starts navigation to a destination. The
// intent's URI carries the app key, the KA header and the request as JSON (KakaoNaviParams).
package com.kakao.sdk.navi

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.common.util.KakaoJson
import com.kakao.sdk.navi.model.KakaoNaviParams
import com.kakao.sdk.navi.model.Location
import com.kakao.sdk.navi.model.NaviOption
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class NaviClient private constructor() {

    /** True when an installed app handles Kakao Navi's navigate URI. */
    fun isKakaoNaviInstalled(context: Context): Boolean {
        KakaoSdk.instance.init(context)
        val probe = Intent(Intent.ACTION_VIEW, Uri.parse("$SCHEME://$NAVIGATE"))
        return context.packageManager.queryIntentActivities(probe, 0).isNotEmpty()
    }

    /** The intent that opens Kakao Navi on a route to the destination. */
    @JvmOverloads
    fun navigateIntent(destination: Location, option: NaviOption? = null, viaList: List<Location>? = null): Intent {
        val contextInfo = KakaoSdk.instance.contextInfo()
        val json = KakaoJson.instance.json()
        val params = json.encodeToString(KakaoNaviParams(destination, option, viaList))
        val extras = buildJsonObject { put("KA", contextInfo.kaHeader()) }.toString()
        val uri = Uri.Builder()
            .scheme(SCHEME)
            .authority(NAVIGATE)
            .appendQueryParameter("appkey", contextInfo.appKey())
            .appendQueryParameter("apiver", API_VERSION)
            .appendQueryParameter("param", params)
            .appendQueryParameter("extras", extras)
            .build()
        return Intent(Intent.ACTION_VIEW, uri)
    }

    companion object {
        private const val SCHEME = "kakaonavi-sdk"
        private const val NAVIGATE = "navigate"
        private const val API_VERSION = "1.0"

        @JvmStatic
        val instance: NaviClient by lazy { NaviClient() }
    }
}
