/*
 * Sends the user to this app's listing in Google Play or in the store reached by oneStoreUrl,
 * either directly or through a chooser dialog. Each entry point first asks PackageManager, through
 * isAppInstalled, whether any package in the matching store list is present. It then starts an
 * ACTION_VIEW intent, and shows a short toast instead when the store is missing or the activity
 * cannot start. The oneStoreUrl target defaults to ONE_STORE_URL unless a caller passes its own
 * URL.
 */
package com.zenrarix.android.common.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

/**
 * 스토어바로가기 팝업 띄우기 위한 Util Class
 */

object StoreDialogUtil {
    /**
     * Looks up this app's own ApplicationInfo with no flags; a NameNotFoundException is printed to
     * the stack trace and turns into a null result.
     */
    @JvmStatic
    fun getAppInfo(context: Context): ApplicationInfo? {
        val packageManager = context.packageManager
        val packageName = context.packageName
        val appInfo : ApplicationInfo?
        try {
            appInfo = packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return null
        }
        return appInfo
    }

    @JvmStatic
    private fun isAppInstalled(packageNames: Array<String>, packageManager: PackageManager): Boolean {
        // Returns true at the first listed package PackageManager knows; unknown names throw and
        // are skipped, so an empty array or no matches give false.
        for (packageName in packageNames) {
            try {
                if (packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA) != null) {
                    return true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // 설치되지 않은 패키지는 건너뜀
            }
        }
        return false
    }

    @JvmStatic
    fun showGooglePlayStore(context: Context) {
        val packageManager = context.packageManager
        if (isAppInstalled(GOOGLE_PLAY_PACKAGES, packageManager)) {
            // The https listing URL is built from the running app's package name, so it always
            // targets this app's own page.
            val googlePlayUrl = "https://play.google.com/store/apps/details?id=" + context.packageName
            val googlePlayIntent = Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayUrl))
            try {
                context.startActivity(googlePlayIntent)
            } catch (e: Exception) {
                Toast.makeText(context, "Google Play 스토어를 열 수 없습니다.", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, "Google Play 스토어가 설치되지 않았습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The overloads without a URL fall back to ONE_STORE_URL.
     */
    @JvmStatic
    fun showOneStore(context: Context) {
        showOneStore(context, ONE_STORE_URL)
    }

    @JvmStatic
    fun showStoreDialog(context: Context) {
        showStoreDialog(context, ONE_STORE_URL)
    }

    /**
     * 지정한 원스토어 URL로 원스토어를 연다.
     * 기본값: "onestore://common/product/0000688543"
     */
    @JvmStatic
    fun showOneStore(context: Context, oneStoreUrl: String) {
        val packageManager = context.packageManager
        if (isAppInstalled(ONE_STORE_PACKAGES, packageManager)) {
            val oneStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse(oneStoreUrl))
            try {
                context.startActivity(oneStoreIntent)
            } catch (e: Exception) {
                Toast.makeText(context, "원스토어를 열 수 없습니다.", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, "원스토어가 설치되지 않았습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun showStoreDialog(context: Context, oneStoreUrl: String) {
        val packageManager = context.packageManager

        // Both lookups run before the dialog is built, so the install state is fixed at the moment
        // the dialog opens.
        val isGooglePlayInstalled = isAppInstalled(GOOGLE_PLAY_PACKAGES, packageManager)
        val isOneStoreInstalled = isAppInstalled(ONE_STORE_PACKAGES, packageManager)

        // items and intents are parallel lists, and the click handler reads intents[which] for the
        // tapped row. Both stores are always listed; a store that is not installed keeps a null
        // intent so the indexes stay aligned.
        val items = ArrayList<String>()
        val intents = ArrayList<Intent?>()

        // 스토어 항목 추가
        items.add("Google Play 스토어")
        if (isGooglePlayInstalled) {
            val googlePlayUrl = "https://play.google.com/store/apps/details?id=" + context.packageName
            intents.add(Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayUrl)))
        } else {
            intents.add(null)
        }

        items.add("원스토어")
        if (isOneStoreInstalled) {
            intents.add(Intent(Intent.ACTION_VIEW, Uri.parse(oneStoreUrl)))
        } else {
            intents.add(null)
        }

        // AlertDialog 생성 및 설정
        val builder = AlertDialog.Builder(context)
        builder.setTitle("연결 스토어")
        builder.setItems(items.toTypedArray()) { _, which ->
            val intent = intents[which]
            if (intent != null) {
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(context, "스토어를 열 수 없습니다.", Toast.LENGTH_SHORT).show()
                }
            } else {
                // Tapping an entry whose store was not found shows this toast instead of starting
                // anything.
                Toast.makeText(context, "해당 스토어는 설치되지 않았습니다.", Toast.LENGTH_SHORT).show()
            }
        }

        // Dialog 표시
        val dialog = builder.create()
        dialog.show()
    }

    private val GOOGLE_PLAY_PACKAGES = arrayOf("com.android.vending")
    /**
     * If any one of these packages is present, the store counts as installed.
     */
    private val ONE_STORE_PACKAGES = arrayOf(
        "com.skt.skaf.A000Z00040",
        "com.kt.olleh.storefront",
        "android.lgt.appstore",
        "com.lguplus.appstore",
        "com.sec.android.app.samsungapps",
        "com.sec.android.easyMover.Agent"
    )

    private const val ONE_STORE_URL = "onestore://common/product/0000688543"
}
