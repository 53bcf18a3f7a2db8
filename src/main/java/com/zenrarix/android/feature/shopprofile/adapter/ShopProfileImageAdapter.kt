/*
 * Shows up to the first six photos, loading each photo's middle image with Glide, and rounds only
 * the outer corners of a grid the code assumes has two items per row. onBindViewHolder works out
 * which corners of each cell to round from its row arithmetic, caches that shape by position and
 * then lets the holder load the image. A tap on a photo reports that photo and its position to the
 * callback.
 */
package com.zenrarix.android.feature.shopprofile.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopProfileImageItemBinding
import com.bumptech.glide.Glide
import com.zenrarix.android.R
import com.zenrarix.android.feature.shopprofile.data.PhotoData
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

/**
 *레스토랑 상세 상단 이미지
 */
class ShopProfileImageAdapter(
    var items: ArrayList<PhotoData>,
    val mContext: Context,
    val onPhotoItemClicked: onClicked
) :
    RecyclerView.Adapter<ShopProfileImageAdapter.ViewHolder>() {
    /**
     * Keyed by adapter position. A shape is built the first time a position is bound and is reused
     * on every later bind of that position.
     */
    private val shapeAppearanceCache = SparseArray<ShapeAppearanceModel>()

    override fun getItemCount(): Int {
        // Caps the list at six cells even when more photos are supplied; gridspan below uses the
        // same cap.
        return if (items.size > 6) {
            6
        } else {
            items.size
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val radius: Float = mContext.resources.getDimension(R.dimen.photo_corner_radius)
        val gridspan = if (items.size > 6) {
            6
        } else {
            items.size
        }

        var shapeAppearance = shapeAppearanceCache[position]
        if (shapeAppearance == null) {
            // Worked example with 5 photos: maxRows is 3. Position 0 gets top-left, 1 gets
            // top-right, 4 gets bottom-left and bottom-right, and 3 gets bottom-right because row
            // 1 is the next-to-last row and the count is odd, so cell 3 borders the empty slot
            // under it. With a single photo, position 0 gets all four corners.
            val row = position / 2
            val maxRows = (gridspan + 1) / 2
            val isFirstRow = row == 0
            val isLastRow = row == maxRows - 1
            val isHalfRow = row == maxRows - 2

            val builder = ShapeAppearanceModel.Builder()

            if (position == 0) {
                builder.setTopLeftCorner(
                    CornerFamily.ROUNDED,
                    radius
                )
            }
            // 상단 우측 (첫 번째 줄의 오른쪽 칸, 또는 첫 번째 줄의 마지막 아이템)
            if (isFirstRow && (position % 2 == 1) || isFirstRow && (position == gridspan - 1)) {
                builder.setTopRightCorner(
                    CornerFamily.ROUNDED,
                    radius
                )
            }
            // 하단 좌측 (마지막 줄의 왼쪽 칸)
            if (isLastRow && (position % 2 == 0)) {
                builder.setBottomLeftCorner(
                    CornerFamily.ROUNDED,
                    radius
                )
            }
            // 하단 우측 (마지막 아이템, 또는 아이템 수가 홀수일 때 마지막에서 두 번째 줄의 오른쪽 칸)
            if (position == gridspan - 1 || position % 2 == 1 && isHalfRow && gridspan % 2 > 0) {
                builder.setBottomRightCorner(
                    CornerFamily.ROUNDED,
                    radius
                )
            }
            shapeAppearance = builder.build()
            // The cached shape depends only on position and the capped item count at the time it
            // was built.
            shapeAppearanceCache.put(position, shapeAppearance)
        }
        holder.binding.photo.shapeAppearanceModel = shapeAppearance
        holder.bindData(items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ShopProfileImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Cancels any pending Glide load so a late result does not land in a view that has been
        // reused for another photo.
        Glide.with(mContext).clear(holder.binding.photo)
    }

    inner class ViewHolder(val binding: ShopProfileImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: ArrayList<PhotoData>, position: Int) {
            Glide.with(mContext)
                .load(data[position].middle)
                .placeholder(R.drawable.img_default_square)
                .into(binding.photo)

            // The listener is replaced on each bind and captures this bind's list and position.
            binding.photo.setOnClickListener {
                onPhotoItemClicked.onPhotoItemClicked(data[position], position)
            }
        }
    }

    interface onClicked {
        fun onPhotoItemClicked(photo: PhotoData, position: Int)
    }
}
