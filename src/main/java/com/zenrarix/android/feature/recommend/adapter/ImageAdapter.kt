/*
 * Shows one restaurant's photos as a horizontal strip of images whose outer corners are rounded
 * and sends every photo tap to a single callback. The adapter holds the URL list and the target
 * width. Each ImageViewHolder shapes its ImageView's corners from the list size and its position,
 * then sets the width, loads the URL with Glide and tags the view with the whole list and its own
 * index.
 */
package com.zenrarix.android.feature.recommend.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrarix.android.R
import com.zenrarix.android.feature.base.BaseViewHolder
import app.binding.RecommendDetailImageBinding

class ImageAdapter(
    private val data : List<String>,
    private val mContext: Context,
    private var itemWidth : Int = 0,
    val itemClickCallback : () -> Unit
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    /**
     * 12dp converted to pixels by the screen density on first use (36px at density 3.0, for
     * example), then shared by every holder of this adapter.
     */
    private val cornerRadius : Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f,
            mContext.resources.displayMetrics)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(data[position], position, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = RecommendDetailImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    inner class ImageViewHolder(private val binding: RecommendDetailImageBinding) : BaseViewHolder(binding.root) {

        init {
            // Set once per holder, and the tap passes no position, so the callback cannot tell
            // which image was touched.
            binding.detailImage.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            itemClickCallback.invoke()
        }

        fun bind(item: String, position: Int, itemCount: Int) {

            val imageView = binding.detailImage
            // Starts from the view's current shape, so any corner not set below keeps the size
            // that shape already had.
            val shapeAppearanceModelBuilder = imageView.shapeAppearanceModel.toBuilder()

            // 이미지 개수와 위치에 따라 바깥쪽 모서리만 둥글게 처리
            when(itemCount) {
                 1 -> { shapeAppearanceModelBuilder.setAllCornerSizes(cornerRadius) }
                 2 -> when (position) {
                         0 -> shapeAppearanceModelBuilder.setTopLeftCornerSize(cornerRadius).setBottomLeftCornerSize(cornerRadius)
                         else -> shapeAppearanceModelBuilder.setTopRightCornerSize(cornerRadius).setBottomRightCornerSize(cornerRadius)
                     }

                 // With three images the middle one (position 1) gets square corners, so only the
                 // strip's outer edges are rounded. Four or more images get no rounding at all.
                 3 -> when(position) {
                         0 -> shapeAppearanceModelBuilder.setTopLeftCornerSize(cornerRadius).setBottomLeftCornerSize(cornerRadius)
                         1 -> shapeAppearanceModelBuilder.setAllCornerSizes(0f)
                         2 -> shapeAppearanceModelBuilder.setTopRightCornerSize(cornerRadius).setBottomRightCornerSize(cornerRadius)
                     }
                else -> shapeAppearanceModelBuilder.setAllCornerSizes(0f)
            }

            imageView.shapeAppearanceModel = shapeAppearanceModelBuilder.build()
            val layoutParams = imageView.layoutParams
            // Every image gets the same width, itemWidth, and assigning layoutParams back makes
            // the view lay itself out again.
            layoutParams.width = itemWidth
            imageView.layoutParams = layoutParams

            Glide.with(mContext)
                .load(item)
                .into(imageView)

            // Stores the full list and this index on the view, so code that holds only the view
            // can recover both.
            imageView.setTag(R.id.image_data_tag, data)
            imageView.setTag(R.id.image_index_tag, position)
        }
    }
}
