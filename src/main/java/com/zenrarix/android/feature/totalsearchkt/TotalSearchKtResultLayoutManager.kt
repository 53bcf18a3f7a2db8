/*
 * Lays out results vertically, passing extraLayoutSpace to the base layout manager. Vertical
 * scrolling is allowed only while mainFragment's selectTab equals 1.
 */
package com.zenrarix.android.feature.totalsearchkt

import android.content.Context
import com.zenrarix.android.feature.totalsearchkt.custom.LinearLayoutManagerAccurateOffset

class TotalSearchKtResultLayoutManager(
    private val fragment: TotalSearchKtResultFragment,
    context: Context,
    extraLayoutSpace: Int
) : LinearLayoutManagerAccurateOffset(context, VERTICAL, false, extraLayoutSpace) {

    override fun canScrollVertically(): Boolean {
        return (fragment.mainFragment.selectTab == 1)
    }
}
