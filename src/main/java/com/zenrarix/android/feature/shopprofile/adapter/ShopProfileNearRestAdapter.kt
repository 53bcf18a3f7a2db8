/*
 * Shows restaurants from one tab of the similar-restaurant data, where the tab index is read from
 * data[0].selectedTabPos. initialItems resets the visible list to the first 4 restaurants of that
 * tab, addRest appends the next batch of up to 8, and getItemCount and binding read only that
 * visible list. Each row shows one or two photos, an optional distance, a score shown only from 40
 * up, the area, the food and the review. A tap logs the selection and then asks the callback to
 * open the restaurant.
 */
package com.zenrarix.android.feature.shopprofile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.NearRestBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.shopprofile.data.RestItem
import com.zenrarix.android.feature.shopprofile.data.ShopProfileSimilar
import com.zenrarix.android.feature.shopprofile.interfaces.OnRestaurantItemClicked
import com.google.android.material.shape.CornerFamily

class ShopProfileNearRestAdapter(
    var data: ArrayList<ShopProfileSimilar>,
    private val context: Context,
    private val onRestItemClicked: OnRestaurantItemClicked
) :
    RecyclerView.Adapter<ShopProfileNearRestAdapter.ViewHolder>() {
    /**
     * The visible prefix of the selected tab's rest_list, filled by initialItems and addRest.
     */
    var currentlyShowingData = ArrayList<RestItem>()
    /**
     * Example: with 4 shown and 10 in the tab, start is 4 and end is 10, so 6 items are added and
     * the inserted range (4, 6) is reported. Once everything is shown, start equals end and
     * nothing is added. This relies on the visible list being a prefix of the same tab, which
     * initialItems sets up.
     */
    fun addRest() {
        if (data.isNotEmpty()) {
            // Unlike selectedTab(), an out-of-range tab index here adds nothing instead of falling
            // back to tab 0.
            if (data[0].selectedTabPos < data.size) {
                val allData = data[data[0].selectedTabPos].rest_list
                val start = currentlyShowingData.size
                val end = minOf(start + 8, allData.size)
                for (n in start until end) {
                    currentlyShowingData.add(allData[n])
                }
                notifyItemRangeInserted(start, end - start)
            }
        }
    }

    /**
     * Runs after currentlyShowingData is initialized, because property initializers and init
     * blocks run in declaration order.
     */
    init {
        initialItems()
    }

    inner class ViewHolder(val binding: NearRestBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolved once per holder from the dimension resource and used for every photo corner.
         */
        var radius: Float = context.resources.getDimension(R.dimen.region_corner_radius)

        private val restClickListener = View.OnClickListener {
            // -1 means the holder has no current position, so clicks during an update are dropped;
            // only near items react.
            if (bindingAdapterPosition != -1) {
                val itemData = currentlyShowingData[bindingAdapterPosition]
                if (itemData is RestItem.RestNearItem) {
                    // Logs the tap first, tagged near, with the current tab's type and the row
                    // position, and only then navigates. selectedTab() needs data to be non-empty,
                    // which holds whenever rows exist.
                    onRestItemClicked.sendSimilarLogData(
                        "near",
                        itemData.v_rid,
                        data[selectedTab()].type,
                        bindingAdapterPosition
                    )
                    onRestItemClicked.onRestaurantItemClicked(itemData.v_rid)
                }
            }
        }

        init {
            binding.clNearRest.setOnClickListener(restClickListener)
        }

        fun bindData(item: RestItem) {
            if (item is RestItem.RestNearItem) {
                // A single photo hides the second view, rounds every corner and uses the wide
                // 330:164 ratio, where H means the height is derived from the width.
                if (item.main_photo.size == 1) {
                    binding.ivNear2.visibility = View.GONE

                    Glide.with(context)
                        .load(item.main_photo[0])
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(ResizeTransformation())
                        .into(binding.ivNear)

                    binding.ivNear.shapeAppearanceModel =
                        binding.ivNear.shapeAppearanceModel.toBuilder()
                            .setAllCorners(CornerFamily.ROUNDED, radius)
                            .build()

                    val param = binding.ivNear.layoutParams as ConstraintLayout.LayoutParams
                    param.dimensionRatio = "H,330:164"
                    binding.ivNear.layoutParams = param
                } else if (item.main_photo.size == 2) {
                    binding.ivNear2.visibility = View.VISIBLE
                    Glide.with(context)
                        .load(item.main_photo[0])
                        .into(binding.ivNear)
                    Glide.with(context)
                        .load(item.main_photo[1])
                        .into(binding.ivNear2)

                    // The builder starts from the view's current shape, which a reused holder may
                    // have fully rounded, so the right corners are explicitly reset to 0 to join
                    // the two photos.
                    binding.ivNear.shapeAppearanceModel =
                        binding.ivNear.shapeAppearanceModel.toBuilder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                            .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
                            .setTopRightCorner(CornerFamily.ROUNDED, 0f)
                            .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                            .build()

                    binding.ivNear2.shapeAppearanceModel =
                        binding.ivNear2.shapeAppearanceModel.toBuilder()
                            .setTopRightCorner(CornerFamily.ROUNDED, radius)
                            .setBottomRightCorner(CornerFamily.ROUNDED, radius)
                            .build()

                    val param = binding.ivNear.layoutParams as ConstraintLayout.LayoutParams
                    // Two photos switch the first view to a square ratio so the pair fills the row
                    // side by side.
                    param.dimensionRatio = "H,164:164"
                    binding.ivNear.layoutParams = param
                }

                //거리 텍스트
                if (!item.distance.isNullOrEmpty()) {
                    binding.tvNearDistance.visibility = View.VISIBLE
                    binding.tvNearDistance.text = "현 식당에서 " + item.distance
                } else {
                    binding.tvNearDistance.visibility = View.GONE
                }

                binding.tvNearRestName.text = item.primary_rn

                // The integer score drives both the displayed text and the 40 threshold below.
                val scoreInt = item.r_score.toInt()
                binding.tvNearRestScore.text = scoreInt.toString() + "점"
                val param = binding.tvNearRestLocation.layoutParams as ViewGroup.MarginLayoutParams
                // Example: a score of 39 hides the score and the dot and sets the location's start
                // margin to 0 so the location sits flush; a score of 40 shows them with a 12 dp
                // margin. Both branches set the margin because holders are reused.
                if (scoreInt >= 40) {
                    val margin = ConvertUtil.DpToPixel(itemView.context, 12)
                    binding.tvNearRestScore.visibility = View.VISIBLE
                    binding.vNearRestMiddleDot1.visibility = View.VISIBLE
                    param.marginStart = margin
                } else {
                    binding.tvNearRestScore.visibility = View.GONE
                    binding.vNearRestMiddleDot1.visibility = View.GONE
                    param.marginStart = 0
                }
                binding.tvNearRestLocation.layoutParams = param

                binding.tvNearRestLocation.text = item.area
                binding.tvNearRestMenu.text = item.main_food
                binding.tvNearRestReview.text = item.review
            }
        }
    }

    override fun getItemCount(): Int {
        return currentlyShowingData.size
    }

    /** The tab chosen in data[0]; an out-of-range value falls back to the first tab. Needs non-empty data. */
    private fun selectedTab() = if (data.size > data[0].selectedTabPos) data[0].selectedTabPos else 0

    /**
     * Resets to the first 4 items of the selected tab, falling back to tab 0 if the index is out
     * of range. Empty data or an empty tab leaves the list empty.
     */
    fun initialItems() {
        currentlyShowingData.clear()
        if (data.isNotEmpty()) {
            val tabIndex = selectedTab()
            val allData = data[tabIndex].rest_list
            if (allData.isNotEmpty()) {
                val itemsCount = 4
                val end = minOf(itemsCount, allData.size)
                for (n in 0 until end) {
                    currentlyShowingData.add(allData[n])
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents of data in place, then resets the visible list to the first items of
     * the selected tab.
     */
    fun update(pData: ArrayList<ShopProfileSimilar>) {
        data.clear()
        data.addAll(pData)
        initialItems()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Guards against a bind for a position beyond the visible list.
        if (position < currentlyShowingData.size) {
            holder.bindData(currentlyShowingData[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = NearRestBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Both photo views are cleared because a two-photo row may be reused for a one-photo row.
        Glide.with(context).clear(holder.binding.ivNear)
        Glide.with(context).clear(holder.binding.ivNear2)
    }
}
