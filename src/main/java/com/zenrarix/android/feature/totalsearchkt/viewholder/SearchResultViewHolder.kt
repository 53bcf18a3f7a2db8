/*
 * Fills one restaurant search-result row from a RestaurantData record. bind picks the visibility
 * and content of each block from the data: distance, address, image strip, rank, title with query
 * highlighting, up to two categories, keyword chips, scores, an open-status badge and a review
 * preview. Clicks on the container, the title and the image list go to the shared onClickListener,
 * which can read the restaurant and the adapter position from view tags set in bind. Taps inside
 * the image and keyword adapters are forwarded as a click on the container. Click wiring and
 * decorations are set once in init, while adapters and layout managers are rebuilt on every bind.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchResultBinding
import app.search.RestaurantData
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.recommend.adapter.ImageAdapter
import com.zenrarix.android.feature.recommend.adapter.KeywordAdapter
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import decoration2.HorizontalSpacingDecoration

class SearchResultViewHolder(
    val binding: SearchResultBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private var tagAdapter: KeywordAdapter? = null
    private lateinit var imageAdapter: ImageAdapter
    /**
     * 2 dp converted to pixels, for example 6 px at a display density of 3.
     */
    private val imageSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, mContext.resources.displayMetrics).toInt()
    var spacing =  ConvertUtil.DpToPixel(mContext,1)
    var padding =  ConvertUtil.DpToPixel(mContext,32)
    /**
     * Width available to the image strip: the screen width in pixels minus padding, for example
     * 1080 - 96 = 984 when padding is 96.
     */
    var contentWidth = mContext.resources.displayMetrics.widthPixels - padding


    init {
        // 제목을 가로로 스크롤 가능하게 설정
        binding.titleText.movementMethod = ScrollingMovementMethod()
        binding.titleText.setHorizontallyScrolling(true)
        binding.itemContainer.setOnClickListener(onClickListener)
        binding.titleText.setOnClickListener(onClickListener)
        binding.imageRecyclerView.setOnClickListener(onClickListener)
        // A decoration is added only when none is present, so the spacing is never applied twice
        // to the same list.
        if (binding.keywordRecyclerView.itemDecorationCount == 0) {
            binding.keywordRecyclerView.addItemDecoration(HorizontalSpacingDecoration(
                ConvertUtil.DpToPixel(mContext,4),0
            ))
        }
        if (binding.imageRecyclerView.itemDecorationCount == 0) {
            binding.imageRecyclerView.addItemDecoration(HorizontalSpacingDecoration(
                imageSpacing,0
            ))
        }
    }

    /**
     * Performing a click on the container lets onClickListener read the tags that bind stored
     * there.
     */
    private fun clickFirstButton(binding: SearchResultBinding) {
        binding.itemContainer.performClick()
    }

    private fun clickSecondButton(binding: SearchResultBinding) {
        binding.itemContainer.performClick()
    }

    private fun updateEllipsisVisibility(textView: TextView, binding: SearchResultBinding) {
        // Before layout has run the TextView has no layout, and the "more" label is then left
        // unchanged, which is why bind calls this through post.
        val layout = textView.layout
        if (layout != null) {
            val isEllipsized = layout.getEllipsisCount(1) > 0 // 두 번째 줄이 말줄임 되었는지 확인
            binding.reviewMoreText.visibility = if (isEllipsized) View.VISIBLE else View.GONE
        }
    }

    fun bind(query: String, data: RestaurantData, visible: Boolean, searchType: String) {

        // Stored on the container as tag_adapter so the shared click listener can tell which row
        // was tapped.
        var index = bindingAdapterPosition
        binding.itemContainer.setTag(R.id.tag_restaurant,data)
        binding.itemContainer.setTag(R.id.tag_adapter,index)

        // distanceImageLayout shows only when there is both a distance and at least one image;
        // distanceLayout shows only for a distance without images.
        if (data.distance.isEmpty() && data.imageList.isEmpty()) {
            // 거리 정보와 이미지 리스트가 모두 없는 경우
            binding.distanceImageLayout.visibility = View.GONE
            binding.distanceLayout.visibility = View.GONE
        } else if (data.distance.isNotEmpty() && data.imageList.isEmpty()) {
            // 거리 정보가 있지만 이미지 리스트가 없는 경우
            binding.distanceImageLayout.visibility = View.GONE
            binding.distanceLayout.visibility = View.VISIBLE
            binding.distanceText.text = data.distance
        } else if (data.distance.isEmpty() && data.imageList.isNotEmpty()) {
            // 거리 정보가 없지만 이미지 리스트가 있는 경우
            binding.distanceImageLayout.visibility = View.GONE
            binding.distanceLayout.visibility = View.GONE
        } else {
            // 거리 정보와 이미지 리스트가 모두 있는 경우
            binding.distanceImageText.text = data.distance
            binding.distanceImageLayout.visibility = View.VISIBLE
            binding.distanceLayout.visibility = View.GONE
        }


        // Holds true when the image list is empty.
        var isImage = data.imageList.isEmpty();

        // The address shows for rn_search results or for rows without images; roadAddr is
        // preferred and addr is used when roadAddr is empty.
        if (searchType == "rn_search" || isImage) {
            binding.addressLayout.visibility = View.VISIBLE
            // 검색 결과일 경우 도로명 제공
            binding.addressText.text = if (data.roadAddr != "") data.roadAddr else data.addr
        } else {
            binding.addressLayout.visibility = View.GONE
        }

        if (!isImage) {
            binding.imageRecyclerView.visibility = View.VISIBLE

            // With contentWidth 984 and spacing 3, three images get 328 - 3 = 325 px each, one or
            // two images get 492 - 3 = 489 px, and four or more get 0.
            val widthSize = if (data.imageList.size == 3) {
                // 이미지가 3개인 경우: 화면 너비를 3등분으로 나눕니다.
                (contentWidth / 3) - spacing
            } else if (data.imageList.size == 2 || data.imageList.size == 1) {
                // 이미지가 1개 또는 2개인 경우: 화면 너비를 2등분으로 나눕니다.
                (contentWidth / 2) - spacing
            } else {
                // 이미지가 3개를 넘을 경우: 아이템 크기를 0으로 설정합니다.
                0
            }

            // Image taps are forwarded as a container click.
            imageAdapter = ImageAdapter(data.imageList, mContext, widthSize) { clickFirstButton(binding) }

            binding.imageRecyclerView.apply {

                layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

                val layoutParams = this.layoutParams

                // 이미지가 1개면 아이템 너비, 그 외에는 전체 너비로 설정
                layoutParams.width = if (data.imageList.size == 1) widthSize else contentWidth
                this.layoutParams = layoutParams

                overScrollMode = View.OVER_SCROLL_NEVER

                adapter = imageAdapter
            }
        } else {
            // 목록이 없을 때
            binding.imageRecyclerView.visibility = View.GONE
        }

        // restRank counts from zero, so 0 is shown as "1.".
        binding.rankText.text = "${data.restRank + 1}."

        // 제목 설정
        val title = when {
            // branch takes precedence over area; trim removes the joining space when one part is
            // blank.
            data.branch.isNotEmpty() -> "${data.nm} ${data.branch}".trim()
            data.area.isNotEmpty() -> "${data.nm} ${data.area.first()}".trim()
            else -> data.nm.trim()
        }

        // Highlighting applies only when the query is non-empty and the search type is rn_search;
        // otherwise the plain title is shown.
        binding.titleText.text = if (query != "" && searchType == "rn_search") {
            val highlightRanges = TextUtils2.findHighlightRanges(title, query)

            TextUtils2.buildHighlightedText(
                title,
                highlightRanges,
                mContext,
                TextUtils2.FontType.MEDIUM,
                R.color.point
            )

        } else {
            title
        }

        // The title scrolls horizontally, so a recycled row would otherwise keep the scroll offset
        // of its previous item.
        binding.titleText.scrollX = 0
        // 제목 뷰에도 데이터와 위치를 저장
        binding.titleText.setTag(R.id.tag_restaurant, data)
        // The title has its own click listener, so it carries the same tags as the container.
        binding.titleText.setTag(R.id.tag_adapter, bindingAdapterPosition)


        val category = data.category

        if (category.isBlank()) {
            binding.firstCategoryText.visibility = View.GONE
            binding.secondCategoryText.visibility = View.GONE
            }
            else {
                // category2 값을 "," 기준으로 나누기
                val parts = category.split(",")

                // 첫 번째 값 처리
                val firstCategory = parts[0].trim()
                val isFirstBold = firstCategory.startsWith("<b>", ignoreCase = true)

                // isSelect 설정
                binding.firstCategoryText.isSelected = isFirstBold

                // HTML 변환 후 표시
                binding.firstCategoryText.apply {
                    text = Html.fromHtml(firstCategory,Html.FROM_HTML_MODE_LEGACY)
                    visibility = View.VISIBLE
                }

                if (parts.size > 1) {
                    // 두 번째 값 처리
                    val secondCategory = parts[1].trim()
                    val isSecondBold = secondCategory.startsWith("<b>", ignoreCase = true)

                    // isSelect 설정
                    binding.secondCategoryText.isSelected = isSecondBold

                    // HTML 변환 후 표시
                    binding.secondCategoryText.apply {
                        text = Html.fromHtml(secondCategory,Html.FROM_HTML_MODE_LEGACY)
                        visibility = View.VISIBLE
                    }
                } else {
                    // 두 번째 값 없음
                    binding.secondCategoryText.visibility = View.GONE
                }

            }

        // Keyword taps are forwarded as a container click, the same way image taps are.
        tagAdapter = KeywordAdapter(mContext, data.keyword) {
            clickSecondButton(binding)
        }

        binding.keywordRecyclerView.adapter = tagAdapter

        binding.keywordRecyclerView.layoutManager = LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false)


        // A score below 40 hides both the score text and the divider between the score and the
        // user rating.
        if (data.score >= 40) {

            binding.scoreText.visibility = View.VISIBLE
            binding.scoreText.text = TextUtils2.buildBoldScoreText("${data.score}점",
                data.score.toString(),
                mContext,
                TextUtils2.FontType.BOLD,
                R.color.score_point
            )
        } else {
            binding.scoreText.visibility = View.GONE
            binding.scoreDivider.visibility = View.GONE
        }

        if (data.userScore > 0) {

            // Whole ratings drop their ".0", so 4.0 shows as "4" while 4.5 stays "4.5".
            var score: Any = if (data.userScore.toString().endsWith(".0"))
                data.userScore.toString().removeSuffix(".0") else data.userScore
                // The divider appears only when both the score (40 or more) and the user rating
                // are shown.
                if (data.score >= 40) {
                    binding.scoreDivider.visibility = View.VISIBLE // 먹찾 지수 있으면
                }

            binding.userScoreIcon.visibility = View.VISIBLE
            binding.userScoreText.visibility = View.VISIBLE
            binding.userScoreCountText.visibility = View.VISIBLE
            binding.userScoreText.text = "$score"
            // A reviewCnt of 12 is shown as "(12명)".
            binding.userScoreCountText.text = "(" + data.reviewCnt + "명" + ")"
        } else {
            binding.scoreDivider.visibility = View.GONE
            binding.userScoreIcon.visibility = View.GONE
            binding.userScoreText.visibility = View.GONE
            binding.userScoreCountText.visibility = View.GONE
        }

        /**
         * openStatus가 비어 있거나 "확인필요"인 경우 숨김 처리
         */
        if (data.openStatus.isNotEmpty() && data.openStatus != "확인필요") {
            binding.openStatusText.visibility = View.VISIBLE
            binding.openStatusText.text = data.openStatus

            if (data.openStatus == "영업 전") {
                binding.openStatusText.setBackgroundResource(R.drawable.schedule_item_bg)
                binding.openStatusText.setTextColor(ContextCompat.getColor(mContext, R.color.green))

            } else if (data.openStatus == "영업 종료") {
                binding.openStatusText.setBackgroundResource(R.drawable.search_break_time_bg)
                binding.openStatusText.setTextColor(ContextCompat.getColor(mContext, R.color.blue))

            } else if (data.openStatus.contains("브레이크")) {
                binding.openStatusText.setBackgroundResource(R.drawable.reservation_request_tag_bg)
                binding.openStatusText.setTextColor(ContextCompat.getColor(mContext, R.color.orange))

            } else if (data.openStatus == "오늘 휴무") {
                binding.openStatusText.setBackgroundResource(R.drawable.schedule_holiday_bg)
                binding.openStatusText.setTextColor(ContextCompat.getColor(mContext, R.color.purple))

            } else if (data.openStatus == "영업 중") {
                binding.openStatusText.setBackgroundResource(R.drawable.reservation_item_bg)
                binding.openStatusText.setTextColor(ContextCompat.getColor(mContext, R.color.frame_green))

            } else {
                binding.openStatusText.setBackgroundResource(R.drawable.schedule_item_bg)
                binding.openStatusText.setTextColor(ContextCompat.getColor(mContext, R.color.green))

            }
        } else {
            binding.openStatusText.visibility = View.GONE
        }

        // 리뷰
        if ( data.reviewTotalCnt > 0 && data.review.reviewCont.isNotEmpty())
        {
            var reviewContent = data.review.reviewCont
            // The &quot; entities become quote marks after Html.fromHtml.
            reviewContent = "&quot;$reviewContent&quot;"

            // fromHtml renders any markup in the review as well as the added quote entities.
            binding.reviewText.text = Html.fromHtml(reviewContent,Html.FROM_HTML_MODE_LEGACY)
            binding.reviewText.visibility = View.VISIBLE
            // 말줄임 표시 여부 확인 후 처리
            binding.reviewText.post {
                updateEllipsisVisibility(binding.reviewText,binding)
            }
        }
        else {
            binding.reviewText.visibility = View.GONE
            binding.reviewMoreText.visibility = View.GONE
        }

        // INVISIBLE keeps the divider's space, so rows keep the same height whether or not it is
        // drawn.
        binding.bottomDivider.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
