/*
 * Shows the footer row of the search list. The constructor gives requestNewRestaurantView the
 * click listener passed in. setTopMargin changes only the top margin of footerInfoView1 and keeps
 * its left, right and bottom margins.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FooterBinding
import com.zenrarix.android.common.util.ConvertUtil

/**
 * 통합검색 푸터 뷰홀더
 */
class TotalSearchKtFooterViewHolder(val binding: FooterBinding, val mContext: Context
                                    , val onClickListener: View.OnClickListener): RecyclerView.ViewHolder(binding.root)
{
    init {
        binding.requestNewRestaurantView.setOnClickListener(onClickListener)
    }

    /**
     * The existing layout params are changed in place. True gives a 20dp top margin and false
     * gives 10dp, each converted to pixels through ConvertUtil.
     */
    fun setTopMargin(isTop: Boolean) {
        if (isTop) {
            val params: ConstraintLayout.LayoutParams = binding.footerInfoView1.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(params.leftMargin, ConvertUtil.DpToPixel(mContext,20), params.rightMargin, params.bottomMargin)

        }
        else {
            val params: ConstraintLayout.LayoutParams = binding.footerInfoView1.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(params.leftMargin, ConvertUtil.DpToPixel(mContext,10), params.rightMargin, params.bottomMargin)
        }

    }

}
