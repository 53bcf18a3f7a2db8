/*
 * Completes the name step when its animation set ends. It shows the name title, hides the shared
 * top banner and sets its alpha to 0, then loads it with the resident-number prompt for the next
 * step. Finally it gives the name field focus and the keyboard, unless the field already has
 * focus.
 */
package com.zenrarix.android.feature.userNameAuth.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import app.binding.NameAuthBinding

class ShowNameStepOnEndListener(private val binding: NameAuthBinding, private val activity: NameAuthActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        binding.tvNmAuthTitleName.visibility = View.VISIBLE
        binding.llNmAuthTitleTop.visibility = View.INVISIBLE
        binding.llNmAuthTitleTop.alpha = 0f
        binding.tvNmAuthTitleTopText.text = "주민등록번호를 입력해주세요."
        if (!binding.etNmAuthName.hasFocus()) activity.requestFocusAndKeyboard(binding.etNmAuthName)
    }
}
