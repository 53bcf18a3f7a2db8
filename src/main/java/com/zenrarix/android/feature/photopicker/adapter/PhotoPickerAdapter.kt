/*
 * Shows the images of one gallery directory as square cells in a three-column grid sized from the
 * screen width. items holds every directory, and currentDirectoryIndex picks the one whose
 * imagePaths back the grid; selectDirectory switches it and redraws. Each cell loads its file path
 * through Glide with caching off and shows a badge with its 1-based order in selectedImages. The
 * adapter only reads selectedImages, so the caller must update it and notify the adapter. Clicks
 * report the directory and the cell's adapter position to the listener.
 */
package com.zenrarix.android.feature.photopicker.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PickThumbItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.photopicker.data.GalleryData
import com.zenrarix.android.feature.photopicker.data.PhotoPickerConfig

class PhotoPickerAdapter(
    val items: ArrayList<GalleryData>,
    var currentDirectoryIndex: Int,
    val selectedImages: ArrayList<String>,
    val mContext: Context,
    val listener: PhotoClickListener
) : RecyclerView.Adapter<PhotoPickerAdapter.PhotoViewHolder>() {

    /**
     * One LayoutParams instance of size by size is shared by the image and the badge of every
     * holder.
     */
    val params: RelativeLayout.LayoutParams

    // 그리드 3열 셀 크기 (여유 공간 2dp 제외)
    val columnWidth = (mContext.resources.displayMetrics.widthPixels - ConvertUtil.DpToPixel(mContext, 2) * 2) / 3
    /**
     * For example, on a 1080 px wide screen where the 2 dp gap is 6 px, each cell is (1080 - 12) /
     * 3 = 356 px; integer division drops any remainder.
     */
    val size = columnWidth

    init {
        // This runs after columnWidth and size are set, because they are declared above this init
        // block.
        params = RelativeLayout.LayoutParams(size, size)
    }

    /**
     * currentDirectoryIndex must be a valid index into items, or this throws.
     */
    override fun getItemCount(): Int = items[currentDirectoryIndex].imagePaths.size

    // 선택한 앨범의 폴더 인덱스 변경
    fun selectDirectory(index : Int){
        this.currentDirectoryIndex = index
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(
            PickThumbItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bindData()
    }

    inner class PhotoViewHolder(val binding : PickThumbItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.thumbImage.layoutParams = params
            binding.pickCountText.layoutParams = params
            binding.thumbImage.setOnClickListener { v ->
                val imagesCount = items[currentDirectoryIndex].imagePaths.size

                // position 0 이상, 이미지 갯수보다 작은경우
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition < imagesCount) {
                    val item = items[currentDirectoryIndex]
                    ULog.d("PhotoPickerKtAdapter_onClick", "{directoryName=${item.directoryName}, position=${bindingAdapterPosition}}")

                    listener.onImageClick(item, bindingAdapterPosition)
                }
            }
        }

        fun bindData() {
            // The lookup sits outside the try, so an out-of-range index propagates to the caller
            // instead of being caught.
            val path: String = items[currentDirectoryIndex].imagePaths[bindingAdapterPosition]
            try {
                // With selectedImages [a, b, c], path b gets the badge "2". When maxSelection is
                // 1, the badge is shown but its text is empty.
                if (selectedImages.contains(path)) {
                    binding.pickCountText.visibility = View.VISIBLE
                    binding.pickCountText.text =
                        if (PhotoPickerConfig.maxSelection != 1) (selectedImages.indexOf(path) + 1).toString() else ""
                } else {
                    binding.pickCountText.visibility = View.GONE
                    binding.pickCountText.text = ""
                }
                if (path.isNotEmpty()) {
                    Glide.with(mContext)
                        .load(Uri.parse("file://$path"))
                        .apply(
                            RequestOptions()
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                        )
                        .into(binding.thumbImage)
                        .onLoadStarted(ContextCompat.getDrawable(mContext, R.color.mars_album_thumb_default))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The position is an index into item.imagePaths.
     */
    interface PhotoClickListener {
        fun onImageClick(item: GalleryData, position: Int)
    }

}
