package com.zenrarix.android.common.util

import android.app.Activity
import android.content.Context
import android.widget.TextView
import android.widget.Toast

import com.zenrarix.android.R

object CustomToast {

    // 현재 화면에 떠 있는 토스트를 저장하는 변수
    private var currentToast: Toast? = null

    /**
     * 커스텀 레이아웃을 사용하여 토스트를 표시합니다.
     * 새로운 요청이 들어오면 기존 토스트를 즉시 취소합니다.
     */
    fun show(act: Activity?, context: Context, msg: String, duration: Int = Toast.LENGTH_SHORT) {
        // 1. 이전 토스트가 있다면 즉시 취소
        currentToast?.cancel()

        // The previous toast is cancelled even for a null activity, but the cancelled reference
        // stays in currentToast.
        if (act == null) return

        val layout = act.layoutInflater.inflate(R.layout.custom_toast_layout, null)
        val text: TextView = layout.findViewById(R.id.text)
        text.text = msg

        // 2. 시스템 Toast 생성 및 설정 (커스텀 뷰를 사용하므로 텍스트는 비움)
        val newToast = Toast.makeText(context, "", duration).apply {
            // The inflated view replaces the default text view, which is why the system message is
            // empty.
            view = layout
            show()
        }

        // 3. 변수에 저장
        currentToast = newToast
    }

    /**
     * 현재 노출 중인 토스트를 강제로 취소하고 null 처리를 합니다.
     * 화면 전환(Activity/Fragment Lifecycle)이 일어날 때 호출해주면 좋습니다.
     */
    fun cancelCurrent() {
        currentToast?.cancel()
        // Clearing the reference stops the next show from cancelling a toast that is already gone.
        currentToast = null
    }
}
