@file:JvmName("AnimationManagerKt")

package com.zenrarix.android.common.util

import android.animation.ValueAnimator
import android.view.ViewPropertyAnimator

// 1. ViewPropertyAnimator 확장 (추적 + 체이닝)
fun ViewPropertyAnimator.tracked(manager: AnimationManager): ViewPropertyAnimator {
    // Returns the receiver, so it can be placed mid-chain before start().
    return manager.track(this)
}

// 2. ValueAnimator 확장 (추적 + 체이닝)
// ValueAnimator는 start() 호출 전에 설정을 끝내야 하므로 .apply 와 함께 사용을 권장합니다.
fun ValueAnimator.tracked(manager: AnimationManager): ValueAnimator {
    return manager.track(this)
}
