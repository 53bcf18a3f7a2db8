/*
 * Helpers for the search screen. They detect taps from raw touch events using shared start
 * coordinates and convert between distance labels, meters and levels. They also join selected
 * filter queries into comma-separated strings, trim district names, and offer small view,
 * text-measuring and soft-keyboard helpers. The touch state lives in this singleton, so
 * isTapGesture must see a gesture's ACTION_DOWN before its later events, and two views feeding it
 * at once would overwrite each other's start point. The remaining functions keep no state of their
 * own.
 */
package com.zenrarix.android.feature.totalsearchkt.util

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.search.BaseData
import app.search.SelectedDistrictData
import app.search.TotalSearchKtFilterData
import app.search.TotalSearchKtFilterGroupData
import org.json.JSONArray
import kotlin.math.abs

object SearchUtils {

    /**
     * Written on ACTION_DOWN and read by the later events of the same gesture; all callers share
     * these values.
     */
    var touchStartX = 0f
    var touchStartY = 0f
    val TOUCH_SLOP = 100
    /**
     * For UP and CANCEL, true means the finger stayed within 100 px on both axes. For MOVE, true
     * means it has left that square. DOWN and any other action return false.
     */
    fun isTapGesture(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.x
                touchStartY = ev.y
            }

            MotionEvent.ACTION_UP -> {
                if (isWithinSlop(touchStartX, touchStartY, ev.x, ev.y)) {
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                return isBeyondSlop(touchStartX, touchStartY, ev.x, ev.y)
            }

            MotionEvent.ACTION_CANCEL -> {
                if (isWithinSlop(touchStartX, touchStartY, ev.x, ev.y)) {
                    return true
                }
            }
        }
        return false
    }

    fun getAddressDisplayName(selectedAddress: SelectedDistrictData?): String {
        if (selectedAddress == null) return ""
        // Example: a name of "서울 전체" with no super keyword yields "서울".
        return if (selectedAddress.isSuperKeyword) {
            selectedAddress.superKeyword
        } else {
            selectedAddress.name.replace("전체", "").trim()
        }
    }

    fun getSelectedAddressName(
        selectedAddress: SelectedDistrictData,
        isTitleCall: Boolean
    ): String {
        // Only the title path can return the super keyword; the other path always uses the
        // stripped name.
        if (isTitleCall) {
            return getAddressDisplayName(selectedAddress)
        } else {
            return selectedAddress.name.replace("전체", "").trim()
        }
    }

    fun indexOfSpecialFilter(selectedFilterList: ArrayList<TotalSearchKtFilterData>): Int {
        for (idx in selectedFilterList.indices) {
            // Returns the first index whose isRadio is 4, or -1 when there is none.
            if (selectedFilterList[idx]!!.isRadio == 4) return idx
        }
        return -1
    }

    /**
     * Only the listed exact values get levels 0 to 8, and anything else gets 9. For example, "5km"
     * parses to 5000, which is level 6 and labels back to "5km".
     */
    fun distanceToLevel(distance: Int): Int {
        when (distance) {
            100 -> return 0
            300 -> return 1
            500 -> return 2
            1000 -> return 3
            2000 -> return 4
            3000 -> return 5
            5000 -> return 6
            10000 -> return 7
            15000 -> return 8
            else -> return 9
        }
    }

    /**
     * Unknown labels fall back to 1000000, which distanceToLevel turns into 9 and
     * distanceMetersToLabel into "전국".
     */
    fun parseDistanceMeters(pStrDistance: String): Int {
        when (pStrDistance) {
            "100m" -> return 100
            "300m" -> return 300
            "500m" -> return 500
            "1km" -> return 1000
            "2km" -> return 2000
            "3km" -> return 3000
            "5km" -> return 5000
            "10km" -> return 10000
            "15km" -> return 15000
            else -> return 1000000
        }
    }

    fun joinFilterValues(list: ArrayList<TotalSearchKtFilterData>?): String {
        if (list == null) return ""

        var result = ""

        for (idx in list.indices) {
            val tfd = list.get(idx)
            // Entries whose isRadio is 4 are left out of the join.
            if (tfd!!.isRadio != 4) {
                result += tfd.query
                if (idx != list.size - 1) result += ","
            }
        }

        // A comma follows every kept entry except the one at the last index, so a skipped last
        // entry leaves a trailing comma. For example, [a, b, isRadio-4] builds "a,b," and this
        // cuts it to "a,b".
        if (result.length > 0 && result.get(result.length - 1) == ',') result =
            result.substring(0, result.length - 1)

        return result
    }

    fun joinKeywordsByGroup(
        keywords: ArrayList<TotalSearchKtFilterData>,
        filterGroupList: ArrayList<TotalSearchKtFilterGroupData>
    ): String {
        // One bucket per group, so the output is ordered by group position and then by keyword
        // order.
        val grouped = ArrayList<MutableList<String?>?>()

        for (i in filterGroupList.indices) {
            grouped.add(ArrayList<String?>())
        }

        for (keyword in keywords) {
            var groupName = ""
            var groupIndex = -1

            for (k in filterGroupList.indices) {
                val filterGroup = filterGroupList.get(k)
                // contains relies on the entries' equals, and each keyword goes into the first
                // group that holds it.
                if (filterGroup!!.filterList.contains(keyword)) {
                    groupName = filterGroup.group
                    groupIndex = k
                    break
                }
            }

            // Keywords in the "지역" group or in no group are left out. For example, groups [G0, G1]
            // with k1 in G1 and k2 in G0 give k2's query, then k1's.
            if (groupName != "지역" && groupIndex != -1) grouped.get(groupIndex)!!.add(keyword!!.query)
        }

        val result = StringBuilder()
        for (group in grouped) {
            for (query in group!!) {
                if (result.length > 0) result.append(",")
                result.append(query)
            }
        }

        return result.toString()
    }

    fun stripAddressPrefix(pSelectedAddressData: SelectedDistrictData): String {
        // With pos3 set, everything before the first space is dropped, so "A B C" becomes "B C".
        // With only pos2 set, just the text after the last space is kept, giving "C". A name
        // without a space is returned whole.
        if (pSelectedAddressData.pos3 != 0) {
            val idx = pSelectedAddressData.name.indexOf(" ")
            if (idx == -1) {
                return pSelectedAddressData.name
            }
            return pSelectedAddressData.name.substring(idx).trim()
        } else if (pSelectedAddressData.pos2 != 0) {
            val lastIdx = pSelectedAddressData.name.lastIndexOf(" ")
            if (lastIdx == -1) {
                return pSelectedAddressData.name
            }
            return pSelectedAddressData.name.substring(lastIdx).trim()
        } else {
            return pSelectedAddressData.name
        }
    }

    /**
     * The view's width and height are added to its on-screen top-left corner.
     */
    fun getScreenBounds(view: View): Rect {
        val bounds = Rect()
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        bounds.left = loc[0]
        bounds.top = loc[1]
        bounds.right = loc[0] + view.width
        bounds.bottom = loc[1] + view.height
        return bounds
    }

    /**
     * Position 0 yields an empty label.
     */
    fun getOrderLabel(selectedOrder: BaseData, position: Int): String {
        return if (position == 0) "" else selectedOrder.query
    }

    fun distanceMetersToLabel(meters: Int): String {
        when (meters) {
            100 -> return "100m"
            300 -> return "300m"
            500 -> return "500m"
            1000 -> return "1km"
            2000 -> return "2km"
            3000 -> return "3km"
            5000 -> return "5km"
            10000 -> return "10km"
            15000 -> return "15km"
            else -> return "전국"
        }
    }

    fun measureTextWidth(text: String, textSize: Float, font: Typeface): Float {
        // Builds a new Paint on each call; the width follows the given size and typeface.
        val testPaint = Paint()
        testPaint.isAntiAlias = true
        testPaint.strokeWidth = 5.0f
        testPaint.strokeCap = Paint.Cap.ROUND

        testPaint.textSize = textSize
        testPaint.typeface = font
        return testPaint.measureText(text)
    }

    fun truncateToFirstWord(pSelectedAddressData: SelectedDistrictData): SelectedDistrictData {
        val idx = pSelectedAddressData.name.indexOf(" ")
        if (idx == -1) {
            // Without a space there is no first word to keep, so only an empty name is passed.
            return SelectedDistrictData("")
        }
        // Keeps pos1 to pos3 and passes "" and false for the last two arguments.
        return SelectedDistrictData(
            pSelectedAddressData.name.substring(0, idx).trim(),
            pSelectedAddressData.pos1, pSelectedAddressData.pos2, pSelectedAddressData.pos3, "", false
        )
    }

    fun toJsonArrayString(pVRids: ArrayList<String>): String {
        // An empty list gives "" rather than "[]". Otherwise each id becomes a JSON string, so [a,
        // b] gives ["a","b"].
        if (pVRids.isEmpty()) return ""

        val jsonArray = JSONArray()
        for (id in pVRids) {
            jsonArray.put(id)
        }
        return jsonArray.toString()
    }

    fun hideKeyboard(context: Context, searchView: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0)
    }

    /**
     * The exact complement of isBeyondSlop: a move of exactly 100 px on an axis still counts as
     * within.
     */
    fun isWithinSlop(startX: Float, startY: Float, endX: Float, endY: Float): Boolean {
        val dx = abs((startX - endX).toDouble()).toFloat()
        val dy = abs((startY - endY).toDouble()).toFloat()
        return dx <= TOUCH_SLOP && dy <= TOUCH_SLOP
    }

    fun isBeyondSlop(startX: Float, startY: Float, endX: Float, endY: Float): Boolean {
        val dx = abs((startX - endX).toDouble()).toFloat()
        val dy = abs((startY - endY).toDouble()).toFloat()
        return dx > TOUCH_SLOP || dy > TOUCH_SLOP
    }

    fun showKeyboard(context: Context, searchView: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT)
    }
}
