/*
 * Plays one short haptic pulse through a shared Vibrator that is set up lazily. requestVibrate
 * binds the service through initVibrator on first use and then calls performVibrate, so the
 * lateinit field is only read after it is set. initVibrator may also be called ahead of time, and
 * each call replaces the Vibrator held in the field.
 */
package com.zenrarix.android.common.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

@Suppress("DEPRECATION")
object DiningVibrator {
    // 진동 권한 요청 코드
    private const val VIBRATE_PERMISSION_REQUEST_CODE = 1

    // 진동 패턴을 담을 열거형
    enum class VibrationType {
        TICK
    }

    // 진동을 발생시킬 시스템 서비스
    private lateinit var mVibrator: Vibrator

    // 진동 지속 시간
    private var vibrationTime: Long = 10

    private fun performVibrate() {
        // API 26 and up takes an amplitude, and 255 is the top of the 1..255 range; older releases
        // accept only a duration, 3 ms here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 최대 진폭으로 짧게 진동
            val vibrationEffect = VibrationEffect.createOneShot(3, 255)
            mVibrator.vibrate(vibrationEffect)
        } else {
            mVibrator.vibrate(3)
        }
    }

    private fun vibrateTick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mVibrator.vibrate(
                VibrationEffect.createPredefined(
                    VibrationEffect.EFFECT_TICK
                )
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            mVibrator.vibrate(10)
        }
    }

    fun initVibrator(pContext: Context) {
        // From API 31 (S) the default vibrator comes from VibratorManager; older releases fetch it
        // directly through VIBRATOR_SERVICE.
        mVibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (pContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            pContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    fun requestVibrate(pContext: Context) {
        if (!::mVibrator.isInitialized) {
            initVibrator(pContext)
        }
        performVibrate()
    }
}
