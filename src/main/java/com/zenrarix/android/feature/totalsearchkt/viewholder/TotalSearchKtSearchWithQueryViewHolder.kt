/*
 * Shows one search-query row. bindQuery formats the query into a label and styles the quoted query
 * through TextUtils2. It then picks vertical margins from the label's measured width and tags the
 * row, so the shared click listener can read the query and the position.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSearchWithQueryBinding
import com.zenrarix.android.R
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2

/**
 * 통합검색 쿼리용 뷰홀더
 */
class TotalSearchKtSearchWithQueryViewHolder(val binding: ItemSearchWithQueryBinding
                                             , val mContext: Context, val onClickListener: View.OnClickListener): RecyclerView.ViewHolder(binding.root) {

    /**
     * Both margins are converted from 13dp and 17dp to pixels once per holder, using the display
     * density.
     */
    private val smallMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, mContext.resources.displayMetrics)
    private val largeMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, mContext.resources.displayMetrics)
    /**
     * This is the screen width in pixels minus 75dp. At density 3 on a 1080px-wide screen it gives
     * 1080 − 225 = 855px.
     */
    private val maxTextWidth = mContext.resources.displayMetrics.widthPixels -
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75f, mContext.resources.displayMetrics).toInt()

    init {
        binding.searchItemLayout.setOnClickListener(onClickListener)
    }

    fun bindQuery(pQuery: String) {
        val position = bindingAdapterPosition
        val formatString = mContext.getString(R.string.total_search_transformed_query_label_format, pQuery)

        binding.searchQueryText.text = TextUtils2.buildStyledText(formatString, "'$pQuery'", mContext, TextUtils2.FontType.MEDIUM, R.color.darkGray01)

        // The plain formatted string, not the styled text, is measured as one line with the
        // TextView's paint. A label wider than maxTextWidth gets 13dp top and bottom margins, and
        // a narrower one gets 17dp.
        val measureText = binding.searchQueryText.paint.measureText(formatString)
        if (measureText > maxTextWidth) {
            val params: ConstraintLayout.LayoutParams = binding.searchQueryText.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(params.leftMargin, smallMargin.toInt(), params.rightMargin, smallMargin.toInt())
        }
        else {
            val params: ConstraintLayout.LayoutParams = binding.searchQueryText.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(params.leftMargin, largeMargin.toInt(), params.rightMargin, largeMargin.toInt())
        }

        // The query and the position captured at bind time are stored as tags on the clicked view,
        // which is how the shared listener learns which row was tapped.
        binding.searchItemLayout.setTag(R.id.total_search_kt_search_query_text_tag, pQuery)
        binding.searchItemLayout.setTag(R.id.total_search_kt_search_item_position_tag, position)
    }

}
