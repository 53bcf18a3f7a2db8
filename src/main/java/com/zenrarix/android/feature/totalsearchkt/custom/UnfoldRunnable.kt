/*
 * The closing step of the unfold animation started by ConstraintFilterLayout: it sets the button
 * group's height to the tab size dimension and switches the arrow to the show-bottom icon.
 */
package com.zenrarix.android.feature.totalsearchkt.custom

import android.view.ViewGroup
import android.widget.ImageView
import com.zenrarix.android.R

class UnfoldRunnable(
    private val group: ViewGroup,
    private val layout: ConstraintFilterLayout,
    private val imageView: ImageView
) : Runnable {
    override fun run() {
        group.layoutParams.height = layout.context.resources.getDimension(R.dimen.total_search_tab_size).toInt()
        imageView.setImageResource(R.drawable.ic_filter_show_bottom)
    }
}
