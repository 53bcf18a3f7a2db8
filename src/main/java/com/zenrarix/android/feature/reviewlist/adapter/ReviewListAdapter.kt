/*
 * Feeds a RecyclerView of review screens from a shared list of MainDataItem rows, mapping each
 * row's type string to a score header, a search bar, a sort control or a review card. For a review
 * card, the first bind at a position builds a photo grid, a read-more text view, an aspect adapter
 * and a nested list for that adapter. These are kept in lists indexed by position, so a later bind
 * of that position reuses them. update replaces the rows and empties every cache, while addAll
 * appends rows and pads each cache with nulls, so the caches stay as long as items. Photo expand
 * clicks are recorded as positions in a set, which the review holders query through a callback.
 */
package com.zenrarix.android.feature.reviewlist.adapter

import app.main.MainDataItem
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewSortData
import feed.FeedCallback
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReviewItemBinding3
import app.review.ReviewInfo
import com.zenrarix.android.R
import com.zenrarix.android.common.customview.CustomTextView.ReadMoreTextView
import com.zenrarix.android.common.interfaces.OnListSearch
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ShapeAppearanceManager
import com.zenrarix.android.common.util.TextUtils
import com.zenrarix.android.feature.common.review.data.ReviewListData
import com.zenrarix.android.feature.common.reviewkt.adapter.ReviewAspectAdapter
import com.zenrarix.android.feature.common.reviewkt.adapter.ReviewImageAdapter
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewFilterViewHolder
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewSortAdapter
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewViewHolder
import com.zenrarix.android.feature.reviewlist.viewholder.ReviewScoreViewHolder
import com.zenrarix.android.feature.reviewlist.viewholder.ReviewSearchViewHolder
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewData
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoReviewKtViewHolder
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager

/**
 * items is the caller's list and is changed in place by update and addAll. The per-position caches
 * below must stay the same length as items, because review binding indexes them with the bound
 * position.
 */
class ReviewListAdapter(
    val items: ArrayList<MainDataItem>,
    var reviewType: String,
    val mContext: Context,
    val onClickListener: View.OnClickListener,
    private var listener: ReviewSortAdapter.OnSortClickListener,
    private val onListSearch: OnListSearch
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each cache starts as one null per row. A null means the view or adapter for that row has not
     * been built yet.
     */
    private val photoViews = MutableList<RecyclerView?>(items.size) { null }
    private val innerAdapters = MutableList<ReviewImageAdapter?>(items.size) { null }
    private var shapeAppearanceManager: ShapeAppearanceManager = ShapeAppearanceManager(mContext)
    private val textViews = MutableList<TextView?>(items.size) { null }
    private val readMoreViews = MutableList<ReadMoreTextView?>(items.size) { null }
    private val reviewListViews = MutableList<RecyclerView?>(items.size) { null }
    private val expandHelpers = MutableList<ReviewAspectAdapter?>(items.size) { null }

    /**
     * Holds the positions whose photos were expanded. onPhotoExpandClick fills it, isExpanded
     * reads it, and only update empties it, so entries survive addAll because appended rows take
     * new positions.
     */
    private val expandedPositions = mutableSetOf<Int>()

    companion object {
        const val TYPE_SCORE = 0
        const val TYPE_SEARCH = 1
        const val TYPE_SORT = 2
        const val TYPE_REVIEW = 3

        const val MY_LIST_TYPE = "my_list"
        const val USER_REVIEW_LIST_TYPE = "user_review_list"
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any type string other than score, search or sort becomes a review row. Such rows must
        // therefore carry ShopProfileInfoReviewData, or the cast in onBindViewHolder throws
        // ClassCastException.
        return when (items[position].type) {
            "score" -> TYPE_SCORE
            "search" -> TYPE_SEARCH
            "sort" -> TYPE_SORT
            else -> TYPE_REVIEW
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val pos = holder.bindingAdapterPosition

        when(holder.itemViewType) {

            TYPE_SCORE -> {
                val data = items[pos].data as ReviewListData
                (holder as ReviewScoreViewHolder).bindReview(data, reviewType)
            }

            TYPE_SEARCH -> {
                val data = items[pos].data as String
                (holder as ReviewSearchViewHolder).setSearchText(data)
            }

            TYPE_SORT -> {
                val data = items[pos].data as ShopProfileInfoReviewSortData
                (holder as ReviewFilterViewHolder).createSortOptions()
            }

            TYPE_REVIEW -> {
                val data = items[pos].data as ShopProfileInfoReviewData
                val viewHolder = holder as ShopProfileInfoReviewKtViewHolder

                // The image count decides which photo views get rounded corners; setRadius shows
                // the mapping.
                val imgCount = data.reviewInfoData.img.size
                setRadius(viewHolder, imgCount)

                // The extra grid is built only for more than five images, because
                // setupPhotoRecycler shows images from index 5 onward. With five or fewer,
                // photoViews keeps null at this position and bindData receives null.
                if (photoViews[pos] == null && imgCount > 5) setupPhotoRecycler(
                    data,
                    pos
                )
                if (readMoreViews[pos] == null) createReadMoreView(data.reviewInfoData, pos)
                // The aspect adapter is given the read-more view built just above, so
                // createReadMoreView must run before this step. A null aspectList is replaced by
                // an empty list.
                if (expandHelpers[pos] == null) expandHelpers[pos] =
                    ReviewAspectAdapter(data.reviewInfoData.aspectList ?: arrayListOf(), mContext, readMoreViews[pos])

                // Built once per position: a vertical list that fills its parent, shows the aspect
                // adapter and has the over-scroll effect turned off.
                if (reviewListViews[pos] == null) {

                    reviewListViews!![pos] =
                        RecyclerView(mContext).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            layoutManager = WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                            adapter = expandHelpers[position]!!
                            overScrollMode = View.OVER_SCROLL_NEVER

                        }
                }

                // Posted rather than called directly, because a TextView reports a lineCount of 0
                // until its text has been laid out. The posted call then reads the real count.
                readMoreViews!![pos]?.post {applyExpandState(pos)}

                val photoView = photoViews!![pos]
                val textView = readMoreViews!![pos]!!
                // True when the session's V_UID differs from the review's vUid, so a review whose
                // vUid equals the session's V_UID gives false.
                val emptyReply = DiningSession.getInstance(mContext).getV_UID() != data.reviewInfoData.vUid
                val expandList = reviewListViews!![pos]!!
                val aspect = expandHelpers!![pos]!!
                // All cached pieces go to the holder together with photoExpandListener. The !!
                // reads rely on the steps above having filled this position in each cache.
                viewHolder.bindData(data, photoView, textView, emptyReply, false, expandList, aspect,photoExpandListener)
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Each view type gets its own layout and holder. The search holder also receives
        // onListSearch, and the sort holder receives the sort click listener.
        return when (viewType) {

            TYPE_SCORE -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_review_list_score, parent, false)
                ReviewScoreViewHolder(mContext, view, onClickListener)

            }

            TYPE_SEARCH -> {
                val view =  LayoutInflater.from(mContext).inflate(R.layout.item_review_list_search, parent, false)
                val viewHolder = ReviewSearchViewHolder(mContext, view, onClickListener)
                viewHolder.setListSearchListener(onListSearch)

                viewHolder
            }

            TYPE_SORT -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_my_review_list_sort, parent, false)
                ReviewFilterViewHolder(view, mContext, listener)

            }

            TYPE_REVIEW -> {
                val binding = ReviewItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
                ShopProfileInfoReviewKtViewHolder(binding, mContext, onClickListener, "reviewList")
            }

            else -> {
                val binding = ReviewItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
                ReviewViewHolder(binding, mContext, onClickListener)

            }
        }

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only review holders are cleared on recycle. The views cached per position stay in their
        // lists and are reused when that row binds again.
        if(holder.itemViewType == TYPE_REVIEW) {
            (holder as ShopProfileInfoReviewKtViewHolder).clear()
        }
    }

    /**
     * Inflated with no parent, so the view is not attached here. Its text is set once from the
     * review content through TextUtils.setFormattedText, and later binds reuse it unchanged.
     */
    private fun createReadMoreView(reviewInfo: ReviewInfo, position: Int){

        readMoreViews!![position] = LayoutInflater.from(mContext).inflate(R.layout.viewholder_readmore, null, false) as ReadMoreTextView
        readMoreViews!![position]!!.text = TextUtils.setFormattedText(reviewInfo.cont)

    }

    private fun setupPhotoRecycler(data: ShopProfileInfoReviewData, position: Int) {
        // Clones the review and replaces the clone's image list with the images from index 5 to
        // the end. For example, eight images give a grid of images 5, 6 and 7, which fill one row
        // of the three-column grid. The uncut review info is also passed to the image adapter.
        // subList(5, size) needs at least five images, which the more-than-five check at the call
        // site ensures.
        if (innerAdapters!![position] == null) {
            val clonedInfo = data.reviewInfoData.clone()
            clonedInfo.img = ArrayList(data.reviewInfoData.img.subList(5, data.reviewInfoData.img.size))
            innerAdapters!![position] = ReviewImageAdapter(clonedInfo, mContext, onClickListener, data.reviewInfoData)
        }

        if (photoViews!![position] == null) {

            // Nested scrolling is off and the height wraps its content, so the grid grows with the
            // card instead of scrolling on its own.
            photoViews!![position] = RecyclerView(mContext).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                setHasFixedSize(true)
                val lm = GridLayoutManager(mContext, 3).apply {
                    isAutoMeasureEnabled = true
                }
                layoutManager = lm

                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER

                adapter = innerAdapters!![position]!!
            }
        }
    }

    /**
     * Picks photo views by image count and gives each one a shape from shapeAppearanceManager,
     * keyed by an index and the 3dp corner radius dimension. For example, three images style
     * photo4, photo5 and photo6 with indices 3, 4 and 5. Zero images, and any count of five or
     * more, fall into the else branch.
     */
    private fun setRadius(holder: ShopProfileInfoReviewKtViewHolder, currentCount: Int) {

        val radius = mContext.resources.getDimension(R.dimen.corner_radius_3dp)

        when (currentCount)
        {
            1 -> {
                holder.binding.photo1.shapeAppearanceModel =
                    shapeAppearanceManager!!.getOrCreateModel(
                        0,
                        radius
                    )
            }
            2 -> {
                holder.binding.photo2.shapeAppearanceModel =
                    shapeAppearanceManager!!.getOrCreateModel(
                        1,
                        radius
                    )
                holder.binding.photo3.shapeAppearanceModel =
                    shapeAppearanceManager!!.getOrCreateModel(
                        2,
                        radius
                    )
            }
            3 -> {
                holder.binding.photo4.shapeAppearanceModel =
                    shapeAppearanceManager!!.getOrCreateModel(
                        3,
                        radius
                    )
                holder.binding.photo5.shapeAppearanceModel =
                    shapeAppearanceManager!!.getOrCreateModel(
                        4,
                        radius
                    )
                holder.binding.photo6.shapeAppearanceModel =
                    shapeAppearanceManager!!.getOrCreateModel(
                        5,
                        radius
                    )
            }
            4 -> {
                holder.binding.photo7.shapeAppearanceModel =
                    shapeAppearanceManager!!.getOrCreateModel(
                        6,
                        radius
                    )
                holder.binding.photo8.shapeAppearanceModel =
                    shapeAppearanceManager!!.getOrCreateModel(
                        7,
                        radius
                    )
                holder.binding.photo9.shapeAppearanceModel =
                    shapeAppearanceManager!!.getOrCreateModel(
                        8,
                        radius
                    )
                holder.binding.photo10.shapeAppearanceModel =
                    shapeAppearanceManager!!.getOrCreateModel(
                        9,
                        radius
                    )

            }
            else -> {
                holder.binding.photo11.shapeAppearanceModel =
                    shapeAppearanceManager!!.getOrCreateModel(
                        10,
                        radius
                    )
                holder.binding.photo12.shapeAppearanceModel =
                    shapeAppearanceManager!!.getOrCreateModel(
                        11,
                        radius
                    )
                holder.binding.photo13.shapeAppearanceModel =
                    shapeAppearanceManager!!.getOrCreateModel(
                        12,
                        radius
                    )
                holder.binding.photo15.shapeAppearanceModel =
                    shapeAppearanceManager!!.getOrCreateModel(
                        14,
                        radius
                    )
            }
        }

    }

    /**
     * Handed to every review holder in bindData. The positions it records are cleared only by
     * update.
     */
    private val photoExpandListener = object : FeedCallback {

        override fun onPhotoExpandClick(position: Int) {
            // Recording the same position twice has no extra effect, since expandedPositions is a
            // set.
            expandedPositions.add(position)
        }

        override fun isExpanded(position: Int): Boolean {
            return expandedPositions.contains(position)
        }

    }

    /**
     * Replaces the rows inside the same list object, so the reference passed to the constructor
     * sees the new contents. Every cache is rebuilt as nulls sized to the new count and expanded
     * state is dropped, so views built for old rows are never bound to new ones.
     * notifyDataSetChanged then rebinds every row, which builds fresh views.
     */
    fun update(pItems: ArrayList<MainDataItem>) {

        items.clear()
        items.addAll(pItems)

        /* Reset View */
        photoViews!!.clear()
        photoViews!!.addAll(MutableList<RecyclerView?>(items.size) { null })

        innerAdapters!!.clear()
        innerAdapters!!.addAll(MutableList<ReviewImageAdapter?>(items.size) { null })

        textViews!!.clear()
        textViews!!.addAll(MutableList<TextView?>(items.size) { null })

        readMoreViews!!.clear()
        readMoreViews!!.addAll(MutableList<ReadMoreTextView?>(items.size) { null })

        reviewListViews!!.clear()
        reviewListViews!!.addAll(MutableList<RecyclerView?>(items.size) { null })

        expandHelpers!!.clear()
        expandHelpers!!.addAll(MutableList<ReviewAspectAdapter?>(items.size) { null })

        expandedPositions.clear()

        notifyDataSetChanged()
        System.gc()

    }

    /**
     * Appends rows and pads every cache with one null per new row, so positions keep lining up.
     * For example, ten rows plus five new ones give notifyItemRangeInserted(10, 5). Existing
     * cached views and expanded positions are kept.
     */
    fun addAll(pItems: ArrayList<MainDataItem>) {

        val prevSize = items.size

        items!!.addAll(pItems)

        photoViews!!.addAll(MutableList<RecyclerView?>(pItems.size) { null })
        innerAdapters!!.addAll(MutableList<ReviewImageAdapter?>(pItems.size) { null })
        textViews!!.addAll(MutableList<TextView?>(pItems.size) { null })
        readMoreViews!!.addAll(MutableList<ReadMoreTextView?>(pItems.size) { null })
        reviewListViews!!.addAll(MutableList<RecyclerView?>(pItems.size) { null })
        expandHelpers!!.addAll(MutableList<ReviewAspectAdapter?>(pItems.size) { null })

        notifyItemRangeInserted(prevSize, pItems.size)

    }

    /**
     * Maps the read-more view's line count to a selection in the aspect adapter: four or more
     * lines give RecyclerView.NO_POSITION, two or three give 0, and zero or one give 1. Nothing
     * happens if either cached object is null, for example when update has reset the caches before
     * the posted call runs.
     */
    private fun applyExpandState(position: Int) {

        val helper = expandHelpers[position]

        if (readMoreViews[position] != null && helper != null) {

            val lineCount = readMoreViews[position]!!.lineCount

            when {

                lineCount >= 4 -> helper.setSelectedPosition(RecyclerView.NO_POSITION)
                lineCount == 3 -> helper.setSelectedPosition(0)
                lineCount == 2 -> helper.setSelectedPosition(0)
                lineCount == 1 -> helper.setSelectedPosition(1)
                lineCount == 0 -> helper.setSelectedPosition(1)

            }
        }
    }

    /**
     * Writes the new text and code into the first row typed sort and then stops, so later rows are
     * not visited. No notify call is made here.
     */
    fun setReviewSortData(pSortText: String, pSortCode: String) {
        for (i in 0 until items.size) {
            if (items[i].type == "sort") {
                val sortData = items[i].data as ShopProfileInfoReviewSortData

                sortData.sortText = pSortText
                sortData.sortCode = pSortCode

                return
            }
        }
    }

    fun getOnListSearch(): OnListSearch {
        return onListSearch
    }

}
