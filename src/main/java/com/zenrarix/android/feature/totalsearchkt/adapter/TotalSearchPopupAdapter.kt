/*
 * Shows a search filter popup as a RecyclerView with one row per filter group. Each row hosts a
 * nested flex-wrapping list backed by its own FilterAdapter, kept in innerAdapters at the same
 * index as the group. A group whose name contains "영업시간" is the time row: it also holds a weekday
 * picker and an hour list, shown only while isExpanded is true, and one TimePopupAdapter is shared
 * by every row's hour list. Callers change filterGroupList, the query strings or the time
 * selection and then call updateGroups, addKeyword, removeKeywordAt or the time methods, which
 * rebuild or update the inner adapters before notifying RecyclerView.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.TotalSearchBinding
import app.search.TotalSearchKtFilterData
import app.search.TotalSearchKtFilterGroupData

import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import java.util.ArrayList
import java.util.Calendar

/**
 * filterGroupList and selectedFilterList are held by reference, so the caller's own list changes
 * when a time group is inserted. selectedFilterList is handed to every inner adapter that
 * rebuildItems creates.
 */
class TotalSearchPopupAdapter(
    var filterGroupList: ArrayList<TotalSearchKtFilterGroupData>,
    var selectedFilterList: ArrayList<TotalSearchKtFilterData>,
    var selectionLimit: Int = 0,
    var queryKeyword: String = "", var queryRegion: String = "",
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<TotalSearchPopupAdapter.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_TIME = 1
    }

    /**
     * Decides whether the time row shows its day and hour panel in bindData. applyTimeSelection,
     * resetTimeSelection and collapseTime set it back to false.
     */
    var isExpanded: Boolean = false

    /**
     * Holds one slot per group index, and bindData reads slot i for row i. Until rebuildItems
     * runs, the slots hold only nulls.
     */
    private val innerAdapters = ArrayList<FilterAdapter?>()

    /**
     * Fills one null per initial group so that innerAdapters[position] in bindData stays in range
     * before the first rebuild; such rows get a null inner adapter.
     */
    init {
        for (i in filterGroupList.indices) {
            innerAdapters.add(null)
        }
    }
    /**
     * Label of the chosen day and hour, or empty when nothing is chosen. It is passed to the time
     * group's inner adapter and to the chip built by insertTimeGroup.
     */
    var selectedTimeText: String = ""
    private var highlightColor: Int = ContextCompat.getColor(mContext, R.color.blue_text)
    /**
     * Divider above a time row is 3dp tall; every other divider is 1dp.
     */
    private var timeItemHeight: Int = ConvertUtil.DpToPixel(mContext, 3)
    private var defaultItemHeight: Int = ConvertUtil.DpToPixel(mContext, 1)
    /**
     * Read once, when the adapter is constructed. So "today" in setupDayLabels and the hour used
     * for scrolling both reflect that moment, not the moment a row is bound.
     */
    val calendar: Calendar = Calendar.getInstance()
    var dayOfWeek: Int = calendar.get(Calendar.DAY_OF_WEEK)
    var selectedDay: String = ""
    var selectedBackground: Int = R.drawable.item_background_circle
    var unselectedBackground: Int = R.drawable.circle_time_item_background_circle
    val selectedColor = ContextCompat.getColor(mContext, R.color.blue_text)
    val unselectedColor = ContextCompat.getColor(mContext, R.color.black)
    var selectedTypeface: Typeface = TextUtils2.getMediumTypeface()

    var unselectedTypeface: Typeface = TextUtils2.getRegularTypeface()
    /**
     * A single instance that the init block of every ViewHolder assigns to its hour list.
     */
    private var hourAdapter: TimePopupAdapter? = null

    init {
        hourAdapter = TimePopupAdapter(mContext, onClickListener)
    }

    /**
     * A row is the time type when its group name contains "영업시간", as in the group built by
     * insertTimeGroup.
     */
    override fun getItemViewType(position: Int): Int {
        val isTime = filterGroupList[position].group.contains("영업시간")
        return if (isTime) VIEW_TYPE_TIME else VIEW_TYPE_ITEM
    }

    /**
     * The steps run in a fixed order. The label is set first, because insertTimeGroup copies it
     * into the chip query. The time group is inserted next, so that rebuildItems creates an
     * adapter for it and passes it the label. For example, "월요일" with "10:00" gives "월요일 10:00
     * 영업". If either part is empty, the label is empty.
     */
    fun updateGroups(
        newGroupList: ArrayList<TotalSearchKtFilterGroupData>,
        pSelectedDay: String,
        pSelectedHour: String
    ) {
        // insertTimeGroup below mutates this same list object, so the caller's list also gains the
        // time group.
        filterGroupList = newGroupList

        // 요일과 시간이 모두 지정된 경우에만 영업시간 라벨을 만든다
        selectedTimeText =
            if (pSelectedDay.isNotEmpty() && pSelectedHour.isNotEmpty())
                "$pSelectedDay $pSelectedHour 영업"
            else
                ""

        // '이용자층' 그룹 앞에 영업시간 그룹을 붙인다
        insertTimeGroup()

        // 인너 어댑터/뷰 갱신은 한 번만
        rebuildItems()
        notifyDataSetChanged()
    }

    /**
     * Replaces every inner adapter, so any state held in the old ones is dropped. Each new adapter
     * receives the whole group list and its own index. The shared selection list is passed as
     * well.
     */
    private fun rebuildItems(){
        innerAdapters.clear()

        filterGroupList.forEachIndexed{ position, group ->
            val adapter = FilterAdapter(filterGroupList, selectedFilterList, position, mContext, onClickListener)

            // Only time groups receive the current selectedTimeText. With an empty string, no time
            // is passed on as chosen.
            if(group.group.contains("영업시간")){ adapter.selectTime(selectedTimeText) }

            innerAdapters.add(adapter)
        }
    }

    /**
     * viewType is not read here: every row inflates the same layout, and bindData shows or hides
     * the time panel.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = TotalSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData()
    }

    override fun getItemCount(): Int {
        return filterGroupList.size
    }

    inner class ViewHolder constructor(val binding: TotalSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Monday to Sunday use indexes 0 to 6 in updateDaySelection. The listener receives the
         * day's TextView, which carries the day tags set in init, rather than v.
         */
        private fun onMondayClick(v: View?) {
            updateDaySelection(0)
            onClickListener.onClick(binding.includeTotalSearch.monText)
        }

        private fun onTuesdayClick(v: View?) {
            updateDaySelection(1)
            onClickListener.onClick(binding.includeTotalSearch.tueText)
        }

        private fun onWednesdayClick(v: View?) {
            updateDaySelection(2)
            onClickListener.onClick(binding.includeTotalSearch.wedText)
        }

        private fun onThursdayClick(v: View?) {
            updateDaySelection(3)
            onClickListener.onClick(binding.includeTotalSearch.thuText)
        }

        private fun onFridayClick(v: View?) {
            updateDaySelection(4)
            onClickListener.onClick(binding.includeTotalSearch.friText)
        }

        private fun onSaturdayClick(v: View?) {
            updateDaySelection(5)
            onClickListener.onClick(binding.includeTotalSearch.satText)
        }

        private fun onSundayClick(v: View?) {
            updateDaySelection(6)
            onClickListener.onClick(binding.includeTotalSearch.sunText)
        }

        /**
         * Runs once per created holder. The flex layout manager lets the filter chips wrap onto
         * new lines.
         */
        init {
            binding.totalSearchList.apply {
                layoutManager = FlexboxLayoutManager(mContext).apply {
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                    alignItems = AlignItems.FLEX_START
                }
                itemAnimator = null // 애니메이션 제거
            }


            with(binding.includeTotalSearch){

                popupHourList.apply {
                    layoutManager = WrapContentLinearLayoutManager(
                        mContext,
                        RecyclerView.VERTICAL,
                        false
                    )
                    adapter = hourAdapter
                    // 터치가 시작되면 부모가 스크롤을 가로채지 않도록 요청
                    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                            if (e.action == MotionEvent.ACTION_DOWN) {
                                rv.parent.requestDisallowInterceptTouchEvent(true)
                            }
                            return false
                        }

                        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                    })
                    isNestedScrollingEnabled = false
                    overScrollMode = View.OVER_SCROLL_NEVER
                    setHasFixedSize(true)
                }

                // Styles the days and scrolls the hours once at creation, before any time row is
                // bound.
                setupDayLabels()

                monText.setOnClickListener { onMondayClick(it) }
                tueText.setOnClickListener { onTuesdayClick(it) }
                wedText.setOnClickListener { onWednesdayClick(it) }
                thuText.setOnClickListener { onThursdayClick(it) }
                friText.setOnClickListener { onFridayClick(it) }
                satText.setOnClickListener { onSaturdayClick(it) }
                sunText.setOnClickListener { onSundayClick(it) }

                // Each day view carries an English key and a Korean label under two tag ids. Code
                // that receives the view through onClickListener can read both.
                monText.setTag(R.id.day_of_week_key, "mon")
                monText.setTag(R.id.day_of_week_text_key, "월요일")
                tueText.setTag(R.id.day_of_week_key, "tue")
                tueText.setTag(R.id.day_of_week_text_key, "화요일")
                wedText.setTag(R.id.day_of_week_key, "wed")
                wedText.setTag(R.id.day_of_week_text_key, "수요일")
                thuText.setTag(R.id.day_of_week_key, "thu")
                thuText.setTag(R.id.day_of_week_text_key, "목요일")
                friText.setTag(R.id.day_of_week_key, "fri")
                friText.setTag(R.id.day_of_week_text_key, "금요일")
                satText.setTag(R.id.day_of_week_key, "sat")
                satText.setTag(R.id.day_of_week_text_key, "토요일")
                sunText.setTag(R.id.day_of_week_key, "sun")
                sunText.setTag(R.id.day_of_week_text_key, "일요일")
            }
        }

        /**
         * Both ends are clamped to the text length, so a query longer than the title cannot push
         * the span past the end. For example, a 6-character title with an end of 9 is highlighted
         * from 0 to 6. The start is not clamped below zero.
         */
        private fun highlightSpan(base: String, startIndex: Int, endIndex: Int): SpannableStringBuilder {

            val spannable = SpannableStringBuilder(base)

            val safeStart = startIndex.coerceAtMost(base.length)
            val safeEnd = endIndex.coerceAtMost(base.length)
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                safeStart,
                safeEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

        /**
         * Uses a Monday-first index, unlike the Sunday-first order in setupDayLabels. Unlike that
         * method, it also switches the typeface and leaves the "(오늘)" suffix in place.
         */
        private fun updateDaySelection(selectedIndex: Int){
            with(binding.includeTotalSearch) {

                styleDayView(monText, selectedIndex == 0)
                styleDayView(tueText, selectedIndex == 1)
                styleDayView(wedText, selectedIndex == 2)
                styleDayView(thuText, selectedIndex == 3)
                styleDayView(friText, selectedIndex == 4)
                styleDayView(satText, selectedIndex == 5)
                styleDayView(sunText, selectedIndex == 6)
            }
        }

        /**
         * Marks today and resets every other day to the unselected look. This undoes a day picked
         * through updateDaySelection whenever it runs again from bindData.
         */
        private fun setupDayLabels() {
            with(binding.includeTotalSearch) {
                val labels =
                    listOf("일요일", "월요일", "화요일", "수요일", "목요일", "금요일", "토요일")

                // Maps Calendar constants to a Sunday-first index that matches labels and
                // dayTextViews. For example, WEDNESDAY gives 3, so wedText shows "수요일 (오늘)" and
                // selectedDay becomes "수요일".
                val todayIndex = when (dayOfWeek) {
                    Calendar.SUNDAY -> 0
                    Calendar.MONDAY -> 1
                    Calendar.TUESDAY -> 2
                    Calendar.WEDNESDAY -> 3
                    Calendar.THURSDAY -> 4
                    Calendar.FRIDAY -> 5
                    Calendar.SATURDAY -> 6
                    else -> -1
                }

                val dayTextViews: List<TextView> = listOf(
                    sunText,   // 0 = 일요일
                    monText,   // 1 = 월요일
                    tueText,   // 2 = 화요일
                    wedText,   // 3 = 수요일
                    thuText,   // 4 = 목요일
                    friText,   // 5 = 금요일
                    satText    // 6 = 토요일
                )


                labels.forEachIndexed { idx, name ->
                    val v: TextView = dayTextViews[idx]
                    if (idx == todayIndex) {
                        v.setBackgroundResource(selectedBackground)
                        v.setTextColor(selectedColor)
                        v.text = "$name (오늘)"
                        selectedDay = name
                    }
                    else {
                        v.setBackgroundResource(unselectedBackground)
                        v.setTextColor(unselectedColor)
                        v.text = name
                    }
                }

                val currentHour = calendar.get(Calendar.HOUR_OF_DAY) // 0~23
                val itemCount = hourAdapter?.timeLabels?.size ?: 0
                // Puts the current hour about three rows down the list. For example, at 14 o'clock
                // with 24 labels the list scrolls to position 11; hours 0 to 2 scroll to 0. No
                // scrolling happens when the hour adapter has no more labels than the current
                // hour.
                if (itemCount > currentHour) {
                    val scrollToPosition = if (currentHour > 2) currentHour - 3 else 0
                    popupHourList.smoothScrollToPosition(scrollToPosition)
                }
            }
        }

        private fun styleDayView(view: TextView, selected: Boolean) {
            view.setBackgroundResource(if (selected) selectedBackground else unselectedBackground)
            view.setTextColor(if (selected) selectedColor else unselectedColor)
            view.typeface = if (selected) selectedTypeface else unselectedTypeface
        }

        /**
         * Reads bindingAdapterPosition instead of taking the position from onBindViewHolder.
         */
        fun bindData() {
            val position = bindingAdapterPosition
            val textStr = filterGroupList[position].group

            // 디바이더 높이 기본값 (영업시간 아이템 다음 셀 체크)
            binding.totalSearchDivider.layoutParams.height = defaultItemHeight
            // The row just above a time row gets the taller divider and records the time row's
            // index in the shared hour adapter. With a time group at index 3, binding row 2 sets a
            // height of 3dp and selectedPosition 3.
            val nextIdx = position + 1
            if (nextIdx < filterGroupList.size && filterGroupList[nextIdx].group.contains("영업시간")) {
                binding.totalSearchDivider.layoutParams.height = timeItemHeight
                hourAdapter?.selectedPosition = nextIdx
            }

            // 마지막 아이템만 디바이더 숨김
            binding.totalSearchDivider.visibility =
                if (position == itemCount - 1) View.GONE else View.VISIBLE

            // 인너 어댑터 할당
            binding.totalSearchList.adapter = innerAdapters[position]

            // The contains checks run in order before the exact names. A title holding both "키워드"
            // and "지역" therefore gets the keyword icon. Any title that matches nothing gets an
            // empty string.
            val emoji = when {
                textStr.contains("키워드") -> "💭"
                textStr.contains("음식") -> "🏷️"
                textStr.contains("지역") -> "📍"
                textStr.contains("영업시간") -> "🕑"
                else -> when (textStr) {
                    "방문목적" -> "🎯"
                    "이용자층" -> "🧑‍🤝‍🧑"
                    "인증맛집" -> "🏅"
                    "카테고리" -> "🍽️"
                    "분위기" -> "🎶"
                    "편의기능" -> "🛠️"
                    else -> ""
                }
            }

            // Keyword rows highlight as many leading characters as the first comma-separated
            // keyword. For "pasta,pizza" that is 0 to 5. Food and region rows use the length of
            // queryRegion, and time rows always use the first 4 characters. The fixed groups show
            // a question instead of their name, with a fixed range highlighted.
            val spannableString = when {
                textStr.contains("키워드") ->
                    highlightSpan(textStr, 0, queryKeyword.split(",")[0].length)

                textStr.contains("음식") ->
                    highlightSpan(textStr, 0, queryRegion.length)

                textStr.contains("지역") ->
                    highlightSpan(textStr, 0, queryRegion.length)

                textStr.contains("영업시간") ->
                    highlightSpan(textStr, 0, 4)

                else -> when (textStr) {
                    "분위기" -> highlightSpan("원하는 분위기가 있으신가요?", 4, 7)
                    "방문목적" -> highlightSpan("방문목적이 정해져있나요?", 0, 4)
                    "이용자층" -> highlightSpan("주로 방문하는 연령대와 성별을 정해볼까요?", 8, 15)
                    "인증맛집" -> highlightSpan("인증맛집을 찾으시나요?", 0, 4)
                    "카테고리" -> highlightSpan("어떤 음식을 먹을지 정해볼까요?", 0, 5)
                    "편의기능" -> highlightSpan("필요한 편의기능이 있나요?", 4, 8)
                    else -> SpannableStringBuilder(textStr)
                }
            }

            binding.totalSearchPopup.text = emoji

            binding.totalSearchTitle.text = spannableString

            // 펼침/접힘 visibility
            if(textStr.contains("영업시간") && this@TotalSearchPopupAdapter.isExpanded)
            {
                setupDayLabels()

                binding.includeTotalSearch.totalSearchPopupTime.visibility = View.VISIBLE

            } else {
                binding.includeTotalSearch.totalSearchPopupTime.visibility = View.GONE
            }
        }
    }

    fun refresh() {
        notifyDataSetChanged()
    }


    /**
     * filterGroupList must already hold the new group at position, since inner adapters are
     * rebuilt from it before the insert is announced. Every row gets a new inner adapter, so all
     * rows are rebound.
     */
    fun addKeyword(pQueryKeyword: String, position: Int) {
        // The keyword is stored before the rows are rebound, so the keyword title highlight uses
        // the new length.
        queryKeyword = pQueryKeyword
        rebuildItems()
        notifyItemInserted(position)
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Both the food and region rows size their highlight from queryRegion, so every row is
     * rebound.
     */
    fun updateQueryRegion(pQueryRegion: String) {
        queryRegion = pQueryRegion
        notifyDataSetChanged()
    }

    /**
     * Clears the whole keyword. The caller must already have removed the group at pPosition from
     * filterGroupList. Every row gets a new inner adapter, so all rows are rebound.
     */
    fun removeKeywordAt(pPosition: Int) {
        queryKeyword = ""
        rebuildItems()
        notifyItemRemoved(pPosition)
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Pushes the current selection and expansion state into that row's inner adapter, then rebinds
     * the row. If adapters have not been built for that index, only the rebind happens.
     */
    fun refreshItem(pPosition: Int) {
        if (innerAdapters.size > pPosition) {
            innerAdapters[pPosition]?.updateData(selectedFilterList, isExpanded)
        }
        notifyItemChanged(pPosition)
    }


    /**
     * A label is built when either part is non-empty, and an empty part leaves its slot blank. For
     * example, "화요일" with an empty hour gives "화요일  영업". No notify call is made here, so the panel
     * stays visible until that row is bound again.
     */
    fun applyTimeSelection(pSelectedDay: String, pSelectedHour: String, pPosition: Int?) {
        // 선택된 요일 + 시간 문자열 합치기
        selectedTimeText = if (pSelectedDay!="" || pSelectedHour!="") {
            "$pSelectedDay $pSelectedHour 영업"
        } else {
            ""
        }

        isExpanded = false

        // 영업시간 그룹 어댑터에 선택된 시간 전달
        pPosition?.let { position ->
            if (innerAdapters.size > position) {
                innerAdapters[position]?.selectTime(selectedTimeText)
            }
        }
    }

    /**
     * Finds the first group whose name contains "영업시간" and clears its chosen time. Nothing happens
     * if that group has no built adapter.
     */
    fun resetTimeSelection() {
        selectedTimeText = ""
        isExpanded = false
        filterGroupList.indexOfFirst { it.group.contains("영업시간") }.let { idx ->
            if (idx != -1 && innerAdapters.size > idx) {
                innerAdapters[idx]?.selectTime(selectedTimeText)
            }
        }
    }

    /** '이용자층' 그룹 앞에 영업시간 그룹 삽입 */
    private fun insertTimeGroup() {
        // The group is placed only before a group named exactly "이용자층". If no group has that name,
        // nothing is inserted.
        val anchorIndex = filterGroupList.indexOfFirst { it.group == "이용자층" }
        if (anchorIndex == -1) return

        // 바로 앞에 이미 영업시간 그룹이 있으면 삽입하지 않음
        if (anchorIndex > 0 && filterGroupList[anchorIndex - 1].group.contains("영업시간")) return

        val insertIndex = if (anchorIndex != -1) anchorIndex else 0

        // 선택된 시간 텍스트(있으면 칩에 표시)
        val timeChipText = if (selectedTimeText.isNotEmpty())
            selectedTimeText
        else
            "시간 지정"

        // 칩 데이터
        val timeOptions = arrayListOf(
            TotalSearchKtFilterData(display = "지금 영업중", query = "지금 영업중", isRadio = 6),
            TotalSearchKtFilterData(display = "24시 영업", query = "24시 영업", isRadio = 6),
            TotalSearchKtFilterData(display = "시간 지정", query = timeChipText, isRadio = 6),
        )

        // The title contains "영업시간", so getItemViewType, bindData and the index lookups all treat
        // this group as the time row.
        val group = TotalSearchKtFilterGroupData(
            group = "영업시간을 지정할까요?",
            filterList = timeOptions
        )

        // Inserting shifts the anchor and every later group down by one. That is why rebuildItems
        // must run afterwards for the inner adapters to line up again.
        filterGroupList.add(insertIndex, group)
    }

    /** 시간 그룹 펼친 상태면 접기 (영업시간 셀 갱신) */
    fun collapseTime() {
        // Leaves the flag untouched and skips work when the row is already collapsed. Otherwise it
        // clears hasTime on the time row's inner adapter and rebinds only that row.
        if (!isExpanded) return                 // 접혀있으면 그대로 스킵
        isExpanded = false
        val idx = filterGroupList.indexOfFirst { it.group.contains("영업시간") }
        if (idx != -1 && innerAdapters.size > idx) {
            innerAdapters[idx]?.hasTime = false
            this.notifyItemChanged(idx)
        }
    }
}
