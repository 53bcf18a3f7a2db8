/*
 * Swaps two views across an animation, showing the incoming view when it starts and hiding the
 * outgoing view when it ends.
 */
package com.zenrarix.android.feature.feed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewSwapListener(
    private val shownView: View,
    private val hiddenView: View
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        shownView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        hiddenView.visibility = View.GONE
        // Clears the slide offset so the hidden view sits back in place the next time it is shown.
        hiddenView.translationX = 0f
    }
}
