package com.zenrarix.android.feature.bucket.rest.map.viewholder

import android.content.Context
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.d_2
import androidx.recyclerview.widget.RecyclerView
import app.binding.BucketMapRestaurantItemBinding
import com.bumptech.glide.Glide
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2

class BucketMapRestListViewHolder(val binding: BucketMapRestaurantItemBinding, val mContext: Context, val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {
    /**
     * 8dp converted to pixels once per holder; at density 2.0 this is 16px.
     */
    private val dp8: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        8f,
        mContext.resources.displayMetrics
    )

    init {
        // Rounds the image corners with the card corner size
        val cornerSize = mContext.resources.getDimension(R.dimen.bucket_cardview_corner_size)
        val model = binding.bucketRestIv.shapeAppearanceModel
        binding.bucketRestIv.shapeAppearanceModel = model.v()
            .q(0, cornerSize)
            .m()
        // The name scrolls sideways in one line. bindData resets scrollX, because a recycled
        // holder keeps the last item's offset.
        binding.bucketRestNmTv.movementMethod = ScrollingMovementMethod()
        binding.bucketRestNmTv.setHorizontallyScrolling(true)
        // All three views share one listener. It tells items apart by the tags that bindData sets.
        binding.bucketRestDistanceTv.setOnClickListener(onClickListener)
        binding.bucketRestLayout.setOnClickListener(onClickListener)
        binding.bucketRestNmTv.setOnClickListener(onClickListener)
    }

    fun bindData(pData: BucketRestData, pDistanceSortFlag: Boolean) {
        // The position at bind time, kept in tags so a click can report which row it came from.
        val index = bindingAdapterPosition.toInt()
        binding.bucketRestIv.let {
            Glide.E(mContext)
                .q(pData.image)
                .N0(ResizeTransformation())
                .B((d_2.l(mContext, R.color.img_background)))
                .r1(it)
        }
        binding.bucketRestNmTv.text = pData.nm.trim()
        binding.bucketRestNmTv.scrollX = 0
        binding.bucketRestNmTv.setTag(R.id.MembersOnly, pData)
        binding.bucketRestNmTv.setTag(R.id.content_root, index)

        binding.bucketRestFoodTv.let {
            // GONE rather than blank text, so an empty field takes no space.
            if (pData.mainFood.isEmpty()) {
                it.visibility = View.GONE
            } else {
                it.text = Html.fromHtml(pData.mainFood, Html.FROM_HTML_MODE_LEGACY)
                it.visibility = View.VISIBLE
            }
        }

        binding.bucketRestAddressTv.let {
            if (pData.address.isEmpty()) {
                it.visibility = View.GONE
            } else {
                it.text = Html.fromHtml(pData.address, Html.FROM_HTML_MODE_LEGACY)
                it.visibility = View.VISIBLE
            }
        }

        binding.bucketRestDistanceTv.let {
            val text = mContext.resources.getString(R.string.bucket_restaurant_distance_view, pData.strDistance)
            binding.bucketRestDistanceTv.text = TextUtils2.getStyledText(text, pData.strDistance.toString(), mContext, TextUtils2.FontType.BOLD, R.color.bucket_nm_color)

            // The distance is shown only when sorting by distance and the distance text is not
            // empty.
            it.visibility = if (pDistanceSortFlag == true && pData.strDistance.length > 0) View.VISIBLE else View.GONE
        }

        // Constraints and margins are set in both branches on every bind. A recycled holder still
        // carries the layout chosen for its previous item.
        ConstraintSet().also { constraintSet ->
            constraintSet.H(binding.bucketRestLayout)
            if(pData.mainFood.isEmpty()){
                constraintSet.K(R.id.bucket_rest_nm_tv, 2, 0, 2)
                constraintSet.B1(R.id.bucket_rest_nm_tv, 2)

                val params = binding.bucketRestNmTv.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(params.leftMargin, params.topMargin, 0, dp8.toInt())

            } else {
                constraintSet.K(R.id.bucket_rest_nm_tv, 2, R.id.bucket_rest_sub_tv, 1)
                constraintSet.B1(R.id.bucket_rest_nm_tv, 1)
                val params = binding.bucketRestNmTv.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(params.leftMargin, params.topMargin, dp8.toInt(), 0)
            }

            constraintSet.r(binding.bucketRestLayout)
        }

        // The same item and index tags go on the row and on the name view, so a click on either
        // gives the same result.
        binding.bucketRestLayout.setTag(R.id.list_count_tv, pData)
        binding.bucketRestLayout.setTag(R.id.map_sort_btn, index)

        binding.bucketRestNmTv.setTag(R.id.list_count_tv, pData)
        binding.bucketRestNmTv.setTag(R.id.map_sort_btn, index)
    }
}
