/*
 * Lays out menu item views in rows, placing at most two rows during layout. onMeasure measures
 * every child and stores the row height that onLayout uses to step down. onLayout fills row one.
 * The first item that doesn't fit has its text, kept as a String in the child's tag, cut to the
 * longest prefix that fits beside its more view. A new item view holding the rest of the text is
 * then inserted right after it, on row two. The item that overflows row two, and every child after
 * it, is set to GONE.
 */
package com.zenrarix.android.common.customview.flexbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ReviewMenuItemBinding
import com.zenrarix.android.R
import kotlin.math.max

class ReviewMenuFlexboxLayout : ViewGroup {
    /**
     * Row step written by onMeasure as the tallest child plus its vertical spacing, and read in
     * onLayout.
     */
    private var lineHeight: Int = 0
    private var itemHorizontalSpacing: Int =
        resources.getDimension(R.dimen.review_menu_horizontal_spacing).toInt()
    private var itemVerticalSpacing: Int =
        resources.getDimension(R.dimen.review_menu_vertical_spacing).toInt()
    /**
     * Row limit used only by onMeasure; it comes from the maxLineCount attribute or falls back to
     * DEFAULT_MAX_LINE.
     */
    private var maxLine: Int = DEFAULT_MAX_LINE

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupAttributes(context, attrs, 0)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setupAttributes(context, attrs, defStyle)
    }

    /**
     * Any attribute missing from XML keeps the value the field initializer read from dimension
     * resources, and the typed array is recycled afterwards.
     */
    private fun setupAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.ReviewMenuFlexboxLayout, defStyle, 0).apply {
            maxLine = getInt(R.styleable.ReviewMenuFlexboxLayout_maxLineCount, maxLine)
            itemHorizontalSpacing = getDimensionPixelSize(
                R.styleable.ReviewMenuFlexboxLayout_itemHorizontalSpacing,
                itemHorizontalSpacing
            )
            itemVerticalSpacing = getDimensionPixelSize(
                R.styleable.ReviewMenuFlexboxLayout_itemVerticalSpacing,
                itemVerticalSpacing
            )
        }.recycle()
    }

    /**
     * Only this class's LayoutParams are accepted, because measure and layout cast every child's
     * params to it for spacing.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    /**
     * Uses the row height from onMeasure. lineIndex picks the branch for each child. Row one
     * places items and splits the first one that overflows. Row two places items until one
     * overflows. After that, every child is hidden.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        var xPos = paddingLeft
        var yPos = paddingTop
        var lineIndex = 1

        (0..childCount - 1).forEach { index ->
            val child = getChildAt(index)
            // Reset on every pass, since an earlier pass may have hidden this child.
            child.visibility = View.VISIBLE
            val childw = child.measuredWidth
            val childh = child.measuredHeight

            val params = child.layoutParams as LayoutParams
            when (lineIndex) {
                1 -> {
                    if (xPos + childw > width) {
                        // Each item must carry its full text as a String tag; a null or non-String
                        // tag makes this cast throw.
                        val menuText = child.tag as String
                        ReviewMenuItemBinding.bind(child).apply {
                            val textPaint = reviewMenuView.paint
                            val leftMargin = (reviewMenuView.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
                            // Room left for the text on this row: the inner width minus the
                            // cursor, the more view's width and the text view's left margin.
                            val viewWidth =
                                width - xPos - moreView.measuredWidth - leftMargin
                            val len = menuText.length
                            // Tries prefixes from longest down to one character. find stops at the
                            // first one whose drawn width fits, so the longest fitting prefix
                            // wins. Only that prefix is written into the tag and the text view.
                            // Example: for "ABCDE" where only "ABC" fits, lengths 4 and then 3 are
                            // tried, and trimIndex is 3.
                            var trimIndex = (len - 1 downTo 1).find {
                                var text = menuText.substring(0, it)
                                if (textPaint.measureText(text) <= viewWidth) {
                                    child.tag = text
                                    reviewMenuView.text = text
                                    true
                                } else {
                                    false
                                }
                            } ?: -1

                            if (trimIndex == -1) { // 해당 라인에 글자 하나가 너무 크면 다음 라인으로 내림
                                xPos = paddingLeft
                                yPos += lineHeight
                                // Regular Layout
                                child.layout(xPos, yPos, xPos + childw, yPos + childh)
                                xPos += childw + params.horizontalSpacing
                                // Row two begins here, so later items follow row two's rules.
                                lineIndex++
                            } else {
                                // Measured again so its width matches the shortened text before
                                // placement; the height spec uses the layout's current height.
                                child.measure(
                                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED)
                                )
                                child.layout(xPos, yPos, xPos + child.measuredWidth, yPos + childh)

                                // A split always ends row one.
                                xPos = paddingLeft
                                yPos += lineHeight
                                lineIndex++

                                // Add New View For Split String At 2nd Line,
                                val splitView = LayoutInflater.from(context).inflate(
                                    R.layout.review_menu_item,
                                    this@ReviewMenuFlexboxLayout, false
                                )
                                // The new item holds the text from trimIndex onward and has its
                                // more view hidden. addViewInLayout inserts it at index + 1
                                // without requesting another layout. It is measured here because
                                // onMeasure has already run. The loop reaches it next and places
                                // it on row two.
                                val remainText = menuText.substring(trimIndex)
                                splitView.tag = remainText
                                ReviewMenuItemBinding.bind(splitView).let {
                                    it.moreView.visibility = View.GONE
                                    it.reviewMenuView.text = menuText.substring(trimIndex)
                                    addViewInLayout(
                                        splitView,
                                        index + 1,
                                        generateDefaultLayoutParams()
                                    )
                                    splitView.measure(
                                        MeasureSpec.makeMeasureSpec(
                                            width,
                                            MeasureSpec.AT_MOST
                                        ), MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED)
                                    )
                                }
                            }
                        }
                    } else {
                        // Regular layout
                        child.layout(xPos, yPos, xPos + childw, yPos + childh)
                        xPos += childw + params.horizontalSpacing
                    }
                }

                // Row two: an item that would pass the right edge is hidden and moves lineIndex to
                // 3, which hides every later child.
                2 -> {
                    if (xPos + childw > width) {
                        xPos = paddingLeft
                        yPos += lineHeight
                        lineIndex++
                        child.visibility = View.GONE
                    } else {
                        child.layout(xPos, yPos, xPos + childw, yPos + childh)
                        xPos += childw + params.horizontalSpacing
                    }
                }

                else -> {
                    child.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Measures each child with at most the inner width and repeats the wrapping to find the top of
     * the last row. The row step is the running maximum of child height plus vertical spacing.
     * Once lineIndex reaches maxLine, an overflowing child moves neither xPos nor yPos, so the
     * height stops growing after maxLine rows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

        var height = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        // Under AT_MOST, children are capped at the available height; otherwise the size is passed
        // with UNSPECIFIED.
        val childHeightMeasureSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        } else {
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED)
        }

        var xPos = paddingLeft
        var yPos = paddingTop

        var maxHeight = 0
        var lineIndex = 1

        (0..childCount - 1).forEachIndexed { index, _ ->
            val child = getChildAt(index)
            val params = child.layoutParams as LayoutParams
            child.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                childHeightMeasureSpec
            )
            val childw = child.measuredWidth
            maxHeight = max(maxHeight, child.measuredHeight + params.verticalSpacing)
            child.visibility = View.VISIBLE

            if (xPos + childw > width) {
                if (lineIndex < maxLine) {
                    xPos = paddingLeft
                    yPos += maxHeight
                    ++lineIndex
                }
            } else {
                xPos += childw + params.horizontalSpacing
            }
        }

        lineHeight = maxHeight

        // Content height is the top of the last row plus one row, minus the trailing vertical
        // spacing. Example: paddingTop 0 and two rows of 40 (32 plus 8 spacing) give 40 + 40 - 8 =
        // 72. AT_MOST and EXACTLY cap this at the spec size less vertical padding.
        height = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                if (yPos + lineHeight - itemVerticalSpacing < height) {
                    yPos + lineHeight - itemVerticalSpacing
                } else {
                    height
                }
            }

            MeasureSpec.UNSPECIFIED -> yPos + lineHeight - itemVerticalSpacing
            MeasureSpec.EXACTLY -> {
                if (yPos + lineHeight - itemVerticalSpacing < height) {
                    yPos + lineHeight - itemVerticalSpacing
                } else {
                    height
                }
            }

            else -> height
        }

        setMeasuredDimension(
            width,
            height
        )
    }

    /**
     * Supplies the layout's default spacing to children added without params, including the split
     * item that onLayout inserts.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(
            itemHorizontalSpacing,
            itemVerticalSpacing
        )
    }

    /**
     * Per-child spacing on wrap-content params. horizontalSpacing follows each placed item, and
     * verticalSpacing is added to the row height.
     */
    class LayoutParams(val horizontalSpacing: Int, val verticalSpacing: Int) :
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    companion object {
        private const val DEFAULT_MAX_LINE = 2
    }
}
