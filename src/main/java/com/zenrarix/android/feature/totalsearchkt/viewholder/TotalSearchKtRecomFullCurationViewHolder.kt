/*
 * Shows one recommended curation as a card with a title chosen by curation type, a location, a
 * count and a horizontally snapping list of restaurants. The constructor wires one restaurant
 * adapter, a LinearSnapHelper and a SnapScrollHelper to the same RecyclerView once. Each bind
 * refills that adapter, points the snap listener at the new curation and restores its saved index,
 * so snaps are written back into the curation's data and survive recycling.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.CurationDetailBinding
import app.search.RecomCurationData
import com.zenrarix.android.R
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.feature.recommend.adapter.RecommendRestaurantAdapter
import com.zenrarix.android.feature.recommend.listener.CustomItemTouchListener
import com.zenrarix.android.feature.recommend.listener.RecommendEventListener
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import dialog.SnapScrollHelper
import recommend.data.RecommendRestaurantData

class TotalSearchKtRecomFullCurationViewHolder(
        val binding: CurationDetailBinding,
        val mContext: Context,
        val onClickListener: View.OnClickListener,
        val curationItemClickListener: RecommendEventListener
): RecyclerView.ViewHolder(binding.root) {
    /**
     * Created empty, with -1 and empty lists; it gets real rows only from updateItems in bind, and
     * this one instance is reused for every curation the holder shows.
     */
    val curationAdapter = RecommendRestaurantAdapter(ArrayList<RecommendRestaurantData>(), -1, ArrayList<String>(), mContext, curationItemClickListener)
    val snapHelper: SnapScrollHelper

    init {
        val linearSnapHelper = LinearSnapHelper()
        // Starts with a null listener and notifyOnDrag false; bind installs a
        // CurationSnapListener.
        snapHelper = SnapScrollHelper(linearSnapHelper, null, notifyOnDrag = false)

        binding.rvCurationDetail.apply {
            this.layoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            this.adapter = curationAdapter
            this.itemAnimator = null
        }

        // The LinearSnapHelper settles the list on one item, and the SnapScrollHelper added next
        // as a scroll listener reports the index it settled on.
        linearSnapHelper.attachToRecyclerView(binding.rvCurationDetail)
        binding.rvCurationDetail.addOnScrollListener(snapHelper)

        binding.rvCurationDetail.addOnItemTouchListener(CustomItemTouchListener(binding.rvCurationDetail, mContext))
        binding.clCurationDetailSeeCurationDetail.setOnClickListener(onClickListener)
    }

    fun bind(pData: RecomCurationData) {
        // Read once at bind time and stored as a tag below, so click handlers see the position as
        // of the last bind.
        val position = bindingAdapterPosition
        with(binding) {
            /** text */
            tvCurationDetailLocation.text = pData.getFullLocation()

            tvCurationDetailTitle.text = with(pData.getCurationType()) {
                when (this) {
                    RecomCurationData.CurationType.PERSONAL -> {
                        val userName = DiningSession.getInstance(mContext).getNAME()
                        TextUtils2.buildUserPreparedText(userName, mContext)
                    }

                    RecomCurationData.CurationType.DEMOGRAPHIC -> {
                        // Characters at indices 5 through 11 of this fixed title (end 12 is
                        // exclusive, seven characters) get the purple colour; editing the text
                        // means moving these indices too.
                        val boldTitle = "회원님과 비슷한 연령대가 선호하는 맛집"

                        val sb = SpannableStringBuilder()
                        sb.append(boldTitle)
                        sb.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.purple_C31E97)),
                            5,
                            12,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        SpannedString(sb)
                    }

                    else -> {
                        TextUtils2.buildRecommendedTitle(pData.getTitle(), mContext)
                    }
                }
            }

            tvCurationDetailCount.text = when {
                // A count of 7 shows "(7)"; zero or a negative count shows nothing.
                pData.getRestCnt() > 0 -> "(${pData.getRestCnt()})"
                else -> ""
            }

            /** etc */
            curationAdapter.updateItems(
                pData.getRestList(),
                pData.getTopicOrder(),
                arrayListOf(pData.getTitle())
            )

            // Replaced on every bind so snaps on a recycled holder update the curation now shown,
            // not the previous one; the index saved by earlier snaps is then restored.
            snapHelper.listener = CurationSnapListener(pData)
            rvCurationDetail.scrollToPosition(pData.getScrollPos())

            // Hidden only when the list holds exactly one restaurant; an empty list still shows
            // the button.
            clCurationDetailSeeCurationDetail.visibility = if (pData.getRestList().size == 1) View.GONE else View.VISIBLE

            /** set tag */
            clCurationDetailSeeCurationDetail.setTag(R.id.item_data, pData)
            clCurationDetailSeeCurationDetail.setTag(R.id.item_position, position)
        }
    }

    /**
     * Writes each snapped index into the curation, which bind reads back through getScrollPos;
     * drag events are ignored.
     */
    class CurationSnapListener(
            private val curation: RecomCurationData
    ) : SnapScrollHelper.SnapListener {
        override fun onDragged(scrollDistance: Int) {
        }

        override fun onSnapped(snappedIndex: Int) {
            curation.setScrollPos(snappedIndex)
        }
    }
}
