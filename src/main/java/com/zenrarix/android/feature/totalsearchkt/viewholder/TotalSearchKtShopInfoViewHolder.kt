/*
 * Shows a section with a highlighted title and a preview of its first restaurant: thumbnail, name
 * with branch, and address. The see-more area and the restaurant row share one click listener, and
 * both carry the section data as a tag so the listener can tell which section was tapped. A
 * section with no restaurants still binds its title and tags but shows an empty preview.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PoiSectionBinding
import app.search.PoiSubSectionData
import com.bumptech.glide.Glide
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2.buildTitleHighlights
import com.google.android.material.shape.CornerFamily

class TotalSearchKtShopInfoViewHolder(
        val binding: PoiSectionBinding,
        val mContext: Context,
        val onClickListener: View.OnClickListener,
): RecyclerView.ViewHolder(binding.root){

    init {
        with(binding) {
            seeMoreLayout.setOnClickListener(onClickListener)
            restLayout.setOnClickListener(onClickListener)
        }
    }

    fun bind(data: PoiSubSectionData) {
        with(binding) {
            /** text */
            titleText.text = data.title.buildTitleHighlights(data.titleHighlight, mContext)

            // Tags are set before the empty check so both click targets carry this section even
            // when it has no restaurants.
            seeMoreLayout.setTag(R.id.data, data)
            restLayout.setTag(R.id.data, data)

            // With no restaurants, the thumbnail is hidden and the name and address are cleared.
            if (data.restaurantList.size < 1) {
                // Clearing Glide cancels any load started for a previous section, so a recycled
                // holder does not show an old image.
                Glide.with(mContext).clear(thumbnailImage)
                thumbnailImage.visibility = View.GONE
                restNameView.text = ""
                restAddressView.text = ""
                return
            }
            val previewData = data.restaurantList[0]

            // An empty image URL hides the thumbnail and starts no load.
            if (previewData.image.isEmpty()) {
                binding.thumbnailImage.visibility = View.GONE
            }
            else {
                binding.thumbnailImage.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(previewData.image)
                    .transform(ResizeTransformation())
                    .placeholder(ContextCompat.getDrawable(mContext, R.color.image_placeholder))
                    .into(binding.thumbnailImage)

                // The thumbnail's corners are rounded with the tiny corner size each time an image
                // is loaded.
                val cornerSize = mContext.resources.getDimension(R.dimen.corner_size_tiny)
                binding.thumbnailImage.apply {
                    this.shapeAppearanceModel = this.shapeAppearanceModel.toBuilder().setAllCorners(CornerFamily.ROUNDED, cornerSize).build()
                }
            }

            // An empty branch shows the name alone; otherwise the name and branch are joined by a
            // space.
            val restName = if (previewData.branch.isEmpty()) {
                previewData.nm
            }
            else {
                "${previewData.nm} ${previewData.branch}"
            }

            // Name and address are parsed as HTML, so any markup in them is rendered rather than
            // shown as text.
            restNameView.text = Html.fromHtml(restName, Html.FROM_HTML_MODE_LEGACY)
            restAddressView.text = Html.fromHtml(previewData.addr, Html.FROM_HTML_MODE_LEGACY)
        }
    }
}
