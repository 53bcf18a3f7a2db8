/*
 * A text view that does its own line breaking and drawing. setTextInfo splits the text into
 * width-fitted lines in mCutStr and cuts the text at maxLines with an ellipsis or the show-more
 * suffix; onDraw then paints those lines and underlines the link part. The first split runs in a
 * post after setText, once the view has a width. Later text changes go through onTextChanged,
 * which acts only after mLineCount has become non-zero. After each split, the registered callback
 * receives shouldAddShowMoreText.
 */
package com.zenrarix.android.common.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenrarix.android.R
import kotlin.jvm.JvmOverloads

class CustomLineBreakTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null): androidx.appcompat.widget.AppCompatTextView(context, attrs) {

    private var mLineCount = 0
    private var isShowMoreEnabled = false

    /**
     * Set from the maxLinesToShow attribute and exposed through its getter and setter.
     * setTextInfo, however, cuts lines at the TextView's maxLines.
     */
    private var maxLinesToShow = Int.MAX_VALUE

    private var spannable = false

    private var shouldAddShowMoreText = false

    private var mCutStr: MutableList<String> = mutableListOf()
    /**
     * Assigned in setTextInfo. onDraw uses it only when mCutStr is non-empty, which only
     * setTextInfo can cause, so it is always set by then.
     */
    private lateinit var mPaint: Paint
    private var mAvailableWidth = 0

    private var onTextRendered: ((Boolean) -> Unit)? = null

    fun getMLineCount(): Int {
        return mLineCount
    }

    fun getMaxLinesToShow(): Int {
        return maxLinesToShow
    }

    fun getShouldAddShowMoreText(): Boolean {
        return shouldAddShowMoreText
    }

    fun getSpannable(): Boolean {
        return spannable
    }

    fun isShowMoreEnabled(): Boolean {
        return isShowMoreEnabled
    }

    override fun onDraw(canvas: Canvas) {
        if(mCutStr.isNotEmpty()) {
            // The first baseline sits one ascent below the top padding. Ascent is negative, so
            // subtracting it moves the baseline down.
            var yOffset = paddingTop.toFloat() - mPaint.ascent()

            if (spannable) {
                mCutStr.forEachIndexed { index, line ->
                    if (index == mCutStr.size - 1 && line.length > 6) {
                        val text = line.substring(0, line.length - 6)
                        val link = line.substring(line.length - 6)
                        canvas.drawText(text, paddingLeft.toFloat(), yOffset, mPaint)

                        val linkPaint = Paint(mPaint).apply {
                            flags = Paint.UNDERLINE_TEXT_FLAG
                            color = ContextCompat.getColor(context, R.color.ct_a320_c50)
                        }
                        canvas.drawText(link, paddingLeft.toFloat() + mPaint.measureText(text), yOffset, linkPaint)
                    } else {
                        canvas.drawText(line, paddingLeft.toFloat(), yOffset, mPaint)
                        yOffset += mPaint.descent() - mPaint.ascent()
                    }
                }
            } else {
                mCutStr.forEach { line ->
                    if (isShowMoreEnabled && line.contains("더보기")) {
                        val start = line.indexOf("더보기")
                        val link = line.substring(start, start + 3)
                        val text = line.substring(0, start) + line.substring(start + 3)

                        canvas.drawText(text, paddingLeft.toFloat(), yOffset, mPaint)

                        val linkPaint = Paint(mPaint).apply {
                            flags = Paint.UNDERLINE_TEXT_FLAG
                        }
                        canvas.drawText(link, paddingLeft.toFloat() + mPaint.measureText(text), yOffset, linkPaint)
                    } else {
                        canvas.drawText(line, paddingLeft.toFloat(), yOffset, mPaint)
                    }
                    yOffset += mPaint.descent() - mPaint.ascent()
                }
            }
        }
    }

    fun setShowMoreEnabled(enabled: Boolean) {
        isShowMoreEnabled = enabled
    }

    fun setMLineCount(lineCount: Int) {
        mLineCount = lineCount
    }

    fun setMaxLinesToShow(maxLines: Int) {
        maxLinesToShow = maxLines
    }

    fun setShouldAddShowMoreText(shouldAdd: Boolean) {
        shouldAddShowMoreText = shouldAdd
    }

    /**
     * After each split, the listener receives shouldAddShowMoreText, which tells the caller
     * whether to show a separate show-more control.
     */
    fun setOnTextRenderedListener(listener: (Boolean) -> Unit) {
        onTextRendered = listener
    }

    fun setSpannable(span: Boolean) {
        spannable = span
    }

    /**
     * Trims sourceText from the end until sourceText plus moreText fits mAvailableWidth, then
     * appends the result as a line. Example: at 10 px per character, a width of 60 and a
     * three-character moreText, "abcdef" shrinks to "abc" plus moreText, 60 px in all. If nothing
     * fits, length reaches 0 and moreText alone is added.
     */
    private fun addMoreText(sourceText: String, moreText: String) {
        var length = sourceText.length
        while (length > 0) {
            val currentText = sourceText.substring(0, length) + moreText
            if (mPaint.measureText(currentText) <= mAvailableWidth)
                break
            length--
        }
        var newText = sourceText.substring(0, length) + moreText
        mCutStr.add(newText)
    }

    /**
     * Rebuilds mCutStr for txt at viewWidth and returns a height. mLineCount is incremented from
     * its current value, so callers reset it to 0 first.
     */
    private fun setTextInfo(txt: String, viewWidth: Int) : Int {
        mPaint = paint
        mPaint.color = this.currentTextColor
        mPaint.textSize = mPaint.textSize

        var moreTextWidth : Float
        var textHeight = paddingTop + paddingBottom
        mAvailableWidth = viewWidth - paddingLeft - paddingRight

        if(mCutStr.isNotEmpty()) {
            mCutStr.clear()
        }

        if(txt != "") {
            var tempTxt : String = txt

            while(true) {
                // breakText counts how many leading characters fit the width. A 25-character text
                // at 10 px each in 100 px gives 10, 10 and 5, then 0 on the empty remainder, which
                // ends the loop.
                val cutCount = mPaint.breakText(tempTxt, true, mAvailableWidth.toFloat(), null)

                if(cutCount <= 0) {
                    // Reached once the text is used up. For a single-line text with show-more
                    // enabled, either the suffix fits beside the text and the caller is told to
                    // add it, or the line is rebuilt as the text trimmed to fit ellipShowMoreText.
                    if(isShowMoreEnabled && mLineCount == 1 && isShowMoreEnabled) {
                        val remainingWidth = mAvailableWidth.toFloat() - mPaint.measureText(txt)

                        if(remainingWidth >= mPaint.measureText(ellipShowMoreText)) {
                            shouldAddShowMoreText = true
                        }else {
                            shouldAddShowMoreText = false
                            if(mCutStr.isNotEmpty()) {
                                mCutStr.clear()
                            }
                            addMoreText(txt, ellipShowMoreText)
                        }
                    }
                    break
                }

                val curCutStr = tempTxt.substring(0, cutCount)
                tempTxt = tempTxt.substring(cutCount)
                mLineCount += 1

                val fm = mPaint.fontMetrics
                textHeight += (fm.descent - fm.ascent).toInt()

                // At the line limit, every branch ends the loop, so no further lines are added.
                if(mLineCount == maxLines) {
                    val moreText = if(isShowMoreEnabled) ellipShowMoreText else ellipDefaultText

                    if(tempTxt.isNotEmpty()) {
                        moreTextWidth = mPaint.measureText(moreText)
                        shouldAddShowMoreText = false
                        // A line wider than the suffix is trimmed to make room for it; otherwise
                        // the suffix is appended without measuring the total.
                        if (mPaint.measureText(curCutStr) > moreTextWidth) {
                            addMoreText(curCutStr, moreText)
                            break
                        }
                        mCutStr.add(curCutStr + moreText)
                        break
                    }else {
                        // The text ends exactly at the limit. With show-more on and room left, the
                        // line stays as is and the caller is told to add the toggle; without room
                        // it is trimmed to fit the suffix. With show-more off, a line with room
                        // gets three dots and one without room stays unchanged.
                        val remainingWidth = mAvailableWidth.toFloat() - mPaint.measureText(curCutStr)
                        if(remainingWidth >= mPaint.measureText(moreText)) {
                            if(isShowMoreEnabled) {
                                shouldAddShowMoreText = true
                                mCutStr.add(curCutStr)
                            }
                            else {
                                mCutStr.add(curCutStr + "...")
                            }
                            break
                        }else {
                            if(isShowMoreEnabled) {
                                shouldAddShowMoreText = false
                                addMoreText(curCutStr, moreText)
                            }
                            else {
                                mCutStr.add(curCutStr)
                            }
                            break
                        }
                    }
                }

                mCutStr.add(curCutStr)

                if(cutCount <= 0) break
            }
        }
        textHeight += paddingTop + paddingBottom
        invalidate()
        return textHeight
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Skips changes that arrive before the first posted split has produced lines, so only text
        // already laid out by setTextInfo is recomputed here.
        if(mLineCount == 0) return
        mLineCount = 0
        shouldAddShowMoreText = false
        setTextInfo(text.toString(), width)
        // requestLayout follows the recompute because the number of lines may have changed.
        requestLayout()
        onTextRendered?.invoke(shouldAddShowMoreText)
    }

    /**
     * The width of this suffix decides the show-more behaviour in setTextInfo, and its last three
     * characters are the marker that onDraw looks for.
     */
    private val ellipShowMoreText = "... 더보기"
    private val ellipDefaultText = "..."

    init {
        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomLineBreakTextView,
                0, 0)

        try {
            // The attribute defaults leave no line limit and show-more turned off.
            maxLinesToShow = a.getInt(R.styleable.CustomLineBreakTextView_maxLinesToShow, Int.MAX_VALUE )
            isShowMoreEnabled = a.getBoolean(R.styleable.CustomLineBreakTextView_showToggleButtonEnabled, false )

        } finally {
            a.recycle()
        }
    }

override fun setText(text: CharSequence?, type: TextView.BufferType?) {
    super.setText(text, type)

    // Posted so that layout has set the width before the lines are split. Once mLineCount is
    // non-zero, this block skips and later changes are handled by onTextChanged. Text that yields
    // no lines leaves mLineCount at 0, so the next setText tries again.
    post {
        if (mLineCount == 0) {
            setTextInfo(text?.toString() ?: "", width)
            invalidate()
            // 뷰 렌더링 완료 이벤트 전달
            onTextRendered?.invoke(shouldAddShowMoreText)
        }
    }
}
}
