/*
 * Shows check-in photos in a RecyclerView, mixing photo tiles with an add-photo tile in one items
 * list that the caller passes in and the adapter changes in place. Each ImageItem's type string
 * selects the view type, onCreateViewHolder builds the matching holder, and onBindViewHolder fills
 * only photo tiles from their UploadImageData. Taps on either tile go to the single listener.
 * update rebuilds the whole list, while addAll appends photos and trims one entry from the front
 * once the list passes 100.
 */
package com.zenrarix.android.feature.checkinwrite.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckInImageBinding
import app.binding.CheckInWriteImageAddBinding
import checkin.ImageItem
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenrarix.android.R
import com.google.android.material.shape.CornerFamily
import app.image.UploadImageData

class CheckInWriteImageAdapter(
	val items: ArrayList<ImageItem>,
	val mContext: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * The callbacks carry no position, so the receiver cannot tell from the call which photo was
	 * tapped.
	 */
	interface ImageActionListener {
		fun onImageDelete()
		fun onAddClick()
	}

	companion object {
		private const val TAG = "CheckInWriteImageAdapter"
	}

	/**
	 * Stays null until the host assigns it, and taps are ignored while it is null.
	 */
	var listener: ImageActionListener? = null

	inner class ImageViewHolder(val binding: CheckInImageBinding) : RecyclerView.ViewHolder(binding.root) {
		init {
			// shape 설정
			// Round Shape 설정
			val dimenConv = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, mContext.resources.displayMetrics)
			// Rounds all four corners with a 10dp radius converted to pixels, e.g. 30px at a
			// screen density of 3.0.
			binding.image.shapeAppearanceModel = binding.image.shapeAppearanceModel.toBuilder()
				.setAllCorners(CornerFamily.ROUNDED, dimenConv)
				.build()
			// The whole image layout is the delete trigger.
			binding.imageLayout.setOnClickListener { onDeleteClick(it) }
		}

		private fun onDeleteClick(v: View) {
			listener?.onImageDelete()
		}

		fun bind(pData: UploadImageData) {
			// Blurred photos load from their blurred copy instead of the original path.
			val loadPath = if (pData.blurFlag) pData.blurFilePath else pData.filePath
			// Local FILE sources skip both Glide's memory and disk caches, so a changed file at
			// the same path is read again; other sources still use the default disk cache.
			if (pData.fileType == UploadImageData.FileType.FILE) {
				com.bumptech.glide.Glide.with(mContext)
					.load(loadPath)
					.error(androidx.core.content.ContextCompat.getDrawable(mContext, R.color.c_stale_image_loading))
					.skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.into(binding.image)
			} else {
				com.bumptech.glide.Glide.with(mContext)
					.load(loadPath)
					.error(androidx.core.content.ContextCompat.getDrawable(mContext, R.color.c_stale_image_loading))
					.skipMemoryCache(true)
					.into(binding.image)
			}
			// The main-photo label shows only for a main image that is not a MENU image.
			binding.mainImageLabel.visibility = if (pData.imgType != UploadImageData.ImageType.MENU && pData.isMainImg) View.VISIBLE else View.GONE
		}
	}

	inner class AddViewHolder(val binding: CheckInWriteImageAddBinding) : RecyclerView.ViewHolder(binding.root) {
		init {
			binding.clCheckInWriteImageAdd.setOnClickListener(::onAddClick)
		}

		private fun onAddClick(v: View) {
			listener?.onAddClick()
		}
	}

	override fun getItemViewType(position: Int): Int {
		// Layout IDs double as view type constants, and any type other than "image" renders as the
		// add tile.
		return if (items[position].type == "image") {
			R.layout.check_in_image
		} else {
			R.layout.check_in_write_image_add
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The add tile has nothing to bind.
		when (holder.itemViewType) {
			R.layout.check_in_image -> {
				val data = items[position].data as UploadImageData
				(holder as ImageViewHolder).bind(data)
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			R.layout.check_in_image -> ImageViewHolder(CheckInImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			else -> AddViewHolder(CheckInWriteImageAddBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		}
	}

	fun addAll(pImgList: ArrayList<UploadImageData>) {
		if (pImgList.isEmpty()) return

		val insertPos = items.size
		pImgList.forEach {
			items.add(ImageItem("image", it))
		}
		// New rows start at the old size, e.g. 5 items plus 3 photos inserts positions 5 to 7.
		notifyItemRangeInserted(insertPos, pImgList.size)

		// Only the item at position 0 is removed, so 100 items plus 3 new ones leaves 102.
		if (items.size > 100) {
			items.removeAt(0)
			notifyItemRemoved(0)
		}
	}

	fun update(pImgList: ArrayList<UploadImageData>) {
		items.clear()
		// The add tile goes first, and only when fewer than 100 photos are given: 99 photos give
		// 100 items, and 100 photos give 100 items with no add tile.
		if (pImgList.size < 100) {
			items.add(ImageItem("image_add", Any()))
		}
		pImgList.forEach {
			items.add(ImageItem("image", it))
		}
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int = items.size
}
