/*
 * Binds one restaurant to a normal, non-edit list row that has move and delete buttons. Those two
 * buttons report the adapter position to BucketRestListAdapter.OnItemClickListener, together with
 * the action string "move" or "delete". The row and memo views go to the shared
 * View.OnClickListener instead, and every one of these views carries the bind-time position and
 * data as tags. The clamped flag is copied from the data on every bind and can be read or changed
 * through the clamped property.
 */
package com.zenrarix.android.feature.bucket.rest.list.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.BucketRestListItemBinding
import com.bumptech.glide.Glide
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData
import com.zenrarix.android.feature.bucket.rest.list.adapter.BucketRestListAdapter
import com.google.android.material.shape.CornerFamily

class BucketRestListViewHolder(
    val binding: BucketRestListItemBinding,
    private val mContext: Context,
    private val onClickListener: View.OnClickListener,
    private val clickListener: BucketRestListAdapter.OnItemClickListener
): RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val TAG = BucketRestListViewHolder::class.java.simpleName

        /**
         * Positions are checked against NO_POSITION, so taps on a row being removed or not yet
         * laid out are dropped; the string tells the listener which button fired.
         */
        @JvmStatic
        fun onMoveClick(holder: BucketRestListViewHolder, view: View) {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                holder.clickListener.onItemClick(pos, "move")
            }
        }

        @JvmStatic
        fun onDeleteClick(holder: BucketRestListViewHolder, view: View) {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                holder.clickListener.onItemClick(pos, "delete")
            }
        }
    }

    /**
     * Declared above init, so it is set before init rounds the thumbnail.
     */
    private val radius: Float = mContext.resources.getDimension(R.dimen.radius)
    /**
     * Backs clamped. bindData overwrites it from the data, so a value set through clamped lasts
     * only until the row is rebound.
     */
    private var isClamped = false

    var clamped: Boolean
        get() = isClamped
        set(value) {
            isClamped = value
        }

    init {
        binding.itemLayout.setOnClickListener(onClickListener)

        binding.thumbnailImage.shapeAppearanceModel.let {
            binding.thumbnailImage.shapeAppearanceModel = it.toBuilder().setAllCorners(CornerFamily.ROUNDED, radius).build()
        }

        binding.memoWriteImage.setOnClickListener(onClickListener)
        binding.memoWriteText.setOnClickListener(onClickListener)
        binding.memoText.setOnClickListener(onClickListener)
        binding.moveButton.setOnClickListener {
            onMoveClick(this, it)
        }

        binding.deleteButton.setOnClickListener {
            onDeleteClick(this, it)
        }
    }

    /**
     * Name, distance and memo follow the same rules as the edit row: the branch, or else the area,
     * is appended and trimmed; distance needs isVisible and non-empty text; an empty memo shows
     * the write prompt.
     */
    fun bindData(pData: BucketRestData, isVisible: Boolean) {
        val position = bindingAdapterPosition
        isClamped = pData.isClamped

        Glide.with(mContext)
            .load(pData.image)
            .transform(ResizeTransformation())
            .placeholder(ContextCompat.getDrawable(mContext, R.color.icon_no_img_rect))
            .into(binding.thumbnailImage)

        binding.nameText.text = if (pData.branch.isNotEmpty()) {
            (pData.nm + " " + pData.branch).trim()
        } else if (pData.area.isNotEmpty()) {
            (pData.nm + " " + pData.area).trim()
        } else {
            pData.nm.trim()
        }

        binding.distanceText.text = pData.strDistance
        binding.distanceText.visibility  = if (isVisible && pData.strDistance.isNotEmpty()) View.VISIBLE else View.GONE
        binding.mainFoodText.text = pData.mainFood
        binding.addressText.text = pData.address

        if (pData.memo.isEmpty()) {
            binding.memoWriteImage.visibility = View.VISIBLE
            binding.memoWriteText.visibility = View.VISIBLE
            binding.memoText.visibility = View.GONE
        } else {
            binding.memoText.text = pData.memo
            binding.memoWriteImage.visibility = View.GONE
            binding.memoWriteText.visibility = View.GONE
            binding.memoText.visibility = View.VISIBLE
        }

        // The shared-listener views and both buttons carry this bind's position and data; unlike
        // the edit row, there is no select icon or drag handle to tag.
        binding.itemLayout.setTag(R.id.KEY_POSITION, position)
        binding.itemLayout.setTag(R.id.KEY_DATA, pData)
        binding.memoWriteImage.setTag(R.id.KEY_POSITION, position)
        binding.memoWriteImage.setTag(R.id.KEY_DATA, pData)
        binding.memoWriteText.setTag(R.id.KEY_POSITION, position)
        binding.memoWriteText.setTag(R.id.KEY_DATA, pData)
        binding.memoText.setTag(R.id.KEY_POSITION, position)
        binding.memoText.setTag(R.id.KEY_DATA, pData)
        binding.moveButton.setTag(R.id.KEY_POSITION, position)
        binding.moveButton.setTag(R.id.KEY_DATA, pData)
        binding.deleteButton.setTag(R.id.KEY_POSITION, position)
        binding.deleteButton.setTag(R.id.KEY_DATA, pData)
    }
}
