/*
 * Lists restaurants from one tab of a list of ShopProfileSimilar groups, showing them in pages
 * rather than all at once. The tab index is read from selectedTabPos of the first group.
 * currentlyShowingData holds the part of that tab's rest_list that is on screen, taken from its
 * start: addInitialItems resets it to at most four entries, addRest appends up to eight more per
 * call, and update swaps the groups and starts over. Each row binds a RestItem.SimilarItem, loads
 * its photo with Glide and hides the score unless it rounds to at least 40. A tap logs the item
 * under the label "related" and then opens it.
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

class ShopProfileRelatedRestAdapter(
    var data: ArrayList<ShopProfileSimilar>,
    private val context: Context,
    private val onRelatedItemClicked: OnRestaurantItemClicked
) : RecyclerView.Adapter<ShopProfileRelatedRestAdapter.ViewHolder>() {

    /**
     * Holds the first entries of the selected tab's rest_list, in display order, and row positions
     * index into it. Methods here only clear it or append to it, so positions stay aligned with
     * the tab's list.
     */
    var currentlyShowingData = arrayListOf<RestItem>()

    init {
        // Runs during construction, so the first items are ready before the adapter is attached.
        addInitialItems()
    }

    /** The tab chosen in data[0]; an out-of-range value falls back to the first tab. Needs non-empty data. */
    private fun selectedTab() = if (data[0].selectedTabPos >= data.size) 0 else data[0].selectedTabPos

    // Shows the first (up to) 4 items of the selected tab
    fun addInitialItems() {
        // Guards selectedTab(), which reads data[0]. With no groups, or with an empty tab, the
        // current rows are kept and nothing is notified.
        if (data.isNotEmpty()) {
            val index = selectedTab()
            if (data[index].rest_list.isNotEmpty()) {
                // A tab of 10 items gives min(4, 10) = 4 rows, and a tab of 3 gives all 3.
                val itemCount = kotlin.math.min(4, data[index].rest_list.size)
                // Clearing happens only here, so the old rows stay when the tab has nothing to
                // show.
                currentlyShowingData.clear()
                for (i in 0 until itemCount) {
                    currentlyShowingData.add(data[index].rest_list[i])
                }
                notifyDataSetChanged()
            }
        }
    }

    // Appends the next page of items from the selected tab
    fun addRest() {
        // Unlike selectedTab(), an out-of-range selectedTabPos turns this call into a no-op
        // instead of falling back to tab 0.
        if (data.isNotEmpty() && data[0].selectedTabPos < data.size) {
            val list = data[data[0].selectedTabPos].rest_list
            val start = currentlyShowingData.size
            val pageSize = 8
            // Continues from where the shown rows end: with 4 shown and 10 in the list, itemCount
            // is min(12, 10) = 10, so items 4 to 9 are appended.
            val itemCount = kotlin.math.min(start + pageSize, list.size)
            for (i in start until itemCount) {
                currentlyShowingData.add(list[i])
            }
            // Reports only the new range, so existing rows are not rebound. When everything is
            // already shown, the range has size 0.
            notifyItemRangeInserted(start, itemCount - start)
        }
    }

    override fun getItemCount(): Int {
        return currentlyShowingData.size
    }

    /**
     * notifyDataSetChanged runs on the emptied list first, then addInitialItems fills it and
     * notifies again. If the new data or its selected tab is empty, the list stays empty.
     */
    fun update(newData: ArrayList<ShopProfileSimilar>) {
        data = newData
        currentlyShowingData.clear()
        notifyDataSetChanged()
        addInitialItems()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Skips binding when the position is past the shown rows, which leaves the row with its
        // previous contents.
        if(position < currentlyShowingData.size) {
            holder.bindData(currentlyShowingData[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SimilarRestBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Cancels any pending Glide load for this row's image, so a reused view does not receive a
        // late image meant for another item.
        Glide.with(context).clear(holder.binding.image)
    }

    inner class ViewHolder(val binding: SimilarRestBinding) : RecyclerView.ViewHolder(binding.root) {

        private val restClickListener = View.OnClickListener {
            // bindingAdapterPosition is NO_POSITION while the row has no adapter position, and the
            // tap is ignored then.
            if(bindingAdapterPosition == RecyclerView.NO_POSITION) return@OnClickListener
            val item = currentlyShowingData[bindingAdapterPosition]
            if(item is RestItem.SimilarItem && data.isNotEmpty()) {
                // Logs before navigating, with the group type of the selected tab (using the same
                // fallback as selectedTab()) and the row's position.
                onRelatedItemClicked.sendSimilarLogData("related", item.v_rid, data[selectedTab()].type, bindingAdapterPosition)
                onRelatedItemClicked.onRestaurantItemClicked(item.v_rid)
            }
        }

        init {
            // Rounds every corner with family 0 and the dimension radius. This runs once per
            // holder, not on each bind.
            val radius = context.resources.getDimension(R.dimen.listimage_cornerradius)
            binding.image.shapeAppearanceModel = binding.image.shapeAppearanceModel.toBuilder().setAllCorners(0,radius).build()
            binding.restArea.setOnClickListener(restClickListener)
        }

        fun bindData(pData: RestItem) {
            if(pData is RestItem.SimilarItem) {
                // The model is typed Any so that Glide can take either the photo string or the
                // placeholder drawable resource id.
                var url: Any = R.drawable.ic_etc
                val photo = pData.main_photo
                if (photo.isNotEmpty()) {
                    url = photo
                }

                Glide.with(context)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.image)

                // Rounds half up: 39.5 becomes 40 and shows the score, while 39.4 becomes 39 and
                // hides it.
                val score = pData.r_score.roundToInt()
                binding.scoreText.text = "${score}점"
                binding.nameText.text = pData.primary_rn
                binding.locationText.text = pData.area
                binding.menuText.text = pData.main_food
                binding.reviewText.text = pData.review

                // Both an empty value and the literal text "null" hide the distance line.
                if(pData.distance.isEmpty() || pData.distance == "null") binding.distanceText.visibility = View.GONE
                else {
                    binding.distanceText.visibility = View.VISIBLE
                    binding.distanceText.text = "현 식당에서 ${pData.distance}"
                }

                // Uses INVISIBLE rather than GONE, so a row without a photo keeps its size.
                val visibility = if(pData.main_photo.isNotEmpty()) View.VISIBLE
                else View.INVISIBLE
                binding.image.visibility = visibility
                binding.nameText.visibility = visibility
                binding.middleDot2.visibility = visibility

                // Overrides the middleDot2 visibility set above, because the dot shows only
                // together with the score. In that case locationText gets a 12dp start margin.
                // Otherwise the margin goes back to 0, since a recycled row may still carry the
                // earlier value.
                if(pData.main_photo.isNotEmpty() && score >= 40) {
                    val ss = ConvertUtil.DpToPixel(itemView.context,12)
                    binding.scoreText.visibility = View.VISIBLE
                    binding.middleDot2.visibility = View.VISIBLE
                    val marginStartParam: ViewGroup.MarginLayoutParams  = binding.locationText.layoutParams as ViewGroup.MarginLayoutParams
                    marginStartParam.marginStart = ss
                    binding.locationText.layoutParams = marginStartParam
                } else {
                    binding.scoreText.visibility = View.GONE
                    binding.middleDot2.visibility = View.GONE
                    val marginStartParam: ViewGroup.MarginLayoutParams  = binding.locationText.layoutParams as ViewGroup.MarginLayoutParams
                    marginStartParam.marginStart = 0
                    binding.locationText.layoutParams = marginStartParam
                }
            }
        }
    }
}
