/*
 * Shows a related-restaurants section made of a subtitle built around the current shop's name, a
 * horizontal tab strip and a vertical list, with both adapters fed the same ShopProfileSimilar
 * list. bindData updates the list adapter and builds the highlighted subtitle. It then waits for
 * layout to learn how many lines the subtitle took and sets the list's top gap from that. Tab taps
 * mark the tab on every entry, refresh locally when that tab already has restaurants, and
 * otherwise pass the load to OnRestaurantItemClicked under the "rel" key. A more button adds
 * restaurants until twelve are shown.
 */
package com.zenrarix.android.feature.shopprofile.viewholder

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ShopProfileRelatedBinding
import com.zenrarix.android.R
import com.zenrarix.android.common.util.CommonUtils
import com.zenrarix.android.feature.base.BaseViewHolder
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileRelatedRestAdapter
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileSimilarTabAdapter
import com.zenrarix.android.feature.shopprofile.data.ShopProfileSimilar
import com.zenrarix.android.feature.shopprofile.interfaces.OnRestaurantItemClicked
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.feature.totalsearchkt.util.CustomTypefaceSpan
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2

class ShopProfileRelatedViewholder(
        val binding: ShopProfileRelatedBinding,
        val mContext: Context,
        private val onRelatedItemClicked: OnRestaurantItemClicked)
    : BaseViewHolder(binding.root){

    /**
     * Lets callers that hold only an inflated view build the holder by binding that view here.
     */
    constructor(view: View, pContext: Context, pItemClickListener: OnRestaurantItemClicked)
            : this(ShopProfileRelatedBinding.bind(view), pContext, pItemClickListener)

    val tabAdapter : ShopProfileSimilarTabAdapter = ShopProfileSimilarTabAdapter(ArrayList<ShopProfileSimilar>(), null, mContext)
    val restAdatper : ShopProfileRelatedRestAdapter = ShopProfileRelatedRestAdapter(ArrayList<ShopProfileSimilar>(), mContext, onRelatedItemClicked)
    init{
        binding.relatedTabList.let {
            it.layoutManager = WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = tabAdapter
            it.itemAnimator = null
        }
        binding.relatedRestList.let{
            it.layoutManager = WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            it.adapter = restAdatper
            it.itemAnimator = null
        }
    }
    /**
     * Builds the subtitle by placing the shop name between a fixed prefix and suffix, then colors
     * the name with the spot color and sets it in the medium typeface.
     */
    private fun setRestNameSpannableText(view : TextView, targetString : String, context : Context){
        var s = "\uD83D\uDC81\uD83C\uDFFB  " + targetString + "을 좋아하는 사용자가 관심있어하는 맛집이에요."
        // Replace spaces with non-breaking spaces
        s = s.replace(" ", "\u00A0")
        // The name is converted the same way so that indexOf can find it in the converted string.
        val target = targetString.replace(" ", "\u00A0")
        val start = s.indexOf(target)
        // start is the name's first position in s, which comes after the prefix. end adds the
        // converted name's length, so a name "A B" spans three characters.
        val end = start + target.length
        // If the name is not found, the plain text is shown without spans.
        if(start >= 0) {
            // Highlight the restaurant name
            val color = ContextCompat.getColor(context, R.color.main_spot_color)
            val spannable = SpannableString(s)
            spannable.let {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                it.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                it.setSpan(CustomTypefaceSpan("", TextUtils2.getMediumTypeface()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            view.text = spannable
        } else {
            view.text = s
        }

    }
    private fun updateMoreButtonVisibility(){
        // The cap is fixed at 12 rather than taken from the data. With 8 showing the button stays
        // visible, and with 12 or more it hides.
        binding.relatedMoreLayout.visibility = if(restAdatper.currentlyShowingData.size >= 12) View.GONE else View.VISIBLE
    }
    private fun updateRelatedRest(){
        // Steps run in a set order: clear, refill for the chosen tab, then check the button.
        restAdatper.currentlyShowingData.clear()
        restAdatper.addInitialItems()
        updateMoreButtonVisibility()
    }
    fun bindData(pData: ArrayList<ShopProfileSimilar>, restName: String){
        restAdatper.update(pData)
        setRestNameSpannableText(binding.relatedSubtitleText, restName, mContext)
        // lineCount is known only after layout, so the margin is set from a global layout
        // listener.
        binding.relatedSubtitleText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                var relatedRestListParams = binding.relatedRestList.layoutParams
                var marginParams = relatedRestListParams as ViewGroup.MarginLayoutParams
                // If the subtitle wraps to two or more lines, the list gets 20dp above it; a
                // single line gives 24dp.
                marginParams.topMargin = if (binding.relatedSubtitleText.lineCount >= 2) {
                    CommonUtils.dpToPx(mContext, 20)
                } else {
                    CommonUtils.dpToPx(mContext, 24)
                }
                binding.relatedRestList.layoutParams = marginParams
                binding.relatedRestList.requestLayout()
                // Removing itself stops the listener from running on every later layout pass. Each
                // bindData adds a fresh one.
                binding.relatedSubtitleText.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        tabAdapter.update(pData, object: ShopProfileSimilarTabAdapter.OnTabItemClickListener{
            override fun onTabItemClicked(position: Int) {
                if(pData.size <= 0){
                    return
                }
                val options = pData.get(0).options
                // With only one option there is one tab, so taps are ignored.
                if(options.size > 1){
                    pData.forEach {
                        it.selectedTabPos = position
                    }
                    // Tab already has loaded restaurants: just refresh the list
                    if(pData.size > position && pData[position].rest_list.isNotEmpty()){
                        tabAdapter.notifyDataSetChanged()
                        updateRelatedRest()
                        return
                    }
                    // Reached when the tapped tab has no restaurants yet. The load goes to the
                    // listener under the "rel" key, with all options and the tapped position.
                    onRelatedItemClicked.onTabClicked("rel", options, position)
                }
            }
        })
        // Replaces any click listener left by an earlier bind.
        binding.relatedMoreLayout.setOnClickListener {
            restAdatper.addRest()
            updateMoreButtonVisibility()
        }
        updateMoreButtonVisibility()
    }
}
