/*
 * Shows a review's thumbnails in three-column rows, rounding the bottom corners of the images at
 * the grid's lower edge. Each position's corner shape is computed once and cached. Images are
 * loaded with Glide, the load is skipped when a holder already shows the same URL, and up to three
 * following images are preloaded. Recycling clears the Glide request and resets the stored URL so
 * the next bind reloads. Each image view gets tags and the shared click listener.
 */
package com.zenrarix.android.feature.common.reviewkt.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReviewImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.google.android.material.shape.ShapeAppearanceModel
import app.review.ReviewInfo

class ReviewImageAdapter(
    val data: ReviewInfo,
    val mContext: Context,
    val onClickListener: View.OnClickListener,
    val secondaryData: ReviewInfo? = null
) : RecyclerView.Adapter<ReviewImageAdapter.ImageViewHolder>() {

    /**
     * Thumbnail URLs are taken once at construction, so later changes to data.img are not seen.
     */
    private val imageUrls: List<String> = data.img.map { it.thumb }

    /**
     * Shapes depend only on position and the fixed itemCount, so a cached entry stays valid.
     */
    private val shapeCache = SparseArray<ShapeAppearanceModel>()

    // Preloads up to three following images
    private fun prefetchImages(position: Int) {
        // Example: position 5 of 7 URLs gives range 6..6; at the last position the range is empty.
        val prefetchRange = position + 1..minOf(position + 3, imageUrls.size - 1)
        prefetchRange.forEach { nextPos ->
            Glide.with(mContext)
                .load(imageUrls[nextPos])
                .preload()
        }
    }

    override fun getItemCount(): Int = imageUrls.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val radius = mContext.resources.getDimension(R.dimen.mid_dp)
        val margin = ConvertUtil.DpToPixel(mContext, 2)
        val gapMargin = ConvertUtil.DpToPixel(mContext, 1)

        val shapeModel = shapeCache.get(position) ?: run {
            // Ceiling division: 7 items give 3 rows.
            val rows = (itemCount + 2) / 3
            val currentRow = position / 3
            val isLastRow = currentRow == rows - 1
            val isSecondLastRow = currentRow == rows - 2

            ShapeAppearanceModel.Builder().apply {
                // Example with 7 items: position 6 starts the last row, so it gets the bottom-left
                // corner, and as the last item it also gets the bottom-right.
                if (isLastRow && position % 3 == 0) {
                    setBottomLeftCorner(0, radius)
                }
                // Example with 7 items: position 5 ends the second-last row, and 7 % 3 = 1 leaves
                // nothing below it, so its bottom-right corner is rounded.
                if (
                    position == itemCount - 1 ||
                    (position % 3 == 2 && isSecondLastRow && itemCount % 3 > 0)
                ) {
                    setBottomRightCorner(0, radius)
                }
            }.build().also {
                shapeCache.put(position, it)
            }
        }

        holder.binding.reviewImage.shapeAppearanceModel = shapeModel

        // 2dp top margin and 1dp side margins on each image form the gaps between cells.
        val layoutParams = holder.binding.reviewImage.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = margin
        layoutParams.rightMargin = gapMargin
        layoutParams.leftMargin = gapMargin
        holder.binding.reviewImage.layoutParams = layoutParams

        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ReviewImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImageViewHolder(binding)
    }

    override fun onViewRecycled(holder: ImageViewHolder) {
        super.onViewRecycled(holder)
        // Cancels any pending load into this view, and resetting the URL makes the next bind load
        // again.
        Glide.with(mContext).clear(holder.binding.reviewImage)
        holder.resetUrl()
    }

    inner class ImageViewHolder(val binding: ReviewImageBinding) : RecyclerView.ViewHolder(binding.root) {

        private var currentUrl: String? = null

        fun resetUrl() {
            currentUrl = null
        }

        init {
            binding.reviewImage.setOnClickListener(onClickListener)
        }

        fun bind(position: Int) {
            val url = imageUrls.getOrElse(position) { "" }

            // Rebinding a holder that already shows this URL skips the reload and its crossfade.
            if (url != currentUrl) {
                Glide.with(mContext)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(ContextCompat.getDrawable(mContext, R.color.granite_white))
                    .error(ContextCompat.getDrawable(mContext, R.color.granite_white))
                    .into(binding.reviewImage)

                currentUrl = url
            }

            // Tags attach the secondary review, an index derived from position, and data.restNm to
            // the view, for use by the shared click listener.
            binding.reviewImage.run {
                setTag(R.id.manager_object, secondaryData)
                setTag(R.id.TAG_INDEX, position + 5)
                setTag(R.id.TAG_TYPE, data.restNm)
            }

            // Preloading is triggered on every bind, so images just ahead of the visible ones are
            // fetched early.
            prefetchImages(position)
        }
    }
}
