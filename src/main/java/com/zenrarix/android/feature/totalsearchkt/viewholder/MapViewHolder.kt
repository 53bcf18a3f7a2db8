/*
 * Binds one restaurant search result to a map list row. The constructor sets up what stays the
 * same for every row: rounded thumbnail corners, a name line that scrolls sideways, and one click
 * listener shared by the row and the name. bindData loads the image and fills the texts. It stores
 * the data and adapter position as tags on both clickable views and hides empty fields. Finally,
 * it rewires the name's constraints depending on whether a category or keyword is present.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrarix.R
import com.zenrarix.android.binding.MapRestaurantItemBinding
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.totalsearchkt.animation.TotalSearchTextHelper
import com.zenrarix.android.feature.totalsearchkt.animation.TotalSearchTextHelper.getHighlightText
import com.zenrarix.android.feature.totalsearchkt.animation.TotalSearchTextHelper.getKeywordViewText
import app.search.RestaurantData
import com.google.android.material.shape.CornerFamily

class MapViewHolder(val binding: MapRestaurantItemBinding,
                    val mContext: Context,
                    val onClickListener: View.OnClickListener): RecyclerView.ViewHolder(binding.root) {

    /**
     * 8 dp converted to pixels with the display density. bindData uses it as the name's right or
     * bottom margin.
     */
    private val restNameMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, mContext.resources.displayMetrics)

    init {
        val imageRadius = mContext.resources.getDimension(R.dimen.thumbnailimageview_map_radius)
        val currentShape = binding.ivMapRestaurantItemThumbnail.shapeAppearanceModel
        // Copies the existing shape and replaces only the corners, so other shape settings from
        // the layout remain.
        val shape = currentShape.toBuilder().setAllCorners(CornerFamily.ROUNDED, imageRadius).build()
        binding.ivMapRestaurantItemThumbnail.shapeAppearanceModel = shape

        // A scrolling movement method with horizontal scrolling keeps a long name on one line that
        // can scroll sideways instead of wrapping.
        binding.tvMapRestaurantItemRestName.movementMethod = ScrollingMovementMethod()
        binding.tvMapRestaurantItemRestName.setHorizontallyScrolling(true)

        // The row and the name share one listener, and bindData puts the same tags on both views.
        binding.clMapRestaurantItem.setOnClickListener(onClickListener)
        binding.tvMapRestaurantItemRestName.setOnClickListener(onClickListener)
    }

    fun bindData(pData: RestaurantData) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no adapter
        // position. In that case the row would be numbered 0.
        val position = bindingAdapterPosition

        binding.clMapRestaurantItem.setTag(R.id.list_data, pData)
        binding.clMapRestaurantItem.setTag(R.id.list_position, position)

        Glide.with(mContext).load(pData.image)
            .transform(ResizeTransformation())
            .error(getDrawable(mContext, R.color.common_color_6))
            .into(binding.ivMapRestaurantItemThumbnail)

        // Numbering starts at 1, and the suffix is the branch if present, otherwise the first area
        // entry, otherwise nothing. For example, position 2, nm "A" and branch "B" give "3. A B".
        val restNum = if (pData.branch.isNotEmpty()) {
            "${(position + 1)}. ${pData.nm} ${pData.branch}"
        } else {
            if(pData.area.isNotEmpty()) {
                val area = pData.area.first()
                "${(position + 1)}. ${pData.nm} ${area}"
            } else {
                "${(position + 1)}. ${pData.nm}"
            }
        }
        // trim removes surrounding spaces. For example, a branch of only spaces turns "3. A   "
        // into "3. A".
        binding.tvMapRestaurantItemRestName.text = restNum.trim()
        // Holders are recycled, so the scroll position is reset to stop the previous row's
        // scrolled name from showing.
        binding.tvMapRestaurantItemRestName.scrollX = 0
        binding.tvMapRestaurantItemRestName.setTag(R.id.list_data, pData)
        binding.tvMapRestaurantItemRestName.setTag(R.id.list_position, position)

        // Each field is set to GONE when empty and back to VISIBLE otherwise, because a reused
        // holder may still carry the previous row's visibility.
        if(pData.distance.isEmpty()) {
            binding.tvMapRestaurantItemDistance.visibility = View.GONE
        } else {
            binding.tvMapRestaurantItemDistance.text = pData.distance
            binding.tvMapRestaurantItemDistance.visibility = View.VISIBLE
        }

        if(pData.category.isEmpty()) {
            binding.tvMapRestaurantItemCategory.visibility = View.GONE
        } else {
            // category is parsed as HTML. API 24 and later use the flags overload, and older
            // versions use the deprecated single-argument call.
            val txt = if (SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(pData.category, FROM_HTML_MODE_LEGACY)
            } else {
                // noinspection deprecation
                Html.fromHtml(pData.category)
            }
            binding.tvMapRestaurantItemCategory.text = txt
            binding.tvMapRestaurantItemCategory.visibility = View.VISIBLE
        }

        if(pData.keyword.isEmpty()) {
            binding.tvMapRestaurantItemKeyword.visibility = View.GONE
        } else {
            binding.tvMapRestaurantItemKeyword.text = getKeywordViewText(pData.keyword)
            binding.tvMapRestaurantItemKeyword.visibility = View.VISIBLE
        }

        // The layout's current constraints are cloned, edited and applied on every bind. Each
        // branch therefore sets the same attributes, so it overrides whatever the other branch
        // left on a recycled row.
        val set = ConstraintSet()
        set.clone(binding.clMapRestaurantItem)
        // With no category and no keyword, the name reaches the parent's right edge and uses a
        // packed chain. Otherwise it stops at the distance view's left edge and uses a
        // spread-inside chain.
        if(pData.category.isEmpty() && pData.keyword.isEmpty()) {
            set.connect(R.id.tv_mapRestaurantItem_restName, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            set.setVerticalChainStyle(R.id.tv_mapRestaurantItem_restName, ConstraintSet.CHAIN_PACKED)

            // The name's params get a right margin of 0 and a bottom margin of 8 dp here, while
            // the else branch sets the reverse.
            val param = binding.tvMapRestaurantItemRestName.layoutParams as (ConstraintLayout.LayoutParams)
            param.setMargins(param.leftMargin, param.topMargin, 0, restNameMargin.toInt())
        } else {
            set.connect(R.id.tv_mapRestaurantItem_restName, ConstraintSet.RIGHT, R.id.tv_mapRestaurantItem_distance, ConstraintSet.LEFT)
            set.setVerticalChainStyle(R.id.tv_mapRestaurantItem_restName, ConstraintSet.CHAIN_SPREAD_INSIDE)

            val param = binding.tvMapRestaurantItemRestName.layoutParams as (ConstraintLayout.LayoutParams)
            param.setMargins(param.leftMargin, param.topMargin, restNameMargin.toInt(), 0)
        }
        set.applyTo(binding.clMapRestaurantItem)

        // getHighlightText receives the full label and the score string, with bold font type and
        // color c_0ac7ce. For example, a score whose toString is "4.5" gives the label "4.5점".
        binding.tvMapRestaurantItemScore.text = getHighlightText( pData.score.toString() + "점", pData.score.toString(),
            mContext, TotalSearchTextHelper.FontType.BOLD, R.color.c_0ac7ce)

        // For example, userScore 4.2 and reviewCnt 13 show as "4.2 (13명)".
        binding.tvMapRestaurantItemUserScore.text = "${pData.userScore} (${pData.reviewCnt}명)"
    }
}
