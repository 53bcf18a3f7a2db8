/*
 * Vertical linear layout manager that lets the result list scroll vertically only while the main
 * fragment's current page is a TotalSearchKtBaseFragment.
 */
package com.zenrarix.android.feature.totalsearchkt

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.feature.totalsearchkt.custom.LinearLayoutManagerAccurateOffset

class TotalSearchKtLayoutManager(private val fragment: TotalSearchKtResultFragment, context: Context, extraSpace: Int) :
    LinearLayoutManagerAccurateOffset(context, RecyclerView.VERTICAL, false, extraSpace) {

    /**
     * Checked again on every call, so scrolling turns on or off as the pager's current page
     * changes.
     */
    override fun canScrollVertically(): Boolean {
        val ft = fragment
        val mainFragment = TotalSearchKtResultFragment.getMainFragment(ft)
        val pager = mainFragment.currentFragment()
        return pager is TotalSearchKtBaseFragment
    }
}
