/*
 * Leaves a fixed gap under every item and fills it with one colour as a divider: getItemOffsets
 * makes the gap, and onDrawOver paints it after the children are drawn.
 */
package com.zenrarix.android.feature.bucket.deco

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class BucketItemDecoration(
    private val height: Int,
    @ColorInt private val dividerColor: Int
): RecyclerView.ItemDecoration() {

    private val mPaint by lazy { Paint().apply { color = dividerColor } }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = height
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paddingStart = parent.paddingLeft.toFloat()
        val paddingEnd = (parent.width - parent.paddingRight).toFloat()
        for(childIdx in 0 until parent.childCount){
            val child = parent.getChildAt(childIdx)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The strip starts below the child's bottom margin and spans the parent's inner width;
            // e.g. child bottom 200, margin 0 and height 2 give a strip from y 200 to 202.
            val top = (child.bottom + params.bottomMargin).toFloat()
            c.drawRect(paddingStart,top,paddingEnd,top + height, mPaint)
        }
    }
}
