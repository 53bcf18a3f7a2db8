/*
 * A flow layout of tappable keyword chips for a review form, where each chip is a ConstraintLayout
 * holding an icon and a text label. keywordDataList and the child views are kept as parallel
 * lists, so index i in one always matches index i in the other, and every add or remove touches
 * both. A chip's tag holds the same KeywordData instance that is stored in the list, so the click
 * handler's state changes are seen by both. onMeasure and onLayout wrap chips into rows using the
 * spacing carried in this class's own LayoutParams, and selection changes are reported through
 * mKeywordClickListener.
 */
package com.zenrarix.android.common.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zenrarix.android.R
import app.review.data.KeywordData

class ReviewWriteKeywordLayout: ViewGroup {
    constructor(context: Context) : super(context) {
        // Kotlin runs the property initializers before a secondary constructor body, so the text
        // size, font and colours are already resolved when init() builds its first chip.
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    interface OnKeywordClickListener
    {
        // fromUser is true only when a keyword has just become selected, through a click or
        // through addKeywordData with clickAction. It is false when a click deselects or removes a
        // chip. Chips changed by removeNoKeyword or clearSelectedKeyword, and chips added by
        // setKeywordList, raise no callback.
        fun onKeywordClicked(layout : ReviewWriteKeywordLayout, keywordData : KeywordData, fromUser : Boolean)
    }

    private val keywordDataList = mutableListOf<KeywordData>()
    /**
     * Each of these is resolved once, when the view is constructed; getDimension returns pixels,
     * which is why the text size is later applied with COMPLEX_UNIT_PX.
     */
    private val keywordTextSize = resources.getDimension(R.dimen.ReviewWriteKeywordItemTextSize)
    private val keywordFontFamily = ResourcesCompat.getFont(this.context, R.font.pretendard_medium)
    private val unselectedKeywordTextColor = ContextCompat.getColor(context, R.color.T1)
    private val selectedKeywordTextColor = ContextCompat.getColor(context, R.color.Color3)

    private val unselectedKeywordDrawable = R.drawable.ic_review_write_keyword_unselected
    private val selectedKeywordDrawable = R.drawable.ic_review_write_keyword_selected
    private val userKeywordDrawable = R.drawable.ic_review_write_keyword_user

    private val unselectedKeywordBackground = R.drawable.background_deactive_primary_2dp
    private val selectedKeywordBackground = R.drawable.background_active_primary_2dp
    private val userKeywordBackground = R.drawable.background_round_white_fill_main_border_2dp

    private fun init(){
        // Seeds the layout with one unselected, non-user chip; setKeywordList clears it along with
        // everything else.
        val keywordData = KeywordData("테스트 키워드", false, false)
        keywordDataList.add(keywordData)
        addView(createKeywordItem(keywordData))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var totalWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var totalHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom

        // Every chip is measured at exactly 32dp tall, whatever height its own layout params give.
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(convertDpToPx(32f).toInt(), MeasureSpec.EXACTLY)

        // Items flow into rows; the first item always starts a new row
        var currentWidth = totalWidth
        var currentHeight = 0
        for( idx in 0 until childCount ) {
            val child = getChildAt(idx)
            val layoutParams = child.layoutParams as LayoutParams
            child.measure(MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.AT_MOST), childHeightMeasureSpec)

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            if(currentWidth + childWidth > totalWidth) {
                currentWidth = 0
                currentHeight += childHeight + layoutParams.verticalItemSpacing
            }

            currentWidth += childWidth + layoutParams.horizontalItemSpacing

            // The spacing added below the last row is removed again, so the height ends at a
            // chip's bottom edge; with no children the height stays 0.
            if(idx == childCount - 1) {
                currentHeight -= layoutParams.verticalItemSpacing
            }
        }

        // Height is clamped to the available height under AT_MOST / EXACTLY
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // When the parent limits the height (AT_MOST or EXACTLY) and the content reaches or passes
        // that limit, the limit is kept. In every other case, EXACTLY included, the measured
        // content height is used.
        val verticalMode = ((heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY) && currentHeight >= totalHeight)
        if(!verticalMode) {
            totalHeight = currentHeight
        }

        // The width always fills the given size, regardless of content.
        setMeasuredDimension(totalWidth + paddingLeft + paddingRight, totalHeight + paddingTop + paddingBottom)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        var currentWidth = paddingLeft
        var currentHeight = paddingTop

        for(idx in 0 until childCount) {
            val child = getChildAt(idx)
            val layoutParams = child.layoutParams as LayoutParams

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // Wrap rules match onMeasure, but here the first chip wraps only when it is wider than
            // the inner width. Each row break advances by the height of the chip that starts the
            // new row.
            if(currentWidth + childWidth > width - paddingRight) {
                currentWidth = paddingLeft
                currentHeight += childHeight + layoutParams.verticalItemSpacing
            }

            child.layout(currentWidth, currentHeight, currentWidth + childWidth, currentHeight + childHeight)
            currentWidth += childWidth + layoutParams.horizontalItemSpacing
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        // Spacing of 12dp horizontally and 8dp vertically, in pixels, the same values
        // createKeywordItem gives each chip.
        return LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, convertDpToPx(12f).toInt(), convertDpToPx(8f).toInt())
    }

    fun setKeywordList(pKeywordDataList : List<KeywordData>)
    {
        // Views and data are cleared together so the index pairing between children and
        // keywordDataList still holds. Entries are then added with clickAction false, so no
        // listener callbacks fire.
        removeAllViews()
        keywordDataList.clear()

        for(pKeywordData in pKeywordDataList)
            addKeywordData(pKeywordData)
    }

    /**
     * Duplicates are matched by keyword. An existing unselected match is selected instead of
     * being added twice, and an already selected match is left alone with no callback.
     */
    fun addKeywordData(pKeywordData: KeywordData, clickAction : Boolean = false )
    {
        // Only keyword text is compared, so an entry differing only in isSelected, inputFlag or
        // isNone still counts as a duplicate.
        val index = keywordDataList.indexOfFirst {
            it.keyword == pKeywordData.keyword
        }

        if(index == -1) {
            keywordDataList.add(pKeywordData)
            addView(createKeywordItem(pKeywordData))
            if( clickAction ) {
                val keywordItem = keywordDataList[keywordDataList.size - 1]
                onKeywordClicked(keywordItem, true)
            }
        } else {
            if( keywordDataList[index].isSelected.not() ) {
                // Only the stored entry changes; the incoming pKeywordData object is not touched.
                keywordDataList[index].isSelected = true
                if( index >= 0 && index < childCount )
                {
                    // The child at the same index is the matching chip because of the
                    // parallel-list rule.
                    updateKeywordItem(getChildAt(index)!!, keywordDataList[index])
                }

                if( clickAction ) {
                    onKeywordClicked(keywordDataList[index], true)
                }
            }
        }
    }

    private fun createKeywordItem(pExampleKeywordData : KeywordData)
        = createKeywordItem(pExampleKeywordData) {
            val keywordData = it.tag as KeywordData
            // Tapping a user-entered chip removes it from both lists at the same index; other
            // chips toggle between selected and unselected.
            if( keywordData.inputFlag ) {
                val index = keywordDataList.indexOfFirst {
                    it.keyword == keywordData.keyword
                }
                if(index != -1) {
                    keywordDataList.removeAt(index)
                    removeViewAt(index)

                    onKeywordClicked(keywordData, false)
                }
            } else {
                if(keywordData.isSelected) {
                    keywordData.isSelected = false

                    onKeywordClicked(keywordData, false)
                }
                else {
                    keywordData.isSelected = true

                    onKeywordClicked(keywordData, true)
                }
            }

            // Runs in every branch, including after the chip has been removed from this layout.
            updateKeywordItem(it, keywordData)
        }

    private fun onKeywordClicked(keywordData : KeywordData, fromUser : Boolean) {
        if( fromUser ) {
            // Choosing the "none" keyword clears every other chip; choosing anything else drops
            // the "none" choice. Both steps run before the listener, so it sees the final state.
            if( keywordData.isNone ) {
                clearSelectedKeyword()
            } else {
                removeNoKeyword()
            }
        }

        mKeywordClickListener?.onKeywordClicked(this, keywordData, fromUser)
    }

    private fun removeNoKeyword() {
        // Scans from the end and handles only the last isNone entry it finds, then stops. A
        // user-entered one is removed, and a preset one is only deselected.
        for( idx in ((childCount - 1) downTo 0 )) {
            val item = keywordDataList[idx]
            if( item.isNone ) {
                if( item.inputFlag ) {
                    keywordDataList.removeAt(idx)
                    removeViewAt(idx)
                } else {
                    item.isSelected = false
                    updateKeywordItem(getChildAt(idx)!!, item)
                }

                break
            }
        }
    }

    private fun clearSelectedKeyword() {
        // Walks backwards so removeAt and removeViewAt shift only indices that have already been
        // visited. Every non-"none" chip is handled: user-entered ones are removed and the rest
        // are deselected.
        for( idx in (childCount - 1) downTo 0 ) {
            val item = keywordDataList[idx]

            if( item.isNone )
                continue

            if( item.inputFlag ) {
                keywordDataList.removeAt(idx)
                removeViewAt(idx)
            } else {
                item.isSelected = false
                updateKeywordItem(getChildAt(idx)!!, item)
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun updateKeywordItem(pItemLayout : View, pItemData : KeywordData) {
        // Every chip built by createKeywordItem is a ConstraintLayout, so any other child type
        // means a view was attached from outside this class.
        if( pItemLayout !is ConstraintLayout )
            throw IllegalStateException("Unknown View is attached! $pItemLayout")

        // The choice here depends only on isSelected, whereas createKeywordItem also checks
        // inputFlag when picking the background and icon.
        pItemLayout.setBackgroundResource(
            if( pItemData.isSelected ) selectedKeywordBackground else unselectedKeywordBackground
        )

        for(idx in 0 until pItemLayout.childCount) {
            when(val child = pItemLayout.getChildAt(idx))
            {
                is ImageView -> {
                    child.setImageResource(
                        if( pItemData.isSelected ) selectedKeywordDrawable else unselectedKeywordDrawable
                    )
                }
                is TextView -> {
                    child.setTextColor(
                        if( pItemData.isSelected ) selectedKeywordTextColor else unselectedKeywordTextColor
                    )
                }
            }
        }
    }

    private fun createKeywordItem(pKeywordData : KeywordData, pClickAction : (View) -> Unit ) : ConstraintLayout {
        // Each chip gets a generated id, a height of exactly 32dp and the same spacing as
        // generateDefaultLayoutParams. A user-entered chip (inputFlag) starts with its own
        // background and icon.
        val keywordItem = ConstraintLayout(context)
        keywordItem.id = View.generateViewId()
        keywordItem.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT
            , convertDpToPx(32f).toInt()
            , convertDpToPx(12f).toInt()
            , convertDpToPx(8f).toInt()
        )

        keywordItem.setBackgroundResource(
            if( pKeywordData.inputFlag ) userKeywordBackground
            else if( pKeywordData.isSelected ) selectedKeywordBackground else unselectedKeywordBackground)
        keywordItem.isClickable = true
        keywordItem.isFocusable = true
        keywordItem.setOnClickListener(pClickAction)

        val iconImage = createKeywordImageView(pKeywordData)
        val textImage = createKeywordTextView(pKeywordData)

        keywordItem.addView(iconImage)
        keywordItem.addView(textImage)

        initConstraintSet(keywordItem, iconImage, textImage)

        // The tag is the link the click handler uses to get from the clicked view back to its
        // KeywordData.
        keywordItem.tag = pKeywordData

        return keywordItem
    }

    private fun createKeywordImageView(pKeywordData: KeywordData) : ImageView {
        val imageView = ImageView(context)
        imageView.id = generateViewId()
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT
            , ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // The icon gets 10dp of space on its left and 5dp between it and the text.
        layoutParams.setMargins(convertDpToPx(10f).toInt(), layoutParams.topMargin, convertDpToPx(5f).toInt(), layoutParams.bottomMargin)
        imageView.layoutParams = layoutParams

        imageView.setImageResource(
            if( pKeywordData.inputFlag ) {
                userKeywordDrawable
            } else {
                if(pKeywordData.isSelected) selectedKeywordDrawable
                else unselectedKeywordDrawable
            }
        )


        return imageView
    }

    private fun createKeywordTextView(pKeywordData: KeywordData) : TextView {
        val textView = TextView(context)
        textView.id = View.generateViewId()
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT
            , ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // The 12dp right margin leaves space between the text and the chip's right edge.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, convertDpToPx(12f).toInt(), layoutParams.bottomMargin)
        textView.layoutParams = layoutParams

        textView.text = pKeywordData.keyword
        textView.typeface = keywordFontFamily

        textView.setIncludeFontPadding(false)
        // Letter spacing is in ems, so -0.05f tightens the text by 5% of the text size.
        textView.setLetterSpacing(-0.05f)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, keywordTextSize)
        // User-entered chips always use the selected text colour, whatever their isSelected value.
        textView.setTextColor(
            if( pKeywordData.inputFlag) {
                selectedKeywordTextColor
            } else {
                if (pKeywordData.isSelected) selectedKeywordTextColor
                else unselectedKeywordTextColor
            }
        )

        return textView
    }

    private fun initConstraintSet(pLayout : ConstraintLayout, pImageView : ImageView, pTextView : TextView) {
        val constraintSet = ConstraintSet()
        // Cloning must come after both children are added, so the set knows their ids. The icon
        // and text form a horizontal chain, and each is tied to both the top and the bottom of the
        // parent, which centres them vertically.
        constraintSet.clone(pLayout)
        constraintSet.connect(pImageView.id, ConstraintSet.LEFT, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.LEFT)
        constraintSet.connect(pImageView.id, ConstraintSet.TOP, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(pImageView.id, ConstraintSet.RIGHT, pTextView.id, ConstraintSet.LEFT)
        constraintSet.connect(pImageView.id, ConstraintSet.BOTTOM, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.BOTTOM)

        constraintSet.connect(pTextView.id, ConstraintSet.LEFT, pImageView.id, ConstraintSet.RIGHT)
        constraintSet.connect(pTextView.id, ConstraintSet.TOP, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(pTextView.id, ConstraintSet.RIGHT, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.RIGHT)
        constraintSet.connect(pTextView.id, ConstraintSet.BOTTOM, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.BOTTOM)

        constraintSet.applyTo(pLayout)
    }

    /**
     * Multiplies by the display density; at density 2.0, 32dp becomes 64px. Callers truncate the
     * result with toInt().
     */
    private fun convertDpToPx(pDp : Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        pDp,
        resources.displayMetrics)

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks are handled by each chip's own listener, and callers receive them through
        // mKeywordClickListener.
        throw UnsupportedOperationException("You can't not set OnClickListener! You should use OnKeywordClickListener.")
    }

    var mKeywordClickListener : OnKeywordClickListener? = null
    /**
     * The spacings are pixel values that onMeasure and onLayout add after each chip, horizontally
     * within a row and vertically between rows.
     */
    class LayoutParams(width: Int, height: Int, val horizontalItemSpacing : Int, val verticalItemSpacing : Int) : ViewGroup.LayoutParams(width, height)

    companion object {
        private const val TAG = "ReviewWriteKeywordLayout"
    }
}
