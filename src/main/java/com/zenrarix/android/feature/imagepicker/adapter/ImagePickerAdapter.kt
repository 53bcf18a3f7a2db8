/*
 * Shows the images of one gallery, picked from a shared gallery list, as a square three-column
 * grid and reports taps to a listener. selectedPosition chooses which gallery's imgList drives
 * both the item count and binding, and setSelectedPosition switches gallery and redraws every
 * cell. Each holder sizes its cell once from the lazily computed itemSize. Thumbnails load through
 * Glide, and the selection mark is drawn from each image's isSelected and imgOrder, which the
 * adapter reads but never changes.
 */
package com.zenrarix.android.feature.imagepicker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import app.binding.ImagePickerItemBinding
import app.imagepicker.data.ImagePickerGalleryData

/**
 * selectedPosition indexes galleryList and must be valid before items are counted or bound;
 * selectionMode 1 hides the order number on selected images.
 */
class ImagePickerAdapter(
    private val galleryList: ArrayList<ImagePickerGalleryData>,
    private var selectedPosition: Int,
    private val selectionMode: Int,
    private val mContext: Context,
    private val mImagePickerListener: OnImagePickerListener
) : RecyclerView.Adapter<ImagePickerAdapter.ViewHolder>() {

    interface OnImagePickerListener {
        /**
         * Receives the tapped image's gallery, that gallery's index in galleryList and the image's
         * index within its imgList.
         */
        fun onItemClick(gallery: ImagePickerGalleryData, galleryPosition: Int, imagePosition: Int)
    }

    // 아이템 크기 계산 (화면 너비에서 여백을 빼고 3열로 나눔)
    private val itemSize: Int by lazy {
        // Worked once, on first use, from the screen width rather than the RecyclerView's width;
        // if 24dp is 72 pixels on a 1080-pixel screen, each cell is (1080 - 72) / 3 = 336 pixels.
        val displayMetrics = mContext.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val padding = ConvertUtil.DpToPixel(mContext, 24) // 좌우 여백 24dp
        (screenWidth - padding) / 3
    }

    override fun getItemCount(): Int {
        // Counts only the selected gallery's images.
        return galleryList[selectedPosition].imgList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // bindData reads bindingAdapterPosition itself instead of the position argument.
        holder.bindData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ImagePickerItemBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // Every cell is rebound, since showing another gallery replaces the whole item set.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ImagePickerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder, so the size and listener carry over when the holder is recycled.
         */
        init {
            // 아이템 크기 설정
            binding.imagePickerItemLayout.layoutParams.apply {
                width = itemSize
                height = itemSize
            }

            // 클릭 리스너 설정
            binding.imagePickerItemImage.setOnClickListener { v ->
                handleClick(v)
            }
        }

        fun handleClick(view: View) {
            // The bounds checks drop taps made while the position is NO_POSITION (-1) or the
            // gallery index is out of range.
            val pos = bindingAdapterPosition
            if (selectedPosition >= 0 && selectedPosition < galleryList.size) {
                val gallery = galleryList[selectedPosition]
                if (pos >= 0 && pos < gallery.imgList.size) {
                    mImagePickerListener.onItemClick(gallery, selectedPosition, pos)
                }
            }
        }

        fun bindData() {
            val pos = bindingAdapterPosition
            val image = galleryList[selectedPosition].imgList[pos]

            // 이미지 로딩 (Glide)
            if (binding.imagePickerItemImage.tag != image) {
                // Memory and disk caching are both off, so each load reads from the content URI
                // again.
                Glide.with(mContext)
                    .load(image.imgUri)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(ContextCompat.getDrawable(mContext, R.color.gray_dddddd))
                    .into(binding.imagePickerItemImage)
            }
            binding.imagePickerItemImage.tag = image

            // 선택 표시
            if (image.isSelected) {
                // Other modes show imgOrder plus one, so imgOrder 0 shows 1.
                binding.imagePickerSelectMark.text = if (selectionMode == 1) "" else (image.imgOrder + 1).toString()
                // Widens the mark once the number shown reaches three digits (imgOrder 99 shows
                // 100); requestLayout applies the changed width.
                binding.imagePickerSelectMark.layoutParams.width = ConvertUtil.DpToPixel(
                    mContext,
                    if (image.imgOrder >= 99) 30 else 22
                )
                binding.imagePickerSelectMark.requestLayout()
                binding.imagePickerSelectMarkLayout.visibility = View.VISIBLE
            } else {
                // Clearing the text keeps a recycled view from carrying another image's number.
                binding.imagePickerSelectMark.text = ""
                binding.imagePickerSelectMarkLayout.visibility = View.GONE
            }
        }

        fun getBinding(): ImagePickerItemBinding {
            return binding
        }
    }
}
