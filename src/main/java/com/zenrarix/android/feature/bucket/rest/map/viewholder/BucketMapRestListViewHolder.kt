/*
 * Binds one restaurant row: an image, a name, a category, an address and a distance. The
 * constructor sets up the views once per holder, giving three of them the adapter's shared click
 * listener. bindData then runs on every bind. It fills the views and changes the name view's
 * constraints depending on whether a category is present. It also stores the row's data and
 * position as view tags so the shared listener can tell which row and view was clicked.
 */
package com.zenrarix.android.feature.bucket.rest.map.viewholder

import android.content.Context
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.BucketMapRestaurantItemBinding
import com.bumptech.glide.Glide
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2

class BucketMapRestListViewHolder(val binding: BucketMapRestaurantItemBinding, val mContext: Context, val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This is 8dp in pixels, computed once per holder for the name margins; at density 2.0 it is
     * 16f.
     */
    private val dp8: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        8f,
        mContext.resources.displayMetrics
    )

    init {
        // Rounds the image corners with the card corner size
        val cornerSize = mContext.resources.getDimension(R.dimen.bucket_cardview_corner_size)
        // The corner family 0 is the rounded family in Material's shape model.
        val model = binding.ivBucketMapRestaurantItemThumbnail.shapeAppearanceModel
        binding.ivBucketMapRestaurantItemThumbnail.shapeAppearanceModel = model.toBuilder()
            .setAllCorners(0, cornerSize)
            .build()
        // These two settings keep a long name on one line that scrolls sideways instead of
        // wrapping.
        binding.tvBucketMapRestaurantItemRestName.movementMethod = ScrollingMovementMethod()
        binding.tvBucketMapRestaurantItemRestName.setHorizontallyScrolling(true)
        // The same listener serves all three views; bindData tags the container and the name view
        // but not the distance view.
        binding.tvBucketMapRestaurantItemDistance.setOnClickListener(onClickListener)
        binding.clBucketMapRestaurantItem.setOnClickListener(onClickListener)
        binding.tvBucketMapRestaurantItemRestName.setOnClickListener(onClickListener)
    }

    fun bindData(pData: BucketRestData, pDistanceSortFlag: Boolean) {
        val index = bindingAdapterPosition.toInt()
        binding.ivBucketMapRestaurantItemThumbnail.let {
            // If loading fails, the view shows a drawable built from a color resource.
            Glide.with(mContext)
                .load(pData.image)
                .transform(ResizeTransformation())
                .error((ContextCompat.getDrawable(mContext, R.color.img_background)))
                .into(it)
        }
        binding.tvBucketMapRestaurantItemRestName.text = pData.nm.trim()
        // The scroll is reset because a recycled holder may keep the previous name's scroll
        // offset.
        binding.tvBucketMapRestaurantItemRestName.scrollX = 0
        binding.tvBucketMapRestaurantItemRestName.setTag(R.id.MembersOnly, pData)
        binding.tvBucketMapRestaurantItemRestName.setTag(R.id.content_root, index)

        binding.tvBucketMapRestaurantItemCategory.let {
            // An empty category hides this view and also selects the first constraint branch
            // below.
            if (pData.mainFood.isEmpty()) {
                it.visibility = View.GONE
            } else {
                it.text = Html.fromHtml(pData.mainFood, Html.FROM_HTML_MODE_LEGACY)
                it.visibility = View.VISIBLE
            }
        }

        binding.tvBucketMapRestaurantItemAdress.let {
            if (pData.address.isEmpty()) {
                it.visibility = View.GONE
            } else {
                it.text = Html.fromHtml(pData.address, Html.FROM_HTML_MODE_LEGACY)
                it.visibility = View.VISIBLE
            }
        }

        binding.tvBucketMapRestaurantItemDistance.let {
            val text = mContext.resources.getString(R.string.bucket_restaurant_distance_view, pData.strDistance)
            // Only the distance part of the formatted string is styled bold and colored.
            binding.tvBucketMapRestaurantItemDistance.text = TextUtils2.getStyledText(text, pData.strDistance.toString(), mContext, TextUtils2.FontType.BOLD, R.color.bucket_nm_color)

            // The distance is shown only when sorting by distance and the distance string is not
            // empty.
            it.visibility = if (pDistanceSortFlag == true && pData.strDistance.length > 0) View.VISIBLE else View.GONE
        }

        ConstraintSet().also { constraintSet ->
            constraintSet.clone(binding.clBucketMapRestaurantItem)
            // With no category, the name's right side (2) attaches to the parent's right (0) in a
            // packed chain (2). Otherwise it attaches to the left side (1) of the sub view in a
            // spread-inside chain (1), with the margins swapped between right and bottom.
            if(pData.mainFood.isEmpty()){
                constraintSet.connect(R.id.bucket_rest_nm_tv, 2, 0, 2)
                constraintSet.setHorizontalChainStyle(R.id.bucket_rest_nm_tv, 2)

                val params = binding.tvBucketMapRestaurantItemRestName.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(params.leftMargin, params.topMargin, 0, dp8.toInt())
                constraintSet.setMargin(R.id.bucket_rest_nm_tv, ConstraintSet.RIGHT, 0)
                constraintSet.setMargin(R.id.bucket_rest_nm_tv, ConstraintSet.BOTTOM, dp8.toInt())

            } else {
                constraintSet.connect(R.id.bucket_rest_nm_tv, 2, R.id.bucket_rest_sub_tv, 1)
                constraintSet.setHorizontalChainStyle(R.id.bucket_rest_nm_tv, 1)
                val params = binding.tvBucketMapRestaurantItemRestName.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(params.leftMargin, params.topMargin, dp8.toInt(), 0)
                constraintSet.setMargin(R.id.bucket_rest_nm_tv, ConstraintSet.RIGHT, dp8.toInt())
                constraintSet.setMargin(R.id.bucket_rest_nm_tv, ConstraintSet.BOTTOM, 0)
            }

            // Applying the set on every bind means a recycled row never keeps the other branch's
            // layout.
            constraintSet.applyTo(binding.clBucketMapRestaurantItem)
        }

        // The container and the name view carry the same tag keys, so the listener reads the data
        // and position the same way from either view.
        binding.clBucketMapRestaurantItem.setTag(R.id.list_count_tv, pData)
        binding.clBucketMapRestaurantItem.setTag(R.id.map_sort_btn, index)

        binding.tvBucketMapRestaurantItemRestName.setTag(R.id.list_count_tv, pData)
        binding.tvBucketMapRestaurantItemRestName.setTag(R.id.map_sort_btn, index)
    }
}
