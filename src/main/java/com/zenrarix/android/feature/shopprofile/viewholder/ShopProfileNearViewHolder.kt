/*
 * Shows a shop-profile section with a horizontal tab strip above a vertical list of nearby
 * restaurants, both fed the same ShopProfileSimilar list. bindData gives the list to both adapters
 * and wires up tab taps. A tap sets every entry's selectedTabPos to the tapped position. If that
 * tab already has restaurants, the list is refreshed in place; otherwise the request goes to
 * OnRestaurantItemClicked. A more button grows the shown list through the rest adapter, and its
 * visibility is recomputed after each change.
 */
package com.zenrarix.android.feature.shopprofile.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ShopNearBinding
import com.zenrarix.android.feature.base.BaseViewHolder
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileNearRestAdapter
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileSimilarTabAdapter
import com.zenrarix.android.feature.shopprofile.data.ShopProfileSimilar
import com.zenrarix.android.feature.shopprofile.interfaces.OnRestaurantItemClicked
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager

class ShopProfileNearViewHolder(
        val binding : ShopNearBinding,
        val mContext : Context,
        private val onNearItemClicked: OnRestaurantItemClicked): BaseViewHolder(binding.root) {

    /**
     * Both adapters start empty and get their data only from bindData.
     */
    private val tabAdapter: ShopProfileSimilarTabAdapter = ShopProfileSimilarTabAdapter(ArrayList<ShopProfileSimilar>(), null, mContext)
    private val restAdapter: ShopProfileNearRestAdapter = ShopProfileNearRestAdapter(ArrayList<ShopProfileSimilar>(), mContext, onNearItemClicked)

    init {
        binding.nearTabList.let {
            it.layoutManager = WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = tabAdapter
            // With no item animator, refreshes redraw without change animations.
            it.itemAnimator = null
        }

        binding.nearRestList.let {
            it.layoutManager = WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            it.adapter = restAdapter
            it.itemAnimator = null
        }
    }
    private fun updateMoreButtonVisibility(){
        // Entry 0's selectedTabPos is used as the index of the active tab's entry. If the list is
        // empty or that index is past the end, the button keeps whatever visibility it had.
        if(restAdapter.data.isNotEmpty() && restAdapter.data[0].selectedTabPos < restAdapter.data.size){
            val similarProfileInfo = restAdapter.data[0].selectedTabPos
            // The button hides once every restaurant of the active tab is shown. With 10 in its
            // rest_list, 5 showing keeps it visible and 10 hides it.
            binding.nearMoreLayout.visibility = if(restAdapter.currentlyShowingData.size >= restAdapter.data[similarProfileInfo].rest_list.size) View.GONE else View.VISIBLE
        }
    }
    private fun updateNearRest(){
        // Clearing first makes initialItems fill from an empty list for the newly chosen tab
        // instead of adding to the old one. The button is checked only after the refill.
        restAdapter.currentlyShowingData.clear()
        restAdapter.initialItems()
        updateMoreButtonVisibility()
    }
    fun bindData(pData: ArrayList<ShopProfileSimilar>){
        restAdapter.update(pData)
        // The listener closes over this pData, so taps act on the list from the latest bind.
        tabAdapter.update(pData, object: ShopProfileSimilarTabAdapter.OnTabItemClickListener{
            override fun onTabItemClicked(position: Int) {
                if(pData.size <= 0)
                    return
                val options = pData[0].options
                // A single option means a single tab, so taps do nothing.
                if(options.size > 1){
                    pData.forEach {
                        it.selectedTabPos = position
                    }
                    // Tab already has loaded restaurants: just refresh the list
                    if(pData.size > position && pData[position].rest_list.isNotEmpty()) {
                        tabAdapter.notifyDataSetChanged()
                        updateNearRest()
                        return
                    }
                    // Reached when the tapped tab has no restaurants yet. Loading them is left to
                    // the listener under the "rest_near" key, with all options and the tapped
                    // position.
                    onNearItemClicked.onTabClicked("rest_near", options, position)
                }

            }
        })
        // setOnClickListener replaces any listener set by an earlier bind.
        binding.nearMoreLayout.setOnClickListener{
            restAdapter.addRest()
            updateMoreButtonVisibility()
        }
        // Sets the button state for the freshly bound data.
        updateMoreButtonVisibility()
    }
}
