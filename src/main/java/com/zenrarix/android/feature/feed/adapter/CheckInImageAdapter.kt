/*
 * Shows a check-in's thumbnail images in a three-column grid and rounds only the grid's outer
 * bottom corners. onBindViewHolder builds each cell's shape once, caches it by position and sets
 * the cell margins, then calls the holder's bind. bind loads the image with Glide only when the
 * URL has changed, tags the view with the secondary data, a gallery number and the restaurant
 * name, and then preloads up to three following thumbnails.
 */
package com.zenrarix.android.feature.feed.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import app.binding.ReviewImageBinding
import app.image.ReviewImageData
import feed.FeedCheckInData

class CheckInImageAdapter(
    val feedData: FeedCheckInData,
    val mContext: Context,
    val onClickListener: View.OnClickListener,
    val secondaryData: FeedCheckInData? = null
) : RecyclerView.Adapter<CheckInImageAdapter.CheckInImageViewHolder>() {
    
    /**
     * The URLs are copied once when the adapter is built, so later changes to feedData.checkInImg
     * do not show up in the grid.
     */
    private val imageUrls: List<String> = feedData.checkInImg.toImageUrls()
    
    // 위치별 ShapeAppearanceModel 캐시
    private val shapeCache = SparseArray<ShapeAppearanceModel>()

    inner class CheckInImageViewHolder(
        val binding: ReviewImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // 현재 바인딩된 URL 추적 - 중복 로딩 방지
        private var boundUrl: String? = null

        init {
            // The listener is attached once for each holder, not on every bind.
            binding.reviewImage.setOnClickListener(onClickListener)
        }

        fun bind(position: Int) {
            // A position outside the list gives an empty URL instead of throwing.
            val url = imageUrls.getOrNull(position).orEmpty()
            // A recycled holder that is bound again to the same URL skips the reload, so the
            // crossfade does not replay.
            if (url != boundUrl) {
                // 2131099949: 플레이스홀더/에러용 색상 리소스
                Glide.with(mContext)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(ContextCompat.getDrawable(mContext, R.color.image_placeholder))
                    .error(ContextCompat.getDrawable(mContext, R.color.image_placeholder))
                    .into(binding.reviewImage)
                boundUrl = url
            }
            binding.reviewImage.setTag(R.id.feed_checkin, secondaryData)
            // The gallery number is the position plus 5, so the first image is tagged 5.
            binding.reviewImage.setTag(R.id.feed_checkin_gallery_number, position + 5)
            binding.reviewImage.setTag(
                R.id.feed_checkin_restaurant_name,
                feedData.restNm
            )
            // Each bind also preloads the images that come after it.
            prefetchNextImages(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInImageViewHolder {
        val binding = ReviewImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CheckInImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CheckInImageViewHolder, position: Int) {
        // The radius and margins are read again on every bind; only the shape is cached.
        val radius = mContext.resources.getDimension(R.dimen.space16)
        val spacing = ConvertUtil.DpToPixel(mContext, 2)
        val edgeSpacing = ConvertUtil.DpToPixel(mContext, 1)
        
        // 캐시에서 ShapeAppearanceModel 가져오기
        val shapeModel = shapeCache[position] ?: run {
            // Despite its name, col holds the row index: with three cells per row, position 7 is
            // in row 2.
            val col = position / 3
            // The row count is rounded up, so 7 items give (7+2)/3 = 3 rows.
            val totalCols = (itemCount + 2) / 3
            val isLastRow = col == totalCols - 1
            val isPenultimateRow = col == totalCols - 2
            
            // 3열 그리드의 바깥쪽 아래 모서리만 둥글게 처리
            ShapeAppearanceModel.Builder().apply {
                // Only the first cell of the last row rounds its bottom-left corner, for example
                // position 6 of 7.
                if (isLastRow && position % 3 == 0) {
                    setBottomLeftCorner(CornerFamily.ROUNDED, radius)
                }
                // The last item rounds its bottom-right corner. When the last row is partial, the
                // right-end cell of the row above also rounds it, because that cell forms the
                // grid's lower right edge. With 7 items, positions 6 and 5 both qualify.
                if (position == itemCount - 1 || (position % 3 == 2 && isPenultimateRow && itemCount % 3 > 0)) {
                    setBottomRightCorner(CornerFamily.ROUNDED, radius)
                }
            }.build().also { shapeCache.put(position, it) }
        }
        
        holder.binding.reviewImage.shapeAppearanceModel = shapeModel

        // The cast needs the parent to supply margin layout params; assigning them back makes the
        // view lay out again.
        val params = holder.binding.reviewImage.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = spacing
        params.rightMargin = edgeSpacing
        params.leftMargin = edgeSpacing
        holder.binding.reviewImage.layoutParams = params

        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    // 다음 이미지 최대 3개 미리 로드
    private fun prefetchNextImages(currentPosition: Int) {
        // end is clamped to the last index, so near the end the loop is shorter or empty. For
        // example, position 5 of 7 preloads only index 6, and the last item preloads nothing.
        val end = (currentPosition + 3).coerceAtMost(imageUrls.size - 1)
        for (i in currentPosition + 1..end) {
            Glide.with(mContext)
                .load(imageUrls[i])
                .preload()
        }
    }

    /**
     * Keeps only the thumb URL of each image, in list order.
     */
    private fun ArrayList<ReviewImageData>.toImageUrls(): List<String> {
        return map { it.thumb }
    }
}
