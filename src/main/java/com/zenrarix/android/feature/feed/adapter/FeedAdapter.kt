/*
 * Displays a mixed feed in a RecyclerView. Each FeedData's type string picks one of ten view
 * types; onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder casts
 * the item's data to the class that type expects. Review and check-in items also get views built
 * once per position: a photo grid for images past the fifth, a read-more text view and, for
 * reviews, an aspect list. These are kept in lists that run parallel to items and handed to the
 * holder on every bind. addAll, removeItems and update must change those lists together with
 * items, so one position indexes the same entry everywhere. Expand state is a set of positions
 * shared with holders through a callback object.
 */
package com.zenrarix.android.feature.feed.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrarix.android.R
import com.zenrarix.android.common.customview.CustomTextView.ReadMoreTextView
import com.zenrarix.android.common.util.ShapeAppearanceManager
import com.zenrarix.android.common.util.TextUtils
import com.zenrarix.android.feature.common.reviewkt.adapter.ReviewAspectAdapter
import com.zenrarix.android.feature.common.reviewkt.adapter.ReviewImageAdapter
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewViewHolder
import com.zenrarix.android.feature.recommend.listener.CustomItemTouchListener
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import app.binding.ReviewItemBinding3
import app.binding.BanFeedBinding
import app.binding.CheckInItemBinding
import app.binding.FollowRecomUserItemBinding
import app.binding.FollowRecommendTitleBinding
import app.binding.ActionItemBinding
import app.binding.FeedHeaderBinding
import app.binding.LabelItemBinding
import app.binding.FeedNotifyBinding
import app.binding.UserProfileBinding2
import feed.FeedCallback
import app.feed.viewholder.BlockedReviewViewHolder
import app.feed.viewholder.FeedCheckInViewHolder
import app.feed.viewholder.FollowRecommendTitleViewHolder
import app.feed.viewholder.ActionViewHolder
import app.feed.viewholder.PlaceViewHolder
import app.feed.viewholder.ReviewItemViewHolder as NoticeViewHolder
import app.feed.viewholder.LabelViewHolder
import app.feed.viewholder.UserReviewViewHolder
import app.feed.viewholder.ReviewViewHolder as FeedInfoViewHolder
import feed.FeedBanData
import feed.FeedCheckInData
import feed.FeedData
import feed.FeedFollowData
import feed.FeedInfoData
import app.review.ReviewInfo
import app.review.ReviewUserInfoData

/**
 * The items list passed in is used and changed in place, not copied, so the caller's list and this
 * adapter stay the same object. onClickListener is handed unchanged to every view holder and image
 * adapter it creates.
 */
class FeedAdapter(
    val items: ArrayList<FeedData>,
    val mContext: Context,
    val onClickListener: View.OnClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed the radius and a slot index for each photo view whose shape is set in
     * applyReviewImageShape and applyCheckInImageShape.
     */
    private var shapeAppearanceManager = ShapeAppearanceManager(mContext)
    /**
     * Each of these per-position caches starts as one null per item and must keep the same length
     * as items. A null entry means the view or adapter for that position has not been built yet,
     * and onBindViewHolder builds it on first bind and reuses it after that.
     */
    private val photoGridViews = MutableList<RecyclerView?>(items.size) { null }
    /**
     * Holds ReviewImageAdapter instances for review rows only; check-in rows keep their grid
     * adapters in checkInGridAdapters, but both kinds share photoGridViews for the grid view
     * itself.
     */
    private val photoGridAdapters = MutableList<ReviewImageAdapter?>(items.size) { null }
    private val checkInGridAdapters = MutableList<CheckInImageAdapter?>(items.size) { null }
    private val textViews = MutableList<ReadMoreTextView?>(items.size) { null }
    private val listViews = MutableList<RecyclerView?>(items.size) { null }
    private val listAdapters = MutableList<ReviewAspectAdapter?>(items.size) { null }
    /**
     * Adapter positions whose photo area the user has expanded; entries are added through
     * expandListener and removed only when update clears the set.
     */
    private val expandedPositions = mutableSetOf<Int>()
    /**
     * Passed through to ReviewViewHolder.bindData on every review bind; it defaults to "feed" and
     * can be reassigned by the owner.
     */
    var screenName: String = "feed"

    /**
     * One callback object is shared by every review and check-in holder, so expand state belongs
     * to the position and not to the recycled holder. A holder that rebinds at position 7 asks
     * isExpanded(7) and gets whatever an earlier click there recorded.
     */
    private val expandListener = object : FeedCallback {
        override fun isExpanded(position: Int): Boolean = expandedPositions.contains(position)

        override fun onPhotoExpandClick(position: Int) {
            expandedPositions.add(position)
        }
    }


    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; any type string not listed there maps to TYPE_FEED_INFO.
     */
    companion object {
        const val TYPE_FEED_INFO = 0
        const val TYPE_REVIEW_INFO = 1  // Review
        const val TYPE_CHECK_IN_INFO = 2 // Check-In_Info
        const val TYPE_NOTIFY = 3 // Notice
        const val TYPE_FOLLOW_RECOMMEND_TITLE = 4
        const val TYPE_FOLLOW_RECOMMEND = 5
        const val TYPE_NO_FEED = 6
        const val TYPE_LOGIN = 7 // Login Item
        const val TYPE_USER_INFO = 8  // User_Info
        const val TYPE_BAN_FEED = 9
    }

    /**
     * Appends a page of items and grows each cache by the same number of nulls. For example, with
     * 10 items and 4 new ones, lastPosition is 9, the caches go from 10 to 14 entries, and inserts
     * are reported at 10 for a count of 4.
     */
    fun addAll(pItems: ArrayList<FeedData>) {
        val lastPosition = items.size - 1
        val prevSize = items.size
        val newSize = prevSize + pItems.size

        items.addAll(pItems)
        photoGridViews.addAll(List(pItems.size) { null })
        photoGridAdapters.addAll(List(pItems.size) { null })
        textViews.addAll(List(pItems.size) { null })
        checkInGridAdapters.addAll(List(pItems.size) { null })
        listViews.addAll(List(pItems.size) { null })
        listAdapters.addAll(List(pItems.size) { null })

        // The old last item is rebound because its binding depends on what follows it. A feed-info
        // or user-info row reads the next item, and a follow-recommend row is bound with a flag
        // that is false only for the final position.
        notifyItemChanged(lastPosition)
        notifyItemRangeInserted(prevSize, newSize - prevSize)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Translates the server type string into a view type; for example "check_in_info" gives 2 and
     * an unrecognised string gives 0 (TYPE_FEED_INFO).
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            "notify" -> TYPE_NOTIFY
            "user_info" -> TYPE_USER_INFO
            "check_in_info" -> TYPE_CHECK_IN_INFO
            "review_info" -> TYPE_REVIEW_INFO
            "no_feed" -> TYPE_NO_FEED
            "follow_recommend_title" -> TYPE_FOLLOW_RECOMMEND_TITLE
            "follow_recommend" -> TYPE_FOLLOW_RECOMMEND
            "login" -> TYPE_LOGIN
            "ban_feed" -> TYPE_BAN_FEED
            else -> TYPE_FEED_INFO
        }
    }

    /**
     * Removes count consecutive entries starting at position. Every pass removes at the same
     * index, because the next entry slides into it. Items and every cache shrink in step, so for
     * position 3 and count 2 the old entries 3 and 4 go and old entry 5 becomes 3. position +
     * count must not exceed the size, or removeAt throws partway through.
     */
    fun removeItems(position: Int, count: Int = 1) {
        repeat(count) {
            items.removeAt(position)
            photoGridViews.removeAt(position)
            photoGridAdapters.removeAt(position)
            textViews.removeAt(position)
            checkInGridAdapters.removeAt(position)
            listViews.removeAt(position)
            listAdapters.removeAt(position)
        }
        notifyItemRangeRemoved(position, count)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // The holder's bindingAdapterPosition, not the index argument, is used to look up items
        // and caches.
        val position = holder.bindingAdapterPosition
        when (holder.itemViewType) {
            TYPE_REVIEW_INFO -> {
                val data: ReviewInfo = items[position].data as ReviewInfo
                val viewHolder = holder as ReviewViewHolder

                // The image count decides which photo views get their corner shape.
                applyReviewImageShape(viewHolder, data.img.size)

                // The photo grid is only built for reviews with more than five images, so reviews
                // with five or fewer keep a null grid entry and the holder gets null.
                if (photoGridViews[position] == null && data.img.size > 5) {
                    bindReviewGrid(data, position)
                }

                // The read-more text view is always built, even for empty content, so the non-null
                // assertion passed to bindData holds.
                if (textViews[position] == null) {
                    bindReviewText(data, position)
                }

                // The aspect adapter is given the text view for the same position, so the text
                // view has to be created first.
                if (listAdapters[position] == null) {
                    listAdapters[position] = ReviewAspectAdapter(
                        data.aspectList ?: ArrayList(),
                        mContext,
                        textViews[position],
                    )
                }

                if (listViews[position] == null) {
                    listViews[position] = RecyclerView(mContext).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutManager = WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                        adapter = listAdapters[index]!!
                        overScrollMode = View.OVER_SCROLL_NEVER
                    }
                }

                // Posted so that updateExpandButton runs on a later turn of the UI message loop,
                // after the text view can have been laid out; before layout its lineCount may
                // still be zero.
                textViews[position]?.post { updateExpandButton(position) }

                // Only the first two rows start loading all their image thumbnails into Glide's
                // cache ahead of display, so the top of the feed fills in sooner.
                if (position == 0 || position == 1) {
                    data.img.forEach {
                        Glide.with(mContext)
                            .load(it.thumb)
                            .preload()
                    }
                }
                viewHolder.bindData(
                    data,
                    photoGridViews[position],
                    textViews[position]!!,
                    listViews[position],
                    listAdapters[position],
                    expandListener,
                    screenName
                )
            }

            TYPE_FEED_INFO -> {
                // A feed-info header is bound with the data of the item after it, or null when it
                // is the last item, so its content can depend on the entry it introduces.
                val feedInfo = items[position].data as FeedInfoData
                // 다음 인덱스가 items 범위 내에 있는지 확인
                if ((items.lastIndex) >= (position + 1)) {
                    val data = items[position + 1].data
                    (holder as FeedInfoViewHolder).bindReview(feedInfo, data)
                } else {
                    (holder as FeedInfoViewHolder).bindReview(feedInfo, null)
                }
            }

            TYPE_CHECK_IN_INFO -> {
                val data: FeedCheckInData = items[position].data as FeedCheckInData
                val viewHolder = holder as FeedCheckInViewHolder

                // Check-in rows use the same photo-count-to-shape mapping as reviews, applied to
                // the check-in layout's photo views.
                applyCheckInImageShape(viewHolder, data.checkInImg.size)

                // As with reviews, a grid exists only for more than five images, and
                // bindCheckInGrid relies on this check for its subList(5, …) call.
                if (photoGridViews[position] == null && data.checkInImg.size > 5) {
                    bindCheckInGrid(data, position)
                }

                if (textViews[position] == null) {
                    bindCheckInText(data, position)
                }

                // Check-in rows get no aspect list, only the grid (or null) and the read-more text
                // view.
                viewHolder.bind(
                    data,
                    photoGridViews[position],
                    textViews[position]!!,
                    expandListener
                )
            }

            TYPE_NOTIFY -> {
                val feedInfo = items[position].data as FeedInfoData
                (holder as NoticeViewHolder).bind(feedInfo)
            }

            TYPE_FOLLOW_RECOMMEND_TITLE -> {
                (holder as FollowRecommendTitleViewHolder).bindData()
            }

            // A user-info row receives the next item only when that item is a ReviewInfo. For
            // example, a user-info row followed by a check-in is bound with null just like a
            // user-info row at the end of the list.
            TYPE_USER_INFO -> {
                val data = items[position].data as ReviewUserInfoData
                // 다음 인덱스가 items 범위 내에 있는지 + 내용 있는지
                if (items.size > (position + 1)) {
                    val info = items[position + 1].data
                    if (info is ReviewInfo) {
                        (holder as UserReviewViewHolder).bind(data, info)
                    } else {
                        (holder as UserReviewViewHolder).bind(data, null)
                    }
                } else {
                    (holder as UserReviewViewHolder).bind(data, null)
                }
            }

            TYPE_FOLLOW_RECOMMEND -> {
                // The second argument is true for every follow-recommend row except one in the
                // last position of the feed.
                val data = items[position].data as FeedFollowData
                (holder as PlaceViewHolder).bindPlace(data, (position != items.size - 1))
            }

            TYPE_NO_FEED -> {
                (holder as LabelViewHolder).bindData()
            }

            TYPE_LOGIN -> {
                (holder as ActionViewHolder).bindData()
            }

            TYPE_BAN_FEED -> {
                val data = items[position].data as FeedBanData
                (holder as BlockedReviewViewHolder).bindData(data)
            }
        }
    }

    /**
     * Each view type inflates its own binding, unattached to the parent, and wraps it in the
     * matching holder with the shared context and click listener.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_REVIEW_INFO -> {
                val binding = ReviewItemBinding3.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ReviewViewHolder(binding, mContext, onClickListener)
            }

            TYPE_FEED_INFO -> {
                val binding = FeedHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FeedInfoViewHolder(binding, mContext, onClickListener)
            }

            TYPE_NOTIFY -> {
                val binding = FeedNotifyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NoticeViewHolder(binding, mContext, onClickListener)
            }

            TYPE_FOLLOW_RECOMMEND_TITLE -> {
                val binding = FollowRecommendTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FollowRecommendTitleViewHolder(binding, mContext, onClickListener)
            }

            TYPE_NO_FEED -> {
                val binding = LabelItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LabelViewHolder(binding, mContext, onClickListener)
            }

            TYPE_LOGIN -> {
                val binding = ActionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ActionViewHolder(binding, mContext, onClickListener)
            }

            TYPE_USER_INFO -> {
                val binding = UserProfileBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                UserReviewViewHolder(binding, mContext, onClickListener)
            }

            TYPE_BAN_FEED -> {
                val binding = BanFeedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BlockedReviewViewHolder(binding, mContext, onClickListener)
            }

            TYPE_CHECK_IN_INFO -> {
                val binding = CheckInItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FeedCheckInViewHolder(binding, mContext, onClickListener)
            }

            TYPE_FOLLOW_RECOMMEND -> {
                val binding = FollowRecomUserItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PlaceViewHolder(binding, mContext, onClickListener)
            }

            else -> {
                val binding = FeedNotifyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NoticeViewHolder(binding, mContext, onClickListener)
            }
        }
    }

    /**
     * Replaces the whole feed. Every cache is rebuilt as one null per new item and expand state is
     * dropped, because cached views and expanded positions refer to rows of the old list. A full
     * data-set change is reported since old and new positions share nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(pItems: ArrayList<FeedData>) {
        items.clear()
        items.addAll(pItems)

        photoGridViews.clear()
        photoGridViews.addAll(List(items.size) { null })
        photoGridAdapters.clear()
        photoGridAdapters.addAll(List(items.size) { null })
        textViews.clear()
        textViews.addAll(List(items.size) { null })
        checkInGridAdapters.clear()
        checkInGridAdapters.addAll(List(items.size) { null })
        listViews.clear()
        listViews.addAll(List(items.size) { null })
        listAdapters.clear()
        listAdapters.addAll(List(items.size) { null })
        expandedPositions.clear()

        notifyDataSetChanged()
        Runtime.getRuntime().gc()
    }

    /**
     * Builds the grid holding a review's images from the sixth onward. For 8 images the cloned
     * ReviewInfo carries img = subList(5, 8), three images, shown one row deep in a 3-column
     * GridLayoutManager. The full original data is also given to the adapter alongside the trimmed
     * copy.
     */
    private fun bindReviewGrid(data: ReviewInfo, position: Int) {
        // Review Item Grid Setting
        if (photoGridAdapters[position] == null && data.img.size > 5) {
            // A copy is changed instead of data itself, because data.img must keep all images for
            // the first five photo views and the preload step.
            val clonePhotoList = data.copy().apply {
                img = ArrayList(data.img.subList(5, data.img.size))
            }
            photoGridAdapters[position] = ReviewImageAdapter(
                clonePhotoList, mContext, onClickListener, data
            )
        }
        if (photoGridViews[position] == null) {
            photoGridViews[position] = RecyclerView(mContext).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                setHasFixedSize(true)
                layoutManager = GridLayoutManager(mContext, 3).apply {
                    isAutoMeasureEnabled = true // GridView의 사이즈를 자동으로 조절해
                }
                // Nested scrolling is turned off so the grid does not take scroll gestures from
                // the feed that contains it.
                isNestedScrollingEnabled = false
                adapter = photoGridAdapters[position]!!
                overScrollMode = View.OVER_SCROLL_NEVER
                addOnItemTouchListener(CustomItemTouchListener(this, mContext))
            }
        }
    }

    /**
     * The view is inflated without a parent, because it is later handed to the holder, which
     * places it in its own layout.
     */
    private fun bindReviewText(data: ReviewInfo, position: Int) {
        // Read-more text view setting
        textViews[position] = (LayoutInflater.from(mContext)
            .inflate(R.layout.item_read_more_text_view, null, false) as ReadMoreTextView)
            .apply {
                setIsExpandNeed(true)
                text = TextUtils.setFormattedText(data.cont)
            }
    }

    /**
     * Same as bindReviewGrid for check-ins, using checkInImg and clone(). Unlike the review
     * version, the size > 5 check is only made by the caller, so calling this with five or fewer
     * images would make subList(5, size) throw.
     */
    private fun bindCheckInGrid(data: FeedCheckInData, position: Int) {
        // Check-In Item Grid Setting
        if (checkInGridAdapters[position] == null) {
            val clonePhotoList = data.clone().apply {
                checkInImg = ArrayList(data.checkInImg.subList(5, data.checkInImg.size))
            }
            checkInGridAdapters[position] = CheckInImageAdapter(
                clonePhotoList, mContext, onClickListener, data
            )
        }
        if (photoGridViews[position] == null) {
            photoGridViews[position] = RecyclerView(mContext).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                setHasFixedSize(true)
                layoutManager = GridLayoutManager(mContext, 3).apply {
                    isAutoMeasureEnabled = true // GridView의 사이즈를 자동으로 조절해
                }
                adapter = checkInGridAdapters[position]!!
                overScrollMode = View.OVER_SCROLL_NEVER
                addOnItemTouchListener(CustomItemTouchListener(this, mContext))
            }
        }
    }

    /**
     * The text view is created even when restArea is null. In that case it is left without text
     * and setIsExpandNeed is not called, but the non-null assertion in onBindViewHolder still
     * succeeds.
     */
    private fun bindCheckInText(data: FeedCheckInData, position: Int) {
        // Read-more text view setting
        textViews[position] = (LayoutInflater.from(mContext)
            .inflate(R.layout.item_read_more_text_view, null, false) as ReadMoreTextView)
            .apply {
                if (data.restArea != null) {
                    setIsExpandNeed(true)
                    text = TextUtils.setFormattedText(data.restArea)
                }
            }
    }

    // Picks the aspect list mode from the line count of the review text
    private fun updateExpandButton(position: Int) {
        val lines = textViews[position]?.lineCount

        if (lines != null && listAdapters[position] != null) {
            if (lines >= 4) {
                listAdapters[position]?.setSelectedPosition(-1)
            } else if (lines >= 3) {
                listAdapters[position]?.setSelectedPosition(0)
            } else {
                listAdapters[position]?.setSelectedPosition(1)
            }
        }
    }

    /**
     * Each image count shapes its own set of photo views, with the slot index passed to
     * getOrCreateModel. For example, 2 images shape photo2 and photo3 with slots 1 and 2. A count
     * of 0 or 5 and above falls into the else branch, which sets photo11, photo12, photo13 and
     * photo15.
     */
    private fun applyReviewImageShape(holder: ReviewViewHolder, count: Int) {
        // The radius is read from resources on every bind and used for all slots.
        val radius = mContext.resources.getDimension(R.dimen.review_image_radius)

        when (count) {
            1 -> holder.binding.photo1.shapeAppearanceModel =
                shapeAppearanceManager.getOrCreateModel(0, radius)
            2 -> {
                holder.binding.photo2.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(1, radius)
                holder.binding.photo3.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(2, radius)
            }

            3 -> {
                holder.binding.photo4.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(3, radius)
                holder.binding.photo5.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(4, radius)
                holder.binding.photo6.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(5, radius)
            }
            4 -> {
                holder.binding.photo7.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(6, radius)
                holder.binding.photo8.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(7, radius)
                holder.binding.photo9.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(8, radius)
                holder.binding.photo10.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(9, radius)
            }
            else -> {
                holder.binding.photo11.shapeAppearanceModel = shapeAppearanceManager.getOrCreateModel(10, radius)
                holder.binding.photo12.shapeAppearanceModel = shapeAppearanceManager.getOrCreateModel(11, radius)
                holder.binding.photo13.shapeAppearanceModel = shapeAppearanceManager.getOrCreateModel(12, radius)
                holder.binding.photo15.shapeAppearanceModel = shapeAppearanceManager.getOrCreateModel(14, radius)
            }
        }
    }

    /**
     * Applies the same count-to-view mapping as applyReviewImageShape to a check-in holder's
     * binding, which has photo views with the same names. For example, 3 images shape photo4 to
     * photo6 with slots 3 to 5.
     */
    private fun applyCheckInImageShape(holder: FeedCheckInViewHolder, count: Int) {
        val radius = mContext.resources.getDimension(R.dimen.review_image_radius)

        when (count) {
            1 -> holder.binding.photo1.shapeAppearanceModel =
                shapeAppearanceManager.getOrCreateModel(0, radius)
            2 -> {
                holder.binding.photo2.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(1, radius)
                holder.binding.photo3.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(2, radius)
            }

            3 -> {
                holder.binding.photo4.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(3, radius)
                holder.binding.photo5.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(4, radius)
                holder.binding.photo6.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(5, radius)
            }
            4 -> {
                holder.binding.photo7.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(6, radius)
                holder.binding.photo8.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(7, radius)
                holder.binding.photo9.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(8, radius)
                holder.binding.photo10.shapeAppearanceModel =
                    shapeAppearanceManager.getOrCreateModel(9, radius)
            }
            else -> {
                holder.binding.photo11.shapeAppearanceModel = shapeAppearanceManager.getOrCreateModel(10, radius)
                holder.binding.photo12.shapeAppearanceModel = shapeAppearanceManager.getOrCreateModel(11, radius)
                holder.binding.photo13.shapeAppearanceModel = shapeAppearanceManager.getOrCreateModel(12, radius)
                holder.binding.photo15.shapeAppearanceModel = shapeAppearanceManager.getOrCreateModel(14, radius)
            }
        }
    }
}
