package com.zenrarix.android.common.util

import android.animation.ValueAnimator
import android.view.ViewPropertyAnimator

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 안드로이드 컴포넌트(Activity/Fragment/View)의 생명주기에 맞춰 애니메이션(ValueAnimator, ViewPropertyAnimator) 누수를 방지하기 위한 클래스
 *
 * @property lifecycleOwner 생명주기 이벤트를 관찰할 오너 (보통 Activity, Fragment 또는 Custom View)
 */
class AnimationManager(private val lifecycleOwner: LifecycleOwner) {

    // 관리 중인 애니메이션 리스트
    private val valueAnimators = mutableListOf<ValueAnimator>()
    private val viewAnimators = mutableListOf<ViewPropertyAnimator>()

    /**
     * Set by cancelAll and reset by any track call. It only tells whether something was tracked
     * since the last cancel, not whether the owner is destroyed.
     */
    var isDestroy = false

    init {
        // 생명주기 감지를 위한 옵저버
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Cancels everything when the owner is destroyed, so no animator keeps running
                // after its views are gone.
                cancelAll()
            }
        })
    }

    /**
     * 관리 중인 모든 애니메이션을 즉시 취소하고 리스트를 비웁니다.
     */
    fun cancelAll() {
        isDestroy = true
        valueAnimators.forEach { it.cancel() }
        viewAnimators.forEach {it.cancel() }

        // Clearing after cancelling drops the references, so cancelled animators are not held or
        // cancelled again.
        valueAnimators.clear()
        viewAnimators.clear()


    }

    /**
     * 추적할 ValueAnimator를 등록합니다.
     */
    fun track(animator: ValueAnimator): ValueAnimator {
        isDestroy = false
        // Returns the same animator, so registration can sit inside a builder chain.
        valueAnimators.add(animator)
        return animator
    }

    /**
     * 추적할 ViewPropertyAnimator를 등록합니다.
     */
    fun track(animator: ViewPropertyAnimator): ViewPropertyAnimator {
        isDestroy = false
        viewAnimators.add(animator)
        return animator
    }


}
