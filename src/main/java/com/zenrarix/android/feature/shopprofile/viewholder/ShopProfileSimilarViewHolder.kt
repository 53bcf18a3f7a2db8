/*
 * Shows a similar-restaurants section with a horizontal tab strip and a horizontally scrolling
 * restaurant list, both filled from the same ShopProfileSimilar list. Unlike the related and
 * nearby sections, the tab handler makes no onTabClicked call. It marks the tab on the first three
 * entries, tells the list adapter which tab is selected, reapplies the data and scrolls back to
 * the start. This section has no more button.
 */
package com.zenrarix.android.feature.shopprofile.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ShopProfileSimilarBinding
import com.zenrarix.android.feature.base.BaseViewHolder
import com.zenrarix.android.feature.recommend.listener.CustomItemTouchListener
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileSimilarRestAdapter
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileSimilarTabAdapter
import com.zenrarix.android.feature.shopprofile.data.ShopProfileSimilar
import com.zenrarix.android.feature.shopprofile.interfaces.OnRestaurantItemClicked
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager

class ShopProfileSimilarViewHolder(
        val binding: ShopProfileSimilarBinding,
        val mContext: Context,
        onRestItemClicked: OnRestaurantItemClicked) : BaseViewHolder(binding.root) {

    constructor(view: View, pContext: Context, pItemClickListener: OnRestaurantItemClicked)
            : this(ShopProfileSimilarBinding.bind(view), pContext, pItemClickListener)

    val tabAdapter : ShopProfileSimilarTabAdapter = ShopProfileSimilarTabAdapter(ArrayList<ShopProfileSimilar>(), null, mContext)
    val restAdatper : ShopProfileSimilarRestAdapter = ShopProfileSimilarRestAdapter(ArrayList<ShopProfileSimilar>(), mContext, onRestItemClicked)
    init {
        binding.similarTabList.let {
            it.layoutManager = WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = tabAdapter
            it.itemAnimator = null
        }

        binding.similarRestList.let{
            it.layoutManager = WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = restAdatper
            it.itemAnimator = null
            // The custom touch listener is attached to the restaurant list only, not to the tab
            // strip.
            it.addOnItemTouchListener(CustomItemTouchListener(it, mContext))
        }
    }
    fun bindData(pData: ArrayList<ShopProfileSimilar>){
        restAdatper.update(pData)
        tabAdapter.update(pData, object : ShopProfileSimilarTabAdapter.OnTabItemClickListener{
            override fun onTabItemClicked(position: Int) {
                // pData must hold at least three entries here, and only indexes 0 to 2 receive the
                // new position.
                pData[0].selectedTabPos = position
                pData[1].selectedTabPos = position
                pData[2].selectedTabPos = position
                // Redraws the tabs so the new selection shows.
                tabAdapter.notifyDataSetChanged()
                // The selected position is handed over before the data is reapplied.
                restAdatper.updateSelected(position)
                restAdatper.update(pData)
                // Scrolling to the first item shows the newly chosen tab's restaurants from their
                // start instead of at the old scroll offset.
                binding.similarRestList.scrollToPosition(0)
            }
        })
    }
}
