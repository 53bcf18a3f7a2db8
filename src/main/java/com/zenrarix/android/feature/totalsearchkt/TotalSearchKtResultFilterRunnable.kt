/*
 * Resizes the given view group to the full filter tab height from resources, truncated to whole
 * pixels. It then asks the result fragment's adapter to refresh its filter row.
 */
package com.zenrarix.android.feature.totalsearchkt

import android.view.ViewGroup
import com.zenrarix.R

class TotalSearchKtResultFilterRunnable(
    private val group: ViewGroup,
    private val fragment: TotalSearchKtResultFragment
) : Runnable {
    override fun run() {
        val height = fragment.requireContext().resources.getDimension(R.dimen.filterTabLayout_full_height).toInt()
        group.layoutParams.height = height
        fragment.totalSearchKtAdapter.updateFilterViewHolder()
    }
}
