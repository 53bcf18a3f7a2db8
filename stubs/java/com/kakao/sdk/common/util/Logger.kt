// Stand-in for the Kakao SDK v2 (served by no registry): the SDK's log, written to logcat under
// the tag "KakaoSdk".
package com.kakao.sdk.common.util

import android.util.Log

class Logger private constructor() {
    fun debug(message: Any?) {
        Log.d(TAG, message.toString())
    }

    fun error(message: Any?) {
        if (message is Throwable) Log.e(TAG, message.toString(), message) else Log.e(TAG, message.toString())
    }

    companion object {
        private const val TAG = "KakaoSdk"

        @JvmStatic
        val instance: Logger by lazy { Logger() }
    }
}
