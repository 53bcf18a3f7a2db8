/*
 * Completes the finish step when its set ends: it shows the main title, removes the top banner
 * from layout with GONE, and sets nameChecked, which turns on keyboard-driven hiding of the finish
 * panel.
 */
package com.zenrarix.android.feature.userNameAuth.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import app.binding.NameAuthBinding

class ShowPhoneStepOnEndListener(private val binding: NameAuthBinding, private val activity: NameAuthActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        binding.tvNmAuthTitle.visibility = View.VISIBLE
        binding.llNmAuthTitleTop.visibility = View.GONE
        activity.nameChecked = true
    }
}
