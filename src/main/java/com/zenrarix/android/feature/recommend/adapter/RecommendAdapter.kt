/*
 * Maps each RecommendData type string to a view type and holder for the recommendation list, while
 * RecommendFragment drives the data. update replaces all rows for page 1 and addAll appends later
 * pages, and both add a "loading" footer that the fragment's scroll listener treats as the end of
 * the list. Ad rows carry an Int slot into the AdView list shared with the fragment; their size
 * arrives later through updateAdSize and is buffered when the list is empty. The fragment reads
 * headerViewHolder and headerTitle back from here, and curation rows are numbered through
 * topicOrder each time rows change.
 */
package com.zenrarix.android.feature.recommend.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.feature.base.BaseViewHolder
import com.zenrarix.android.feature.recommend.listener.RecommendEventListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import recommend.data.RecommendCurationData
import recommend.data.RecommendData
import recommend.data.RecommendHeaderData
import app.binding.AdMobBinding
import app.binding.CurationRankingBinding
import app.binding.LocationInfoBinding
import app.binding.LoginDialogBinding
import app.binding.NoPersonalCurationBinding
import app.binding.RecommendHeaderBinding
import app.binding.RecommendLoadingBinding
import app.recommend.holder.AdBannerHolder
import app.recommend.holder.CurationItemHolder
import app.recommend.holder.MenuButtonsAltHolder
import app.recommend.holder.MenuButtonsHolder
import app.recommend.holder.RecommendHeaderHolder
import app.recommend.holder.SpacerHolder
import app.recommend.holder.TwoButtonHolder

/**
 * The click listener, event listener and callbacks are handed to the holders; items is read
 * directly by the fragment's onPageChanged.
 */
class RecommendAdapter(
    val items: ArrayList<RecommendData>,
    val mContext: Context,
    val onClickListener: View.OnClickListener,
    val curationItemClickListener: RecommendEventListener,
    val adViewList: List<AdView?>,
    var initRunnable: () -> Unit,
    var startRunnable: () -> Unit,
    var loadBannerAds: () -> Unit,
    val keywordClickListener: (String) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Assigned only when the header row's holder is created; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerViewHolder: RecommendHeaderHolder
    var adWidth = 0
    var adHeight = 0
    /**
     * Buffer for a size that arrived while the list was empty, applied at the end of update().
     */
    var pendingAdLoad = false
    var adSize: AdSize? = null
    var adPosition = 0
    /**
     * Set from the header data's area each time the header row binds.
     */
    var headerTitle: String? = null

    companion object {
        const val VIEW_TYPE_AD = 9
        const val VIEW_TYPE_LOADING = 10
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_FULL_CURATION = 2
        const val VIEW_TYPE_CURATION = 3
        const val VIEW_TYPE_HALF_CURATION = 4
        const val VIEW_TYPE_MERGE_CURATION = 5
        const val VIEW_TYPE_LOGIN_BANNER = 6
        const val VIEW_TYPE_NO_PERSONAL_BANNER = 7
        const val VIEW_TYPE_LOCATION_BANNER = 8
    }

    /**
     * Finds the "google_admob" row whose slot equals adPosition and refreshes only that row,
     * falling back to 300 x 250 when the size is null. The width and height are shared by all ad
     * rows.
     */
    fun updateAdSize(adPosition: Int, adSize: AdSize?) {
        // With no items yet, remember the size and apply it on the next update()
        if (items.isEmpty()) {
            pendingAdLoad = true
            this.adSize = adSize
            this.adPosition = adPosition
        }

        for ((i, it) in items.withIndex()) {
            // The type check runs first, so the Int cast applies only to ad rows.
            if (it.type == "google_admob" && it.data as Int == adPosition) {
                adWidth = adSize?.width ?: 300
                adHeight = adSize?.height ?: 250

                notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Moves the footer to the end: with 10 rows whose last is the footer and 5 new rows, the
     * footer is removed (9 rows), the new rows plus a new footer are inserted at positions 9 to
     * 14. The caller's list also gains the footer.
     */
    fun addAll(pItems: ArrayList<RecommendData>) {
        if (items.size > 1 && items.last().type == "loading") {
            items.removeAt(items.size - 1)
            notifyItemRemoved(items.size)
        }
        pItems.add(RecommendData("loading", ""))
        val start = items.size
        items.addAll(pItems)
        assignCurationIndices()
        notifyItemRangeInserted(start, pItems.size)
    }

    /**
     * Numbers curation rows from 1 across the whole list, skipping other rows, e.g. header,
     * banner, curation, ad, curation give 1 and 2.
     */
    fun assignCurationIndices() {
        var idx = 1
        items.forEach {
            if (it.data is RecommendCurationData) {
                it.data.topicOrder = idx
                idx++
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Unknown types, including "tab", and "full_curation" both use the curation view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            "header" -> VIEW_TYPE_HEADER
            "full_curation" -> VIEW_TYPE_CURATION
            "half_curation" -> VIEW_TYPE_HALF_CURATION
            "merge_curation" -> VIEW_TYPE_MERGE_CURATION
            "banner_login" -> VIEW_TYPE_LOGIN_BANNER
            "banner_no_personal_curation" -> VIEW_TYPE_NO_PERSONAL_BANNER
            "banner_location_info" -> VIEW_TYPE_LOCATION_BANNER
            "google_admob" -> VIEW_TYPE_AD
            "loading" -> VIEW_TYPE_LOADING
            else -> VIEW_TYPE_CURATION
        }
    }

    /**
     * Banners are removed only at index 1, where the fragment inserts them.
     */
    fun removeLocationBanner() {
        if (items.size > 1 && items[1].type == "banner_location_info") {
            items.removeAt(1)
            notifyItemRangeRemoved(1, 1)
        }
    }

    fun removeLoginBanner() {
        if (items.size > 1 && items[1].type == "banner_login") {
            items.removeAt(1)
            notifyItemRangeRemoved(1, 1)
        }
    }

    fun removeNoPersonalBanner() {
        if (items.size > 1 && items[1].type == "banner_no_personal_curation") {
            items.removeAt(1)
            notifyItemRangeRemoved(1, 1)
        }
    }

    fun removeLoadingItem() {
        if (items.size > 1 && items.last().type == "loading") {
            items.removeAt(items.size - 1)
            notifyItemRemoved(items.size)
        }
    }

    /**
     * Replaces all rows and adds the footer to the caller's list, then applies any buffered ad
     * size now that ad rows exist.
     */
    fun update(pItems: ArrayList<RecommendData>) {
        pItems.add(RecommendData("loading", ""))
        items.apply {
            clear()
            addAll(pItems)
            assignCurationIndices()
        }
        notifyDataSetChanged()
        // Asks the runtime to run garbage collection after the full rebind.
        Runtime.getRuntime().gc()

        if (pendingAdLoad) {
            pendingAdLoad = false
            updateAdSize(adPosition, adSize)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Reads the row through bindingAdapterPosition instead of the position argument.
        val bindingPosition = holder.bindingAdapterPosition
        when (holder.itemViewType) {
            VIEW_TYPE_HEADER -> {
                val data = items[bindingPosition].data as RecommendHeaderData
                (holder as RecommendHeaderHolder).bindRecommend(data)
                headerTitle = data.area
            }
            VIEW_TYPE_CURATION, VIEW_TYPE_HALF_CURATION, VIEW_TYPE_MERGE_CURATION -> {
                val data = items[bindingPosition].data as RecommendCurationData
                (holder as CurationItemHolder).bindItem(data)
            }
            VIEW_TYPE_LOGIN_BANNER -> {
                (holder as MenuButtonsAltHolder).bindData()
            }
            VIEW_TYPE_LOCATION_BANNER -> {
                (holder as MenuButtonsHolder).bindData()
            }
            VIEW_TYPE_NO_PERSONAL_BANNER -> {
                (holder as TwoButtonHolder).bindData()
            }
            VIEW_TYPE_AD -> {
                // The slot may still be null if loadAd has not filled it.
                val data = items[bindingPosition].data as Int
                val adView = adViewList[data]

                (holder as AdBannerHolder).bindData(adView, adWidth, adHeight)
            }
            VIEW_TYPE_LOADING -> {
                (holder as SpacerHolder).bindData()
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                // The created header holder is kept so the fragment can reach its views for scroll
                // thresholds and hint text.
                headerViewHolder = RecommendHeaderHolder(
                    RecommendHeaderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    mContext, onClickListener, keywordClickListener, initRunnable, startRunnable
                )
                headerViewHolder
            }
            VIEW_TYPE_CURATION, VIEW_TYPE_HALF_CURATION, VIEW_TYPE_MERGE_CURATION -> {
                CurationItemHolder(
                    CurationRankingBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    mContext,
                    curationItemClickListener
                )
            }
            VIEW_TYPE_LOGIN_BANNER -> {
                MenuButtonsAltHolder(
                    LoginDialogBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    mContext, onClickListener
                )
            }
            VIEW_TYPE_LOCATION_BANNER -> {
                MenuButtonsHolder(
                    LocationInfoBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    mContext,
                    onClickListener
                )
            }
            VIEW_TYPE_NO_PERSONAL_BANNER -> {
                TwoButtonHolder(
                    NoPersonalCurationBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    mContext, onClickListener
                )
            }
            VIEW_TYPE_AD -> {
                // Ad and loading rows are inflated without a parent, unlike the other rows. The ad
                // holder gets the fragment's reloadAds callback.
                AdBannerHolder(AdMobBinding.inflate(LayoutInflater.from(parent.context)), mContext, loadBannerAds)
            }
            VIEW_TYPE_LOADING -> {
                SpacerHolder(RecommendLoadingBinding.inflate(LayoutInflater.from(parent.context)), mContext)
            }
            else -> {
                CurationItemHolder(
                    CurationRankingBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    mContext,
                    curationItemClickListener
                )
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attached ad rows resume their banner through the holder.
        if(holder is AdBannerHolder){
            holder.resume()
        }

    }
}
