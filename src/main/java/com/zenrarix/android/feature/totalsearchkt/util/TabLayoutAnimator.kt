/*
 * Slides views vertically over 200 ms with ViewPropertyAnimator and sets visibility at the
 * matching edge. Hides switch to GONE when the slide-down ends, and shows switch to VISIBLE as the
 * slide-up starts, so the view is visible while it moves in. The tab-layout variants cancel any
 * running animation first and log the change, and the callback variants run the caller's Runnables
 * at start and end. animateHeight animates layout height separately and posts its completion to
 * the main thread.
 */
package com.zenrarix.android.feature.totalsearchkt.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.zenrarix.android.common.util.ULog

object TabLayoutAnimator {

    var savedHeight: Int = 0

    fun slideDownAndHide(view: View) {
        // Translating by the view's own height moves it down by exactly its size.
        view.animate()
            .translationY(view.height.toFloat())
            .setDuration(200)
            .withEndAction { hideView(view) }
    }

    fun slideDownAndHideTabLayout(tabLayout: View) {
        // Stops any running slide, so this one starts from the current translation.
        tabLayout.animate().cancel()
        tabLayout.animate()
            .translationY(tabLayout.height.toFloat())
            .setDuration(200)
            .withEndAction { hideTabLayoutLogged(tabLayout) }
    }

    /**
     * onStart runs in the start action, before the view moves; onEnd runs only after the view is
     * set to GONE.
     */
    fun slideDownAndHideWithCallbacks(tabLayout: View, onStart: Runnable?, onEnd: Runnable?) {
        tabLayout.animate().cancel()
        tabLayout.animate()
            .translationY(tabLayout.height.toFloat())
            .setDuration(200)
            .withStartAction { runStartAction(onStart) }
            .withEndAction { hideTabLayoutAndRun(tabLayout, onEnd) }
    }

    fun slideUpAndShow(view: View) {
        view.animate()
            .translationY(0f)
            .setDuration(200)
            .withStartAction { showView(view) }
    }

    fun slideUpAndShowTabLayout(tabLayout: View) {
        // Cancelling a slide-down still in progress keeps its end action from running, so the view
        // is not set to GONE after this show.
        tabLayout.animate().cancel()
        tabLayout.animate()
            .translationY(0f)
            .setDuration(200)
            .withStartAction { showTabLayoutLogged(tabLayout) }
    }

    /**
     * onStart runs right after VISIBLE is set, and onEnd runs once the slide finishes.
     */
    fun slideUpAndShowWithCallbacks(tabLayout: View, onStart: Runnable?, onEnd: Runnable?) {
        tabLayout.animate().cancel()
        tabLayout.animate()
            .translationY(0f)
            .setDuration(200)
            .withStartAction { showTabLayoutAndRun(tabLayout, onStart) }
            .withEndAction { runEndAction(onEnd) }
    }

    fun animateHeight(view: View, fromH: Int, toH: Int, onDone: Runnable) {
        // The interpolator set on the AnimatorSet below applies to this 200 ms animator.
        val anim = ValueAnimator.ofInt(fromH, toH).setDuration(200)
        anim.addUpdateListener { animator: ValueAnimator -> setAnimatedHeight(view, animator) }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                // onDone is posted to the main looper rather than run inside the animator
                // callback.
                Handler(Looper.getMainLooper()).post(onDone)
            }
        })
        val set = AnimatorSet()
        set.interpolator = AccelerateDecelerateInterpolator()
        set.play(anim)
        set.start()
    }

    private fun setAnimatedHeight(view: View, animator: ValueAnimator) {
        val h = animator.getAnimatedValue() as Int
        // Changes the existing LayoutParams in place, so the view must already have them;
        // requestLayout then applies the new height.
        view.getLayoutParams().height = h
        view.requestLayout()
    }

    private fun hideView(view: View) {
        view.setVisibility(View.GONE)
    }

    private fun hideTabLayoutLogged(tabLayout: View) {
        ULog.d("AnimationUtils_slideDownGoneForTabLayout", "tabLayout gone")
        tabLayout.setVisibility(View.GONE)
    }

    private fun runStartAction(onStart: Runnable?) {
        if (onStart != null) onStart.run()
    }

    private fun hideTabLayoutAndRun(tabLayout: View, onEnd: Runnable?) {
        ULog.d("AnimationUtils_slideDownGoneForTabLayout", "tabLayout gone")
        tabLayout.setVisibility(View.GONE)
        if (onEnd != null) onEnd.run()
    }

    private fun showView(view: View) {
        view.setVisibility(View.VISIBLE)
    }

    private fun showTabLayoutLogged(tabLayout: View) {
        ULog.d("AnimationUtils_slideUpVisibleForTabLayout", "tabLayout visible")
        tabLayout.setVisibility(View.VISIBLE)
    }

    private fun showTabLayoutAndRun(tabLayout: View, onStart: Runnable?) {
        ULog.d("AnimationUtils_slideUpVisibleForTabLayout", "tabLayout visible")
        tabLayout.setVisibility(View.VISIBLE)
        if (onStart != null) onStart.run()
    }

    private fun runEndAction(onEnd: Runnable?) {
        if (onEnd != null) onEnd.run()
    }
}
