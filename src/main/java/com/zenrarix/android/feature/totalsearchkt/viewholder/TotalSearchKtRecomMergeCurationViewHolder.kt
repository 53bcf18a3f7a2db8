/*
 * Binds a merged curation that pairs two topics into a two-slot item, where slot n shows
 * restList[n-1] under titleList[n-1]. The init block sends clicks on both thumbnails and names to
 * tagClickListener. That listener reads the curation from the view tag set in bind and reports the
 * picked restaurant with that slot's title. Counts are always blanked, and the holder sets neither
 * thumbnail corners nor a detail link.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateMargins
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.recommend.listener.RecommendEventListener
import app.search.RecomMergeCurationData as TotalSearchKtRecomMergeCurationData
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.RestaurantItemBinding

class TotalSearchKtRecomMergeCurationViewHolder (
        val binding: RestaurantItemBinding,
        val mContext: Context,
        val onClickListener: View.OnClickListener,
        val curationItemClickListener : RecommendEventListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Slot 1 needs at least one restaurant and one title, and slot 2 needs at least two of each;
     * otherwise the click is ignored. Both slots send slot number 1, but slot 2 adds one to the
     * topic order and uses the second title. For example, with topic order 3, slot 2 reports 4.
     */
    val tagClickListener = View.OnClickListener {v ->
        val curationPosition = v?.id

        if (curationPosition == R.id.thumbnail_image_1 || (curationPosition == R.id.name_text_1)) {
            val thisCuration = v?.tag as TotalSearchKtRecomMergeCurationData
            if (thisCuration.getRestList().isNotEmpty() && thisCuration.getTitleList().isNotEmpty()) {
                // onRecommendSelected gets the vRid, and onShopSelected then gets the full
                // restaurant entry, with the same topic order and title.
                curationItemClickListener.onRecommendSelected(
                    thisCuration.getRestList()[0].vRid,
                    1,
                    thisCuration.getTopicOrder(),
                    thisCuration.getTitleList()[0]
                )
                curationItemClickListener.onShopSelected(
                    thisCuration.getRestList()[0],
                    thisCuration.getTopicOrder(),
                    thisCuration.getTitleList()[0]
                )
            }

        } else if (curationPosition == R.id.thumbnail_image_2 || (curationPosition == R.id.name_text_2)) {
            val thisCuration = v?.tag as TotalSearchKtRecomMergeCurationData
            if (thisCuration.getRestList().size >= 2 && thisCuration.getTitleList().size >= 2) {
                curationItemClickListener.onRecommendSelected(
                    thisCuration.getRestList()[1].vRid,
                    1,
                    thisCuration.getTopicOrder()+1,
                    thisCuration.getTitleList()[1]
                )
                curationItemClickListener.onShopSelected(
                    thisCuration.getRestList()[1],
                    thisCuration.getTopicOrder()+1,
                    thisCuration.getTitleList()[1]
                )
            }
        }
    }

    /**
     * Pixel margins are converted once per holder and reused on every bind, chosen by distance
     * length.
     */
    val margin3 = ConvertUtil.DpToPixel(mContext, 3)
    val margin5 = ConvertUtil.DpToPixel(mContext, 5)
    val margin6 = ConvertUtil.DpToPixel(mContext, 6)
    val margin7 = ConvertUtil.DpToPixel(mContext, 7)
    val margin12 = ConvertUtil.DpToPixel(mContext, 12)
    /**
     * Each name gets half the screen width minus 40dp as its ellipsizing width; for example, (1080
     * - 120) / 2 = 480 px when 40dp converts to 120 px.
     */
    val halfWidth = (mContext.resources.displayMetrics.widthPixels - ConvertUtil.DpToPixel(mContext, 40))/2

    init {
        // The shared listener tells the four views apart by view id.
        binding.thumbnailImage1.setOnClickListener(tagClickListener)
        binding.nameText1.setOnClickListener(tagClickListener)
        binding.thumbnailImage2.setOnClickListener(tagClickListener)
        binding.nameText2.setOnClickListener(tagClickListener)
    }

    fun bind(pData: TotalSearchKtRecomMergeCurationData, isCell: Boolean = false) {
        val position = bindingAdapterPosition

        binding.locationText.text = pData.getFullLocation()

        val restList = pData.getRestList()

        // With no titles, an empty string is still formatted, so title 1 is always set.
        var title = ""
        if(!pData.getTitleList().isEmpty()) {
            title = pData.getTitleList()[0]
        }
        binding.titleText1.text = TextUtils2.buildRecommendedTitle(title, this.mContext)
        // The counts are cleared on every bind so a recycled holder shows no stale text.
        binding.countView1.text = ""

        // Slot 1 needs at least one restaurant. Otherwise its views turn INVISIBLE, keeping their
        // space, while title 1 above is still shown.
        if (restList.isNotEmpty()) {
            binding.thumbnailImage1.visibility = View.VISIBLE
            binding.nameText1.visibility = View.VISIBLE
            binding.distanceContainer1.visibility = View.VISIBLE
            binding.scoreContainer1.visibility = View.VISIBLE

            // These tags are what tagClickListener casts back to the merged curation.
            binding.thumbnailImage1.tag = pData
            binding.nameText1.tag = pData

            val thumbnail:String = restList[0].restImg
            // Glide shows the default thumbnail while the image loads and when it fails.
            Glide.with(this.mContext).load(thumbnail).transform(ResizeTransformation())
                    .error(ContextCompat.getDrawable(this.mContext, R.drawable.ico_detail_thumbnail_default))
                    .placeholder(ContextCompat.getDrawable(this.mContext, R.drawable.ico_detail_thumbnail_default))
                    .fallback(ContextCompat.getDrawable(this.mContext, R.drawable.ico_detail_thumbnail_default)).into(binding.thumbnailImage1)
            binding.nameText1.text = TextUtils2.ellipsizeName(restList[0].restNm, halfWidth, mContext)
            binding.scoreText1.text = restList[0].userScore.toString()
            binding.distanceText1.text = restList[0].distance

            val params = binding.distanceText1.layoutParams as ConstraintLayout.LayoutParams
            // Margins follow distance length: 3 characters gives 7/12 dp left/right, 4 gives 5/7
            // dp, and any other length gives 3/6 dp.
            when(restList[0].distance.length) {
                3 -> {
                    params.updateMargins(left = margin7, right = margin12)
                }
                4 -> {
                    params.updateMargins(left = margin5, right = margin7)
                }
                else -> {
                    params.updateMargins(left = margin3, right = margin6)
                }
            }

            // An empty distance hides its container, overriding the VISIBLE set above.
            binding.distanceContainer1.visibility = if(restList[0].distance.isEmpty()) View.GONE else View.VISIBLE
        } else {
            binding.thumbnailImage1.visibility = View.INVISIBLE
            binding.nameText1.visibility = View.INVISIBLE
            binding.distanceContainer1.visibility = View.INVISIBLE
            binding.scoreContainer1.visibility = View.INVISIBLE
        }

        title = ""
        // The second title is used only when the list has more than one title; it is set even when
        // slot 2 has no restaurant.
        if (pData.getTitleList().size > 1) {
            title = pData.getTitleList()[1]
        }
        binding.titleText2.text = TextUtils2.buildRecommendedTitle(title, mContext)
        binding.countView2.text = ""

        // Slot 2 needs two restaurants, and its views are reset to VISIBLE because the holder may
        // be recycled from a shorter list.
        if (restList.size >= 2) {
            binding.thumbnailImage2.visibility = View.VISIBLE
            binding.nameText2.visibility = View.VISIBLE
            binding.distanceContainer2.visibility = View.VISIBLE
            binding.scoreContainer2.visibility = View.VISIBLE

            binding.thumbnailImage2.tag = pData
            binding.nameText2.tag = pData

            val thumbnail:String = restList[1].restImg
            Glide.with(this.mContext).load(thumbnail).transform(ResizeTransformation())
                    .error(ContextCompat.getDrawable(this.mContext, R.drawable.ico_detail_thumbnail_default))
                    .placeholder(ContextCompat.getDrawable(this.mContext, R.drawable.ico_detail_thumbnail_default))
                    .fallback(ContextCompat.getDrawable(this.mContext, R.drawable.ico_detail_thumbnail_default)).into(binding.thumbnailImage2)
            binding.nameText2.text = TextUtils2.ellipsizeName(restList[1].restNm, halfWidth, mContext)
            binding.scoreText2.text = restList[1].userScore.toString()
            binding.distanceText2.text = restList[1].distance

            val params = binding.distanceText2.layoutParams as ConstraintLayout.LayoutParams
            when(restList[1].distance.length) {
                3 -> {
                    params.updateMargins(left = margin7, right = margin12)
                }
                4 -> {
                    params.updateMargins(left = margin5, right = margin7)
                }
                else -> {
                    params.updateMargins(left = margin3, right = margin6)
                }
            }

            binding.distanceContainer2.visibility = if(restList[1].distance.isEmpty()) View.GONE else View.VISIBLE
        } else {
            binding.thumbnailImage2.visibility = View.INVISIBLE
            binding.nameText2.visibility = View.INVISIBLE
            binding.distanceContainer2.visibility = View.INVISIBLE
            binding.scoreContainer2.visibility = View.INVISIBLE
        }
    }
}
