/*
 * A Runnable that, when run, expands the given group to the full filter-tab height and switches
 * the image to the close-filter icon.
 */
package com.zenrarix.android.feature.totalsearchkt.custom

import android.view.ViewGroup
import android.widget.ImageView
import com.zenrarix.R

class FoldAnimationCallback(
    private val group: ViewGroup,
    private val layout: ConstraintFilterLayout,
    private val view: ImageView
    ) : Runnable {
    override fun run() {
        // getDimension returns a pixel Float from the layout's resources, and toInt truncates it.
        this.group.layoutParams.height = this.layout.context.resources.getDimension(R.dimen.filterTabLayout_full_height).toInt()
        this.view.setImageResource(R.drawable.icon_close_filter_btn)
    }
}
