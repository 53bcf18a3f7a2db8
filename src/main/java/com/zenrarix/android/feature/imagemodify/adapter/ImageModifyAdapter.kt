/*
 * Shows each UploadImageData as a row with its picture and rotate, blur, delete and main-image
 * controls. Each ViewHolder sets its click listeners once and forwards the holder's current
 * adapter position to ImageActionListener; the rotate call also passes pVRid. The adapter only
 * reads items by index and never changes the list, so whoever changes it must notify the adapter.
 */
package com.zenrarix.android.feature.imagemodify.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageModifyItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenrarix.android.R
import app.image.UploadImageData
import listener.ImageActionListener

class ImageModifyAdapter(
    private val items: ArrayList<UploadImageData>,
    private val mContext: Context,
    private val mImageModifyListener: ImageActionListener,
    private val pVRid: String,
) : RecyclerView.Adapter<ImageModifyAdapter.ImageViewHolder>() {

    companion object {
        private const val TAG = "ImageModifyAdapter"
    }

    /**
     * Listeners are attached in init, not in bind, so each view gets them once; at click time
     * bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is pending, and
     * that value is passed on as is.
     */
    inner class ImageViewHolder(private val binding: ImageModifyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            this.binding.rotateLayout.setOnClickListener {
                onCheckClick(it)
            }
            this.binding.blurLayout.setOnClickListener {
                onEditClick(it)
            }
            this.binding.deleteLayout.setOnClickListener {
                onRemoveClick(it)
            }
            this.binding.mainImageText.setOnClickListener {
                onSelectClick(it)
            }
        }

        /**
         * Reports a rotate request for this row along with pVRid.
         */
        private fun onCheckClick(v: View) {
            mImageModifyListener.onImageRotateClicked(bindingAdapterPosition, pVRid)
        }

        private fun onEditClick(v: View) {
            mImageModifyListener.onImageBlurClicked(bindingAdapterPosition)
        }

        private fun onRemoveClick(v: View) {
            mImageModifyListener.onImageDeleteClicked(bindingAdapterPosition)
        }

        private fun onSelectClick(v: View) {
            mImageModifyListener.onImageMoveToFirst(bindingAdapterPosition)
        }

        /**
         * Loads the image and sets up the main-image control; all state comes from pData, so a
         * recycled view shows nothing left over from its previous row.
         */
        fun bind(pData: UploadImageData) {
            val position = bindingAdapterPosition
            // Show the blurred copy once blur has been applied
            val absolutePath =
                if (pData.blurFlag) pData.blurFilePath else pData.filePath
            // Only FILE-type images also skip the disk cache (DiskCacheStrategy.NONE). Both
            // branches share the other request options.
            if (pData.fileType == UploadImageData.FileType.FILE) {
                // The memory cache is skipped for all types, and for FILE also the disk cache, so
                // a file rewritten at the same path is read again.
                Glide.with(mContext)
                    .load(absolutePath)
                    .error(ContextCompat.getDrawable(mContext, R.color.otaku_image_background_color))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.itemImage)
            } else {
                Glide.with(mContext)
                    .load(absolutePath)
                    .error(ContextCompat.getDrawable(mContext, R.color.otaku_image_background_color))
                    .skipMemoryCache(true)
                    .into(binding.itemImage)
            }

            // Only FOOD rows show the main-image control, its background marking whether this item
            // is the main image; MENU rows hide it, so onImageMoveToFirst cannot fire from them.
            when (pData.imgType) {
                UploadImageData.ImageType.FOOD -> {
                    binding.mainImageText.visibility = View.VISIBLE
                    binding.mainImageText.setBackgroundResource(
                        if (pData.isMainImg) R.drawable.image_modify_main_blue2 else
                            R.drawable.image_modify_main_bk
                    )
                }

                UploadImageData.ImageType.MENU -> {
                    binding.mainImageText.visibility = View.GONE
                }
            }
            // The position is stored as a tag, but the click handlers read bindingAdapterPosition
            // instead.
            binding.rotateLayout.tag = position
            binding.blurLayout.tag = position
            binding.deleteLayout.tag = position
        }
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val pData = items[position]
        holder.bind(pData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ImageViewHolder {
        val itemBinding = ImageModifyItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(itemBinding)
    }

    /**
     * The count follows items directly, so the list size and notifications must stay in step.
     */
    override fun getItemCount(): Int = items.size
}
