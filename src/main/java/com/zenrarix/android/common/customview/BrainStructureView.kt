/*
 * Draws a fixed-size picture of up to 13 short keywords over a background picked from a set of
 * layouts. setBrainStructure filters the incoming keywords, and getUsableBrainStructureType picks
 * a layout Type from how many remain, dropping keywords that are too long for certain slots.
 * setMType then sets the matching background and the dp anchor points, scaled to pixels. onDraw
 * dispatches on the stored Type to one per-layout method, which passes each keyword, its anchor, a
 * rotation and length-dependent text sizes to drawKeyword; that method splits the keyword over two
 * lines or draws it on one. The keyword list and the anchor list are read in parallel by index,
 * and every draw shares one Paint and one Rect that are reset or overwritten on each call.
 */
package com.zenrarix.android.common.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zenrarix.android.R

/**
 * All content is painted in onDraw instead of through child views: onLayout places nothing and
 * onMeasure fixes the size.
 */
class BrainStructureView : ViewGroup {
    /**
     * Starts as UNDEFINED, for which onDraw draws nothing. It changes only through setMType, which
     * ignores UNDEFINED, so once a concrete layout is chosen the view never goes back to
     * UNDEFINED.
     */
    private var mType = Type.UNDEFINED
    /**
     * Filled by setBrainStructure and then trimmed in place by getUsableBrainStructureType, so by
     * draw time its size matches the chosen Type. Index 0 gets the 24 dp or 22 dp size in every
     * draw method.
     */
    private val mKeywordList: ArrayList<String> = ArrayList()
    /**
     * Anchor points in pixels, rebuilt by setScaledCoordinatesList when the Type changes. Entry i
     * is where keyword i is drawn, so the draw methods need it to be at least as long as
     * mKeywordList.
     */
    private val mCoordinatesList: ArrayList<Pair<Float, Float>> = ArrayList()

    /**
     * Resolved on first use rather than at construction and then kept; getDefaultPaint applies it
     * again after every Paint reset.
     */
    @get:ColorInt
    private val mKeywordTextColor: Int by lazy {
        ContextCompat.getColor(context, R.color.color_5cb3b3b3)
    }

    /**
     * One Paint for every keyword. getDefaultPaint resets and reconfigures it on each call, so a
     * returned reference holds its settings only until the next getDefaultPaint call.
     */
    private val mPaint = Paint()
    /**
     * Scratch bounds filled by Paint.getTextBounds. Each measurement overwrites the last one,
     * which is why the draw helpers copy the width and height into locals straight away.
     */
    private val mRect = Rect()

    /**
     * If the font can't be loaded, getDefaultPaint leaves the default typeface that reset()
     * restored.
     */
    private val notoSansKrBold: Typeface? by lazy {
        ResourcesCompat.getFont(context, R.font.noto_sans_kr_bold)
    }

    /**
     * 310 dp plus 6 dp gives 316 dp, e.g. 948 px at density 3.0; onMeasure truncates it to Int.
     */
    private val mDefaultWidth: Float by lazy {
        convertDpToPx(BASE_WIDTH + 6.0f)
    }

    /**
     * 320 dp plus 6 dp gives 326 dp, e.g. 978 px at density 3.0.
     */
    private val mDefaultHeight: Float by lazy {
        convertDpToPx(BASE_HEIGHT + 6.0f)
    }

    /**
     * Names a layout: COMMON_n holds n keywords in either mode, while SIMILAR_n and LARGE_n hold n
     * keywords of one mode. Each concrete value has its own anchor list, background and draw
     * method. UNDEFINED and EMPTY get no anchors and draw no text.
     */
    enum class Type {
        UNDEFINED,  // 디폴트
        EMPTY,      // 공백
        COMMON_1, COMMON_2, COMMON_3,
        SIMILAR_4, SIMILAR_5, SIMILAR_6, SIMILAR_7, SIMILAR_8, SIMILAR_9, SIMILAR_10, SIMILAR_11, SIMILAR_12, SIMILAR_13,
        LARGE_4, LARGE_5, LARGE_6, LARGE_7, LARGE_8, LARGE_9
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Rejects every params type except the nested LayoutParams declared below.
     */
    override fun checkLayoutParams(layoutParams: ViewGroup.LayoutParams?): Boolean {
        return layoutParams is LayoutParams
    }

    /**
     * Children added without params get WRAP_CONTENT in both directions.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams()
    }

    /**
     * Converts dp to pixels with the display density, e.g. 24 dp at density 2.625 gives 63 px.
     * Every text size, line gap and anchor passes through here, so the dp numbers in the draw
     * methods scale with the screen.
     */
    internal fun convertDpToPx(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)
    }

    /**
     * The single keyword is drawn at 24 dp and unrotated. It is never split because no split
     * length is passed.
     */
    private fun drawBrainCommon1(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], 0f, 24f)
    }

    /**
     * Draws from the last index down to 0, as every draw method does, so keyword 0 paints on top
     * where texts overlap. Keyword 1 with 5 or 6 characters splits at 4: both lines use 20 dp, and
     * the 22 dp second value adds a 2 dp gap. With 4 or fewer characters it stays on one line at
     * 22 dp. Keyword 0 splits the same way with a 2 dp gap (26 − 24).
     */
    private fun drawBrainCommon2(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 0f, if (mKeywordList[1].length < 5) 22f else 20f, 4, 22f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], 0f, 24f, 4, 26f)
    }

    /**
     * Keyword 2 is drawn at 20 dp for up to 3 characters, 18 dp for 4 and 16 dp for 5 or 6; at 5
     * or 6 it splits with a 2 dp gap (18 − 16). Keyword 0 is turned 54 degrees counterclockwise
     * around its anchor and never split.
     */
    private fun drawBrainCommon3(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], 0f, if (mKeywordList[2].length < 4) 20f else if (mKeywordList[2].length < 5) 18f else 16f, 4, 18f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 0f, 22f, 4, 26f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], -54f, 24f)
    }

    /**
     * Keyword 3 is fixed at 13 dp and not vertically centered. Unrotated, it stays horizontally
     * centered, and its baseline sits one text height plus 4 dp below the anchor, so it hangs
     * under that point. Keyword 2 is tilted 16 degrees counterclockwise.
     */
    private fun drawBrainSimilar4(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], 0f, 13f, centerVertical = false)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], -16f, if (mKeywordList[2].length < 4) 20f else if (mKeywordList[2].length < 5) 18f else 16f, 4, 18f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 0f, 22f, 4, 24f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], -50f, 24f)
    }

    /**
     * At this size, getUsableBrainStructureType has already dropped keyword 4 if it had 6
     * characters, so keyword 4 gets 16, 15 or 13 dp for lengths up to 3, 4 and 5. Keywords 4, 3
     * and 2 are tilted counterclockwise by 55, 40 and 26 degrees.
     */
    private fun drawBrainSimilar5(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[4], mCoordinatesList[4], -55f, if (mKeywordList[4].length < 4) 16f else if (mKeywordList[4].length < 5) 15f else 13f)
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], -40f, if (mKeywordList[3].length < 4) 18f else 16f, 4, 18f)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], -26f, if (mKeywordList[2].length < 5) 20f else 18f, 4, 20f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 0f, if (mKeywordList[1].length < 4) 22f else 20f, 4, 22f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], 0f, if (mKeywordList[0].length < 5) 24f else 22f, 4, 24f)
    }

    /**
     * Keyword 5 is not horizontally centered: it starts 4 dp right of its anchor and stays
     * vertically centered. Selection guarantees that keyword 4 has at most 5 characters here.
     */
    private fun drawBrainSimilar6(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[5], mCoordinatesList[5], 0f, 13f, centerHorizontal = false)
        drawKeyword(pCanvas, mKeywordList[4], mCoordinatesList[4], -55f, if (mKeywordList[4].length < 4) 16f else if (mKeywordList[4].length < 5) 15f else 13f)
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], -40f, if (mKeywordList[3].length < 4) 18f else 16f, 4, 18f)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], -26f, if (mKeywordList[2].length < 4) 20f else 18f, 4, 20f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 0f, if (mKeywordList[1].length < 4) 22f else 20f, 4, 22f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], 0f, if (mKeywordList[0].length < 5) 24f else 22f, 4, 24f)
    }

    /**
     * Selection leaves keyword 5 with at most 5 characters, so a 5-character keyword 5 is drawn at
     * 10 dp. Keyword 3 is tilted 8 degrees clockwise and gets 18, 16 or 14 dp for up to 4, 5 or 6
     * characters, never split.
     */
    private fun drawBrainSimilar7(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[6], mCoordinatesList[6], 0f, 13f, centerHorizontal = false)
        drawKeyword(pCanvas, mKeywordList[5], mCoordinatesList[5], -30f, if (mKeywordList[5].length < 4) 15f else if (mKeywordList[5].length < 5) 13f else 10f)
        drawKeyword(pCanvas, mKeywordList[4], mCoordinatesList[4], 0f, if (mKeywordList[4].length < 4) 16f else 14f, 4, 15f)
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], 8f, if (mKeywordList[3].length < 5) 18f else if (mKeywordList[3].length < 6) 16f else 14f)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], -26f, if (mKeywordList[2].length < 4) 20f else 18f, 4, 20f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 0f, if (mKeywordList[1].length < 4) 22f else 20f, 4, 22f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], 0f, if (mKeywordList[0].length < 5) 24f else 22f, 4, 24f)
    }

    /**
     * Selection guarantees that keywords 6 and 5 have at most 5 characters here. Keyword 6 is
     * tilted 18 degrees clockwise at 12, 10 or 8 dp.
     */
    private fun drawBrainSimilar8(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[7], mCoordinatesList[7], 0f, 13f, centerHorizontal = false)
        drawKeyword(pCanvas, mKeywordList[6], mCoordinatesList[6], 18f, if (mKeywordList[6].length < 4) 12f else if (mKeywordList[6].length < 5) 10f else 8f)
        drawKeyword(pCanvas, mKeywordList[5], mCoordinatesList[5], -30f, if (mKeywordList[5].length < 4) 15f else if (mKeywordList[5].length < 5) 13f else 10f)
        drawKeyword(pCanvas, mKeywordList[4], mCoordinatesList[4], 0f, if (mKeywordList[4].length < 4) 16f else 14f, 4, 15f)
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], 8f, if (mKeywordList[3].length < 5) 18f else if (mKeywordList[3].length < 6) 16f else 14f)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], -26f, if (mKeywordList[2].length < 4) 20f else 18f, 4, 20f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 0f, if (mKeywordList[1].length < 4) 22f else 20f, 4, 22f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], 0f, if (mKeywordList[0].length < 5) 24f else 22f, 4, 24f)
    }

    /**
     * Keyword 8 hangs below its anchor like keyword 3 of SIMILAR_4. Keywords 5 and 1 split only at
     * 6 characters (limit 5). A 6-character keyword 5 uses 12 dp with a second value of 12, so its
     * gap is zero and its lines sit one average text height apart. Selection leaves keyword 7 with
     * at most 5 characters.
     */
    private fun drawBrainSimilar9(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[8], mCoordinatesList[8], 0f, 13f, centerVertical = false)
        drawKeyword(pCanvas, mKeywordList[7], mCoordinatesList[7], -40f, if (mKeywordList[7].length < 4) 12f else if (mKeywordList[7].length < 5) 10f else 8f)
        drawKeyword(pCanvas, mKeywordList[6], mCoordinatesList[6], 15f, if (mKeywordList[6].length < 4) 13f else if (mKeywordList[6].length < 5) 11f else 10f, 4, 10f)
        drawKeyword(pCanvas, mKeywordList[5], mCoordinatesList[5], -30f, if (mKeywordList[5].length < 5) 15f else if (mKeywordList[5].length < 6) 13f else 12f, 5, 12f)
        drawKeyword(pCanvas, mKeywordList[4], mCoordinatesList[4], 0f, if (mKeywordList[4].length < 4) 16f else 14f, 4, 15f)
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], 0f, if (mKeywordList[3].length < 4) 18f else 16f, 4, 18f)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], 0f, if (mKeywordList[2].length < 4) 20f else 18f, 4, 20f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 0f, if (mKeywordList[1].length < 5) 22f else 20f, 5, 22f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], 0f, if (mKeywordList[0].length < 5) 24f else 22f, 4, 24f)
    }

    /**
     * Selection leaves keyword 8 with at most 4 characters and keyword 7 with at most 5. For
     * example, a 4-character keyword 8 is drawn at 8 dp. A 6-character keyword 1 splits at 18 dp
     * with a 2 dp gap (20 − 18).
     */
    private fun drawBrainSimilar10(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[9], mCoordinatesList[9], 0f, 13f, centerHorizontal = false)
        drawKeyword(pCanvas, mKeywordList[8], mCoordinatesList[8], -38f, if (mKeywordList[8].length < 3) 11f else if (mKeywordList[8].length < 4) 10f else 8f)
        drawKeyword(pCanvas, mKeywordList[7], mCoordinatesList[7], 16f, if (mKeywordList[7].length < 3) 13f else if (mKeywordList[7].length < 4) 12f else if (mKeywordList[7].length < 5) 10f else 8f)
        drawKeyword(pCanvas, mKeywordList[6], mCoordinatesList[6], 0f, if (mKeywordList[6].length < 5) 14f else if (mKeywordList[6].length < 6) 11f else 10f)
        drawKeyword(pCanvas, mKeywordList[5], mCoordinatesList[5], -30f, if (mKeywordList[5].length < 5) 15f else if (mKeywordList[5].length < 6) 13f else 12f, 5, 12f)
        drawKeyword(pCanvas, mKeywordList[4], mCoordinatesList[4], 0f, if (mKeywordList[4].length < 4) 16f else 14f, 4, 15f)
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], 0f, if (mKeywordList[3].length < 4) 18f else 16f, 4, 18f)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], 0f, if (mKeywordList[2].length < 4) 20f else 18f, 4, 20f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 0f, if (mKeywordList[1].length < 5) 22f else if (mKeywordList[1].length < 6) 20f else 18f, 5, 20f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], 0f, if (mKeywordList[0].length < 5) 24f else 22f, 4, 24f)
    }

    /**
     * Selection leaves keyword 9 with at most 4 characters and keyword 8 with at most 5. Keyword 3
     * is tilted 64 degrees clockwise and splits at 5 or 6 characters, e.g. 5 characters give 14 dp
     * with a 4 dp gap (18 − 14).
     */
    private fun drawBrainSimilar11(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[10], mCoordinatesList[10], 0f, 13f, centerHorizontal = false)
        drawKeyword(pCanvas, mKeywordList[9], mCoordinatesList[9], 16f, if (mKeywordList[9].length < 4) 10f else 8f)
        drawKeyword(pCanvas, mKeywordList[8], mCoordinatesList[8], 10f, if (mKeywordList[8].length < 4) 11f else if (mKeywordList[8].length < 5) 10f else 8f)
        drawKeyword(pCanvas, mKeywordList[7], mCoordinatesList[7], -45f, if (mKeywordList[7].length < 4) 12f else if (mKeywordList[7].length < 5) 11f else if (mKeywordList[7].length < 6) 10f else 8f)
        drawKeyword(pCanvas, mKeywordList[6], mCoordinatesList[6], 0f, if (mKeywordList[6].length < 4) 13f else 11f, 4, 11f)
        drawKeyword(pCanvas, mKeywordList[5], mCoordinatesList[5], -32f, if (mKeywordList[5].length < 4) 15f else if (mKeywordList[5].length < 5) 14f else 12f, 5, 12f)
        drawKeyword(pCanvas, mKeywordList[4], mCoordinatesList[4], 0f, if (mKeywordList[4].length < 4) 16f else 14f, 4, 15f)
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], 64f, if (mKeywordList[3].length < 4) 18f else if (mKeywordList[3].length < 5) 16f else 14f, 4, 18f)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], 0f, if (mKeywordList[2].length < 4) 20f else if (mKeywordList[2].length < 5) 18f else 16f, 4, 18f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], -44f, if (mKeywordList[1].length < 4) 22f else if (mKeywordList[1].length < 5) 20f else 18f, 4, 20f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], -15f, if (mKeywordList[0].length < 5) 24f else 22f, 4, 24f)
    }

    /**
     * Selection leaves keyword 10 with at most 4 characters and keywords 9 and 8 with at most 5.
     * Keyword 4 has the steepest tilt, 70 degrees clockwise.
     */
    private fun drawBrainSimilar12(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[11], mCoordinatesList[11], 0f, 13f, centerHorizontal = false)
        drawKeyword(pCanvas, mKeywordList[10], mCoordinatesList[10], 10f, if (mKeywordList[10].length < 4) 10f else 8f)
        drawKeyword(pCanvas, mKeywordList[9], mCoordinatesList[9], 20f, if (mKeywordList[9].length < 4) 11f else if (mKeywordList[9].length < 5) 10f else 8f)
        drawKeyword(pCanvas, mKeywordList[8], mCoordinatesList[8], 16f, if (mKeywordList[8].length < 4) 12f else if (mKeywordList[8].length < 5) 10f else 8f)
        drawKeyword(pCanvas, mKeywordList[7], mCoordinatesList[7], -40f, if (mKeywordList[7].length < 5) 13f else if (mKeywordList[7].length < 6) 11f else 10f)
        drawKeyword(pCanvas, mKeywordList[6], mCoordinatesList[6], 0f, if (mKeywordList[6].length < 4) 14f else 12f, 4, 12f)
        drawKeyword(pCanvas, mKeywordList[5], mCoordinatesList[5], -32f, if (mKeywordList[5].length < 4) 15f else if (mKeywordList[5].length < 5) 14f else 13f, 4, 14f)
        drawKeyword(pCanvas, mKeywordList[4], mCoordinatesList[4], 70f, if (mKeywordList[4].length < 4) 16f else if (mKeywordList[4].length < 5) 15f else 14f, 4, 15f)
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], 0f, if (mKeywordList[3].length < 4) 18f else 15f, 4, 16f)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], -46f, if (mKeywordList[2].length < 4) 20f else if (mKeywordList[2].length < 5) 18f else 16f, 4, 18f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 0f, if (mKeywordList[1].length < 4) 22f else if (mKeywordList[1].length < 5) 20f else 18f, 4, 20f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], -16f, if (mKeywordList[0].length < 5) 24f else 22f, 4, 24f)
    }

    /**
     * Selection leaves keyword 11 with at most 3 characters, so it is drawn at a fixed 8 dp.
     * Keyword 10 has at most 4 characters and keyword 9 at most 5. Keyword 5 is tilted 70 degrees
     * clockwise.
     */
    private fun drawBrainSimilar13(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[12], mCoordinatesList[12], 0f, 13f, centerHorizontal = false)
        drawKeyword(pCanvas, mKeywordList[11], mCoordinatesList[11], 28f, 8f)
        drawKeyword(pCanvas, mKeywordList[10], mCoordinatesList[10], 0f, if (mKeywordList[10].length < 4) 10f else 8f)
        drawKeyword(pCanvas, mKeywordList[9], mCoordinatesList[9], 16f, if (mKeywordList[9].length < 4) 11f else if (mKeywordList[9].length < 5) 10f else 8f)
        drawKeyword(pCanvas, mKeywordList[8], mCoordinatesList[8], 0f, if (mKeywordList[8].length < 4) 12f else if (mKeywordList[8].length < 5) 10f else 8f)
        drawKeyword(pCanvas, mKeywordList[7], mCoordinatesList[7], -36f, if (mKeywordList[7].length < 5) 13f else if (mKeywordList[7].length < 6) 11f else 10f)
        drawKeyword(pCanvas, mKeywordList[6], mCoordinatesList[6], -20f, if (mKeywordList[6].length < 4) 14f else 12f, 4, 12f)
        drawKeyword(pCanvas, mKeywordList[5], mCoordinatesList[5], 70f, if (mKeywordList[5].length < 4) 15f else if (mKeywordList[5].length < 5) 14f else 13f, 4, 14f)
        drawKeyword(pCanvas, mKeywordList[4], mCoordinatesList[4], 0f, if (mKeywordList[4].length < 4) 16f else 14f, 4, 15f)
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], 0f, if (mKeywordList[3].length < 4) 18f else 15f, 4, 16f)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], -46f, if (mKeywordList[2].length < 4) 20f else if (mKeywordList[2].length < 5) 18f else 16f, 4, 18f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 0f, if (mKeywordList[1].length < 4) 22f else if (mKeywordList[1].length < 5) 20f else 18f, 4, 20f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], -16f, if (mKeywordList[0].length < 5) 24f else 22f, 4, 24f)
    }

    /**
     * Selection puts no length limit on LARGE_4, so every keyword here can have up to 6
     * characters. Keyword 1 is tilted 43 degrees counterclockwise and never split; keyword 0 uses
     * 24 dp below 6 characters and 22 dp at 6.
     */
    private fun drawBrainLarge4(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], 0f, if (mKeywordList[3].length < 3) 18f else if (mKeywordList[3].length < 4) 16f else 14f, 4, 15f)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], 0f, if (mKeywordList[2].length < 4) 20f else 15f, 4, 16f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], -43f, if (mKeywordList[1].length < 5) 22f else if (mKeywordList[1].length < 6) 20f else 18f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], 0f, if (mKeywordList[0].length < 6) 24f else 22f)
    }

    /**
     * Keyword 4 splits at 5 or 6 characters using 11 dp with a second value of 11, so no extra gap
     * is added between its lines.
     */
    private fun drawBrainLarge5(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[4], mCoordinatesList[4], 0f, if (mKeywordList[4].length < 4) 14f else 11f, 4, 11f)
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], -30f, if (mKeywordList[3].length < 4) 18f else if (mKeywordList[3].length < 5) 15f else 13f, 4, 13f)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], -42f, if (mKeywordList[2].length < 4) 20f else if (mKeywordList[2].length < 5) 18f else 15f, 4, 16f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 0f, if (mKeywordList[1].length < 4) 22f else 18f, 4, 20f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], 0f, if (mKeywordList[0].length < 6) 24f else 22f)
    }

    /**
     * Same sizes and angles as LARGE_5 for keywords 4 to 1, plus keyword 5 fixed at 13 dp and
     * offset 4 dp right of its anchor. Keyword 0 drops to 22 dp from 5 characters instead of 6.
     */
    private fun drawBrainLarge6(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[5], mCoordinatesList[5], 0f, 13f, centerHorizontal = false)
        drawKeyword(pCanvas, mKeywordList[4], mCoordinatesList[4], 0f, if (mKeywordList[4].length < 4) 14f else 11f, 4, 11f)
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], -30f, if (mKeywordList[3].length < 4) 18f else if (mKeywordList[3].length < 5) 15f else 13f, 4, 13f)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], -42f, if (mKeywordList[2].length < 4) 20f else if (mKeywordList[2].length < 5) 18f else 15f, 4, 16f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 0f, if (mKeywordList[1].length < 4) 22f else 18f, 4, 20f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], 0f, if (mKeywordList[0].length < 5) 24f else 22f)
    }

    /**
     * Keyword 6 hangs below its anchor. Keywords 4 and 3 are tilted clockwise by 52 and 53
     * degrees, and keyword 2 is tilted 38 degrees counterclockwise.
     */
    private fun drawBrainLarge7(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[6], mCoordinatesList[6], 0f, 13f, centerVertical = false)
        drawKeyword(pCanvas, mKeywordList[5], mCoordinatesList[5], 0f, if (mKeywordList[5].length < 3) 14f else if (mKeywordList[5].length < 4) 12f else 9f, 4, 9f)
        drawKeyword(pCanvas, mKeywordList[4], mCoordinatesList[4], 52f, if (mKeywordList[4].length < 4) 16f else if (mKeywordList[4].length < 5) 14f else 11f, 4, 11f)
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], 53f, if (mKeywordList[3].length < 4) 18f else if (mKeywordList[3].length < 5) 15f else 14f, 4, 15f)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], -38f, if (mKeywordList[2].length < 4) 20f else if (mKeywordList[2].length < 5) 18f else 15f, 4, 16f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 0f, if (mKeywordList[1].length < 5) 22f else if (mKeywordList[1].length < 6) 20f else 18f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], 0f, if (mKeywordList[0].length < 5) 24f else 22f)
    }

    /**
     * Selection leaves keyword 6 with at most 4 characters, so it is drawn at 12, 10 or 8 dp for
     * up to 2, 3 or 4 characters.
     */
    private fun drawBrainLarge8(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[7], mCoordinatesList[7], 0f, 13f, centerHorizontal = false)
        drawKeyword(pCanvas, mKeywordList[6], mCoordinatesList[6], -50f, if (mKeywordList[6].length < 3) 12f else if (mKeywordList[6].length < 4) 10f else 8f)
        drawKeyword(pCanvas, mKeywordList[5], mCoordinatesList[5], 0f, if (mKeywordList[5].length < 3) 14f else if (mKeywordList[5].length < 4) 12f else 10f, 4, 10f)
        drawKeyword(pCanvas, mKeywordList[4], mCoordinatesList[4], 46f, if (mKeywordList[4].length < 4) 16f else if (mKeywordList[4].length < 5) 14f else 12f, 4, 12f)
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], -40f, if (mKeywordList[3].length < 4) 18f else if (mKeywordList[3].length < 5) 16f else 14f, 4, 15f)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], -60f, if (mKeywordList[2].length < 4) 20f else if (mKeywordList[2].length < 5) 18f else 16f, 4, 18f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 12f, if (mKeywordList[1].length < 5) 22f else if (mKeywordList[1].length < 6) 20f else 18f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], 0f, if (mKeywordList[0].length < 5) 24f else 22f)
    }

    /**
     * Selection leaves keywords 7 and 6 with at most 5 characters. Keyword 2 is never split and
     * uses 18 dp for 4 or 5 characters and 15 dp for 6.
     */
    private fun drawBrainLarge9(pCanvas: Canvas) {
        drawKeyword(pCanvas, mKeywordList[8], mCoordinatesList[8], 0f, 13f, centerHorizontal = false)
        drawKeyword(pCanvas, mKeywordList[7], mCoordinatesList[7], -16f, if (mKeywordList[7].length < 4) 10f else if (mKeywordList[7].length < 5) 9f else 8f)
        drawKeyword(pCanvas, mKeywordList[6], mCoordinatesList[6], -54f, if (mKeywordList[6].length < 4) 12f else if (mKeywordList[6].length < 5) 10f else 8f)
        drawKeyword(pCanvas, mKeywordList[5], mCoordinatesList[5], 12f, if (mKeywordList[5].length < 4) 14f else if (mKeywordList[5].length < 5) 12f else if (mKeywordList[5].length < 6) 10f else 9f)
        drawKeyword(pCanvas, mKeywordList[4], mCoordinatesList[4], 60f, if (mKeywordList[4].length < 4) 16f else if (mKeywordList[4].length < 5) 14f else 11f, 4, 11f)
        drawKeyword(pCanvas, mKeywordList[3], mCoordinatesList[3], -25f, if (mKeywordList[3].length < 4) 18f else if (mKeywordList[3].length < 5) 15f else 14f, 4, 15f)
        drawKeyword(pCanvas, mKeywordList[2], mCoordinatesList[2], -22f, if (mKeywordList[2].length < 4) 20f else if (mKeywordList[2].length < 6) 18f else 15f)
        drawKeyword(pCanvas, mKeywordList[1], mCoordinatesList[1], 54f, if (mKeywordList[1].length < 4) 22f else if (mKeywordList[1].length < 5) 20f else 18f, 4, 20f)
        drawKeyword(pCanvas, mKeywordList[0], mCoordinatesList[0], 0f, if (mKeywordList[0].length < 5) 24f else 22f)
    }

    /**
     * Each line is centered on pPositionX by its own measured width, and both use the same text
     * size. The head's baseline sits half the gap above the anchor, and the tail's sits the
     * average line height plus half the gap below it. For example, with heights of 30 and 28 px, a
     * 6 px gap and an anchor y of 200, the baselines fall at 197 and 232.
     */
    private fun drawDoubleLineKeyword(pCanvas: Canvas, pHeadKeyword: String, pTailKeyword: String, pPositionX: Float, pPositionY: Float, pTextSize: Float, pRotationDegree: Float, pMarginBetweenLines: Float) {
        val paint = getDefaultPaint(pTextSize)

        paint.getTextBounds(pHeadKeyword, 0, pHeadKeyword.length, mRect)
        val boundsHead = mRect.width().toFloat()
        val heightHead = mRect.height().toFloat()

        // Overwrites mRect, so the head's width and height must already be copied into locals.
        paint.getTextBounds(pTailKeyword, 0, pTailKeyword.length, mRect)
        val widthTail = mRect.width().toFloat()
        val heightTail = mRect.height().toFloat()
        val averageHeight = (heightHead + heightTail) / 2.0f

        // An exact float comparison: any nonzero angle takes the rotated path, and both branches
        // use the same coordinates.
        if (pRotationDegree == 0.0f) {
            pCanvas.drawText(pHeadKeyword, pPositionX - boundsHead / 2.0f, pPositionY - pMarginBetweenLines / 2, paint)
            pCanvas.drawText(pTailKeyword, pPositionX - widthTail / 2.0f, pPositionY + averageHeight + pMarginBetweenLines / 2, paint)
        } else {
            // canvas 의 회전각도와 위치를 설정한다.
            val saveCount = pCanvas.save()
            // Rotates around the anchor, so the text pivots in place instead of around the view's
            // origin.
            pCanvas.rotate(pRotationDegree, pPositionX, pPositionY)

            pCanvas.drawText(pHeadKeyword, pPositionX - boundsHead / 2.0f, pPositionY - pMarginBetweenLines / 2, paint)
            pCanvas.drawText(pTailKeyword, pPositionX - widthTail / 2.0f, pPositionY + averageHeight + pMarginBetweenLines / 2, paint)

            // Restores to the count saved above, so the rotation doesn't carry over to later
            // keywords drawn on the same canvas.
            pCanvas.restoreToCount(saveCount)
        }
    }

    /**
     * pNumberToSplit defaults to Int.MAX_VALUE, so a keyword splits only when a caller passes a
     * limit and the keyword exceeds it. Both lines use pTextSize: only the amount by which
     * pTextSizeLine2 exceeds pTextSize becomes the gap between lines. For example, 20 and 22 give
     * a 2 dp gap, and 0 or any smaller value gives none. The centering flags reach only the
     * single-line path.
     */
    private fun drawKeyword(pCanvas: Canvas, pKeyword: String, pCoordinates: Pair<Float, Float>, pRotationDegree: Float, pTextSize: Float, pNumberToSplit: Int = Int.MAX_VALUE, pTextSizeLine2: Float = 0.0f, centerHorizontal: Boolean = true, centerVertical: Boolean = true) {
        if (pKeyword.length > pNumberToSplit) {
            // Always splits after the third character, whatever the limit: 6 characters become 3 +
            // 3 and 5 become 3 + 2. Every limit passed is 4 or 5, so a keyword that reaches this
            // point has at least 5 characters and substring(0, 3) stays in range.
            val headKeyword = pKeyword.substring(0, 3)
            val tailKeyword = pKeyword.substring(3)

            drawDoubleLineKeyword(pCanvas, headKeyword, tailKeyword, pCoordinates.first, pCoordinates.second, convertDpToPx(pTextSize), pRotationDegree,
                    convertDpToPx(if (pTextSizeLine2 > pTextSize) pTextSizeLine2 - pTextSize else 0.0f))
        } else {
            drawSingleLineKeyword(pCanvas, pKeyword, pCoordinates.first, pCoordinates.second, convertDpToPx(pTextSize), pRotationDegree, centerHorizontal, centerVertical)
        }
    }

    /**
     * With vertical centering, the baseline sits half the text height below the anchor. For
     * example, an anchor of (300, 200) with a width of 80 and a height of 40 px starts the text at
     * (260, 220). Without horizontal centering the text starts at the anchor x; without vertical
     * centering the baseline sits a full text height below it.
     */
    private fun drawSingleLineKeyword(pCanvas: Canvas, pKeyword: String, pPositionX: Float, pPositionY: Float, pTextSize: Float, pRotationDegree: Float, centerHorizontal: Boolean, centerVertical: Boolean) {
        val paint = getDefaultPaint(pTextSize)

        paint.getTextBounds(pKeyword, 0, pKeyword.length, mRect)
        val boundsKeyword = mRect.width().toFloat()
        val heightKeyword = mRect.height().toFloat()

        if (pRotationDegree == 0.0f) {
            // Unrotated, each non-centered direction adds another 4 dp right or down from the
            // anchor; the rotated branch below adds no such offset.
            pCanvas.drawText(pKeyword, if (centerHorizontal) (pPositionX - boundsKeyword / 2.0f) else (pPositionX + convertDpToPx(4f)), if (centerVertical) (pPositionY + heightKeyword / 2.0f) else (pPositionY + heightKeyword + convertDpToPx(4f)), paint)
        } else {
            // canvas 의 회전각도와 위치를 설정한다.
            val saveCount = pCanvas.save()
            pCanvas.rotate(pRotationDegree, pPositionX, pPositionY)

            // Both offsets here are applied in the frame rotated around the anchor.
            pCanvas.drawText(pKeyword, if (centerHorizontal) (pPositionX - boundsKeyword / 2.0f) else pPositionX, pPositionY + if (centerVertical) (heightKeyword / 2.0f) else (heightKeyword), paint)

            pCanvas.restoreToCount(saveCount)
        }
    }

    /**
     * Anchors in dp, in keyword index order, on the 310 × 320 dp base area: pair i is where
     * keyword i goes. A type's list must hold as many pairs as its draw method reads, or indexing
     * mCoordinatesList fails while drawing. UNDEFINED and EMPTY get an empty list.
     */
    private fun getCoordinatesList(pType: Type): List<Pair<Float,Float>> {
        return when(pType) {
            Type.COMMON_1 -> {
                mutableListOf(Pair(139.0f,97.0f))
            }

            Type.COMMON_2 -> {
                mutableListOf(Pair(191.0f,95.0f), Pair(73.2f,110.6f))
            }

            Type.COMMON_3 -> {
                mutableListOf(Pair(82.9f,92.5f), Pair(198.0f,79.4f), Pair(140.6f,158.6f))
            }

            Type.SIMILAR_4 -> {
                mutableListOf(Pair(82.5f,93.0f), Pair(199.1f,79.2f), Pair(147.6f,160.6f), Pair(145.0f,205.3f))
            }

            Type.SIMILAR_5 -> {
                mutableListOf(Pair(72.4f,147.6f), Pair(170.0f,51.6f), Pair(82.5f,77.2f), Pair(167.6f,129.0f), Pair(229.9f,87.3f))
            }

            Type.SIMILAR_6 -> {
                mutableListOf(Pair(72.1f,148.1f), Pair(167.5f,52.0f), Pair(81.3f,76.2f), Pair(170.1f,129.0f), Pair(230.1f,87.7f), Pair(159.8f,182.8f))
            }

            Type.SIMILAR_7 -> {
                mutableListOf(Pair(73.4f,147.3f), Pair(219.7f,81.8f), Pair(73.2f,76.4f), Pair(147.7f,37.9f), Pair(146.5f,91.7f), Pair(172.6f,135.6f), Pair(172.3f,173.0f))
            }

            Type.SIMILAR_8 -> {
                mutableListOf(Pair(71.0f,147.1f), Pair(216.6f,95.3f), Pair(70.2f,77.3f), Pair(144.4f,39.5f), Pair(145.7f,90.9f), Pair(165.0f,142.8f), Pair(211.4f,40.1f), Pair(171.1f,177.2f))
            }

            Type.SIMILAR_9 -> {
                mutableListOf(Pair(72.4f,149.1f), Pair(137.8f,44.1f), Pair(230.8f,98.0f), Pair(159.2f,99.0f), Pair(60.3f,84.8f), Pair(176.7f,146.1f), Pair(217.9f,45.0f), Pair(107.4f,92.2f), Pair(172.3f,190.9f))
            }

            Type.SIMILAR_10 -> {
                mutableListOf(Pair(74.5f,162.0f), Pair(146.0f,42.4f), Pair(228.6f,99.0f), Pair(154.2f,100.7f), Pair(67.5f,70.0f), Pair(168.2f,150.3f), Pair(53.8f,111.4f), Pair(221.8f,47.7f), Pair(104.4f,92.4f), Pair(148.4f,191.9f))
            }

            Type.SIMILAR_11 -> {
                mutableListOf(Pair(124.5f,48.5f), Pair(189.0f,137.9f), Pair(57.0f,151.8f), Pair(240.6f,84.3f), Pair(50.4f,93.8f), Pair(101.7f,108.3f), Pair(185.5f,80.2f), Pair(140.3f,121.8f), Pair(203.2f,39.6f), Pair(121.2f,156.6f), Pair(177.6f,185.4f))
            }

            Type.SIMILAR_12 -> {
                mutableListOf(Pair(122.5f,45.5f), Pair(61.9f,162.2f), Pair(194.1f,137.9f), Pair(144.8f,106.9f), Pair(246.3f,93.3f), Pair(202.2f,48.8f), Pair(56.4f,84.4f), Pair(90.2f,105.2f), Pair(130.5f,162.8f), Pair(195.7f,88.2f), Pair(44.3f,120.8f), Pair(183.2f,180.7f))
            }

            Type.SIMILAR_13 -> {
                mutableListOf(Pair(125.7f,45.2f), Pair(67.2f,172.0f), Pair(198.6f,140.2f), Pair(157.7f,98.5f), Pair(56.0f,83.0f), Pair(244.1f,87.5f), Pair(204.6f,48.1f), Pair(96.4f,107.7f), Pair(44.0f,127.8f), Pair(132.0f,141.6f), Pair(140.3f,173.6f), Pair(205.5f,85.8f), Pair(161.3f,199.5f))
            }

            Type.LARGE_4 -> {
                mutableListOf(Pair(176.0f,102.5f), Pair(68.2f,74.4f), Pair(48.2f,153.7f), Pair(101.7f,190.2f))
            }

            Type.LARGE_5 -> {
                mutableListOf(Pair(177.2f,100.5f), Pair(50.8f,158.8f), Pair(58.1f,92.8f), Pair(110.3f,41.0f), Pair(107.3f,182.7f))
            }

            Type.LARGE_6 -> {
                mutableListOf(Pair(180.9f,97.5f), Pair(53.4f,158.0f), Pair(57.0f,93.8f), Pair(109.5f,42.3f), Pair(107.6f,181.9f), Pair(171.7f,184.1f))
            }

            Type.LARGE_7 -> {
                mutableListOf(Pair(143.2f,128.5f), Pair(169.1f,39.4f), Pair(74.2f,63.9f), Pair(48.5f,176.0f), Pair(244.9f,81.3f), Pair(37.7f,119.8f), Pair(228.7f,157.8f))
            }

            Type.LARGE_8 -> {
                mutableListOf(Pair(153.1f,128.0f), Pair(182.7f,40.7f), Pair(45.2f,110.0f), Pair(94.4f,50.3f), Pair(58.2f,184.9f), Pair(246.3f,85.7f), Pair(247.1f,129.4f), Pair(135.1f,201.5f))
            }

            Type.LARGE_9 -> {
                mutableListOf(Pair(158.0f,115.5f), Pair(50.2f,163.4f), Pair(112.0f,42.5f), Pair(53.7f,89.6f), Pair(245.0f,68.9f), Pair(188.7f,32.0f), Pair(241.4f,124.9f), Pair(112.6f,192.4f), Pair(142.7f,206.1f))
            }
            else -> { emptyList() }
        }
    }

    /**
     * reset() clears whatever the previous keyword set, and then every property is applied again;
     * the same mPaint instance is returned each time. Text is left-aligned, so callers subtract
     * half the measured width themselves to center it.
     */
    private fun getDefaultPaint(pTextSize: Float): Paint {
        return mPaint.apply {
            reset()
            notoSansKrBold?.let { typeface = it }
            isAntiAlias = true
            strokeWidth = 5f
            strokeCap = Paint.Cap.SQUARE
            color = mKeywordTextColor
            textAlign = Paint.Align.LEFT
            textSize = pTextSize
            // Letter spacing is in ems, so -0.05 at 20 px text tightens each character by 1 px.
            letterSpacing = -0.05f
        }
    }

    /**
     * Works on a copy of mKeywordList; once a type is chosen, the kept entries are written back to
     * mKeywordList. When a slot's keyword is longer than that slot allows, it is removed and
     * the loop retries with one fewer. Each pass removes at most one, so the size only shrinks
     * until a case accepts.
     */
    private fun getUsableBrainStructureType(pBrainStructureType: String): Type {
        var usableType = Type.UNDEFINED
        // Trimming happens on this copy, and mKeywordList is replaced only after the loop ends.
        // Every type string other than TYPE_LARGE is capped at 13 instead.
        var usabelKeywordList = if(pBrainStructureType == TYPE_LARGE) {
            // The large layouts stop at 9, so the copy holds at most 9.
            if(mKeywordList.size > 9) ArrayList(mKeywordList.subList(0, 9)) else ArrayList(mKeywordList)
        } else {
            // The similar layouts stop at 13, and every type string except TYPE_LARGE takes this
            // branch.
            if(mKeywordList.size > 13) ArrayList(mKeywordList.subList(0, 13)) else ArrayList(mKeywordList)
        }

        // Ends only when a case assigns a concrete Type, or through the break for size 0. Each
        // continue follows a removeAt, so the list shrinks by one on every retry. Keywords have at
        // most 6 characters, so a "> 5" test matches only 6-character ones and "> 4" matches 5 or
        // 6.
        while(usableType == Type.UNDEFINED) {
            when (usabelKeywordList.size) {
                0 -> {
                    usableType = Type.EMPTY; break
                }

                1 -> {
                    usableType = Type.COMMON_1
                }

                2 -> {
                    usableType = Type.COMMON_2
                }

                3 -> {
                    usableType = Type.COMMON_3
                }

                4 -> {
                    usableType = if(pBrainStructureType == TYPE_SIMILAR) Type.SIMILAR_4 else Type.LARGE_4
                }

                5 -> {
                    if(pBrainStructureType == TYPE_SIMILAR) {
                        // For example, with five keywords where the fifth has six characters, that
                        // keyword is dropped, the size becomes 4, and the next pass picks
                        // SIMILAR_4.
                        usableType = if(usabelKeywordList[4].length > 5) { usabelKeywordList.removeAt(4); continue } else Type.SIMILAR_5
                    } else {
                        usableType = Type.LARGE_5
                    }
                }

                6 -> {
                    if(pBrainStructureType == TYPE_SIMILAR) {
                        usableType = if(usabelKeywordList[4].length > 5) { usabelKeywordList.removeAt(4); continue } else Type.SIMILAR_6
                    } else {
                        usableType = Type.LARGE_6
                    }
                }

                7 -> {
                    if(pBrainStructureType == TYPE_SIMILAR) {
                        usableType = if(usabelKeywordList[5].length > 5) { usabelKeywordList.removeAt(5); continue } else Type.SIMILAR_7
                    } else {
                        usableType = Type.LARGE_7
                    }
                }

                8 -> {
                    if(pBrainStructureType == TYPE_SIMILAR) {
                        // Slot 6 is checked before slot 5. After a removal, the size-7 rule runs
                        // on the shifted list. For example, if slots 6 and 5 both have six
                        // characters, slot 6 goes first, the size-7 pass then drops slot 5, and
                        // the size-6 rule checks slot 4 next.
                        usableType = if(usabelKeywordList[6].length > 5) { usabelKeywordList.removeAt(6); continue } else if(usabelKeywordList[5].length > 5) { usabelKeywordList.removeAt(5); continue } else Type.SIMILAR_8
                    } else {
                        // Large mode drops slot 6 when it has five or six characters and otherwise
                        // accepts eight.
                        usableType = if(usabelKeywordList[6].length > 4) { usabelKeywordList.removeAt(6); continue } else Type.LARGE_8
                    }
                }

                9 -> {
                    if(pBrainStructureType == TYPE_SIMILAR) {
                        usableType = if(usabelKeywordList[7].length > 5) { usabelKeywordList.removeAt(7); continue } else Type.SIMILAR_9
                    } else {
                        // Slot 7 is checked first, then slot 6; each is dropped only when it has
                        // six characters.
                        usableType = if(usabelKeywordList[7].length > 5) { usabelKeywordList.removeAt(7); continue } else if(usabelKeywordList[6].length > 5) { usabelKeywordList.removeAt(6); continue } else Type.LARGE_9
                    }
                }

                10 -> {
                    // Reached for "similar" and for any other type string but "large".
                    usableType = if(usabelKeywordList[8].length > 4) { usabelKeywordList.removeAt(8); continue } else if(usabelKeywordList[7].length > 5) { usabelKeywordList.removeAt(7); continue } else Type.SIMILAR_10
                }

                11 -> {
                    // Slot 9 is dropped at five or six characters and slot 8 at six. After a
                    // removal, the size-10 rules apply to the shifted list.
                    usableType = if(usabelKeywordList[9].length > 4) { usabelKeywordList.removeAt(9); continue } else if(usabelKeywordList[8].length > 5) { usabelKeywordList.removeAt(8); continue } else Type.SIMILAR_11
                }

                12 -> {
                    // Checked in the order slot 10, then 9, then 8, with only the first failing
                    // slot removed per pass.
                    usableType = if(usabelKeywordList[10].length > 4) { usabelKeywordList.removeAt(10); continue } else if(usabelKeywordList[9].length > 5) { usabelKeywordList.removeAt(9); continue } else if(usabelKeywordList[8].length > 5) { usabelKeywordList.removeAt(8); continue } else Type.SIMILAR_12
                }

                13 -> {
                    // Slot 11 is dropped at four or more characters, so SIMILAR_13 accepts only a
                    // keyword of at most 3 characters there, matching its fixed 8 dp size.
                    usableType = if(usabelKeywordList[11].length > 3) { usabelKeywordList.removeAt(11); continue } else if(usabelKeywordList[10].length > 4) { usabelKeywordList.removeAt(10); continue } else if(usabelKeywordList[9].length > 5) { usabelKeywordList.removeAt(9); continue } else Type.SIMILAR_13
                }

                else -> {}
            }
        }
        // The trimmed copy becomes the list the draw methods index against the chosen Type's
        // anchors.
        mKeywordList.clear()
        mKeywordList.addAll(usabelKeywordList)
        return usableType
    }

    /**
     * COMMON_1 and UNDEFINED have no case of their own and take the else drawable, while EMPTY
     * gets its own. setMType is the only caller and never passes UNDEFINED.
     */
    private fun setBackgroundBrainImage(pType: Type) {
        setBackgroundResource(when(pType) {
            Type.EMPTY -> R.drawable.bg_brain_normal_blank
            Type.COMMON_2 -> R.drawable.bg_brain_normal_5
            Type.COMMON_3 -> R.drawable.bg_brain_normal_6
            Type.SIMILAR_4 -> R.drawable.bg_brain_normal_7
            Type.SIMILAR_5 -> R.drawable.bg_brain_normal_8
            Type.SIMILAR_6 -> R.drawable.bg_brain_normal_9
            Type.SIMILAR_7 -> R.drawable.bg_brain_normal_10
            Type.SIMILAR_8 -> R.drawable.bg_brain_normal_11
            Type.SIMILAR_9 -> R.drawable.bg_brain_normal_12
            Type.SIMILAR_10 -> R.drawable.bg_brain_normal_13
            Type.SIMILAR_11 -> R.drawable.bg_brain_normal_14
            Type.SIMILAR_12 -> R.drawable.bg_brain_normal_15
            Type.SIMILAR_13 -> R.drawable.bg_brain_normal_16
            Type.LARGE_4 -> R.drawable.bg_brain_normal_17
            Type.LARGE_5 -> R.drawable.bg_brain_normal_18
            Type.LARGE_6 -> R.drawable.bg_brain_normal_19
            Type.LARGE_7 -> R.drawable.bg_brain_normal_20
            Type.LARGE_8 -> R.drawable.bg_brain_normal_21
            Type.LARGE_9 -> R.drawable.bg_brain_normal_22
            else -> R.drawable.bg_brain_normal_3
        })
    }

    /**
     * Only a change to a concrete type resets the background and anchors; a redraw is always
     * requested. Setting the same type again leaves the background and anchors as they are.
     */
    private fun setMType(pType: Type) {
        if(pType != Type.UNDEFINED && pType != mType) {
            mType = pType
            setBackgroundBrainImage(mType)
            setScaledCoordinatesList(mType)
        }
        invalidate()
    }

    /**
     * Each dp anchor becomes pixels, with y first moved 2.1 dp up. For example, (139.0, 97.0) at
     * density 2.0 gives (278.0, 189.8) px. The list is rebuilt from scratch, so the anchor count
     * always equals that of the new Type.
     */
    private fun setScaledCoordinatesList(pType: Type) {
        if(mCoordinatesList.isNotEmpty()) {
            mCoordinatesList.clear()
        }

        getCoordinatesList(pType).forEach {
            mCoordinatesList.add(Pair(convertDpToPx(it.first), convertDpToPx(it.second - 2.1f)))
        }
    }

    /**
     * Paints only the keywords; the View draws the background drawable itself. UNDEFINED and EMPTY
     * take the empty branch.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        when(mType) {
            Type.COMMON_1 -> drawBrainCommon1(canvas)

            Type.COMMON_2 -> drawBrainCommon2(canvas)

            Type.COMMON_3 -> drawBrainCommon3(canvas)

            Type.SIMILAR_4 -> drawBrainSimilar4(canvas)

            Type.SIMILAR_5 -> drawBrainSimilar5(canvas)

            Type.SIMILAR_6 -> drawBrainSimilar6(canvas)

            Type.SIMILAR_7 -> drawBrainSimilar7(canvas)

            Type.SIMILAR_8 -> drawBrainSimilar8(canvas)

            Type.SIMILAR_9 -> drawBrainSimilar9(canvas)

            Type.SIMILAR_10 -> drawBrainSimilar10(canvas)

            Type.SIMILAR_11 -> drawBrainSimilar11(canvas)

            Type.SIMILAR_12 -> drawBrainSimilar12(canvas)

            Type.SIMILAR_13 -> drawBrainSimilar13(canvas)

            Type.LARGE_4 -> drawBrainLarge4(canvas)

            Type.LARGE_5 -> drawBrainLarge5(canvas)

            Type.LARGE_6 -> drawBrainLarge6(canvas)

            Type.LARGE_7 -> drawBrainLarge7(canvas)

            Type.LARGE_8 -> drawBrainLarge8(canvas)

            Type.LARGE_9 -> drawBrainLarge9(canvas)

            else -> {}
        }
    }

    /**
     * Nothing is placed here, so children added to this group are not laid out by it; all keywords
     * are painted in onDraw.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // 추가 레이아웃이 필요한 경우 여기서 서브뷰의 바운드를 설정합니다.
    }

    /**
     * Ignores both measure specs and always reports 316 × 326 dp, so match_parent or an exact size
     * in XML doesn't change the drawing area the fixed dp anchors were laid out for.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
                mDefaultWidth.toInt(),
                mDefaultHeight.toInt()
        )
    }

    /**
     * The public entry point. Keywords of 1 to 6 characters are kept in order and all others are
     * dropped, so the length checks in getUsableBrainStructureType never see more than 6
     * characters. For example, ["", "memory", "attention span", "focus"] keeps "memory" and
     * "focus" and gives COMMON_2. The passed list itself is not kept.
     */
    fun setBrainStructure(pKeywordList: ArrayList<String>, pBrainStructureType: String) {
        if(mKeywordList.isNotEmpty()) {
            mKeywordList.clear()
        }

        pKeywordList.forEach {
            if(it.length in 1..6) {
                mKeywordList.add(it)
            }
        }
        // Must run after the filtering, because getUsableBrainStructureType both reads and
        // rewrites mKeywordList.
        setMType(getUsableBrainStructureType(pBrainStructureType))
    }

    companion object {
        const val TAG = "BrainStructureView"
        /**
         * Only exact matches count; any other string uses the large layouts for 4 to 9 keywords
         * but is capped at 13 rather than 9.
         */
        private const val TYPE_SIMILAR = "similar"
        private const val TYPE_LARGE = "large"
        /**
         * In dp, and onMeasure adds 6 dp to both this and BASE_HEIGHT.
         */
        private const val BASE_WIDTH = 310
        private const val BASE_HEIGHT = 320
    }

    /**
     * Always WRAP_CONTENT in both directions and carries no extra fields.
     */
    class LayoutParams : ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
