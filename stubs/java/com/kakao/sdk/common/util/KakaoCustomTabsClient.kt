// Stand-in for the Kakao SDK v2 (served by no registry): KakaoCustomTabsClient, opening a web page
// in a browser. openWithDefault uses the default browser and throws UnsupportedOperationException
// when none is set; open lets the system pick and throws ActivityNotFoundException when none exists.
package com.kakao.sdk.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object KakaoCustomTabsClient {
    @JvmStatic
    fun openWithDefault(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val browser = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo
            ?.takeIf { it.packageName != "android" }
            ?: throw UnsupportedOperationException("No default browser")
        intent.setClassName(browser.packageName, browser.name)
        start(context, intent)
    }

    @JvmStatic
    fun open(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context.packageManager.queryIntentActivities(intent, 0).isEmpty()) {
            throw ActivityNotFoundException("No browser for $uri")
        }
        start(context, intent)
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
