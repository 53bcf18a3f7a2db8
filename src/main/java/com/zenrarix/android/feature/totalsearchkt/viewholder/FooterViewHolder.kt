/*
 * Holds the list footer row. Its request-new-restaurant view forwards clicks to the listener the
 * holder is built with. bindData moves the first info view's top margin according to whether the
 * footer is in focus mode.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FooterBinding
import com.zenrarix.android.common.util.ConvertUtil

class FooterViewHolder(val binding: FooterBinding,
                       val mContext: Context,
                       val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click listener is attached once per holder rather than on each bind.
     */
    init {
        binding.requestNewRestaurantView.setOnClickListener(onClickListener)
    }

    /**
     * When focus is true, the top margin becomes 20 dp; when it is false, it becomes 10 dp. Both
     * values are converted to pixels, and the left, right and bottom margins keep their current
     * values.
     */
    fun bindData(focus: Boolean) {
        if(focus) {
            val layoutParams = binding.footerInfoView1.layoutParams as (ConstraintLayout.LayoutParams)
            val top = ConvertUtil.DpToPixel(mContext, 20)
            layoutParams.setMargins(layoutParams.leftMargin, top, layoutParams.rightMargin, layoutParams.bottomMargin)
        } else {
            val layoutParams = binding.footerInfoView1.layoutParams as (ConstraintLayout.LayoutParams)
            val top = ConvertUtil.DpToPixel(mContext, 10)
            layoutParams.setMargins(layoutParams.leftMargin, top, layoutParams.rightMargin, layoutParams.bottomMargin)
        }
    }
}
