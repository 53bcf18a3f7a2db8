/*
 * Draws a small info window for a map marker: the marker's name and, when there is one, its
 * category on a second line, over a background drawable. The constructors prepare the texts and
 * pick the left padding and the background. The paints and sizes are fixed at construction.
 * onMeasure sizes the view from the wider text plus horizontal padding, and onDraw places one or
 * two baselines inside that box.
 */
package com.zenrarix.android.common.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zenrarix.android.R
import kotlin.math.max
import map.MapMarker

class MarkerInfoWindowView: View {

    private val mFontFamily: Typeface? = ResourcesCompat.getFont(context, R.font.opensans_medium)
    private val mCategoryFontFamily: Typeface? = ResourcesCompat.getFont(context, R.font.opensans_regular)
    private val mTextSize: Float = dpToPx(DEFAULT_TEXT_SIZE_DP)
    private val mCategoryTextSize: Float = dpToPx(CATEGORY_TEXT_SIZE_DP)
    private val mTextColor = ContextCompat.getColor(context, R.color.marker_info_window_text)
    private val mCategoryColor = ContextCompat.getColor(context, R.color.c9b9b9b9b)

    private val mHeight: Float = dpToPx(DEFAULT_HEIGHT_DP)
    private val mCategoryHeight: Float = dpToPx(CATEGORY_HEIGHT_DP)
    /**
     * Set in each constructor, because the wider left value depends on the marker data.
     */
    private val mPaddingLeft: Float
    private val mPaddingRight: Float = dpToPx(DEFAULT_PADDING_RIGHT_DP)
    private val mPaddingBottom: Float = dpToPx(DEFAULT_PADDING_BOTTOM_DP)
    private val mTextSpacing: Float = dpToPx(TEXT_SPACING_DP)
    /**
     * Property initializers run in declaration order, so the paints must stay after the font, size
     * and color fields they read.
     */
    private val mPaint: Paint = getDefaultPaint()
    private val mCategoryPaint: Paint = getCategoryPaint()
    /**
     * Reused to measure both the name and the category in onDraw.
     */
    private val mRect: Rect = Rect()
    private val mData: MapMarker
    private val mName: String
    private val mCategory: String

    constructor(context: Context) : super(context) {
        // Without marker data the name and category are blank, so the single-line layout applies
        // with the default padding and background.
        mData = MapMarker(-1, "", "", false)
        mName = ""
        mCategory = ""
        mPaddingLeft = dpToPx(DEFAULT_PADDING_LEFT_DP)

        setBackgroundResource(R.drawable.map_marker_infowindow_background)
    }

    constructor(context: Context, pData: MapMarker) : super(context) {
        mData = pData

        // Strips the <b> and </b> tags, then both texts are cut to 10 characters plus "...".
        // Example: a 14-character name becomes its first 10 characters followed by "...", 13
        // characters in all.
        var category = pData.getCategory().replace("<b>", "").replace("</b>", "")
        mName = if(pData.getName().length > 10) {
            pData.getName().substring(0, 10) + "..."
        } else {
            pData.getName()
        }
        if(category.length > 10) {
            category = category.substring(0, 10) + "..."
        }
        mCategory = category
        // Markers whose getAcnCd() returns 100 get the larger left padding.
        mPaddingLeft = dpToPx(if(pData.getAcnCd() == 100) LARGE_PADDING_LEFT_DP else DEFAULT_PADDING_LEFT_DP)

        // getRank() chooses the rank background over the plain one.
        setBackgroundResource(if(pData.getRank()) R.drawable.map_marker_infowindow_background_rank else R.drawable.map_marker_infowindow_background)
    }

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    private fun getDefaultPaint(): Paint {
        return Paint().apply {
            mFontFamily?.let {
                typeface = it
            }
            isAntiAlias = true
            strokeWidth = 5f
            strokeCap = Paint.Cap.SQUARE
            color = mTextColor
            textAlign = Paint.Align.LEFT
            textSize = mTextSize
            letterSpacing = -0.05f
        }
    }

    private fun getCategoryPaint(): Paint {
        return Paint().apply {
            mFontFamily?.let {
                typeface = mCategoryFontFamily
            }
            isAntiAlias = true
            strokeWidth = 5f
            strokeCap = Paint.Cap.SQUARE
            color = mCategoryColor
            textAlign = Paint.Align.LEFT
            textSize = mCategoryTextSize
            letterSpacing = -0.05f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // getTextBounds gives the inked height of this particular name, which is used to center it
        // around its baseline.
        mPaint.getTextBounds(mName, 0, mName.length, mRect)
        val nameHeight = mRect.height().toFloat()

        var paddingLeft = mPaddingLeft

        // With a category, the name baseline sits half the text spacing above the middle. Example
        // at density 1 with 34 px height, 15 px spacing, 10 px name height and 1 px bottom: 17 -
        // 7.5 + 5 + 1 = 15.5. Without a category the name is centered and lifted by the bottom
        // padding: 17 + 5 - 1 = 21.
        val y = if(mCategory.length > 0) (mHeight / 2) - (mTextSpacing / 2) + (nameHeight / 2) + mPaddingBottom
                else (mHeight / 2) + (nameHeight / 2) - mPaddingBottom
        canvas.drawText(mName, paddingLeft, y, mPaint)

        if(mCategory.length > 0) {
            mCategoryPaint.getTextBounds(mCategory, 0, mCategory.length, mRect)
            val categoryHeight = mRect.height().toFloat()

            // The category baseline sits half the spacing below the middle, mirroring the name
            // line.
            val categoryY = (mHeight / 2) + (mTextSpacing / 2) + (categoryHeight / 2) + mPaddingBottom

            canvas.drawText(mCategory, paddingLeft, categoryY, mCategoryPaint)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure specs are ignored. Width is left padding plus right padding plus the wider of
        // the two texts, and height grows by mCategoryHeight only when there is a category.
        val width = max(mPaint.measureText(mName), if(mCategory.length > 0) mCategoryPaint.measureText(mCategory) else 0f)
        setMeasuredDimension((mPaddingLeft + mPaddingRight + width).toInt(), if(mCategory.length > 0) mHeight.toInt() + mCategoryHeight.toInt() else mHeight.toInt())
    }

    companion object {
        private const val TAG = "MarkerInfoWindowView"
        private const val DEFAULT_PADDING_LEFT_DP: Float = 34f
        private const val LARGE_PADDING_LEFT_DP: Float = 46f
        private const val DEFAULT_PADDING_RIGHT_DP: Float = 12f
        private const val DEFAULT_PADDING_BOTTOM_DP: Float = 1f
        private const val DEFAULT_HEIGHT_DP: Float = 34f
        private const val CATEGORY_HEIGHT_DP: Float = 4f
        private const val TEXT_SPACING_DP: Float = 15f
        private const val DEFAULT_TEXT_SIZE_DP: Float = 13f
        private const val CATEGORY_TEXT_SIZE_DP: Float = 11f
    }
}
