/*
 * Binds one recommended curation into a card with two restaurant slots filled from the first two
 * entries of its rest list. The init block rounds both thumbnails and wires clicks, and bind fills
 * the title, count and slots, tagging the clickable thumbnail and name views with the whole
 * curation. tagClickListener reads that tag back and reports the picked restaurant, with its
 * 1-based slot number, to the RecommendEventListener. The detail layout goes to onClickListener,
 * which can read the curation and adapter position from keyed tags that bind stores.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateMargins
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrarix.android.R
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.recommend.listener.RecommendEventListener
import app.search.RecomCurationData as TotalSearchKtRecomCurationData
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import com.google.android.material.shape.CornerFamily
import app.binding.RestaurantCardBinding

// 추천 큐레이션의 레스토랑 두 곳을 보여주는 아이템뷰
class TotalSearchKtRecomHalfCurationViewHolder(
    val binding: RestaurantCardBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener,
    val curationItemClickListener : RecommendEventListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The view id picks the slot: thumbnail or name 1 maps to list index 0 and slot number 1, and
     * thumbnail or name 2 maps to index 1 and slot number 2. The size checks drop the click when
     * the list is shorter than the slot, so an entry that is missing is never read.
     */
    val tagClickListener = View.OnClickListener { v ->
        val curationPosition = v?.id

        if (curationPosition == R.id.thumbnail_image_1 || (curationPosition == R.id.name_text_1)) {
            val thisCuration = v?.tag as TotalSearchKtRecomCurationData

            if (thisCuration.getRestList().isNotEmpty()) {
                // onRecommendSelected gets only the vRid and slot number, and onShopSelected then
                // gets the full restaurant entry; both calls carry the same topic order and title.
                curationItemClickListener.onRecommendSelected(
                    thisCuration.getRestList()[0].vRid,
                    1,
                    thisCuration.getTopicOrder(),
                    thisCuration.getTitle()
                )
                curationItemClickListener.onShopSelected(
                    thisCuration.getRestList()[0],
                    thisCuration.getTopicOrder(),
                    thisCuration.getTitle()
                )
            }

        } else if (curationPosition == R.id.thumbnail_image_2 || (curationPosition == R.id.name_text_2)) {
            val thisCuration = v?.tag as TotalSearchKtRecomCurationData

            if (thisCuration.getRestList().size >= 2) {
                curationItemClickListener.onRecommendSelected(
                    thisCuration.getRestList()[1].vRid,
                    2,
                    thisCuration.getTopicOrder(),
                    thisCuration.getTitle()
                )
                curationItemClickListener.onShopSelected(
                    thisCuration.getRestList()[1],
                    thisCuration.getTopicOrder(),
                    thisCuration.getTitle()
                )
            }
        }
    }

    /**
     * Pixel margins are computed once per holder and reused on every bind to space the distance
     * text by its length.
     */
    val margin3 = ConvertUtil.DpToPixel(mContext, 3)
    val margin5 = ConvertUtil.DpToPixel(mContext, 5)
    val margin6 = ConvertUtil.DpToPixel(mContext, 6)
    val margin7 = ConvertUtil.DpToPixel(mContext, 7)
    val margin12 = ConvertUtil.DpToPixel(mContext, 12)
    /**
     * The name width for each slot is half the screen width less 40dp. For example, on a 1080 px
     * screen where 40dp converts to 120 px, (1080 - 120) / 2 = 480 px is passed to ellipsizeName.
     */
    val halfWidth = (mContext.resources.displayMetrics.widthPixels - ConvertUtil.DpToPixel(mContext, 40))/2

    init {
        // getDimension returns the corner radius already in pixels, and the same value rounds all
        // four corners of both thumbnails by rebuilding their shape models.
        val display = mContext.resources.getDimension(R.dimen.card_corner_radius)

        binding.thumbnailImage1.shapeAppearanceModel = binding.thumbnailImage1.shapeAppearanceModel
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, display)
            .build()

        binding.thumbnailImage2.shapeAppearanceModel = binding.thumbnailImage2.shapeAppearanceModel
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, display)
            .build()

        // One listener serves all four views and tells them apart only by view id.
        binding.thumbnailImage1.setOnClickListener(tagClickListener)
        binding.nameText1.setOnClickListener(tagClickListener)
        binding.thumbnailImage2.setOnClickListener(tagClickListener)
        binding.nameText2.setOnClickListener(tagClickListener)
        // This view does not use the shared slot listener, so its receiver relies on the keyed
        // tags set at the end of bind.
        binding.seeCurationDetailLayout.setOnClickListener(onClickListener)
    }

    fun bind(pData: TotalSearchKtRecomCurationData) {
        binding.locationText.text = pData.getFullLocation()

        // The title depends on curation type: PERSONAL builds it from the session user name,
        // DEMOGRAPHIC uses fixed text with one coloured range, and any other type formats the
        // curation's own title.
        binding.titleText.text = when(pData.getCurationType()){
            TotalSearchKtRecomCurationData.CurationType.PERSONAL -> {
                val userName = DiningSession.getInstance(mContext).getNAME()
                // The `!!` throws if the session has no name.
                TextUtils2.buildUserPreparedText(userName!!, this.mContext)
            }
            TotalSearchKtRecomCurationData.CurationType.DEMOGRAPHIC -> {
                val sb = SpannableStringBuilder()
                sb.append("회원님과 비슷한 연령대가 선호하는 맛집")
                // The colour span covers characters 5 up to but not including 12, which is seven
                // characters of the fixed text. If that text changes, these indexes must change
                // with it or the wrong words are coloured.
                val startLength = 5
                val endLength = 12
                sb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.totalsearch_recom_dining_code_review_count)),
                    startLength,
                    endLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // SpannedString copies the builder into an immutable text with the span kept.
                SpannedString(sb)
            }
            else -> {
                TextUtils2.buildRecommendedTitle(pData.getTitle(), mContext)
            }
        }
        // The count is shown in parentheses only when positive: 8 gives "(8)", while 0 or less
        // gives an empty string.
        binding.countText.text = if(pData.getRestCnt() > 0) "(" + pData.getRestCnt() + ")" else ""

        val restList = pData.getRestList()

        // Slot 1 needs at least one entry. Otherwise its views become INVISIBLE rather than GONE,
        // so they keep their space and the card layout does not shift.
        if (restList.isNotEmpty()) {
            // Every view is set back to VISIBLE because a recycled holder may have been hidden by
            // an earlier bind.
            binding.thumbnailImage1.visibility = View.VISIBLE
            binding.nameText1.visibility = View.VISIBLE
            binding.distanceLayout1.visibility = View.VISIBLE
            binding.scoreLayout1.visibility = View.VISIBLE

            // tagClickListener casts this tag back to the curation.
            binding.thumbnailImage1.tag = pData
            binding.nameText1.tag = pData

            val thumbnail:String? = restList[0].restImg
            // Glide shows the default thumbnail while loading, on a load error and when the URL is
            // null.
            Glide.with(mContext).load(thumbnail).transform(ResizeTransformation())
                .error(ContextCompat.getDrawable(mContext, R.drawable.ico_detail_thumbnail_default))
                .placeholder(ContextCompat.getDrawable(mContext, R.drawable.ico_detail_thumbnail_default))
                .fallback(ContextCompat.getDrawable(mContext, R.drawable.ico_detail_thumbnail_default)).into(binding.thumbnailImage1)
            binding.nameText1.text = TextUtils2.ellipsizeName(restList[0].restNm, halfWidth, mContext)
            binding.scoreText1.text = restList[0].userScore.toString()
            binding.distanceText1.text = restList[0].distance

            val params = binding.distanceText1.layoutParams as ConstraintLayout.LayoutParams
            // Margins follow the distance text length: 3 characters gives 7/12 dp left/right, 4
            // gives 5/7 dp, and any other length gives 3/6 dp.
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

            // An empty distance hides the whole distance layout, overriding the VISIBLE set above.
            binding.distanceLayout1.visibility = if(restList[0].distance.isEmpty()) View.GONE else View.VISIBLE
        } else {
            binding.thumbnailImage1.visibility = View.INVISIBLE
            binding.nameText1.visibility = View.INVISIBLE
            binding.distanceLayout1.visibility = View.INVISIBLE
            binding.scoreLayout1.visibility = View.INVISIBLE
        }

        // Slot 2 is filled only when the list has two or more entries, using index 1 in the same
        // way as slot 1.
        if (restList.size >= 2) {
            binding.thumbnailImage2.visibility = View.VISIBLE
            binding.nameText2.visibility = View.VISIBLE
            binding.distanceLayout2.visibility = View.VISIBLE
            binding.scoreLayout2.visibility = View.VISIBLE

            binding.thumbnailImage2.tag = pData
            binding.nameText2.tag = pData

            val thumbnail:String? = restList[1].restImg
            Glide.with(mContext).load(thumbnail).transform(ResizeTransformation())
                .error(ContextCompat.getDrawable(mContext, R.drawable.ico_detail_thumbnail_default))
                .placeholder(ContextCompat.getDrawable(mContext, R.drawable.ico_detail_thumbnail_default))
                .fallback(ContextCompat.getDrawable(mContext, R.drawable.ico_detail_thumbnail_default)).into(binding.thumbnailImage2)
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

            binding.distanceLayout2.visibility = if(restList[1].distance.isEmpty()) View.GONE else View.VISIBLE
        } else {
            binding.thumbnailImage2.visibility = View.INVISIBLE
            binding.nameText2.visibility = View.INVISIBLE
            binding.distanceLayout2.visibility = View.INVISIBLE
            binding.scoreLayout2.visibility = View.INVISIBLE
        }

        // The detail link is hidden only when there is exactly one restaurant; it stays visible
        // for zero and for two or more.
        binding.seeCurationDetailLayout.visibility = if(pData.getRestList().size == 1) View.GONE else View.VISIBLE
        binding.seeCurationDetailLayout.setTag(R.id.tag_recom_curation, pData)
        // The adapter position is read at bind time and stored under its own key next to the
        // curation.
        binding.seeCurationDetailLayout.setTag(R.id.tag_position, bindingAdapterPosition)
    }
}
