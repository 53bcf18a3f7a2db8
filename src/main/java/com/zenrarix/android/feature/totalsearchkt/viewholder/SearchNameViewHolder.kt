/*
 * Renders one autocomplete suggestion: the name with the typed query highlighted, plus a region
 * label beside it. Taps on the row, the name or the region all report the name text to
 * onItemClicked. The name can scroll sideways, so its touch handler asks the parent not to
 * intercept while a finger is down. Each bind measures both texts after layout and caps the name's
 * width so the region stays visible.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.KeywordAutocompleteBinding
import app.search.TotalSearchKtKeywordAutoCompleteData

class SearchNameViewHolder(
    val binding: KeywordAutocompleteBinding,
    val mContext: Context,
    val onItemClicked: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The callback gets the displayed text through toString, so highlight spans are dropped
        // and only the plain name is passed.
        binding.autocompleteLayout.setOnClickListener { v: View? ->
            onItemClicked(
                binding.keyword.text.toString()
            )
        }
        // Together with horizontal scrolling, the movement method lets a name wider than its cap
        // be dragged sideways instead of wrapping.
        binding.keyword.movementMethod = ScrollingMovementMethod()
        binding.keyword.setHorizontallyScrolling(true)
        binding.keyword.setOnClickListener { v: View? ->
            onItemClicked(
                binding.keyword.text.toString()
            )
        }
        binding.keyword.setOnTouchListener { view: View, event: MotionEvent ->
            onTouchDisallowIntercept(view, event)
        }
        binding.sigungu.setOnClickListener { v: View? ->
            onItemClicked(
                binding.keyword.text.toString()
            )
        }
    }

    fun bind(pData: TotalSearchKtKeywordAutoCompleteData, pQuery: String) {
        val viewTreeObserver = binding.root.viewTreeObserver
        // autocompleteLayout's width is known only after layout, so the sizing runs in a one-shot
        // global layout listener that removes itself at the end.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val keywordWidth = binding.keyword.paint.measureText(binding.keyword.text.toString())
                val sigunguWidth = binding.sigungu.paint.measureText(binding.sigungu.text.toString())
                // Example: a 400px row at a density where 75dp is 200px gives maxWidth 200. A
                // 150px name with an 80px region totals 230, which exceeds 210, so the name is
                // capped at 200 - 80 - 5 = 115px.
                val maxWidth = binding.autocompleteLayout.width - ConvertUtil.DpToPixel(mContext, 75)
                if (keywordWidth + sigunguWidth > maxWidth + 10) {
                    // maxWidth is assigned only when it differs, because each assignment requests
                    // another layout pass.
                    if (binding.keyword.maxWidth != (maxWidth - sigunguWidth - 5).toInt()) {
                        binding.keyword.maxWidth = (maxWidth - sigunguWidth - 5).toInt()
                    }
                } else {
                    // When both texts fit, the cap is lifted and any earlier sideways scroll is
                    // reset, since a reused row may have been scrolled.
                    if (binding.keyword.maxWidth != Int.MAX_VALUE) {
                        binding.keyword.maxWidth = Int.MAX_VALUE
                        binding.keyword.scrollX = 0
                    }
                }
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        val highlightedName = TextUtils2.buildHighlightedName(
            pData.main_name,
            TextUtils2.findHighlightRanges(pData.main_name, pQuery),
            mContext,
            TextUtils2.FontType.MEDIUM,
            R.color.end_color
        )
        binding.keyword.text = highlightedName
        binding.sigungu.text = pData.sigungu
    }

    /**
     * Returns false so the TextView still handles the touch for scrolling and clicks. Only parent
     * interception is toggled: it is blocked on down and released on up or cancel.
     */
    private fun onTouchDisallowIntercept(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.parent.requestDisallowInterceptTouchEvent(true)
        }
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
