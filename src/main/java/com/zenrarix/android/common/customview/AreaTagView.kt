/*
 * Draws up to 30 short keywords as a fixed-size word cloud, each word centred on a hand-placed
 * point in a 304 by 248 dp area. setAreaTag is the only entry point: it filters the words, picks
 * the point table that matches how many are kept, swaps the background and invalidates. onDraw
 * then renders each word with a font, text size and colour chosen from its rank, which is its list
 * position plus one. The keyword list, the converted point list and a single Paint are state
 * shared by setAreaTag, onMeasure and onDraw, and the two lists must stay the same length. No
 * child view is positioned, so everything shown comes from drawing on the canvas.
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
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zenrarix.android.R

/**
 * Extends ViewGroup but draws its content directly in onDraw. The three constructors only forward
 * to the platform ones, so the view can be built from code or inflated from XML, with or without a
 * default style attribute.
 */
class AreaTagView : ViewGroup
{
    companion object {

        const val TAG : String = "AreaTagView"

        /**
         * Size of the drawing area in dp when at least one keyword is set. Every point in
         * getCoordinatesList lies inside it, with x at most 267.2 and y at most 238.0.
         */
        private const val BASE_WIDTH : Int = 304
        private const val BASE_HEIGHT : Int = 248
    }

    constructor(context: Context) :
            super(context)

    constructor(context: Context, attrs: AttributeSet) :
            super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    // Accepted keywords in the order given to setAreaTag, where index 0 is rank 1, the most
    // prominent word. Only setAreaTag writes it; onMeasure and onDraw read it.
    private val mKeywordList             : ArrayList<String> = arrayListOf()
    // Text centre in pixels for each keyword, at the same index as mKeywordList.
    // setCoordinatesList rebuilds it whenever the keyword list is non-empty, so onDraw never reads
    // points sized for a different keyword count.
    private val mCoordinatesList         : ArrayList<Pair<Float, Float>> = arrayListOf()

    // The four fonts are loaded lazily on first access from onDraw, when the context is available,
    // and then cached for the life of the view. The type is nullable, and getDefaultPaint keeps
    // the paint's default typeface when it is null.
    private val notoSansKrLight: Typeface? by lazy {
        ResourcesCompat.getFont(
            context,
            R.font.noto_sans_kr_light
        )
    }

    private val notoSansKrRegular: Typeface? by lazy {
        ResourcesCompat.getFont(
            context,
            R.font.noto_sans_kr_regular
        )
    }

    private val notoSansKrMedium: Typeface? by lazy {
        ResourcesCompat.getFont(
            context,
            R.font.noto_sans_kr_medium
        )
    }

    private val notoSansKrBold: Typeface? by lazy {
        ResourcesCompat.getFont(
            context,
            R.font.noto_sans_kr_bold
        )
    }

    // Colours for ranks 1 to 7 are resolved once on first use and then cached; getAreaTagTextColor
    // holds the mapping from rank to colour.
    private val areaTagColor1: Int by lazy {
        ContextCompat.getColor(
            context,
            R.color.areaTagColor1
        )
    }
    private val areaTagColor2: Int by lazy {
        ContextCompat.getColor(
            context,
            R.color.areaTagColor2
        )
    }
    private val areaTagColor3: Int by lazy {
        ContextCompat.getColor(
            context,
            R.color.areaTagColor3
        )
    }
    private val areaTagColor4: Int by lazy {
        ContextCompat.getColor(
            context,
            R.color.areaTagColor4
        )
    }
    private val areaTagColor5: Int by lazy {
        ContextCompat.getColor(
            context,
            R.color.areaTagColor5
        )
    }
    private val areaTagColor6: Int by lazy {
        ContextCompat.getColor(
            context,
            R.color.areaTagColor6
        )
    }
    private val areaTagColor7: Int by lazy {
        ContextCompat.getColor(
            context,
            R.color.areaTagColor7
        )
    }
    // One colour shared by every rank of 8 or more.
    private val areaTagColorOver8: Int by lazy {
        ContextCompat.getColor(
            context,
            R.color.areaTagColorOver8
        )
    }

    // Converts dp to pixels using the display density, so 10 dp at density 2.0 gives 20 px. It is
    // used for the point table, the view size and the text size, which means text scales with
    // density only and not with the user's font scale.
    private fun convertDpToPx(pDp: Float): Float
    {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            pDp,
            context.resources.displayMetrics
        )
    }

    // Reconfigures and returns the single shared mPaint instead of creating a new Paint, so the
    // result is valid only until the next call. onDraw uses it at once for one keyword. pTextSize
    // is given in dp and converted here.
    private fun getDefaultPaint(pTypeface: Typeface?, pColor: Int, pTextSize: Float): Paint
    {
        return mPaint.let {
            // Resetting first stops the typeface and other settings of the previous keyword from
            // carrying over. A null pTypeface then leaves the default typeface in place.
            it.reset()

            if (pTypeface != null)
            {
                it.typeface = pTypeface
            }

            it.isAntiAlias = true
            it.strokeWidth = 5f
            it.strokeCap = Paint.Cap.SQUARE
            it.color = pColor
            // Left alignment makes the x passed to drawText the left edge of the text. onDraw
            // relies on this when it subtracts half the measured width to centre the word.
            it.textAlign = Paint.Align.LEFT
            it.textSize = convertDpToPx(pTextSize)
            // Letter spacing is in ems, so a 20 dp font at density 2.0 (40 px) loses about 2 px
            // between each pair of letters.
            it.letterSpacing = -0.05f

            it
        }
    }

    // Fills mCoordinatesList with pixel points for pSize keywords, moving each y up by 2.3 dp
    // before conversion. For one keyword, (152.8, 129.3) dp becomes (152.8, 127.0) dp, which is
    // (305.6, 254.0) px at density 2.0. For a pSize outside 1 to 30 the list is left empty.
    private fun setCoordinatesList(pSize: Int)
    {
        // Clearing first keeps the list length equal to pSize, which onDraw needs because it
        // indexes points by keyword position.
        if (!mCoordinatesList.isEmpty())
        {
            mCoordinatesList.clear()
        }

        for (element in getCoordinatesList(pSize))
        {
            mCoordinatesList.add(
                Pair(
                    convertDpToPx(element.first),
                    convertDpToPx(element.second - 2.3f)
                )
            )
        }
    }

    // Returns hand-tuned text centres in dp for exactly pSize keywords, for pSize from 1 to 30,
    // where the nth pair is the centre of the word of rank n. Each count has its own table rather
    // than a prefix of a larger one, so the whole layout changes when one keyword is added or
    // removed. Any other pSize gives an empty list.
    private fun getCoordinatesList(pSize: Int): List<Pair<Float, Float>>
    {
        return when (pSize)
        {
            // A single keyword sits at the horizontal centre of the 304 dp width and close to the
            // vertical middle.
            1    ->
            {
                listOf(
                    Pair(152.8f, 129.3f)
                )
            }

            // With two keywords, the larger rank 1 word sits upper left and rank 2 sits lower
            // right, since y grows downward.
            2    ->
            {
                listOf(
                    Pair(130.80f, 101.30f),
                    Pair(199.50f, 165.00f)
                )
            }

            // From three keywords on, the first pair of every table, used by the largest rank 1
            // word, lies near the centre, with x between 152 and 161 dp and y between 112 and 128
            // dp.
            3    ->
            {
                listOf(
                    Pair(155.80f, 124.30f),
                    Pair(200.50f, 179.20f),
                    Pair(99.80f, 70.20f)
                )
            }

            4    ->
            {
                listOf(
                    Pair(153.0f, 112.3f),
                    Pair(221.5f, 196.2f),
                    Pair(83.8f, 174.2f),
                    Pair(222.5f, 47.3f)
                )
            }

            5    ->
            {
                listOf(
                    Pair(153.0f, 112.3f),
                    Pair(210.5f, 57.2f),
                    Pair(93.8f, 179.8f),
                    Pair(99.5f, 39.3f),
                    Pair(209.0f, 202.5f)
                )
            }

            6    ->
            {
                listOf(
                    Pair(152.60f, 120.30f),
                    Pair(93.30f, 46.20f),
                    Pair(82.80f, 176.80f),
                    Pair(212.00f, 66.30f),
                    Pair(183.00f, 211.80f),
                    Pair(238.00f, 170.00f)
                )
            }

            7    ->
            {
                listOf(
                    Pair(152.0f, 127.0f),
                    Pair(92.0f, 66.5f),
                    Pair(83.5f, 176.0f),
                    Pair(220.5f, 80.0f),
                    Pair(178.9f, 202.7f),
                    Pair(238.0f, 169.0f),
                    Pair(179.0f, 45.0f)
                )
            }

            8    ->
            {
                listOf(
                    Pair(152.0f, 118.0f),
                    Pair(214.0f, 61.0f),
                    Pair(115.5f, 48.0f),
                    Pair(74.5f, 161.3f),
                    Pair(127.0f, 208.5f),
                    Pair(225.0f, 190.0f),
                    Pair(164.7f, 167.0f),
                    Pair(52.0f, 91.5f)
                )
            }

            9    ->
            {
                listOf(
                    Pair(153.0f, 118.0f),
                    Pair(221.0f, 61.0f),
                    Pair(116.5f, 48.0f),
                    Pair(75.5f, 162.3f),
                    Pair(127.0f, 208.5f),
                    Pair(225.0f, 190.0f),
                    Pair(164.7f, 167.0f),
                    Pair(52.0f, 91.5f),
                    Pair(253.0f, 134.0f)
                )
            }

            10   ->
            {
                listOf(
                    Pair(156.0f, 116.0f),
                    Pair(207.5f, 57.0f),
                    Pair(231.7f, 172.0f),
                    Pair(75.0f, 74.0f),
                    Pair(153.9f, 211.0f),
                    Pair(72.3f, 172.5f),
                    Pair(123.5f, 41.0f),
                    Pair(48.0f, 125.0f),
                    Pair(143.7f, 164.0f),
                    Pair(258.7f, 103.0f)
                )
            }

            11   ->
            {
                listOf(
                    Pair(156.0f, 127.0f),
                    Pair(134.0f, 39.0f),
                    Pair(231.7f, 173.3f),
                    Pair(228.0f, 70.0f),
                    Pair(153.9f, 217.7f),
                    Pair(72.3f, 180.0f),
                    Pair(67.0f, 82.0f),
                    Pair(53.0f, 132.0f),
                    Pair(146.9f, 175.2f),
                    Pair(147.7f, 80.0f),
                    Pair(255.7f, 116.4f)
                )
            }

            12   ->
            {
                listOf(
                    Pair(154.0f, 128.0f),
                    Pair(117.5f, 37.0f),
                    Pair(231.7f, 172.0f),
                    Pair(226.0f, 76.0f),
                    Pair(153.0f, 220.0f),
                    Pair(68.8f, 177.5f),
                    Pair(64.5f, 81.0f),
                    Pair(51.0f, 132.0f),
                    Pair(140.5f, 76.0f),
                    Pair(146.0f, 176.3f),
                    Pair(208f, 42.5f),
                    Pair(257.4f, 121.5f)
                )
            }

            13   ->
            {
                listOf(
                    Pair(154.0f, 127.0f),
                    Pair(117.5f, 37.0f),
                    Pair(233.0f, 169.7f),
                    Pair(225.5f, 76.0f),
                    Pair(182.0f, 218.6f),
                    Pair(67.8f, 176.0f),
                    Pair(64.5f, 81.0f),
                    Pair(51.0f, 132.0f),
                    Pair(140.5f, 76.0f),
                    Pair(145.2f, 177.0f),
                    Pair(102.0f, 216.0f),
                    Pair(208f, 43.0f),
                    Pair(257.4f, 118.5f)
                )
            }

            14   ->
            {
                listOf(
                    Pair(156.6f, 121.8f),
                    Pair(117.0f, 36.0f),
                    Pair(230.5f, 164.3f),
                    Pair(226.0f, 74.6f),
                    Pair(89.0f, 202.3f),
                    Pair(63.7f, 162.2f),
                    Pair(63.1f, 79.3f),
                    Pair(49.0f, 121.0f),
                    Pair(158.8f, 217.6f),
                    Pair(206.5f, 40.5f),
                    Pair(141.5f, 75.0f),
                    Pair(145.7f, 174.2f),
                    Pair(219.0f, 206.3f),
                    Pair(259.5f, 117.0f)
                )
            }

            15   ->
            {
                listOf(
                    Pair(156.6f, 119.8f),
                    Pair(117.0f, 36.0f),
                    Pair(230.5f, 164.3f),
                    Pair(226.0f, 74.6f),
                    Pair(156.3f, 195.4f),
                    Pair(67.2f, 171.3f),
                    Pair(63.1f, 79.3f),
                    Pair(49.0f, 121.2f),
                    Pair(141.5f, 75.0f),
                    Pair(206.5f, 40.5f),
                    Pair(80.3f, 213.5f),
                    Pair(138.0f, 160.1f),
                    Pair(176.8f, 227.7f),
                    Pair(259.6f, 117.2f),
                    Pair(236.7f, 200.8f)
                )
            }

            16   ->
            {
                listOf(
                    Pair(160.8f, 120.2f),
                    Pair(234.2f, 163.7f),
                    Pair(65.0f, 84.3f),
                    Pair(233.7f, 69.5f),
                    Pair(154.8f, 195.2f),
                    Pair(70.5f, 173.8f),
                    Pair(98.6f, 49.0f),
                    Pair(56.0f, 133.4f),
                    Pair(155.3f, 77.9f),
                    Pair(209.9f, 34.7f),
                    Pair(144.1f, 161.5f),
                    Pair(144.3f, 24.5f),
                    Pair(157.5f, 227.2f),
                    Pair(259.6f, 110.3f),
                    Pair(87.7f, 214.2f),
                    Pair(224.2f, 209.0f)
                )
            }

            17   ->
            {
                listOf(
                    Pair(159.2f, 123.5f),
                    Pair(234.2f, 167.1f),
                    Pair(65.0f, 84.3f),
                    Pair(224.1f, 59.0f),
                    Pair(150.8f, 197.2f),
                    Pair(73.3f, 173.8f),
                    Pair(98.6f, 49.0f),
                    Pair(59.2f, 132.7f),
                    Pair(152.0f, 78.0f),
                    Pair(206.5f, 26.6f),
                    Pair(138.8f, 21.0f),
                    Pair(143.1f, 164.1f),
                    Pair(159.3f, 228.5f),
                    Pair(248.8f, 90.30f),
                    Pair(90.7f, 214.2f),
                    Pair(225.2f, 206.8f),
                    Pair(260.5f, 123.7f)
                )
            }


            18   ->
            {
                listOf(
                    Pair(159.2f, 123.5f),
                    Pair(235.2f, 171.1f),
                    Pair(65.0f, 84.3f),
                    Pair(213.8f, 58.0f),
                    Pair(146.5f, 198.2f),
                    Pair(66.8f, 173.8f),
                    Pair(99.4f, 47.3f),
                    Pair(53.0f, 130.5f),
                    Pair(152.3f, 78.0f),
                    Pair(206.5f, 26.6f),
                    Pair(138.8f, 21.0f),
                    Pair(142.0f, 164.5f),
                    Pair(155.2f, 231.8f),
                    Pair(261.3f, 109.8f),
                    Pair(84.5f, 217.2f),
                    Pair(222.2f, 216.8f),
                    Pair(244.4f, 82.0f),
                    Pair(262.8f, 138.8f)
                )
            }

            19   ->
            {
                listOf(
                    Pair(159.0f, 122.0f),
                    Pair(233.8f, 171.4f),
                    Pair(64.0f, 77.7f),
                    Pair(213.0f, 54.0f),
                    Pair(155.0f, 206.0f),
                    Pair(75.0f, 183.3f),
                    Pair(98.5f, 42.5f),
                    Pair(57.0f, 149.0f),
                    Pair(151.5f, 75.5f),
                    Pair(201.0f, 26.0f),
                    Pair(49.0f, 116.7f),
                    Pair(133.0f, 17.4f),
                    Pair(144.9f, 169.4f),
                    Pair(261.7f, 106.8f),
                    Pair(83.5f, 220.0f),
                    Pair(230.2f, 213.50f),
                    Pair(244.0f, 78.7f),
                    Pair(265.2f, 138.0f),
                    Pair(160.0f, 236.5f)
                )
            }

            20   ->
            {
                listOf(
                    Pair(159.0f, 122.0f),
                    Pair(233.8f, 171.4f),
                    Pair(64.0f, 77.7f),
                    Pair(213.0f, 54.0f),
                    Pair(155.0f, 206.0f),
                    Pair(75.0f, 183.3f),
                    Pair(98.5f, 42.5f),
                    Pair(57.0f, 148.7f),
                    Pair(151.5f, 75.5f),
                    Pair(201.0f, 26.0f),
                    Pair(49.0f, 116.7f),
                    Pair(133.0f, 17.4f),
                    Pair(144.9f, 169.4f),
                    Pair(261.7f, 106.8f),
                    Pair(83.5f, 220.0f),
                    Pair(209.2f, 230.0f),
                    Pair(244.0f, 78.7f),
                    Pair(265.2f, 138.0f),
                    Pair(140.0f, 236.5f),
                    Pair(233.7f, 203.8f)
                )
            }

            21   ->
            {
                listOf(
                    Pair(159.0f, 127.0f),
                    Pair(233.3f, 172.4f),
                    Pair(63.3f, 78.7f),
                    Pair(212.0f, 54.4f),
                    Pair(157.0f, 205.0f),
                    Pair(75.0f, 182.3f),
                    Pair(100.5f, 41.0f),
                    Pair(57.0f, 148.5f),
                    Pair(142.8f, 71.3f),
                    Pair(192.0f, 20.4f),
                    Pair(45.0f, 114.7f),
                    Pair(125.7f, 13.4f),
                    Pair(145.0f, 169.3f),
                    Pair(261.5f, 107.5f),
                    Pair(190.5f, 86.9f),
                    Pair(209.0f, 229.7f),
                    Pair(243.0f, 79.2f),
                    Pair(265.2f, 138.5f),
                    Pair(90.8f, 218.3f),
                    Pair(145.0f, 234.0f),
                    Pair(233.5f, 204.0f)
                )
            }

            22   ->
            {
                listOf(
                    Pair(155.0f, 124.0f),
                    Pair(230.3f, 172.4f),
                    Pair(57.3f, 84.7f),
                    Pair(207.0f, 51.4f),
                    Pair(152.3f, 206.0f),
                    Pair(70.0f, 182.3f),
                    Pair(102.5f, 37.5f),
                    Pair(52.0f, 148.5f),
                    Pair(134.8f, 70.3f),
                    Pair(202.0f, 21.4f),
                    Pair(44.0f, 117.7f),
                    Pair(134.0f, 14.0f),
                    Pair(144.0f, 168.3f),
                    Pair(256.5f, 106.5f),
                    Pair(56.3f, 57.7f),
                    Pair(186.5f, 85.9f),
                    Pair(203.8f, 229.7f),
                    Pair(260.0f, 138.5f),
                    Pair(85.8f, 218.3f),
                    Pair(140.0f, 234.0f),
                    Pair(228.5f, 204.2f),
                    Pair(242.0f, 79.2f)
                )
            }

            23   ->
            {
                listOf(
                    Pair(156.0f, 127.0f),
                    Pair(230.3f, 172.4f),
                    Pair(66.3f, 83.7f),
                    Pair(207.0f, 51.4f),
                    Pair(152.3f, 206.0f),
                    Pair(70.0f, 182.3f),
                    Pair(99.0f, 37.5f),
                    Pair(52.0f, 148.0f),
                    Pair(202.0f, 21.4f),
                    Pair(258.2f, 105.5f),
                    Pair(44.0f, 117.7f),
                    Pair(134.7f, 13.4f),
                    Pair(140.0f, 169.3f),
                    Pair(147.3f, 78.0f),
                    Pair(56.3f, 57.7f),
                    Pair(203.8f, 229.7f),
                    Pair(244.5f, 78.2f),
                    Pair(261.2f, 138.5f),
                    Pair(121.8f, 57.3f),
                    Pair(140.0f, 234.0f),
                    Pair(197.7f, 89.9f),
                    Pair(228.5f, 204.2f),
                    Pair(80.8f, 212.3f)
                )
            }

            24   ->
            {
                listOf(
                    Pair(156.0f, 127.0f),
                    Pair(66.3f, 84.7f),
                    Pair(229.5f, 173.0f),
                    Pair(224.0f, 54.5f),
                    Pair(152.7f, 206.0f),
                    Pair(70.0f, 182.3f),
                    Pair(99.5f, 37.5f),
                    Pair(53.0f, 148.0f),
                    Pair(200.0f, 20.4f),
                    Pair(260.2f, 110.5f),
                    Pair(44.0f, 117.7f),
                    Pair(135.7f, 13.4f),
                    Pair(141.0f, 173.2f),
                    Pair(149.0f, 79.0f),
                    Pair(56.3f, 57.7f),
                    Pair(203.8f, 229.7f),
                    Pair(248.5f, 81.5f),
                    Pair(267.0f, 140.5f),
                    Pair(112.8f, 60.0f),
                    Pair(140.3f, 234.0f),
                    Pair(200.0f, 85.5f),
                    Pair(229.0f, 204.0f),
                    Pair(81.0f, 212.3f),
                    Pair(165.0f, 43.4f)
                )
            }

            25   ->
            {
                listOf(
                    Pair(156.0f, 127.0f),
                    Pair(66.3f, 84.7f),
                    Pair(228.3f, 173.4f),
                    Pair(224.5f, 54.4f),
                    Pair(153.0f, 207.0f),
                    Pair(74.8f, 192.3f),
                    Pair(99.5f, 37.5f),
                    Pair(60.0f, 164.3f),
                    Pair(199.5f, 20.4f),
                    Pair(260.2f, 110.0f),
                    Pair(50.0f, 117.7f),
                    Pair(134.7f, 13.4f),
                    Pair(141.0f, 173.3f),
                    Pair(148.3f, 79.0f),
                    Pair(39.0f, 139.0f),
                    Pair(56.3f, 57.7f),
                    Pair(248.5f, 82.0f),
                    Pair(267.2f, 140.5f),
                    Pair(113.0f, 60.0f),
                    Pair(152.0f, 234.0f),
                    Pair(200.0f, 83.4f),
                    Pair(229.5f, 204.2f),
                    Pair(90.0f, 222.0f),
                    Pair(165.0f, 44.0f),
                    Pair(208.8f, 226.7f)
                )
            }

            26   ->
            {
                listOf(
                    Pair(156.0f, 127.0f),
                    Pair(66.3f, 84.7f),
                    Pair(228.3f, 173.0f),
                    Pair(224.0f, 53.0f),
                    Pair(152.7f, 208.0f),
                    Pair(74.8f, 193.3f),
                    Pair(99.5f, 37.5f),
                    Pair(60.0f, 166.3f),
                    Pair(200.0f, 20.4f),
                    Pair(260.2f, 109.5f),
                    Pair(49.5f, 117.7f),
                    Pair(135.7f, 13.4f),
                    Pair(228.0f, 204.8f),
                    Pair(249.2f, 80.0f),
                    Pair(39.0f, 140.0f),
                    Pair(56.3f, 57.7f),
                    Pair(156.3f, 61.0f),
                    Pair(267f, 139.5f),
                    Pair(113.0f, 60.0f),
                    Pair(126.0f, 162.3f),
                    Pair(147.0f, 91.9f),
                    Pair(152.0f, 234.0f),
                    Pair(90.0f, 222.5f),
                    Pair(155.0f, 181.3f),
                    Pair(195.0f, 81.9f),
                    Pair(209.2f, 226.2f)
                )
            }

            27   ->
            {
                listOf(
                    Pair(156.0f, 127.0f),
                    Pair(66.0f, 86.7f),
                    Pair(228.3f, 174.4f),
                    Pair(224.0f, 53.4f),
                    Pair(153.0f, 210.0f),
                    Pair(75.0f, 193.3f),
                    Pair(100.5f, 37.5f),
                    Pair(60.0f, 164.7f),
                    Pair(200.0f, 20.4f),
                    Pair(260.2f, 110.5f),
                    Pair(50.0f, 118.7f),
                    Pair(135.7f, 13.4f),
                    Pair(228.2f, 204.8f),
                    Pair(249.5f, 80.2f),
                    Pair(39.0f, 139.7f),
                    Pair(57.0f, 57.7f),
                    Pair(156.5f, 65.5f),
                    Pair(267.2f, 140.5f),
                    Pair(113.0f, 60.0f),
                    Pair(126.0f, 162.7f),
                    Pair(147.0f, 91.0f),
                    Pair(152.2f, 234.5f),
                    Pair(90.0f, 222.3f),
                    Pair(154.9f, 182.4f),
                    Pair(195.0f, 83.4f),
                    Pair(209.2f, 226.5f),
                    Pair(169.5f, 39.0f)
                )
            }

            28   ->
            {
                listOf(
                    Pair(156.0f, 127.0f),
                    Pair(66.0f, 86.7f),
                    Pair(228.3f, 173.4f),
                    Pair(224.0f, 53.4f),
                    Pair(153.0f, 210.0f),
                    Pair(77.0f, 193.3f),
                    Pair(100.5f, 37.5f),
                    Pair(62.0f, 163.7f),
                    Pair(200.0f, 20.4f),
                    Pair(260.2f, 110.5f),
                    Pair(50.0f, 118.7f),
                    Pair(135.7f, 13.4f),
                    Pair(228.2f, 204.8f),
                    Pair(249.5f, 80.2f),
                    Pair(39.0f, 139.7f),
                    Pair(57.0f, 57.7f),
                    Pair(156.5f, 65.5f),
                    Pair(267.2f, 140.5f),
                    Pair(113.0f, 60.0f),
                    Pair(147.0f, 91.0f),
                    Pair(147.9f, 181.4f),
                    Pair(161.2f, 238.0f),
                    Pair(112.0f, 232.5f),
                    Pair(124.0f, 161.8f),
                    Pair(194.5f, 82.7f),
                    Pair(209.2f, 226.5f),
                    Pair(72.2f, 217.8f),
                    Pair(169.5f, 39.0f)
                )
            }

            29   ->
            {
                listOf(
                    Pair(156.0f, 127.0f),
                    Pair(66.0f, 86.7f),
                    Pair(228.3f, 173.4f),
                    Pair(224.0f, 53.4f),
                    Pair(153.0f, 210.0f),
                    Pair(77.0f, 193.3f),
                    Pair(100.5f, 37.5f),
                    Pair(62.0f, 163.7f),
                    Pair(200.0f, 20.4f),
                    Pair(260.2f, 110.5f),
                    Pair(50.0f, 118.7f),
                    Pair(135.7f, 13.4f),
                    Pair(228.2f, 204.8f),
                    Pair(249.5f, 80.2f),
                    Pair(39.0f, 139.7f),
                    Pair(57.0f, 57.7f),
                    Pair(156.5f, 65.5f),
                    Pair(267.2f, 140.5f),
                    Pair(113.0f, 60.0f),
                    Pair(144.9f, 182.4f),
                    Pair(147.0f, 91.0f),
                    Pair(161.2f, 238.0f),
                    Pair(112.0f, 232.5f),
                    Pair(120.0f, 164.3f),
                    Pair(195.0f, 83.4f),
                    Pair(209.2f, 226.5f),
                    Pair(77.7f, 217.4f),
                    Pair(165.9f, 158.4f),
                    Pair(169.5f, 39.0f)
                )
            }

            30   ->
            {
                listOf(
                    Pair(156.0f, 127.0f),
                    Pair(66.0f, 86.7f),
                    Pair(228.3f, 173.4f),
                    Pair(224.0f, 53.4f),
                    Pair(153.0f, 210.0f),
                    Pair(77.0f, 193.3f),
                    Pair(100.5f, 37.5f),
                    Pair(62.0f, 163.7f),
                    Pair(200.0f, 20.4f),
                    Pair(260.2f, 110.5f),
                    Pair(50.0f, 118.7f),
                    Pair(135.7f, 13.4f),
                    Pair(228.2f, 204.8f),
                    Pair(249.5f, 80.2f),
                    Pair(39.0f, 139.7f),
                    Pair(57.0f, 57.7f),
                    Pair(153.5f, 65.5f),
                    Pair(267.2f, 140.5f),
                    Pair(113.0f, 60.0f),
                    Pair(144.9f, 182.4f),
                    Pair(147.0f, 91.0f),
                    Pair(161.2f, 238.0f),
                    Pair(112.0f, 232.5f),
                    Pair(120.0f, 164.3f),
                    Pair(190.0f, 78.4f),
                    Pair(209.2f, 226.5f),
                    Pair(77.0f, 217.5f),
                    Pair(165.9f, 158.4f),
                    Pair(169.5f, 39.0f),
                    Pair(206.7f, 96.4f)
                )
            }

            else -> listOf()
        }
    }

    // Reused for every word, so onDraw allocates no Paint per frame; each configuration from
    // getDefaultPaint must be finished with before the next one is requested.
    private val mPaint = Paint()
    // Receives the glyph bounds of the word being drawn, and like mPaint it is reused for every
    // word.
    private val mRect  = Rect()

    // Pixel sizes are computed once on first use and then cached for the lifetime of the view.
    private val mDefaultWidth by lazy { convertDpToPx(BASE_WIDTH.toFloat()) }
    private val mDefaultHeight by lazy { convertDpToPx(BASE_HEIGHT.toFloat()) }
    // Size used when there is no keyword: a 210 dp square.
    private val mEmptyWidth by lazy { convertDpToPx(210f) }
    private val mEmptyHeight by lazy { convertDpToPx(210f) }

    // Ignores the measure specs and the parent's constraints; the size depends only on whether any
    // keyword is set. At density 2.625, 304 by 248 dp gives 798 by 651 px, and the empty size
    // gives 551.25 px, which toInt truncates to 551.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        if (mKeywordList.isEmpty())
        {
            return setMeasuredDimension(mEmptyWidth.toInt(), mEmptyHeight.toInt())
        }

        setMeasuredDimension(mDefaultWidth.toInt(), mDefaultHeight.toInt())
    }

    // Positions no child, because the view's content comes only from onDraw.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) { /* no implementation */ }

    // Maps a 1-based rank to a font weight that does not fall steadily with rank. Ranks 19 to 22
    // go back to bold after the light group 15 to 18, and every rank from 27 up, which covers 27
    // to 30, is bold.
    private fun getAreaTagFont(pIndex: Int): Typeface? {

        return when(pIndex)
        {
            in 1..10 -> notoSansKrBold
            in 11..14 -> notoSansKrRegular
            in 15..18 -> notoSansKrLight
            in 19..22 -> notoSansKrBold
            in 23..26 -> notoSansKrMedium
            else      -> notoSansKrBold
        }
    }

    // Returns the text size in dp for a 1-based rank. Only ranks 1 to 3 also look at pLength, the
    // keyword's UTF-16 length, so a longer top word is drawn smaller. For example, rank 1 with a
    // four-character word gets 40 dp instead of 52 dp, which is 80 px at density 2.0.
    private fun getAreaTagTextSize(pIndex: Int, pLength : Int): Float {

        return when(pIndex)
        {
            // Rank 1 uses 52 dp for up to three characters and 40 dp for four or five, the longest
            // length setAreaTag keeps.
            1    -> if (pLength < 4) 52f else 40f
            // Ranks 2 and 3 change to the smaller size only at five characters.
            2    -> if (pLength < 5) 34f else 30f
            3    -> if (pLength < 5) 30f else 26f
            4    -> 26f
            5    -> 24f
            6    -> 22f
            7    -> 20f
            in 8 .. 10 -> 20f
            in 11 .. 14 -> 18f
            in 15 .. 18 -> 16f
            in 19 .. 22 -> 14f
            in 23 .. 26 -> 12f
            else        -> 10f
        }
    }

    // Ranks 1 to 7 each get their own colour, and every other rank shares areaTagColorOver8.
    // onDraw always passes index plus one, so the rank is at least 1.
    private fun getAreaTagTextColor(pIndex: Int): Int {

        return when(pIndex)
        {
            1    -> areaTagColor1
            2    -> areaTagColor2
            3    -> areaTagColor3
            4    -> areaTagColor4
            5    -> areaTagColor5
            6    -> areaTagColor6
            7    -> areaTagColor7
            else -> areaTagColorOver8
        }
    }

    // Only this class's nested LayoutParams counts as valid for a child.
    override fun checkLayoutParams(params: ViewGroup.LayoutParams?): Boolean
    {
        return params is LayoutParams
    }

    // A child added without layout params gets wrap_content in both directions.
    override fun generateDefaultLayoutParams(): LayoutParams
    {
        return LayoutParams()
    }

    // Iterates from the last keyword to the first, so the rank 1 word is drawn last and sits on
    // top wherever words overlap. For each word it builds the paint from the rank, measures the
    // glyph bounds and places the baseline so the box is roughly centred on the word's point.
    override fun onDraw(canvas: Canvas)
    {
        super.onDraw(canvas)

        // area tag text,
        // first get paint for each text, and draw

        for (index in mKeywordList.indices.reversed())
        {
            val item  = mKeywordList[index]
            // mCoordinatesList must hold at least as many entries as mKeywordList. setAreaTag
            // keeps at most 30 keywords and both lists the same length, because getCoordinatesList
            // returns exactly pSize points only for 1 to 30.
            val point = mCoordinatesList[index]

            // Ranks are 1-based, so index 0 is rank 1 in all three lookups.
            val textTypeFace = getAreaTagFont(index + 1)
            val textSize     = getAreaTagTextSize(index + 1, item.length)
            val textColor    = getAreaTagTextColor(index + 1)
            val paint        = getDefaultPaint(textTypeFace, textColor, textSize)

            // getTextBounds gives the smallest box around the drawn glyphs rather than the font's
            // line height, so the centring follows the actual letters.
            paint.getTextBounds(item, 0, item.length, mRect)

            val width = mRect.width().toFloat()
            val height = mRect.height().toFloat()

            // Because text is left-aligned, subtracting half the width centres it horizontally,
            // and adding half the bounds height to y places the baseline so the glyphs are roughly
            // centred vertically. A word 100 px wide and 40 px tall at point (305.6, 254.0) is
            // drawn at x 255.6 with baseline y 274.0.
            canvas.drawText(item, point.first - width/2, point.second + height/2, paint)
        }
    }

    // Replaces the keywords, and a call with an empty list, or one where every keyword is
    // rejected, makes the view empty. The caller's list is only read; it is neither stored nor
    // changed.
    fun setAreaTag(pKeywordList: ArrayList<String>)
    {
        if (!mKeywordList.isEmpty())
        {
            // Clearing first means each call replaces the previous keywords instead of appending
            // to them.
            mKeywordList.clear()
        }

        for (element in pKeywordList)
        {
            // Only keywords of 1 to 5 characters are kept, counted as String.length (UTF-16
            // units), and at most 30 of them, as there are points for 30. Their order is preserved,
            // so a keyword's place in the list sets its rank, position, font, size and colour.
            if (element.length in 1..5 && mKeywordList.size < 30)
            {
                mKeywordList.add(element)
            }
        }

        // The point table is rebuilt only when there are words. With none, onDraw draws nothing,
        // so the old points are never read.
        if (mKeywordList.isEmpty())
        {
            // The empty state shows a drawable background instead of the accent colour.
            setBackgroundResource(R.drawable.selectable_item_background_trasparent)
        }
        else
        {
            // This must run before invalidate so that onDraw finds one point per keyword, and it
            // uses the filtered count rather than the size of pKeywordList.
            setCoordinatesList(mKeywordList.size)
            setBackgroundColor(ContextCompat.getColor(
                context,
                R.color.accent_background_color))
        }

        // invalidate asks only for a redraw; the size onMeasure picks for the empty or filled
        // state is applied on the next measure pass.
        invalidate()
    }

    // Child layout parameters with no extra fields, where every instance is wrap_content by
    // wrap_content.
    class LayoutParams : ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)

}
