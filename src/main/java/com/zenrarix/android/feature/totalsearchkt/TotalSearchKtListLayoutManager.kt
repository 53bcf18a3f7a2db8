/*
 * Lays out the list vertically and top to bottom. Vertical scrolling is allowed only while the
 * host fragment's selectTab equals 1 and is refused in every other tab.
 */
package com.zenrarix.android.feature.totalsearchkt

import android.content.Context
import com.zenrarix.android.feature.totalsearchkt.custom.LinearLayoutManagerAccurateOffset

class TotalSearchKtListLayoutManager(
    private val fragment: TotalSearchKtListFragment,
    context: Context,
) : LinearLayoutManagerAccurateOffset(context, VERTICAL, false) {
    override fun canScrollVertically(): Boolean {
        return (fragment.mainFragmentHost.selectTab == 1)
    }
}
