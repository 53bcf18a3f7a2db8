/*
 * Slides each changed item's new view down from one item height above into place, alongside the
 * default change animation that super.animateChange queues for runPendingAnimations.
 */
package com.zenrarix.android.feature.bucket.deco

import android.animation.ObjectAnimator
import android.graphics.Color
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class BucketItemAnimator: DefaultItemAnimator() {

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int)
    : Boolean {
        newHolder.itemView.translationY = -newHolder.itemView.height.toFloat()
        newHolder.itemView.setBackgroundColor(Color.WHITE)
        val result = super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop)
        // For a 120 px row this runs translationY from -120 to 0 over changeDuration, and it
        // starts at once rather than waiting with the queued animations.
        val anim = ObjectAnimator.ofFloat(newHolder.itemView, "translationY", -newHolder.itemView.height.toFloat(), 0f)
        anim.duration = changeDuration
        anim.start()
        return result
    }

    companion object{
        private const val TAG = "BucketFolderItemAnimator"
    }
}
