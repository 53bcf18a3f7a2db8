/*
 * Lists restaurant results as cards. The unsorted source is kept in items, and the displayed order
 * in sortedItems, which every position lookup reads. changeSortOrder and replaceItems both go
 * through applySort, which rebuilds sortedItems from items and refreshes the whole list. bindData
 * fills each card and creates new nested adapters for photos and keywords. Photo and keyword taps
 * are turned into an action button click, so every tap reaches the listener through the same
 * handler.
 */
package com.zenrarix.android.feature.recommend.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.RestaurantItemBinding2
import decoration2.HorizontalSpacingDecoration
import app.search.BaseData
import app.search.RestaurantData

class RestaurantAdapter(
    val items: ArrayList<RestaurantData>,
    var sortedItems: ArrayList<RestaurantData>,
    var selectedOrder : BaseData,
    val mContext : Context,
    val onRestaurantItemListener: OnRestaurantItemListener,
    val onClickListener : View.OnClickListener
) : RecyclerView.Adapter<RestaurantAdapter.RestaurantViewHolder>() {

    /**
     * Converts 2dp and 15dp to whole pixels by the screen density, giving 6px and 45px at density
     * 3.0.
     */
    private val smallGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
        mContext.resources.displayMetrics).toInt()
    private val largeGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f,
        mContext.resources.displayMetrics).toInt()

    /**
     * Replaced on every bindData call, so each one holds only the adapter of the card bound most
     * recently.
     */
    private lateinit var keywordAdapter: KeywordAdapter
    private lateinit var imageAdapter : ImageAdapter

    @SuppressLint("SetTextI18n")

    /**
     * QuickSort 알고리즘 {pivot 기준 대소 나누기 -> 재귀 반복 -> 재정렬}
     * **/

    private fun quickSort(list : ArrayList<RestaurantData>) : ArrayList<RestaurantData> {

        if(list.size <= 1) return list

        // The first element is the pivot. Elements with an equal intDistance go to greater, and
        // each partition keeps its input order, so ties stay in their original order. For example,
        // distances [300, 100, 300, 50] split into less [100, 50] and greater [300] and end as
        // [50, 100, 300, 300].
        val pivot = list[0]
        val less = ArrayList<RestaurantData>()
        val greater = ArrayList<RestaurantData>()

        for(i in 1 until list.size) {
            if(list[i].intDistance < pivot.intDistance) {
                less.add(list[i])
            } else {
                greater.add(list[i])
            }
        }
        return ArrayList<RestaurantData>().apply {
            addAll(quickSort(less))
            add(pivot)
            addAll(quickSort(greater))
        }
    }

    private fun applySort(sortString: String) {
        // Only "recommend" and "dist" are recognised. Any other query restores the source order,
        // the same as "recommend".
        when (sortString) {
            "recommend" -> {
                // Refills the existing sortedItems object in place instead of replacing it.
                sortedItems.clear()
                sortedItems.addAll(items) // 초기 데이터로 복원
                notifyDataSetChanged()
            }

            "dist" -> {
                // 원본 목록과 같은 객체를 공유하지 않도록 복사
                sortedItems = ArrayList(quickSort(items))
                // quickSort returns items itself when it has 0 or 1 elements, so the ArrayList
                // copy keeps the two apart. After this branch sortedItems is a new object, no
                // longer the list passed to the constructor.
                notifyDataSetChanged()
            }

            else -> {
                sortedItems.clear()
                sortedItems.addAll(items)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return sortedItems.size
    }
    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        holder.bindData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder {
        val binding = RestaurantItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return RestaurantViewHolder(binding)
    }

    fun changeSortOrder(pSelectedOrder : BaseData) {
        this.selectedOrder = pSelectedOrder
        applySort(pSelectedOrder.query)
    }

    fun replaceItems(pItems: ArrayList<RestaurantData>, pSelectedOrder : BaseData) {
        // items is a val, so it is refilled in place. sortedItems is then rebuilt from it in the
        // new order.
        this.items.clear()
        items.addAll(pItems)
        this.selectedOrder = pSelectedOrder
        applySort(pSelectedOrder.query)
    }

    interface OnRestaurantItemListener {
        /**
         * The callers here pass onItemClicked the zero-based position and onKeywordClicked that
         * position + 1.
         */
        fun onItemClicked(item : RestaurantData, position :Int)
        fun onItemActionClicked(item : RestaurantData, position :Int)
        fun onKeywordClicked(rid : String, position: Int)
    }

    inner class RestaurantViewHolder(
        val binding : RestaurantItemBinding2) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Together with horizontal scrolling this keeps a long name on one line that can be
            // scrolled sideways instead of wrapping.
            binding.nameText.movementMethod = ScrollingMovementMethod()
            binding.nameText.setHorizontallyScrolling(true)

            binding.actionButton.setOnClickListener(::onButtonClick)
            binding.nameText.setOnClickListener(::onTextClick)

            // The guard keeps the keyword row to a single 4dp spacing decoration.
            if(binding.keywordRecycler.itemDecorationCount == 0) {
                binding.keywordRecycler.addItemDecoration(HorizontalSpacingDecoration(ConvertUtil.DpToPixel(mContext, 4), 0))
            }
        }

       private fun onTextClick(view : View) {
            // bindingAdapterPosition is -1 (NO_POSITION) once the holder is detached from the
            // adapter, so the bounds check drops such taps.
            val position = bindingAdapterPosition
            if (position < 0 || position >= sortedItems.size) return

            // Any exception from onKeywordClicked is swallowed, so onItemClicked still runs.
            try { onRestaurantItemListener.onKeywordClicked(sortedItems[position].vRid, position + 1) } catch (_: Exception) { }
            val item = sortedItems[position]
            onRestaurantItemListener.onItemClicked(item, position)
        }

        private fun onButtonClick(view : View) {
            val position = bindingAdapterPosition
            if (position < 0 || position >= sortedItems.size) return

            try { onRestaurantItemListener.onKeywordClicked(sortedItems[position].vRid, position + 1) } catch (_: Exception) { }
            val item = sortedItems[position]
            onRestaurantItemListener.onItemClicked(item, position)
        }

        private fun invokeButtonClick() {
            // performClick runs onButtonClick, so a photo tap is handled exactly like an action
            // button tap. invokeToggleClick does the same for keyword chips.
            binding.actionButton.performClick()
        }

        private fun invokeToggleClick() {
            binding.actionButton.performClick()
        }

        private fun updateEllipsis(view : TextView, binding: RestaurantItemBinding2) {

            val layout = view.layout

            if (layout != null) {
                // Checks line index 1 for ellipsized characters. If the text has not been laid out
                // yet (layout is null), the more button keeps its current visibility.
                val isOverflow = layout.getEllipsisCount(1) > 0
                binding.reviewQuoteMore.visibility = if (isOverflow) View.VISIBLE else View.GONE
            }
        }

        fun bindData() {

            val data = sortedItems[bindingAdapterPosition]
            // Each visibility is set in both branches because a recycled holder keeps whatever the
            // previous card left.
            if(data.imageList.isEmpty()) {
                binding.imageRecycler.visibility = View.GONE
                // The distance check below sets the final visibility of distanceText from
                // data.distance alone, so this hide can be undone.
                binding.distanceText.visibility = View.GONE
                binding.noImageView.visibility = View.VISIBLE
            } else {
                binding.imageRecycler.visibility = View.VISIBLE
                binding.distanceText.visibility = View.VISIBLE
                binding.noImageView.visibility = View.GONE
                // A new layout manager and ImageAdapter are created on every bind, with item width
                // 0 and photo taps routed to the action button.
                binding.imageRecycler.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                imageAdapter = ImageAdapter(data.imageList, mContext, 0) {
                    invokeButtonClick()
                }
                binding.imageRecycler.adapter = imageAdapter
            }

            // restRank is zero-based, so a rank of 0 is shown as "1.".
            binding.rankText.text = "${data.restRank+1}."
            // branch is used before area. trim removes the stray space when nm or the suffix is
            // empty.
            binding.nameText.text = when {
                data.branch.isNotEmpty() -> {
                    "${data.nm} ${data.branch}".trim()
                }
                data.area.isNotEmpty() -> {
                    "${data.nm} ${data.area.first()}".trim()
                }
                else -> {
                    data.nm.trim()
                }
            }

            // Clears the sideways scroll left over from the name of the card this holder showed
            // before.
            binding.nameText.scrollX = 0

            if(data.distance.isEmpty()) {
                binding.distanceText.visibility = View.GONE
            } else {
                binding.distanceText.text = data.distance
                binding.distanceText.visibility = View.VISIBLE
            }

            val category = data.category
            if(category.isBlank()) {
                binding.category1Text.visibility = View.GONE
                binding.category2Text.visibility = View.GONE
            } else {
                // Only the first two comma-separated parts are shown, each trimmed and parsed as
                // HTML. For example, "a, b, c" shows "a" and "b".
                val categories = category.split(",")
                val category1 = categories[0].trim()

                binding.category1Text.apply  {
                    text = Html.fromHtml(category1, Html.FROM_HTML_MODE_LEGACY)
                    visibility = View.VISIBLE
                }

                if (categories.size > 1) {
                    val category2 = categories[1].trim()
                    binding.category2Text.apply  {
                        text = Html.fromHtml(category2, Html.FROM_HTML_MODE_LEGACY)
                        visibility = View.VISIBLE
                    }
                } else {
                    binding.category2Text.visibility = View.GONE
                }
            }


            val openStatus = data.openStatus
            // "확인필요" is treated like an empty status and hides the badge.
            if(openStatus.isEmpty() || openStatus == "확인필요") {
                binding.statusText.visibility = View.GONE
            } else {
                binding.statusText.visibility = View.VISIBLE
                binding.statusText.text = openStatus

                // Branches are tried in order. All except the third need an exact match, while the
                // third matches any status that contains "브레이크". Any other status gets the same
                // style as "영업 전".
                when {
                    openStatus == "영업 전" -> {
                        binding.statusText.setBackgroundResource(R.drawable.background_open_status5)
                        binding.statusText.setTextColor(ContextCompat.getColor(mContext, R.color.color_open_status_text5))
                    }

                    openStatus == "영업 종료" -> {
                        binding.statusText.setBackgroundResource(R.drawable.background_open_status3)
                        binding.statusText.setTextColor(ContextCompat.getColor(mContext, R.color.color_open_status_text3))
                    }

                    openStatus.contains("브레이크") -> {
                        binding.statusText.setBackgroundResource(R.drawable.background_open_status6)
                        binding.statusText.setTextColor(ContextCompat.getColor(mContext, R.color.color_open_status_text6))
                    }

                    openStatus == "오늘 휴무" -> {
                        binding.statusText.setBackgroundResource(R.drawable.background_open_status7)
                        binding.statusText.setTextColor(ContextCompat.getColor(mContext, R.color.color_open_status_text7))
                    }

                    openStatus == "영업 중" -> {
                        binding.statusText.setBackgroundResource(R.drawable.background_open_status4)
                        binding.statusText.setTextColor(ContextCompat.getColor(mContext, R.color.color_open_status_text4))
                    }

                    else -> {
                        binding.statusText.setBackgroundResource(R.drawable.background_open_status5)
                        binding.statusText.setTextColor(ContextCompat.getColor(mContext, R.color.color_open_status_text5))
                    }
                }
            }

            binding.keywordRecycler.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // data.keyword is passed to KeywordAdapter as is, and a chip tap becomes an action
            // button click.
            keywordAdapter = KeywordAdapter(mContext, data.keyword){
                invokeToggleClick()
            }
            binding.keywordRecycler.adapter = keywordAdapter


            // A score of -1 means no score, and the text is then cleared.
            if(data.score != -1) {
                binding.scoreText.text = TextUtils2.buildSpannedText("${data.score}점", data.score.toString(), mContext, TextUtils2.FontType.BOLD, R.color.color_0D6E51)
            } else {
                binding.scoreText.text = ""
            }

            // A userScore of 0 or below hides the whole rating group, including the review count.
            if(data.userScore <= 0f) {
                binding.ratingIcon.visibility = View.GONE
                binding.ratingStar.visibility = View.GONE
                binding.ratingText.visibility = View.GONE
                binding.reviewCountText.visibility = View.GONE
            } else {
                // Drops a trailing ".0" from the float's text, so 4.0 shows as "4" and 4.5 stays
                // "4.5".
                val rating = if(data.userScore.toString().endsWith(".0")) { data.userScore.toString().removeSuffix(".0") } else { data.userScore.toString() }
                binding.ratingIcon.visibility = View.VISIBLE
                binding.ratingStar.visibility = View.VISIBLE
                binding.ratingText.visibility = View.VISIBLE
                binding.reviewCountText.visibility = View.VISIBLE
                binding.ratingText.text = rating
                binding.reviewCountText.text = "(${data.reviewCnt}명)"
            }

        // The quote shows only when reviewTotalCnt is positive and the review text is not empty.
        // Otherwise both the quote and the more button are hidden.
        if(data.reviewTotalCnt > 0 && data.review.reviewCont.isNotEmpty()) {

            // Html.fromHtml turns the &quot; entities into double quotes and also renders any HTML
            // inside reviewCont.
            val quote = "&quot;${data.review.reviewCont}&quot;"

            binding.reviewQuoteText.apply {
                text = Html.fromHtml(quote, Html.FROM_HTML_MODE_LEGACY)
                visibility = View.VISIBLE

                // 리뷰가 말줄임되면 더보기 버튼을 표시
                post {
                    // Runs after the view has been laid out, because layout is null before then
                    // and the ellipsis count cannot be read.
                    updateEllipsis(binding.reviewQuoteText, binding)
                }
            }
        } else  {
            binding.reviewQuoteText.visibility = View.GONE
            binding.reviewQuoteMore.visibility = View.GONE
        }
        }
    }
}
