/*
 * Shows review photos in a RecyclerView, with an optional add tile at the front. Each row is an
 * ImageDataWrapper whose type string picks its layout. Callers fill the shared items list through
 * update, which rebuilds it, or addAll, which appends and trims; both notify the adapter
 * themselves. Image holders load each picture through Glide, and both holder kinds pass clicks to
 * the single listener.
 */
package com.zenrarix.android.feature.reviewwrite.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenrarix.android.R
import app.image.UploadImageData
import com.google.android.material.shape.CornerFamily
import app.binding.ReviewWriteImageAddBinding
import app.binding.ReviewWriteImageBinding
import app.review.data.ImageDataWrapper

class ReviewWriteImageAdapter(val items: ArrayList<ImageDataWrapper>, val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both holders read this on each click, so it can be set or replaced after holders exist.
     */
    var listener: ReviewWriteImageAdapter.OnItemClickListener? = null

    companion object {
        const val TAG = "ReviewWriteImageAdapter"
    }

    /**
     * Layout resource ids double as view types; any type other than "image" (update writes
     * "image_add") gets the add tile.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].type == "image") R.layout.adapter_review_write_image
        else R.layout.adapter_review_write_image_add
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == R.layout.adapter_review_write_image) {
            val binder = ReviewWriteImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageViewHolder(binder)
        }
        val binder = ReviewWriteImageAddBinding.inflateWithParent(LayoutInflater.from(parent.context), parent ,false)
        return AddViewHolder(binder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only image rows are bound, since the add tile carries no per-item data.
        when (holder.itemViewType) {
            R.layout.adapter_review_write_image -> {
                val item = items[position].data as UploadImageData
                (holder as ImageViewHolder).bind(item)
            }
        }
    }

    override fun getItemCount(): Int { return items.size }

    fun update(pImageList: ArrayList<UploadImageData>) {
        items.clear()
        // The add tile goes first only while there are fewer than 100 images: 99 images give 100
        // rows with the tile, and 100 images give 100 rows without it.
        if (pImageList.size < 100) items.add(ImageDataWrapper("image_add", Any()))
        for (item in pImageList) items.add(ImageDataWrapper("image", item))
        notifyDataSetChanged()
    }

    fun addAll(pImageList: ArrayList<UploadImageData>) {
        if (pImageList.isEmpty()) return
        val itemCount = items.size
        for (item in pImageList) items.add(ImageDataWrapper("image", item))
        notifyItemRangeInserted(itemCount, pImageList.size)
        // Appending can push the list past 100 rows; for example, 60 rows plus 41 gives 101, so
        // the row at position 0, where update places the add tile, is removed.
        if (items.size > 100) {
            items.removeAt(0)
            notifyItemRemoved(0)
        }
    }

    inner class ImageViewHolder(val binding: ReviewWriteImageBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The 10dp radius is converted to pixels for the screen density and applied once per
            // holder, not on every bind.
            val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, mContext.resources.displayMetrics)
            binding.ivReviewWriteImage.shapeAppearanceModel = binding.ivReviewWriteImage.shapeAppearanceModel.toBuilder().setAllCorners(CornerFamily.ROUNDED, cornerRadius).build()
            binding.clReviewWriteImage.setOnClickListener {
                listener?.onImageClick()
            }
        }

        fun bind(pData: UploadImageData) {
            // Blurred images show the blur copy instead of the original file.
            val filePath = if (pData.blurFlag) pData.blurFilePath else pData.filePath
            // Both branches skip the memory cache; only FILE sources also keep their original data
            // in the disk cache.
            if (pData.fileType == UploadImageData.FileType.FILE) {
                Glide.with(mContext).load(filePath)
                    .placeholder(ContextCompat.getDrawable(mContext, R.color.profile_placeholder))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(binding.ivReviewWriteImage)
            } else {
                Glide.with(mContext).load(filePath)
                    .placeholder(ContextCompat.getDrawable(mContext, R.color.profile_placeholder))
                    .skipMemoryCache(true)
                    .into(binding.ivReviewWriteImage)
            }
            // The main-image label shows only for a main image that is not a menu photo.
            binding.tvReviewWriteMainImage.visibility =
                if (pData.imgType != UploadImageData.ImageType.MENU && pData.isMainImg) View.VISIBLE else View.GONE
        }
    }

    inner class AddViewHolder(val binding: ReviewWriteImageAddBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.imageAddLayout.setOnClickListener {
                listener?.onAddClick()
            }
        }
    }

    interface OnItemClickListener {

        fun onImageClick()
        fun onAddClick()
    }
}
