/*
 * Shows recommended restaurants as RecyclerView cards, each with a thumbnail, a name shortened to
 * fit half the screen width, a score and a distance whose margins depend on its text length.
 * updateItems replaces the list, the topic position and the titles together and redraws the whole
 * list. Each ViewHolder reads those adapter fields when a tap happens, so a tap on the thumbnail
 * or the name reports the item at the bound position with the current topic position and first
 * topic title.
 */
package com.zenrarix.android.feature.recommend.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecommendItemBinding
import com.bumptech.glide.Glide
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.recommend.listener.RecommendEventListener
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import recommend.data.RecommendRestaurantData

class RecommendRestaurantAdapter(
    private var items: List<RecommendRestaurantData>,
    private var topicPosition: Int,
    private var topicTitleList: List<String>,
    private val mContext: Context,
    private val curationItemClickListener: RecommendEventListener
) : RecyclerView.Adapter<RecommendRestaurantAdapter.ViewHolder>() {
    /**
     * Margins are converted from dp to pixels once per adapter, so bind only picks among
     * precomputed values.
     */
    private val margin3Dp: Int = ConvertUtil.DpToPixel(mContext, 3)
    private val margin5Dp: Int = ConvertUtil.DpToPixel(mContext, 5)
    private val margin6Dp: Int = ConvertUtil.DpToPixel(mContext, 6)
    private val margin7Dp: Int = ConvertUtil.DpToPixel(mContext, 7)
    private val margin12Dp: Int = ConvertUtil.DpToPixel(mContext, 12)
    /**
     * Half of the screen width left after 40dp: a 1080px screen at density 3 gives (1080 - 120) /
     * 2 = 480px.
     */
    private val itemWidth: Int = (mContext.resources.displayMetrics.widthPixels - ConvertUtil.DpToPixel(mContext, 40)) / 2  // 1개 Item 너비 계산


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecommendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * A full refresh is needed because every bound click handler reads these three fields.
     */
    fun updateItems(pItems: ArrayList<RecommendRestaurantData>, pTopicPosition: Int, pTopicTitleList: ArrayList<String>) {
        items = pItems
        topicPosition = pTopicPosition
        topicTitleList = pTopicTitleList
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: RecommendItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Runs once per holder rather than per bind, since the corner shape does not depend on
            // the item.
            val radius = mContext.resources.getDimension(com.zenrarix.android.feature.search.R.dimen.shop_list_round_angle)

            // Corner family 0 is rounded, so all four thumbnail corners get the same radius.
            binding.thumbnail.shapeAppearanceModel = binding.thumbnail.shapeAppearanceModel
                .toBuilder()
                .setAllCorners(0, radius)
                .build()
        }

        private fun onImageClick(i: Int, view: View) {
            // topicTitleList must have at least one entry, because only the first title is sent,
            // whichever item was tapped.
            curationItemClickListener.onShopSelected(items[i], topicPosition, topicTitleList[0])
        }

        private fun onTitleClick(i: Int, view: View) {
            curationItemClickListener.onShopSelected(items[i], topicPosition, topicTitleList[0])
        }

        fun bind(item: RecommendRestaurantData, i: Int) {
            // Requests a 300x300 load and shows the same drawable while loading, on failure and
            // when restImg is null.
            Glide.with(mContext)
                .load(item.restImg)
                .override(300, 300)
                .transform(ResizeTransformation())
                .placeholder(ContextCompat.getDrawable(mContext, com.zenrarix.android.feature.search.R.drawable.none))
                .error(ContextCompat.getDrawable(mContext, com.zenrarix.android.feature.search.R.drawable.none))
                .fallback(ContextCompat.getDrawable(mContext, com.zenrarix.android.feature.search.R.drawable.none))
                .into(binding.thumbnail)

            binding.nameText.text = item.restNm

            // Fits the name into the itemWidth pixels computed when the adapter was built.
            binding.nameText.text = TextUtils2.ellipsizeName(item.restNm, itemWidth, mContext)

            binding.recommendScoreText.text = item.rScore.toString()
            binding.distanceText.text = item.distance

            // Edits the existing params in place: a 3-character distance gets 7dp left and 12dp
            // right, a 4-character one gets 5dp and 7dp, and any other length gets 3dp and 6dp.
            with(binding.distanceText.layoutParams as ConstraintLayout.LayoutParams) {
                when (item.distance.length) {
                    3 -> setMargins(margin7Dp, topMargin, margin12Dp, bottomMargin)
                    4 -> setMargins(margin5Dp, topMargin, margin7Dp, bottomMargin)
                    else -> setMargins(margin3Dp, topMargin, margin6Dp, bottomMargin)
                }
            }
            // An empty distance hides the whole distance layout, so the margins picked for length
            // 0 are never seen.
            binding.distanceLayout.visibility = if (item.distance.isEmpty()) View.GONE else View.VISIBLE

            // 썸네일 이미지 클릭 시 선택된 레스토랑을 리스너에 전달
            binding.thumbnail.setOnClickListener {
                // i is the position captured at bind time, and the full rebind after updateItems
                // replaces it.
                onImageClick(i, it)
            }

            // 레스토랑 이름 클릭 시 선택된 레스토랑을 리스너에 전달
            binding.nameText.setOnClickListener {
                onTitleClick(i, it)
            }
        }
    }
}
