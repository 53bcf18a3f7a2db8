/*
 * Lays out keyword views left to right, wrapping to new rows, and can limit them to maxLine rows
 * with an expand control. Every child except the last two is a keyword; the second-to-last child
 * is the expand view and the last child is the collapse view. onMeasure sizes all children and
 * stores the row height and the toggle widths in fields. onLayout reads those fields, so each
 * layout pass depends on the measure pass before it. A click on either toggle view calls toggle,
 * which switches the state and requests a new measure and layout. While collapsed, onLayout hides
 * keywords that overflow the last allowed row and decides whether any toggle is shown.
 */
package com.zenrarix.android.common.customview.flexbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zenrarix.android.R
import kotlin.math.max

class ReviewKeywordFlexboxLayout : ViewGroup {
    enum class State {
        EXPANDED,
        COLLAPSED
    }

    /**
     * Row step set by onMeasure to the tallest keyword plus its vertical spacing; onLayout adds it
     * to yPos to start a new row.
     */
    private var lineHeight: Int = 0
    /**
     * Measured widths of the expand and collapse views; onMeasure writes them and onLayout uses
     * them to reserve room and to place the toggle.
     */
    private var expandViewWidth: Int = 0
    private var collapseViewWidth: Int = 0
    /**
     * Number of rows shown while collapsed; the maxLineCount attribute can override it, and
     * otherwise it is DEFAULT_MAX_LINE.
     */
    private var maxLine: Int = DEFAULT_MAX_LINE
    private var itemHorizontalSpacing: Int = resources.getDimension(R.dimen.review_keyword_horizontal_spacing).toInt()
    private var itemVerticalSpacing: Int = resources.getDimension(R.dimen.review_keyword_vertical_spacing).toInt()
    private var state: State = State.COLLAPSED
    /**
     * True when the keywords don't all fit in the collapsed rows. Only collapsed passes of
     * onMeasure and onLayout write it. While expanded it therefore keeps the value from the last
     * collapsed layout. That value decides whether the collapse view appears and whether expand or
     * collapse has any effect.
     */
    private var isNeedToggle: Boolean = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupAttributes(context, attrs, 0)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setupAttributes(context, attrs, defStyle)
    }

    private fun isNeedSkipToggle() = !isNeedToggle
    /**
     * requestLayout makes onMeasure and onLayout run again under the new state. The qualified this
     * is needed because the parameter shadows the field.
     */
    private fun setState(state: State) {
        this@ReviewKeywordFlexboxLayout.state = state
        requestLayout()
    }

    private fun setupAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Any attribute missing from XML keeps the value the field initializer read from dimension
        // resources. The typed array is recycled once it has been read.
        context.obtainStyledAttributes(attrs, R.styleable.ReviewKeywordFlexboxLayout, defStyle, 0).apply {
            maxLine = getInt(R.styleable.ReviewKeywordFlexboxLayout_maxLineCount, maxLine)
            itemHorizontalSpacing = getDimensionPixelSize(R.styleable.ReviewKeywordFlexboxLayout_itemHorizontalSpacing, itemHorizontalSpacing)
            itemVerticalSpacing = getDimensionPixelSize(R.styleable.ReviewKeywordFlexboxLayout_itemVerticalSpacing, itemVerticalSpacing)
        }.recycle()
    }

    /**
     * Only this class's LayoutParams are accepted, because measure and layout cast every child's
     * params to it to read the spacing.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    fun collapse() {
        // Nothing happens while already collapsed or when isNeedToggle is false, so a layout that
        // fits in maxLine rows can't change state.
        if (!isCollapsed() && !isNeedSkipToggle()) {
            setState(State.COLLAPSED)
        }
    }

    fun expand() {
        if (!isExpanded() && !isNeedSkipToggle()) {
            setState(State.EXPANDED)
        }
    }

    fun getState() = state
    fun isCollapsed() = state == State.COLLAPSED
    fun isExpanded() = state == State.EXPANDED

    /**
     * Moves a cursor through xPos and yPos, stepping down by the lineHeight from the last measure.
     * Expanded, every keyword wraps freely. Collapsed, rows before maxLine wrap freely, and on row
     * maxLine nothing wraps. A keyword there is placed only if it leaves room for its spacing and
     * the expand view; otherwise it is hidden. Example: width 300, xPos 200, keyword 60, spacing
     * 8, expand view 50 gives 318, which exceeds 300, so the keyword is hidden. The exception is
     * the last keyword, which is still placed if nothing was hidden before it and 260 fits.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        var xPos = paddingLeft
        var yPos = paddingTop
        var line = 1
        var isKeywordHidden = false

        // The last two children are the expand and collapse toggle views
        (0..childCount - 3).forEachIndexed { index, _ ->
            val child = getChildAt(index)
            // Reset on every pass because an earlier collapsed pass may have set this keyword to
            // GONE.
            child.visibility = View.VISIBLE
            val childw = child.measuredWidth
            val childh = child.measuredHeight

            val params = child.layoutParams as LayoutParams
            if (isCollapsed()) {
                if (line == maxLine) {
                    if (xPos + childw + params.horizontalSpacing + expandViewWidth > width) {
                        // The final keyword may take the space kept for the expand view, but only
                        // when nothing before it was hidden, since then no toggle is needed.
                        if (index == childCount - 3 && !isKeywordHidden && xPos + childw <= width) {
                            child.layout(xPos, yPos, xPos + childw, yPos + childh)
                            isNeedToggle = false
                        } else {
                            child.visibility = View.GONE
                            isKeywordHidden = true
                            isNeedToggle = true
                        }
                    } else {
                        // Regular layout
                        child.layout(xPos, yPos, xPos + childw, yPos + childh)
                        xPos += childw + params.horizontalSpacing
                        // Once a keyword on this line is hidden, the toggle views stay needed.
                        isNeedToggle = isKeywordHidden
                    }
                } else {
                    // Rows before maxLine behave as in the expanded case, and nothing is hidden on
                    // them.
                    if (xPos + childw > width) {
                        // Goto Next line
                        line++
                        xPos = paddingLeft
                        yPos += lineHeight
                    }
                    // Regular layout
                    child.layout(xPos, yPos, xPos + childw, yPos + childh)
                    xPos += childw + params.horizontalSpacing
                    isNeedToggle = false
                }
            } else {
                // Expanded: every keyword is shown, and it starts a new row whenever it would pass
                // the right edge.
                if (xPos + childw > width) {
                    // Goto Next line
                    line++
                    xPos = paddingLeft
                    yPos += lineHeight
                }
                child.layout(xPos, yPos, xPos + childw, yPos + childh)
                xPos += childw + params.horizontalSpacing
            }
        }

        // The expand view goes right after the last placed keyword on the final row. It shows only
        // while collapsed with hidden keywords, and its click listener is attached here.
        getChildAt(childCount - 2).apply {
            if (isCollapsed()) {
                if (isNeedToggle) {
                    visibility = View.VISIBLE
                    layout(xPos, yPos, xPos + expandViewWidth, yPos + measuredHeight)
                    setOnClickListener(onClickListener)
                } else {
                    visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
        }

        // The collapse view follows the last keyword while expanded. It is shown only if the last
        // collapsed layout found hidden keywords.
        getChildAt(childCount - 1).apply {
            if (isCollapsed()) {
                visibility = View.GONE
            } else {
                if (isNeedToggle) {
                    visibility = View.VISIBLE
                    layout(xPos, yPos, xPos + collapseViewWidth, yPos + measuredHeight)
                    setOnClickListener(onClickListener)
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Measures keywords with at most the inner width and repeats onLayout's wrapping to find the
     * top of the last row. The row step is the running maximum of child height plus vertical
     * spacing, so each row is offset by the tallest child seen so far. While collapsed, once row
     * maxLine is reached, an overflowing keyword no longer moves the cursor and sets isNeedToggle
     * instead. This method needs at least two children, the toggle views.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var height = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        var xPos = paddingLeft
        var yPos = paddingTop
        // Under AT_MOST, children are capped at the available height; otherwise they measure with
        // no height limit.
        val childHeightMeasureSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        } else {
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }

        var maxHeight = 0
        var line = 1
        (0..childCount - 3).forEachIndexed { index, _ ->
            val child = getChildAt(index)
            val params = child.layoutParams as LayoutParams
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), childHeightMeasureSpec)
            val childw = child.measuredWidth
            maxHeight = max(maxHeight, child.measuredHeight + params.verticalSpacing)
            child.visibility = View.VISIBLE

            if (isCollapsed()) {
                if (xPos + childw > width) {
                    if (line < maxLine) {
                        xPos = paddingLeft
                        yPos += maxHeight
                        ++line
                        isNeedToggle = false
                    } else {
                        isNeedToggle = true
                    }
                } else {
                    // Regular Layout
                    xPos += childw + params.horizontalSpacing
                }
            } else {
                if (xPos + childw > width) {
                    xPos = paddingLeft
                    yPos += maxHeight
                    ++line
                }
                xPos += childw + params.horizontalSpacing
            }
        }

        // Stored for onLayout, which steps rows by this final maximum rather than by the running
        // value.
        lineHeight = maxHeight

        // The toggles are measured after the keywords so that onLayout knows expandViewWidth to
        // reserve on the last row and can size both toggles.
        getChildAt(childCount - 2).apply {
            measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), childHeightMeasureSpec)
            expandViewWidth = measuredWidth
        }

        getChildAt(childCount - 1).apply {
            measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), childHeightMeasureSpec)
            collapseViewWidth = measuredWidth
        }

        // Content height is the top of the last row plus one row, minus the trailing vertical
        // spacing. Example: paddingTop 0 and two rows of 40 (32 tall plus 8 spacing) give 40 + 40
        // - 8 = 72. AT_MOST and EXACTLY cap this at the spec size less vertical padding, and
        // UNSPECIFIED returns it unchanged.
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

        setMeasuredDimension(width, height)
    }

    /**
     * Click listeners can't be set on the layout itself. Only the toggle children get a listener,
     * attached in onLayout.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        throw UnsupportedOperationException("Can't use OnClickListener in ReviewKeywordFlexboxLayout")
    }

    /**
     * Delegates to collapse or expand, so the same isNeedToggle check applies.
     */
    fun toggle() {
        when (state) {
            State.EXPANDED -> collapse()
            State.COLLAPSED -> expand()
        }
    }

    /**
     * Children added without params get the layout's spacing, which measure and layout then read
     * per child.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(itemHorizontalSpacing, itemVerticalSpacing)
    }

    /**
     * Shared by both toggle views. Only the two toggle ids trigger toggle, so those children must
     * carry these ids.
     */
    private val onClickListener = OnClickListener { v ->
        v?.let {
            when (it.id) {
                R.id.review_expand_view, R.id.review_collapse_view -> toggle()
            }
        }
    }

    /**
     * Per-child spacing on wrap-content params. horizontalSpacing is added after each placed
     * child, and verticalSpacing is added to the row height.
     */
    class LayoutParams(val horizontalSpacing: Int, val verticalSpacing: Int) :
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    companion object {
        private const val DEFAULT_MAX_LINE = 2
    }
}
