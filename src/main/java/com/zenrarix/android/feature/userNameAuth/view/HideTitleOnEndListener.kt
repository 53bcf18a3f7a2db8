/*
 * Makes the terms panel clNmTerms INVISIBLE once an animation ends, keeping its layout space;
 * showTermsStep adds it to its set so the panel disappears after sliding down.
 */
package com.zenrarix.android.feature.userNameAuth.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import app.binding.NameAuthBinding

class HideTitleOnEndListener(private val binding: NameAuthBinding) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        binding.clNmTerms.visibility = View.INVISIBLE
    }
}
