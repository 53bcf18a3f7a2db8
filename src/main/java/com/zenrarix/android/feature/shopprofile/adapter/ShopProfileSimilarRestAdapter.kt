/*
 * Shows the whole rest_list of one tab of ShopProfileSimilar groups. The tab is chosen by
 * selectedTab, which the caller sets through updateSelected. Each row binds a
 * RestItem.SimilarItem: Glide loads its photo, the score and match percentage are filled in, and
 * the score is hidden unless it rounds to at least 40. A tap logs the item under the label
 * "similar" with the tab's type and then opens it.
 */
package com.zenrarix.android.feature.shopprofile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.shopprofile.data.RestItem
import com.zenrarix.android.feature.shopprofile.data.ShopProfileSimilar
import com.zenrarix.android.feature.shopprofile.interfaces.OnRestaurantItemClicked
import app.binding.SimilarRestBinding
import kotlin.math.roundToInt

class ShopProfileSimilarRestAdapter(
    var data: ArrayList<ShopProfileSimilar>,
    private val context: Context,
    private val onRestItemClicked: OnRestaurantItemClicked
) : RecyclerView.Adapter<ShopProfileSimilarRestAdapter.ViewHolder>() {

    /**
     * Indexes data for every count, bind and click. data must be non-empty and this value must
     * stay within its range, or those lookups throw.
     */
    var selectedTab = 0

    override fun getItemCount(): Int {
        return data[selectedTab].rest_list.size
    }

    /**
     * Keeps selectedTab as it is, so the new data must still have that index.
     */
    fun update(newData: ArrayList<ShopProfileSimilar>) {
        data = newData
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row, because the whole list switches to another tab's rest_list.
     */
    fun updateSelected(selectedTab: Int) {
        this.selectedTab = selectedTab
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(data[selectedTab].rest_list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SimilarRestBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Cancels the row's pending Glide load, so a reused view does not receive another item's
        // image.
        Glide.with(context).clear(holder.binding.image)
    }

    inner class ViewHolder(val binding: SimilarRestBinding) : RecyclerView.ViewHolder(binding.root) {

        private val restClickListener = View.OnClickListener {
            // Ignores taps while the row has no adapter position, such as during removal.
            if(bindingAdapterPosition == RecyclerView.NO_POSITION) return@OnClickListener
            val item = data[selectedTab].rest_list[bindingAdapterPosition]
            if(item is RestItem.SimilarItem) {
                // Logs before navigating, with the selected tab's group type and the tapped row's
                // position.
                onRestItemClicked.sendSimilarLogData("similar", item.v_rid, data[selectedTab].type, bindingAdapterPosition)
                onRestItemClicked.onRestaurantItemClicked(item.v_rid)
            }
        }

        init {
            // Rounds every corner with family 0 and the dimension radius, once per holder.
            val radius = context.resources.getDimension(R.dimen.listimage_cornerradius)
            binding.image.shapeAppearanceModel = binding.image.shapeAppearanceModel.toBuilder().setAllCorners(0,radius).build()
            binding.restArea.setOnClickListener(restClickListener)
        }

        fun bindData(pData: RestItem) {
            if(pData is RestItem.SimilarItem) {
                // Loads main_photo as given, with no fallback drawable. When it is empty, the
                // image view is made invisible below.
                Glide.with(context)
                    .load(pData.main_photo)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.image)

                // Rounds half up, so 39.5 becomes 40 and passes the score check below.
                val score = pData.r_score.roundToInt()
                binding.scoreText.text = "${score}점"
                binding.nameText.text = pData.primary_rn
                binding.locationText.text = pData.area
                binding.menuText.text = pData.main_food
                binding.reviewText.text = pData.review

                // A null or empty distance hides the line. Otherwise the value is shown after a
                // fixed prefix.
                if(pData.distance.isNullOrEmpty()) binding.distanceText.visibility = View.GONE
                else {
                    binding.distanceText.visibility = View.VISIBLE
                    binding.distanceText.text = "현 식당에서 ${pData.distance}"
                }

                // Drops trailing zeros first, then a trailing decimal point
                val percent = pData.sim.toString().trimEnd('0').trimEnd('.')
                // For example, 85.0 gives "85.0", then "85.", then "85", while 92.5 keeps its
                // decimal. The result is shown with a percent sign and a suffix.
                binding.percentageText.text = "$percent% 일치"
                // INVISIBLE keeps the row's size when there is no photo. Unlike the related
                // adapter, this step leaves middleDot2 alone.
                val visibility = if(pData.main_photo.isNotEmpty()) View.VISIBLE
                else View.INVISIBLE
                binding.image.visibility = visibility
                binding.nameText.visibility = visibility

                // The score and dot show only when there is a photo and the rounded score is at
                // least 40, and then percentageText gets a 12dp start margin. Otherwise both are
                // GONE and the margin is reset to 0, since a recycled row may carry the earlier
                // margin.
                if(pData.main_photo.isNotEmpty() && score >= 40) {
                    val ss = ConvertUtil.DpToPixel(itemView.context,12)
                    binding.scoreText.visibility = View.VISIBLE
                    binding.middleDot2.visibility = View.VISIBLE
                    val marginStartParam: ViewGroup.MarginLayoutParams  = binding.percentageText.layoutParams as ViewGroup.MarginLayoutParams
                    marginStartParam.marginStart = ss
                    binding.percentageText.layoutParams = marginStartParam
                } else {
                    binding.scoreText.visibility = View.GONE
                    binding.middleDot2.visibility = View.GONE
                    val marginStartParam: ViewGroup.MarginLayoutParams  = binding.percentageText.layoutParams as ViewGroup.MarginLayoutParams
                    marginStartParam.marginStart = 0
                    binding.percentageText.layoutParams = marginStartParam
                }
            }
        }
    }
}
