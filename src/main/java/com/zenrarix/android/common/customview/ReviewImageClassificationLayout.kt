/*
 * Shows classification items as selectable TextViews that flow left to right and wrap onto new
 * rows; a tap leaves only the tapped item selected. The data objects are kept in
 * mClassificationDataList in the same order as the child views, and each view also carries its
 * data object in its tag. Selection state therefore lives on the shared data objects, and views
 * are restyled from it. A tap clears every item, marks the tapped one, notifies the
 * OnClassificationClickListener, then restyles the tapped view. onMeasure and onLayout apply the
 * same wrapping rule, using per-child spacing from the nested LayoutParams.
 */
package com.zenrarix.android.common.customview

import com.zenrarix.android.R
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zenrarix.android.common.util.ULog

class ReviewImageClassificationLayout : ViewGroup {

    /**
     * Runs parallel to the child views: index i here must describe getChildAt(i), which
     * clearSelectedClassification relies on. addClassificationData and setClassificationList
     * change both lists together to keep them aligned.
     */
    private val mClassificationDataList = mutableListOf<ReviewImageClassificationData>()
    var mClassificationClickListener: OnClassificationClickListener? = null
    lateinit var pData: ReviewImageClassificationData

    /**
     * These resources are resolved once at construction. Each selected/unselected pair is then
     * picked per item by isSelected in createClassificationItem and updateClassificationItem.
     */
    private val classificationTextSize = resources.getDimension(R.dimen.review_image_classification_textsize)
    private val unselectedClassificationFontFamily: Typeface? = ResourcesCompat.getFont(context, R.font.font_noto_r)
    private val selectedClassificationFontFamily: Typeface? = ResourcesCompat.getFont(context, R.font.font_noto_m)
    @ColorInt
    private val unselectedClassificationTextColor = ContextCompat.getColor(context, R.color.disabled_primary)
    @ColorInt
    private val selectedClassificationTextColor = ContextCompat.getColor(context, R.color.login_brand_primary)
    private val unselectedClassificationBackground = R.drawable.background_classification_unselected
    private val selectedClassificationBackground = R.drawable.background_classification_selected

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Appends to the data list and the child views together so their indices stay aligned. The new
     * view is styled from the data's current isSelected, and addView triggers a new measure and
     * layout pass.
     */
    fun addClassificationData(pClassificationData: ReviewImageClassificationData) {
        mClassificationDataList.add(pClassificationData)
        val classificationTextView = createClassificationItem(pClassificationData)
        addView(classificationTextView)
    }

    /**
     * Replaces all items, clearing views and data before re-adding so no stale index pairing
     * remains. An empty list leaves no children and a content height of zero.
     */
    fun setClassificationList(pClassificationDataList: List<ReviewImageClassificationData>) {
        removeAllViews()
        mClassificationDataList.clear()
        for (classificationData in pClassificationDataList) {
            addClassificationData(classificationData)
        }
    }

    private fun createClassificationItem(pClassificationData: ReviewImageClassificationData): TextView {
        val classificationTextView = TextView(context)

        // View
        classificationTextView.id = View.generateViewId()
        // Gives 10dp horizontal and vertical spacing between items; onMeasure and onLayout read
        // these values back from each child.
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            convertDpToPx(10f).toInt(),
            convertDpToPx(10f).toInt()
        )
        classificationTextView.setPadding(
            convertDpToPx(10f).toInt(),
            convertDpToPx(8f).toInt(),
            convertDpToPx(10f).toInt(),
            convertDpToPx(9f).toInt()
        )
        classificationTextView.layoutParams = layoutParams

        // Text Information
        classificationTextView.text = pClassificationData.clssification
        classificationTextView.typeface = if (pClassificationData.isSelected) selectedClassificationFontFamily else unselectedClassificationFontFamily
        classificationTextView.includeFontPadding = false
        classificationTextView.letterSpacing = -0.05f

        // Text Style
        classificationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, classificationTextSize)
        classificationTextView.setTextColor(if (pClassificationData.isSelected) selectedClassificationTextColor else unselectedClassificationTextColor)
        classificationTextView.setBackgroundResource(if (pClassificationData.isSelected) selectedClassificationBackground else unselectedClassificationBackground)

        // Interaction
        classificationTextView.isClickable = true
        classificationTextView.isFocusable = true
        // The tag holds the same object that is in the data list, so setting isSelected through it
        // is seen by clearSelectedClassification on later taps.
        classificationTextView.tag = pClassificationData
        classificationTextView.setOnClickListener { view ->
            val clickedClassificationData = view.tag as ReviewImageClassificationData
            ULog.d("Classification Tab",view.tag.toString())
            // Clearing first resets every item, including the tapped one, so the tapped item is
            // re-marked afterwards. The listener runs before the tapped view is restyled and
            // always receives true.
            clearSelectedClassification()
            clickedClassificationData.isSelected = true
            onClassificationClicked(clickedClassificationData, true)
            updateClassificationItem(view, clickedClassificationData)
        }
        return classificationTextView
    }

    private fun initConstraintSet(layout: ConstraintLayout, view: TextView) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.connect(view.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        constraintSet.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(view.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        constraintSet.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.applyTo(layout)
    }

    /**
     * Throws for any plain click listener set on the layout itself; callers register through
     * setOnClassificationClickListener or mClassificationClickListener instead.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        throw UnsupportedOperationException("You can't not set OnClickListener! You should use OnClassificationClickListener.")
    }

    private fun clearSelectedClassification() {
        // Requires mClassificationDataList to hold at least childCount entries in matching order.
        // Each item is marked unselected and its view restyled.
        var i = childCount - 1
        while (i >= 0) {
            val classificationData = mClassificationDataList[i]
            classificationData.isSelected = false
            val classificationView = getChildAt(i)
            updateClassificationItem(classificationView, classificationData)
            i--
        }
    }

    private fun updateClassificationItem(itemView: View, itemData: ReviewImageClassificationData) {
        // Restyles only background, text color and typeface; text, padding and spacing keep their
        // values from creation. Any child that is not a TextView throws.
        if (itemView is TextView) {
            itemView.setBackgroundResource(if (itemData.isSelected) selectedClassificationBackground else unselectedClassificationBackground)
            (itemView as TextView).setTextColor(if (itemData.isSelected) selectedClassificationTextColor else unselectedClassificationTextColor)
            (itemView as TextView).typeface = if (itemData.isSelected) selectedClassificationFontFamily else unselectedClassificationFontFamily
        } else {
            throw IllegalStateException("Unknown View is attached! $itemView")
        }
    }

    private fun onClassificationClicked(pClassificationData: ReviewImageClassificationData, pIsSelected: Boolean) {
        mClassificationClickListener?.onClassificationClicked(this, pClassificationData, pIsSelected)
    }

    /**
     * Converts dp to pixels using the display density, e.g. 10dp at density 2.0 gives 20f; callers
     * truncate the result with toInt().
     */
    private fun convertDpToPx(pDp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pDp, resources.displayMetrics)
    }

    fun setOnClassificationClickListener(listener: OnClassificationClickListener) {
        mClassificationClickListener = listener
    }

    /**
     * Only this class's LayoutParams pass, because onMeasure and onLayout cast every child's
     * params to it to read the spacing.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    /**
     * Used for children that arrive without params: 12dp horizontal and 8dp vertical spacing,
     * unlike the 10dp given by createClassificationItem.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            convertDpToPx(12f).toInt(),
            convertDpToPx(8f).toInt()
        )
    }

    override fun getChildCount(): Int= super.getChildCount()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // parentWidth here is the right content edge in local coordinates, and each item's right
        // edge is tested against it. Example: width 300, padding 10 per side, items 120 wide with
        // 20 spacing. The first item sits at 10..130 and the second at 150..270. The third would
        // end at 410 > 290, so it wraps to left 10 on the next row.
        val parentWidth = r - l - paddingRight
        var childLeft = paddingLeft
        var childTop = paddingTop
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val layoutParams = child.layoutParams as LayoutParams
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            if (childLeft + childWidth > parentWidth) {
                childLeft = paddingLeft
                // The row advance uses the wrapping child's height and spacing. Every item is
                // measured to the same height in onMeasure.
                childTop += childHeight + layoutParams.verticalItemSpacing
            }
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
            childLeft += childWidth + layoutParams.horizontalItemSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        // Passed below as the height spec, so every child is exactly 36dp tall. Widths wrap to
        // content, capped at parentWidth by AT_MOST.
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(convertDpToPx(36f).toInt(), MeasureSpec.EXACTLY)
        var childTop = 0
        // Starting at parentWidth forces the first child to open a row, so childTop counts every
        // row as child height plus vertical spacing. The spacing after the last row is removed
        // below. Example at density 2 with 10dp spacing: three rows give 3 × (72 + 20) − 20 =
        // 256px.
        var childLeft = parentWidth
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val layoutParams = child.layoutParams as LayoutParams
            child.measure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST), childWidthMeasureSpec)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            if (childLeft + childWidth > parentWidth) {
                childLeft = 0
                childTop += childHeight + layoutParams.verticalItemSpacing
            }
            childLeft += childWidth + layoutParams.horizontalItemSpacing
            if (i == childCount - 1) {
                childTop -= layoutParams.verticalItemSpacing
            }

        }
        val heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec)
        // When the parent limits height (AT_MOST or EXACTLY) and content reaches that limit, the
        // height is clamped to it. Otherwise the content height is used, even under EXACTLY with
        // less content. Width always takes the full spec size.
        val totalMeasuredHeight = if ((heightMeasureMode == MeasureSpec.AT_MOST || heightMeasureMode == MeasureSpec.EXACTLY) && childTop >= parentHeight) {
            parentHeight
        } else {
            childTop
        }
        setMeasuredDimension(parentWidth + paddingLeft + paddingRight, totalMeasuredHeight + paddingTop + paddingBottom)
    }

    /**
     * Reports a tap with the layout, the tapped item's data (already marked selected) and a flag
     * that every tap from this class sets to true.
     */
    interface OnClassificationClickListener {
        fun onClassificationClicked(
            pClassificationTabLayout: ReviewImageClassificationLayout,
            pClassificationData: ReviewImageClassificationData,
            pIsSelected: Boolean
        )
    }

    /**
     * Carries the per-child gaps, in pixels, that onMeasure and onLayout add after each item and
     * between rows.
     */
    class LayoutParams(width: Int, height: Int, val horizontalItemSpacing: Int, val verticalItemSpacing: Int) : ViewGroup.LayoutParams(width, height)
}
