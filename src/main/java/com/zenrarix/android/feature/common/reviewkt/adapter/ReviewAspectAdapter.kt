/*
 * Renders the aspect rows of one review, picking a layout for each row from its question title:
 * keyword or menu text, rating-tag scores, or a plain answer. While collapsed, only rows up to
 * selectedPosition are shown, and that row shows a "more" layout when further rows follow.
 * collapse, expand and setSelectedPosition change this shared state and rebind every row. Taps on
 * a row or on the menu text are forwarded as clicks to readMoreView. The flexbox line count is
 * measured once after layout and then reused by every row.
 */
package com.zenrarix.android.feature.common.reviewkt.adapter

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReviewSummaryBinding
import com.zenrarix.android.common.customview.CustomTextView.ReadMoreTextView
import com.zenrarix.android.common.util.ConvertUtil
import com.google.android.flexbox.FlexboxLayout
import app.review.FeedAspectData

class ReviewAspectAdapter(
    val aspectItems: ArrayList<FeedAspectData>,
    private val context: Context,
    private val readMoreView: ReadMoreTextView?
) : RecyclerView.Adapter<ReviewAspectAdapter.ViewHolder>() {

    /**
     * Last row index shown while collapsed; rows after it are hidden, and this row carries the
     * more indicator.
     */
    private var selectedPosition = 0
    private var expanded = false
    /**
     * -1 means not yet measured; the first measured value is kept for the adapter's lifetime and
     * applied to every later row.
     */
    private var flexLineCount = -1

    override fun getItemCount(): Int = aspectItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ReviewSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun collapse() {
        expanded = false
        // A full rebind is needed because every row's visibility depends on the expanded flag.
        notifyDataSetChanged()
    }

    fun expand() {
        expanded = true
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        // Changing the cut-off affects which rows are hidden, so all rows are rebound.
        selectedPosition = position
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ReviewSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // A tap anywhere on the row acts as a tap on readMoreView, when one exists.
            binding.reviewAspectLayout.setOnClickListener { readMoreView?.performClick() }
            setupTouchListener(binding.menuCont)
        }

        fun bind(position: Int) {
            val item = aspectItems.getOrNull(position) ?: return
            // With no read-more view nothing can expand the list, so the adapter switches itself
            // to expanded for good; this changes shared state for every later bind.
            if (readMoreView == null) expanded = true

            // Example: collapsed with selectedPosition 1 means rows 0 and 1 bind normally, and
            // rows 2 and beyond are blanked and return early.
            if (!expanded && position > selectedPosition) {
                hideAllViews()
                return
            }

            bindItem(item, position)
        }

        private fun bindItem(item: FeedAspectData, position: Int) {
            binding.aspectTitle.visibility = View.VISIBLE
            binding.aspectTitle.text = item.questionValue

            when (item.questionValue) {
                "키워드", "주문한 메뉴" -> bindKeywordItem(item)
                "항목별 평점" -> bindRatingTags(item, position)
                else -> bindDefaultItem(item)
            }
            // Runs after the content branch so the more layout can depend on the row type.
            updateSeparators(item, position)
        }

        private fun bindKeywordItem(item: FeedAspectData) {
            binding.reviewClassifyLayout.visibility = View.GONE
            binding.aspectAnswer.visibility = View.GONE
            binding.menuContainer.visibility = View.VISIBLE

            bindFullText(item)
            applyFlexTags(item)
        }

        private fun bindDefaultItem(item: FeedAspectData) {
            binding.reviewClassifyLayout.visibility = View.GONE
            binding.menuContainer.visibility = View.GONE
            binding.aspectAnswer.visibility = View.VISIBLE
            binding.aspectAnswer.text = item.answerTextValue
        }

        private fun bindRatingTags(item: FeedAspectData, position: Int) {
            binding.reviewClassifyLayout.visibility = View.VISIBLE
            binding.aspectAnswer.visibility = View.GONE
            binding.menuContainer.visibility = View.GONE
            // Rating tags are shown in their own labelled layout, so the question title is hidden
            // as well.
            binding.aspectTitle.visibility = View.GONE

            // Entries look like "label:value", separated by '&'
            item.answerTextValue.split("&")
                .filter { it.isNotEmpty() }
                .forEach { tag ->
                    val parts = tag.split(":")
                    // For an answer such as "A:4&B:3", this is called with ("A","4") and then
                    // ("B","3").
                    bindLabelValue(parts[0], parts[1])
                }
        }

        private fun updateSeparators(item: FeedAspectData, position: Int) {
            // Example: with 4 items and selectedPosition 1, 3 > 1 shows the more layout; with
            // selectedPosition 3, 3 > 3 hides it.
            if (!expanded && position == selectedPosition) {
                val isRatingTags = item.questionValue == "항목별 평점"
                if (isRatingTags) {
                    binding.menuMoreLayout.visibility = View.GONE
                    binding.classifyMoreLayout.visibility = if (aspectItems.size - 1 > position) View.VISIBLE else View.GONE
                    return
                }
                binding.classifyMoreLayout.visibility = View.GONE
                binding.menuMoreLayout.visibility = if (aspectItems.size - 1 > position) View.VISIBLE else View.GONE
            } else {
                binding.classifyMoreLayout.visibility = View.GONE
                binding.menuMoreLayout.visibility = View.GONE
            }
        }

        private fun applyFlexTags(item: FeedAspectData) {
            if (flexLineCount == -1) {
                // Posting defers the read until after layout, so flexLines reflects the measured
                // wrapping.
                binding.menuContainer.post {
                    flexLineCount = (binding.menuContainer as FlexboxLayout).flexLines.size
                    applyTagPadding(flexLineCount, item.answerTextValue)
                }
            } else {
                applyTagPadding(flexLineCount, item.answerTextValue)
            }
        }

        private fun applyTagPadding(lineCount: Int, tags: String) {
            // Wrapped tags (more than one line) shift the more layout 20dp from the start; a
            // single line gets none.
            val paddingStart = if (lineCount > 1) ConvertUtil.DpToPixel(context, 20) else 0
            binding.menuMoreLayout.setPadding(paddingStart, 0, 0, 0)
        }

        private fun bindFullText(item: FeedAspectData) {
            val menuCont = binding.menuCont
            menuCont.text = item.answerTextValue
            // Keeps the text on one line, scrolled sideways by the touch handling set up in init.
            menuCont.movementMethod = ScrollingMovementMethod()
            menuCont.setHorizontallyScrolling(true)
            menuCont.post {
                // After layout, when the text view is at least as wide as the screen, four
                // three-per-em spaces are appended, leaving trailing space when it is scrolled to
                // the end.
                if (binding.menuCont.width >= menuCont.context.resources.displayMetrics.widthPixels) {
                    binding.menuCont.text = item.answerTextValue.plus("\u2004\u2004\u2004\u2004")
                }
            }
        }

        private fun bindLabelValue(label: String, value: String) {
            when (label) {
                "맛" -> {
                    binding.tasteTitle.text = "맛: "
                    binding.tasteScore.text = value
                }
                "가격" -> {
                    // Each divider appears only if the preceding entry was already filled, so the
                    // order of entries in the answer string decides which dividers show.
                    if (binding.tasteScore.text.isNotEmpty()) binding.dividerTaste.visibility = View.VISIBLE
                    binding.priceTitle.text = "가격: "
                    binding.priceScore.text = value
                }
                "응대" -> {
                    if (binding.priceScore.text.isNotEmpty()) binding.dividerPrice.visibility = View.VISIBLE
                    binding.serviceTitle.text = "응대: "
                    binding.serviceScore.text = value
                }
                "위생" -> {
                    if (binding.serviceTitle.text.isNotEmpty()) binding.dividerService.visibility = View.VISIBLE
                    binding.cleanTitle.text = "위생: "
                    binding.cleanScore.text = value
                }
            }
        }

        private fun hideAllViews() {
            binding.aspectAnswer.visibility = View.GONE
            binding.menuContainer.visibility = View.GONE
            binding.aspectTitle.visibility = View.GONE
            binding.reviewClassifyLayout.visibility = View.GONE
        }

        /**
         * Horizontal bounds are exact; vertically the zone extends slop above and twice slop
         * below. Example: height 100 and slop 60 gives y from -60 to 220.
         */
        private fun isOutsideView(event: MotionEvent, view: View, slop: Int): Boolean =
            event.x < 0 || event.x > view.width ||
                    event.y < -slop || event.y > view.height + slop * 2

        private fun setupTouchListener(view: View) {
            val gestureDetector =
                GestureDetector(
                    view.context,
                    object : GestureDetector.OnGestureListener {
                        override fun onDown(event: MotionEvent): Boolean = true

                        override fun onShowPress(event: MotionEvent) = Unit

                        override fun onScroll(
                            event: MotionEvent?,
                            e2: MotionEvent,
                            distanceX: Float,
                            distanceY: Float
                        ): Boolean {
                            // Once a scroll is detected, the parent is kept from taking the
                            // gesture, so the text can scroll sideways.
                            view.parent.requestDisallowInterceptTouchEvent(true)
                            return true
                        }

                        override fun onFling(
                            event: MotionEvent?,
                            e2: MotionEvent,
                            velocityX: Float,
                            velocityY: Float
                        ): Boolean = true

                        override fun onLongPress(event: MotionEvent) = Unit

                        override fun onSingleTapUp(event: MotionEvent): Boolean {
                            // A tap on the menu text behaves like a tap on the read-more view.
                            readMoreView?.performClick()
                            return true
                        }
                    }
                )

            val touchSlop: Int = ConvertUtil.DpToPixel(view.context, 30)
            // While moving inside the (slop-extended) view bounds, keep the parent from intercepting
            view.setOnTouchListener { v: View, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_MOVE) {
                    // Moving inside the zone blocks parent interception; moving outside it hands
                    // the gesture back to the parent.
                    v.parent.requestDisallowInterceptTouchEvent(!isOutsideView(event, v, touchSlop))
                }
                gestureDetector.onTouchEvent(event)
                // Returning false lets the text view's own touch handling, including its scrolling
                // movement method, still run.
                false
            }
        }
    }
}
