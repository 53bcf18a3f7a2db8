/*
 * Builds, caches and refreshes the grid of check items for one filter group in a search filter
 * screen, with every view created in code. On construction it measures the widest label in each
 * column of every group, using a Paint with the same text size and regular face as the labels, and
 * turns the row width left over into one gap width per group. getGroupLayout picks the group at
 * selectedFilterGroupPos and builds its grid once through createFilterLayout or
 * createGenderLayout, both of which make their cells with createItemLayout. Later calls for the
 * same group only repaint the selection through updateSelectionState. Each cell carries its filter
 * data, selection flag and group name as tags and reports taps to the shared onClickListener,
 * while computeGapWidths clears the cache and measures again from the current searchFilterData.
 */
package com.zenrarix.android.feature.totalsearchkt.custom

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenrarix.android.R
import app.search.TotalSearchFilterData
import app.search.TotalSearchKtFilterData
import app.search.TotalSearchKtFilterGroupData
import com.zenrarix.android.common.util.ConvertUtil

/**
 * getGroupLayout replaces searchFilterData on each call, so createItemLayout and
 * updateSelectionState always check selection against the latest selected list; onClickListener is
 * attached to every cell, placeholders included.
 */
class SearchFilterInflater(
    var searchFilterData: TotalSearchFilterData,
    var mContext: Context,
    val onClickListener: View.OnClickListener
) {

    val regularTypeface = Typeface.createFromAsset(mContext.assets, "noto_sans_kr_regular.otf")
    val boldTypeface = Typeface.createFromAsset(mContext.assets, "noto_sans_kr_bold.otf")

    /**
     * All sizes are converted from dp to pixels once. textPadding sits left of each label and is
     * also added to each measured column width, itemSpacing is subtracted once per column when
     * gaps are computed, and the divider values shape the line in the gender layout.
     */
    val verticalPadding = ConvertUtil.DpToPixel(mContext, 10)
    val textPadding = ConvertUtil.DpToPixel(mContext, 6)
    val itemSpacing = ConvertUtil.DpToPixel(mContext, 12)
    val dividerHeight = ConvertUtil.DpToPixel(mContext, 1)
    val dividerMargin = ConvertUtil.DpToPixel(mContext, 15)

    /**
     * Cache of built group views with one slot per group, indexed like filterGroupList; a slot
     * stays null until getGroupLayout first builds that group, and a zero-column group is never
     * stored.
     */
    var layouts: MutableList<LinearLayout?> = MutableList(searchFilterData.filterGroupList.size) { null }
    val availableWidth = mContext.resources.displayMetrics.widthPixels - ConvertUtil.DpToPixel(mContext, 87)  // 필터 메뉴 activity 전체 너비
    /**
     * Property initialisers run top to bottom, so this call runs after the typefaces, textPadding
     * and availableWidth exist; moving it above them would measure with values not yet set. Each
     * Triple holds the widest label plus textPadding per column, or -1 for a column where nothing
     * was measured.
     */
    var columnWidths: ArrayList<Triple<Float, Float, Float>> = measureColumnWidths()
    /**
     * Filled by the init block with one entry per group, in the same order as columnWidths.
     */
    var gapWidths: ArrayList<Float> = ArrayList()

    init {
        // A third width of -1 means no item landed in the third column. That holds for every
        // two-column group and for a three-column group with fewer than three measured items, so
        // only two widths and two spacings are subtracted.
        for (i in columnWidths.indices) {
            val widths = columnWidths[i]
            // 1. 3열 또는 2열, 하나의 열이 예외적으로 너비가 -1 이면 2열로 처리한다
            if (widths.third == -1f) {
                // Example: availableWidth 900, widths 200 and 150, itemSpacing 36 give 900 - 350 -
                // 72 = 478 px of gap to share out.
                val colWidth = availableWidth - (widths.first + widths.second) - itemSpacing * 2  // 2열 사이즈에서 구해진 너비
                if (colWidth >= 0) {
                    gapWidths.add(colWidth)
                } else {
                    // Labels wider than the row leave a negative remainder; clamping it to 0 keeps
                    // the margins in createItemLayout from going negative.
                    gapWidths.add(0f)
                }
            } else {
                // 2. 3열로 처리한다
                val colWidth = availableWidth - (widths.first + widths.second + widths.third) - itemSpacing * 3  // 3열 사이즈에서 구해진 너비
                if (colWidth >= 0) {
                    gapWidths.add(colWidth)
                } else {
                    gapWidths.add(0f)
                }
            }
        }
    }

    /**
     * Stacks horizontal rows for one group. getColumnCount decides how many items go in a row, and
     * groupPos selects the column widths measured for this group.
     */
    private fun createFilterLayout(group: TotalSearchKtFilterGroupData, groupPos: Int): LinearLayout {
        val groupLayout = LinearLayout(mContext)
        groupLayout.orientation = LinearLayout.VERTICAL
        val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        groupLayout.layoutParams = layoutParams

        val filterList = group.filterList
        val gridCount = getColumnCount(group.group)
        when (gridCount) {
            // 소셜, TV맛집, 분위기, 인증맛집, 편의기능은 2열
            2 -> {
                for (i in 0 until filterList.size step 2) {
                    val col1 = filterList[i]
                    // When the list has an odd length, the last row gets an empty item.
                    // createItemLayout hides its check image but still gives it the full column
                    // width, so the last row keeps the same shape as the rows above.
                    val col2 = if (i + 1 < filterList.size) filterList[i + 1] else TotalSearchKtFilterData("", "", 0)

                    // The index passed is the item's position in filterList; because i steps by
                    // the column count, index mod gridCount in createItemLayout gives 0 for the
                    // first column and 1 for the second.
                    val col1Layout = createItemLayout(col1, group.group, columnWidths[groupPos].first, i, gridCount, col1.isRadio != 0)
                    val col2Layout = createItemLayout(col2, group.group, columnWidths[groupPos].second, i + 1, gridCount, col2.isRadio != 0)

                    val rowLayout = LinearLayout(mContext)
                    rowLayout.orientation = LinearLayout.HORIZONTAL
                    rowLayout.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    rowLayout.addView(col1Layout)
                    rowLayout.addView(col2Layout)
                    groupLayout.addView(rowLayout)
                }
            }
            // 지역은 여기서 항목을 만들지 않는다
            0 -> {

            }
            // 나머지 모두 3열
            3 -> {
                // Rows of three items; a short last row is padded with one or two empty items. For
                // example, 7 items give rows 0-2, 3-5 and 6, and the last row holds two
                // placeholders.
                for (i in 0 until filterList.size step 3) {

                    val col1 = filterList[i]
                    val col2 = if (i + 1 < filterList.size) filterList[i + 1] else TotalSearchKtFilterData("", "", 0)
                    val col3 = if (i + 2 < filterList.size) filterList[i + 2] else TotalSearchKtFilterData("", "", 0)

                    val col1Layout = createItemLayout(col1, group.group, columnWidths[groupPos].first, i, gridCount, col1.isRadio != 0)
                    val col2Layout = createItemLayout(col2, group.group, columnWidths[groupPos].second, i + 1, gridCount, col2.isRadio != 0)
                    val col3Layout = createItemLayout(col3, group.group, columnWidths[groupPos].third, i + 2, gridCount, col3.isRadio != 0)

                    val rowLayout = LinearLayout(mContext)
                    rowLayout.orientation = LinearLayout.HORIZONTAL
                    rowLayout.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    rowLayout.addView(col1Layout)
                    rowLayout.addView(col2Layout)
                    rowLayout.addView(col3Layout)
                    groupLayout.addView(rowLayout)
                }
            }
        }

        return groupLayout
    }

    /**
     * Lays out the group named 이용자층 in two blocks. Items whose display is neither 여성 nor 남성 fill
     * the upper rows, and items with those labels fill rows below a divider line. Both blocks use
     * three columns and the widths measured over the group's whole filterList.
     */
    private fun createGenderLayout(group: TotalSearchKtFilterGroupData, groupPos: Int): LinearLayout {
        val filterList = group.filterList
        val ageList = ArrayList<TotalSearchKtFilterData>()
        val genderList = ArrayList<TotalSearchKtFilterData>()

        // Each list keeps the order the items had in filterList.
        for (element in filterList) {
            if (element.display == "여성" || element.display == "남성") {
                genderList.add(element)
            } else {
                ageList.add(element)
            }
        }

        val groupLayout = LinearLayout(mContext)
        groupLayout.orientation = LinearLayout.VERTICAL
        val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        groupLayout.layoutParams = layoutParams

        val gridCount = 3

        // 연령 10, 20, 30 ...
        for (i in 0 until ageList.size step 3) {
            val col1 = ageList[i]
            val col2 = if (i + 1 < ageList.size) ageList[i + 1] else TotalSearchKtFilterData("", "", 0)
            val col3 = if (i + 2 < ageList.size) ageList[i + 2] else TotalSearchKtFilterData("", "", 0)

            val col1Layout = createItemLayout(col1, group.group, columnWidths[groupPos].first, i, gridCount, col1.isRadio != 0)
            val col2Layout = createItemLayout(col2, group.group, columnWidths[groupPos].second, i + 1, gridCount, col2.isRadio != 0)
            val col3Layout = createItemLayout(col3, group.group, columnWidths[groupPos].third, i + 2, gridCount, col3.isRadio != 0)

            val rowLayout = LinearLayout(mContext)
            rowLayout.orientation = LinearLayout.HORIZONTAL
            rowLayout.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            rowLayout.addView(col1Layout)
            rowLayout.addView(col2Layout)
            rowLayout.addView(col3Layout)
            groupLayout.addView(rowLayout)
        }

        // A 1dp line, inset by dividerMargin on both sides, separates the two blocks. It is a
        // plain View, so updateSelectionState skips it because it is not a LinearLayout.
        val divider = View(mContext)
        val dividerParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, dividerHeight)
        dividerParams.leftMargin = dividerMargin
        dividerParams.rightMargin = dividerMargin
        divider.layoutParams = dividerParams
        divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_line_e5e5e5))
        groupLayout.addView(divider)

        // 남성 여성
        for (i in 0 until genderList.size step 3) {

            // When the only labels here are 여성 and 남성, a single row is built and its third cell is
            // an empty placeholder.
            val col1 = genderList[i]
            val col2 = if (i + 1 < genderList.size) genderList[i + 1] else TotalSearchKtFilterData("", "", 0)
            val col3 = if (i + 2 < genderList.size) genderList[i + 2] else TotalSearchKtFilterData("", "", 0)

            val col1Layout = createItemLayout(col1, group.group, columnWidths[groupPos].first, i, gridCount, col1.isRadio != 0)
            val col2Layout = createItemLayout(col2, group.group, columnWidths[groupPos].second, i + 1, gridCount, col2.isRadio != 0)
            val col3Layout = createItemLayout(col3, group.group, columnWidths[groupPos].third, i + 2, gridCount, col3.isRadio != 0)

            val rowLayout = LinearLayout(mContext)
            rowLayout.orientation = LinearLayout.HORIZONTAL
            rowLayout.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            rowLayout.addView(col1Layout)
            rowLayout.addView(col2Layout)
            rowLayout.addView(col3Layout)
            groupLayout.addView(rowLayout)
        }

        return groupLayout
    }

    /**
     * Builds one tappable cell: a check image followed by a fixed-width label, inside a horizontal
     * LinearLayout with the id search_filter_layout. A cell is selected when
     * searchFilterData.selectedFilterList contains item, and isRadio picks the round radio
     * drawables over the checkbox drawables.
     */
    private fun createItemLayout(item: TotalSearchKtFilterData, groupName: String, textWidth: Float, index: Int, gridCount: Int, isRadio: Boolean = false): LinearLayout {
        val layout = LinearLayout(mContext)
        layout.orientation = LinearLayout.HORIZONTAL
        val layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        layout.setPadding(0, verticalPadding, 0, verticalPadding)
        layout.layoutParams = layoutParams
        layout.id = R.id.search_filter_layout
        layout.setOnClickListener(onClickListener)

        // These tags are read back on a tap. search_filter_tag holds the filter data,
        // select_status_tag holds the selection at build time and group_name_tag holds the group
        // name; updateSelectionState keeps select_status_tag current afterwards.
        layout.setTag(R.id.search_filter_tag, item)
        layout.setTag(R.id.select_status_tag, searchFilterData.selectedFilterList.contains(item))
        layout.setTag(R.id.group_name_tag, groupName)

        var checkMargin = 0f
        var gapMargin = 0f

        // Gap widths are read for the group at selectedFilterGroupPos, which getGroupLayout has
        // just chosen as the group being built.
        val groupPos = searchFilterData.selectedFilterGroupPos

        // index is a position in the item list, so the remainder is the column: 0 or 1 for two
        // columns, and 0, 1 or 2 for three.
        val colPos = index.mod(gridCount)
        if (gridCount == 2) {
            when (colPos) {
                0 -> {
                    // A two-column gap is cut into sevenths. Column 0 takes 2/7 before its check
                    // and 2/7 after its label, and column 1 takes 1/7 and 2/7, which uses the
                    // whole 7/7. A 478 px gap gives about 136.6 + 136.6 px and 68.3 + 136.6 px.
                    checkMargin = (gapWidths[groupPos] / 7) * 2
                    gapMargin = (gapWidths[groupPos] / 7) * 2
                }
                1 -> {
                    checkMargin = (gapWidths[groupPos] / 7) * 1
                    gapMargin = (gapWidths[groupPos] / 7) * 2
                }
            }
        } else {
            when (colPos) {
                0 -> {
                    // A three-column gap is cut into tenths: 2 + 2 for column 0, and 1 + 2 for
                    // each of columns 1 and 2, which totals 10/10. A 300 px gap gives 60 + 60, 30
                    // + 60 and 30 + 60 px.
                    checkMargin = (gapWidths[groupPos] / 10) * 2
                    gapMargin = (gapWidths[groupPos] / 10) * 2
                }
                1 -> {
                    checkMargin = (gapWidths[groupPos] / 10) * 1
                    gapMargin = (gapWidths[groupPos] / 10) * 2
                }
                2 -> {
                    checkMargin = (gapWidths[groupPos] / 10) * 1
                    gapMargin = (gapWidths[groupPos] / 10) * 2
                }
            }
        }

        val imageView = ImageView(mContext)
        val imageLayoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        imageLayoutParams.gravity = Gravity.CENTER_VERTICAL
        imageView.layoutParams = imageLayoutParams
        // Placeholders have an empty display, so their image is dropped from layout while the
        // label next to it still reserves its width.
        imageView.visibility = if (item.display.isEmpty()) View.GONE else View.VISIBLE
        if (searchFilterData.selectedFilterList.contains(item)) {
            imageView.setImageResource(if (isRadio) R.drawable.select_round_checked else R.drawable.select_round_check)
        } else {
            imageView.setImageResource(if (isRadio) R.drawable.select_round_unchecked else R.drawable.select_round_uncheck)
        }
        // checkMargin becomes the image's left padding, and toInt drops any fraction.
        imageView.setPadding(checkMargin.toInt(), imageView.paddingTop, imageView.paddingRight, imageView.paddingBottom)
        layout.addView(imageView)

        val textView = TextView(mContext)
        // The label width is the column's measured width plus this column's gap share, so cells in
        // the same column line up whatever the length of their own text.
        val textLayoutParams = LinearLayout.LayoutParams((textWidth + gapMargin).toInt(), WRAP_CONTENT)
        textLayoutParams.gravity = Gravity.CENTER_VERTICAL
        textView.layoutParams = textLayoutParams
        textView.text = item.display
        if (searchFilterData.selectedFilterList.contains(item)) {
            // A selected label switches to the bold face and the accent colour.
            // updateSelectionState applies the same styles, so the two places must change
            // together.
            textView.setTypeface(boldTypeface, Typeface.BOLD)
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.main_ff3e00))
        } else {
            textView.setTypeface(regularTypeface, Typeface.NORMAL)
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_333333))
        }
        textView.includeFontPadding = false
        // Labels use 12dp text, the same size as the Paint in measureColumnWidths, so the measured
        // widths fit the rendered labels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        textView.setPadding(textPadding, textView.paddingTop, textView.paddingRight, textView.paddingBottom)
        layout.addView(textView)

        return layout
    }

    /**
     * Repaints a group view that is already built after the selected list has changed, without
     * rebuilding it. It walks the rows and then the cells, and relies on createItemLayout's child
     * order: index 0 is the image and index 1 is the text.
     */
    private fun updateSelectionState(layout: LinearLayout) {
        for (i in 0 until layout.childCount) {
            val childView = layout.getChildAt(i)
            if (childView is LinearLayout) {
                val rowLayout = childView as ViewGroup
                for (j in 0 until rowLayout.childCount) {
                    val colView = rowLayout.getChildAt(j)
                    val filters = searchFilterData.selectedFilterList

                    if (colView is LinearLayout) {
                        val itemView = colView
                        val imageView = itemView.getChildAt(0)
                        val textView = itemView.getChildAt(1)

                        if (imageView is ImageView && textView is TextView) {
                            // Only views with the cell id are repainted.
                            if (itemView.id == R.id.search_filter_layout) {
                                // Placeholders carry this tag as well, and they are drawn
                                // unselected unless the selected list contains them.
                                val data = itemView.getTag(R.id.search_filter_tag) as TotalSearchKtFilterData
                                if (filters.contains(data)) {
                                    itemView.setTag(R.id.select_status_tag, true)
                                    imageView.setImageResource(if (data.isRadio != 0) R.drawable.select_round_checked else R.drawable.select_round_check)
                                    textView.setTypeface(boldTypeface, Typeface.BOLD)
                                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.main_ff3e00))
                                } else {
                                    itemView.setTag(R.id.select_status_tag, false)
                                    imageView.setImageResource(if (data.isRadio != 0) R.drawable.select_round_unchecked else R.drawable.select_round_uncheck)
                                    textView.setTypeface(regularTypeface, Typeface.NORMAL)
                                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_333333))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns one Triple per group, in filterGroupList order. The columns are index mod column
     * count, and each column keeps its widest label. The item 60대이상 and every item of a
     * zero-column group are skipped, so they never widen a column.
     */
    fun measureColumnWidths(): ArrayList<Triple<Float, Float, Float>> {
        val widths = ArrayList<Triple<Float, Float, Float>>()
        val paint = Paint().apply {
            isAntiAlias = true
            strokeWidth = 5f
            strokeCap = Paint.Cap.ROUND
            textSize = ConvertUtil.DpToPixel(mContext, 12).toFloat()
            typeface = regularTypeface
        }

        for (group in searchFilterData.filterGroupList) {
            val gridCount = getColumnCount(group.group)

            var col1Width = -1f
            var col2Width = -1f
            var col3Width = -1f
            for (i in group.filterList.indices) {
                val item = group.filterList[i]
                if (item.display == "60대이상" || gridCount == 0) {
                    continue
                }
                // Example: labels measuring 80 px and 110 px in column 0 leave col1Width at 110,
                // and textPadding is added to that below.
                val textWidthValue = paint.measureText(item.display)
                when (i.mod(gridCount)) {
                    0 -> if (col1Width < textWidthValue) col1Width = textWidthValue
                    1 -> if (col2Width < textWidthValue) col2Width = textWidthValue
                    2 -> if (col3Width < textWidthValue) col3Width = textWidthValue
                }
            }

            // -1 stays as the marker for an empty column, so padding is added only to columns that
            // were measured. The init block and computeGapWidths test the third width for this
            // marker.
            if (col1Width != -1f) {
                col1Width += textPadding
            }
            if (col2Width != -1f) {
                col2Width += textPadding
            }
            if (col3Width != -1f) {
                col3Width += textPadding
            }

            widths.add(Triple(col1Width, col2Width, col3Width))
        }
        return widths
    }

    /**
     * Maps a group name to its column count. Any name not listed gets 3, and 지역 gets 0, which
     * makes getGroupLayout return null and keeps its items out of measuring.
     */
    fun getColumnCount(group: String) : Int {
        return when (group) {
            "소셜" -> 2
            "편의기능" -> 2
            "인증맛집" -> 2
            "TV맛집" -> 2
            "분위기" -> 2

            "지역" -> 0

            else -> 3
        }
    }

    /**
     * Stores the new filter data and returns the view for its selected group. The view is built
     * and cached on first use and only repainted after that, so callers get the same instance for
     * a position until computeGapWidths clears the cache.
     */
    fun getGroupLayout(pSearchFilterData: TotalSearchFilterData): LinearLayout? {
        searchFilterData = pSearchFilterData
        val position = searchFilterData.selectedFilterGroupPos
        val group = searchFilterData.filterGroupList[position]

        val gridCount = getColumnCount(group.group)
        if (gridCount == 0) {
            return null
        }

        if (layouts[position] == null) {
            if (group.group == "이용자층") {
                layouts[position] = createGenderLayout(group, position)
            } else {
                layouts[position] = createFilterLayout(group, position)
            }
        } else {
            // The cached view is reused as it is; only check images, fonts, colours and the status
            // tag are refreshed.
            updateSelectionState(layouts[position]!!)
        }

        // At this point the slot has either just been filled or was already filled.
        return layouts[position]!!
    }

    /**
     * Clears the layout cache, so no view built with old widths is returned, and then repeats the
     * init block's measuring and gap rules on the current searchFilterData. availableWidth is kept
     * from construction.
     */
    fun computeGapWidths() {
        layouts = MutableList(searchFilterData.filterGroupList.size) { null }
        columnWidths = measureColumnWidths()
        gapWidths = ArrayList()
        for (i in columnWidths.indices) {
            val widths = columnWidths[i]
            if (widths.third == -1f) {
                val sum = widths.first + widths.second
                val colWidth = availableWidth - sum - itemSpacing * 2  // 2열 사이즈에서 구해진 너비

                if (colWidth >= 0) {
                    gapWidths.add(colWidth)
                } else {
                    gapWidths.add(0f)
                }
            } else {
                val sum = widths.first + widths.second + widths.third
                val colWidth = availableWidth - sum - itemSpacing * 3  // 3열 사이즈에서 구해진 너비

                if (colWidth >= 0) {
                    gapWidths.add(colWidth)
                } else {
                    gapWidths.add(0f)
                }
            }
        }
    }
}
