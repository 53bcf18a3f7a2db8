/*
 * Expands a half-folded filter bar as soon as a touch starts moving over it. The layout reads its
 * fold state, button group and arrow image from view tags. Each getTag result is cast without a
 * null check, so all three tags must be set before any move event arrives. On a move in the
 * HALF_FOLDED state the flag becomes NO_FOLDED. TabLayoutAnimator then animates the height up to
 * the filter bar dimension and hands UnfoldRunnable over to finish the layout.
 */
package com.zenrarix.android.feature.totalsearchkt.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrarix.android.R
import app.search.TotalSearchFilterData as TotalSearchKtSearchFilterData
import com.zenrarix.android.feature.totalsearchkt.util.TabLayoutAnimator

class ConstraintFilterLayout : ConstraintLayout {
        constructor(context: Context) : super(context) {}

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

        constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {}

        override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
            if (ev?.action == MotionEvent.ACTION_MOVE) {
                val filterData = getTag(R.id.total_search_filter_data) as TotalSearchKtSearchFilterData
                val filterGroup = getTag(R.id.filter_btn_group) as ViewGroup
                val filterArrow = getTag(R.id.foldable_btn_bottom_arrow) as ImageView

                // Only HALF_FOLDED starts the animation, and the flag changes before the animation
                // begins, so later move events in the same drag see NO_FOLDED and do not start it
                // again.
                if (filterData.filterLayoutFoldFlag == TotalSearchKtSearchFilterData.FilterLayoutFold.HALF_FOLDED) {
                    filterData.filterLayoutFoldFlag = TotalSearchKtSearchFilterData.FilterLayoutFold.NO_FOLDED

                    TabLayoutAnimator.animateHeight(
                        this,
                        height,
                        context.resources.getDimension(R.dimen.total_search_filter_bar_height).toInt(),
                        UnfoldRunnable(filterGroup, this, filterArrow)
                    )
                }

            }
            // Every event is still passed on, so the children receive the drag whether or not the
            // bar unfolded.
            return super.dispatchTouchEvent(ev)
        }

    }
