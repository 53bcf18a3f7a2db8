/*
 * Binds one restaurant to an edit-mode row and routes its touches. Taps on the row, the info block
 * and the check icon all report the current adapter position to the adapter's OnItemClickListener.
 * Taps on the memo views and the drag handle go to the shared View.OnClickListener, and those
 * views carry the row's bind-time position and data as tags. Pressing the drag handle asks
 * BucketRestItemTouchHelperListener to start a drag, since BucketRestItemTouchController turns
 * long-press drag off.
 */
package com.zenrarix.android.feature.bucket.rest.list.viewholder

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.BucketRestListEditItemBinding
import com.bumptech.glide.Glide
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData
import com.zenrarix.android.feature.bucket.rest.list.adapter.BucketRestListEditAdapter
import com.zenrarix.android.feature.bucket.rest.list.listener.BucketRestItemTouchHelperListener
import com.google.android.material.shape.CornerFamily

class BucketRestListEditViewHolder(
    val binding: BucketRestListEditItemBinding,
    private val mContext: Context,
    private val onClickListener: View.OnClickListener,
    private val itemTouchHelperListener: BucketRestItemTouchHelperListener,
    private val clickListener: BucketRestListEditAdapter.OnItemClickListener
): RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val TAG = BucketRestListEditViewHolder::class.java.simpleName

        /**
         * adapterPosition is NO_POSITION while the row is being removed or the adapter has changes
         * not yet laid out, so such taps are dropped.
         */
        @JvmStatic
        fun onSelectButtonClick(holder: BucketRestListEditViewHolder, view: View) {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                holder.clickListener.onItemClick(pos)
            }
        }

        /**
         * Same rule as onSelectButtonClick, and it reports the same onItemClick event as a row
         * tap.
         */
        @JvmStatic
        fun onCheckClick(holder: BucketRestListEditViewHolder, view: View) {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                holder.clickListener.onItemClick(pos)
            }
        }

        @JvmStatic
        fun onSelectIconClick(holder: BucketRestListEditViewHolder, view: View) {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                holder.clickListener.onItemClick(pos)
            }
        }

        /**
         * Starts the drag on touch-down rather than waiting for a long press. ACTION_MOVE and
         * ACTION_CANCEL just return true, so the handle keeps the gesture.
         */
        @JvmStatic
        fun onDragHandleTouch(
            holder: BucketRestListEditViewHolder,
            tabImage: ImageView,
            view: View,
            event: MotionEvent,
        ): Boolean {

            if (event.action == MotionEvent.ACTION_DOWN) {
                holder.itemTouchHelperListener.requestDrag(holder)
            }
            // The click runs once, on release. The handle has a click listener, so performClick
            // returns true and the touch stays consumed by the handle.
            return if (event.action == MotionEvent.ACTION_UP) tabImage.performClick() else true
        }

    }

    /**
     * Declared above init, so it is already set when init reads it to round the thumbnail.
     */
    private val radius: Float = mContext.resources.getDimension(R.dimen.radius)

    fun bindData(pData: BucketRestData, isVisible: Boolean, showTabImage: Boolean) {
        // The position is captured once per bind and stored in the tags below.
        val position = bindingAdapterPosition
        // The placeholder shows while the image loads.
        Glide.with(mContext)
            .load(pData.image)
            .transform(ResizeTransformation())
            .placeholder(ContextCompat.getDrawable(mContext, R.color.icon_no_img_rect))
            .into(binding.thumbnail)
        // Appends the branch, or else the area, to the name. trim covers empty parts: nm "" with
        // branch "B" gives "B", not " B".
        binding.name.text = if (pData.branch.isNotEmpty()) {
            (pData.nm + " " + pData.branch).trim()
        } else if (pData.area.isNotEmpty()) {
            (pData.nm + " " + pData.area).trim()
        } else {
            pData.nm.trim()
        }

        binding.distance.text = pData.strDistance
        // Distance shows only when the caller allows it and there is text to show; GONE also frees
        // its space.
        binding.distance.visibility  = if (isVisible && pData.strDistance.isNotEmpty()) View.VISIBLE else View.GONE
        binding.mainFood.text = pData.mainFood
        binding.address.text = pData.address

        // An empty memo shows the write prompt (image and text) instead of a blank memo view.
        if (pData.memo.isEmpty()) {
            binding.memoWriteImage.visibility = View.VISIBLE
            binding.memoWriteText.visibility = View.VISIBLE
            binding.memo.visibility = View.GONE
        } else {
            binding.memo.text = pData.memo
            binding.memoWriteImage.visibility = View.GONE
            binding.memoWriteText.visibility = View.GONE
            binding.memo.visibility = View.VISIBLE
        }

        if (showTabImage) {
            binding.tabImage.visibility = View.VISIBLE
        } else {
            binding.tabImage.visibility = View.GONE
        }

        if (pData.isSelected) {
            binding.selectImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_check_48px_black))
        } else {
            binding.selectImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_check_48px_gray))
        }

        // The row, the info block, the check icon, the memo views and the handle each carry this
        // bind's position and data under these keys.
        binding.itemLayout.setTag(R.id.KEY_POSITION, position)
        binding.itemLayout.setTag(R.id.KEY_DATA, pData)
        binding.restInfoLayout.setTag(R.id.KEY_POSITION, position)
        binding.restInfoLayout.setTag(R.id.KEY_DATA, pData)
        binding.selectImage.setTag(R.id.KEY_POSITION, position)
        binding.selectImage.setTag(R.id.KEY_DATA, pData)
        binding.memoWriteImage.setTag(R.id.KEY_POSITION, position)
        binding.memoWriteImage.setTag(R.id.KEY_DATA, pData)
        binding.memoWriteText.setTag(R.id.KEY_POSITION, position)
        binding.memoWriteText.setTag(R.id.KEY_DATA, pData)
        binding.memo.setTag(R.id.KEY_POSITION, position)
        binding.memo.setTag(R.id.KEY_DATA, pData)
        binding.tabImage.setTag(R.id.KEY_POSITION, position)
        binding.tabImage.setTag(R.id.KEY_DATA, pData)
    }

    init {
        binding.itemLayout.setOnClickListener{
            onSelectButtonClick(this, it)
        }

        // An empty listener makes the root clickable, so taps outside the child targets are
        // consumed and do nothing.
        itemView.setOnClickListener {}

        // The shape model is rebuilt with all corners rounded to radius and assigned back, because
        // toBuilder and build produce a new model.
        binding.thumbnail.shapeAppearanceModel.let {
            binding.thumbnail.shapeAppearanceModel = it.toBuilder().setAllCorners(CornerFamily.ROUNDED, radius).build()
        }

        binding.restInfoLayout.setOnClickListener {
            onCheckClick(this, it)
        }

        binding.selectImage.setOnClickListener {
            onSelectIconClick(this, it)
        }

        binding.memoWriteImage.setOnClickListener(onClickListener)
        binding.memoWriteText.setOnClickListener(onClickListener)
        binding.memo.setOnClickListener(onClickListener)
        binding.tabImage.setOnClickListener(onClickListener)

        val tabImage = binding.tabImage
        tabImage.setOnClickListener(onClickListener)
        // The touch listener sees the handle's events first, and onDragHandleTouch decides when
        // the handle's click listener runs.
        tabImage.setOnTouchListener { view: View?, event: MotionEvent ->
            onDragHandleTouch(this, tabImage, view!!, event)
        }
    }
}
