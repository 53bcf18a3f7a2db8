/*
 * Makes the animated view INVISIBLE once its animation ends, so it keeps its layout space;
 * hideView attaches it to every fade-out.
 */
package com.zenrarix.android.feature.userNameAuth.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideOnEndListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.INVISIBLE
    }
}
