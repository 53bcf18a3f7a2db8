/*
 * Renders the filters of one group, picked from filterGroupList by selectedGroupIndex, as tappable
 * chips. Each chip's look depends on whether its filter is in selectedFilterList. Binding has
 * three branches: the "음식 랭킹보기" header-style row, the "시간 지정" time row, and ordinary chips. The
 * time row's arrow rotation and style follow hasTime and selectedTime. Each bound chip stores its
 * filter and group in view tags; the click handler reads them back, restyles the chip and passes
 * the view to onClickListener. updateData and selectTime only change state, and rows show it on
 * their next bind.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.TotalSearchPopupBinding
import app.search.TotalSearchKtFilterData
import app.search.TotalSearchKtFilterGroupData
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2

class FilterAdapter(
    val filterGroupList: ArrayList<TotalSearchKtFilterGroupData>,
    var selectedFilterList: ArrayList<TotalSearchKtFilterData>,
    var selectedGroupIndex: Int = 0,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) :
    RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    var normalTypeface: Typeface = TextUtils2.getMediumTypeface()
    var selectedTypeface: Typeface = TextUtils2.getRegularTypeface()

    /**
     * Set by updateData and cleared by selectTime. While it is true, the time row shows its arrow
     * at 270 degrees.
     */
    var hasTime: Boolean = false

    val unselectedTextColor = ContextCompat.getColor(mContext, R.color.color_gray43)
    val selectedTextColor = ContextCompat.getColor(mContext, R.color.color_result_tags)
    val headerTextColor = ContextCompat.getColor(mContext, R.color.color_229)
    var unselectedBackground = R.drawable.bg_selected_4911
    var selectedBackground = R.drawable.bg_unselected_4911
    var headerBackground = R.drawable.bg_popup_title

    var leftPadding = ConvertUtil.DpToPixel(mContext, 11)
    var verticalPadding = ConvertUtil.DpToPixel(mContext, 7)
    var rightPadding = ConvertUtil.DpToPixel(mContext, 2)

    var rowRightPadding = ConvertUtil.DpToPixel(mContext, 6)

    /**
     * An empty string means no hour has been chosen. A non-empty value replaces the time row's
     * query on its next bind.
     */
    var selectedTime: String = ""

    override fun getItemCount(): Int {
        // Counts only the selected group's filters. selectedGroupIndex must be a valid index into
        // filterGroupList, or this throws.
        return filterGroupList[selectedGroupIndex].filterList.size
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bindData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val b = TotalSearchPopupBinding.inflate(inflater, parent, false)
        return FilterViewHolder(b)
    }

    /**
     * Keeps the passed list itself rather than a copy. pIsTimeClick defaults to false, so a plain
     * update also clears hasTime.
     */
    fun updateData(pData: ArrayList<TotalSearchKtFilterData>, pIsTimeClick: Boolean = false) {
        hasTime = pIsTimeClick
        selectedFilterList = pData
    }

    fun selectTime(pSelectedTime: String) {
        hasTime = false
        selectedTime = pSelectedTime
    }

    /**
     * FilterViewHolder for recyclerview
     * @param binding backing view for data binding
     */
    inner class FilterViewHolder(val binding: TotalSearchPopupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.llTotalSearchPopupKeyword.setOnClickListener { view: View ->
                binding.handleItemClick(this@FilterAdapter, view)
            }
        }

        /**
         * @receiver backing view for data binding
         * @param adapter adapter instance for fields.
         * @param view clicked item view carrying the filter data tag.
         */
        private fun TotalSearchPopupBinding.handleItemClick(adapter: FilterAdapter, view: View) {
            // The tag is set in bindData. If it is missing, the click is ignored entirely,
            // including the listener call.
            val data = view.getTag(R.id.keyword) as TotalSearchKtFilterData?

            if (data != null) {
                // The "음식 펼쳐보기" entry keeps its look. Any other tapped chip is restyled from its
                // membership in selectedFilterList as it stands before onClickListener runs.
                if (data.query != "음식 펼쳐보기") {
                    val textView = tvTotalSearchPopupKeyword
                    if (adapter.selectedFilterList.contains(data)) {
                        llTotalSearchPopupKeyword.setBackgroundResource(adapter.selectedBackground)
                        textView.setTextColor(adapter.selectedTextColor)
                        textView.setTypeface(adapter.selectedTypeface)
                    } else {
                        llTotalSearchPopupKeyword.setBackgroundResource(adapter.unselectedBackground)
                        textView.setTextColor(adapter.unselectedTextColor)
                        textView.setTypeface(adapter.normalTypeface)
                    }
                }
                // Runs for every tagged chip, after any restyling above.
                adapter.onClickListener.onClick(view)
            }
        }

        fun bindData() = with(binding) {
            val pos: Int = bindingAdapterPosition
            // The group is read at bind time, so changing selectedGroupIndex affects only rows
            // bound afterwards.
            val filterGrp = filterGroupList[selectedGroupIndex]
            val item = filterGrp.filterList[pos]
            val textView = this.tvTotalSearchPopupKeyword

            when {
                // Case-insensitive match on query. This row gets the header colour, header
                // background and an unrotated, visible icon.
                item.query.equals(
                    other = "음식 랭킹보기",
                    ignoreCase = true
                ) -> { //특수 케이스: 음식 랭킹보기 항목
                    textView.setTextColor(headerTextColor)
                    textView.typeface = selectedTypeface
                    textView.setPadding(
                        leftPadding,
                        verticalPadding,
                        rightPadding,
                        verticalPadding
                    )
                    llTotalSearchPopupKeyword.setPadding(
                        0,
                        0,
                        rowRightPadding,
                        0
                    )
                    llTotalSearchPopupKeyword.setBackgroundResource(headerBackground)

                    ivTotalSearchPopupKeyword.visibility = View.VISIBLE

                    ivTotalSearchPopupKeyword.rotation = 0f
                }

                // Matched on display rather than query, because this branch rewrites query with
                // the chosen time or "시간 지정".
                item.display == "시간 지정" -> {
                    when {
                        // hasTime wins over selectedTime. For example, updateData(list, true)
                        // after selectTime("09:00") shows the 270-degree arrow and leaves query as
                        // it was, until selectTime runs again.
                        hasTime -> {
                            ivTotalSearchPopupKeyword.rotation = 270f
                            llTotalSearchPopupKeyword.setBackgroundResource(unselectedBackground)
                            textView.setTextColor(unselectedTextColor)
                            textView.setTypeface(normalTypeface)
                        }

                        selectedTime.isNotEmpty() -> {
                            // Changes the shared filter object itself, so the chosen time becomes
                            // both this chip's text and the query carried in its tag.
                            item.query = selectedTime
                            ivTotalSearchPopupKeyword.rotation = 90f
                            llTotalSearchPopupKeyword.setBackgroundResource(unselectedBackground)
                            textView.setTextColor(unselectedTextColor)
                            textView.setTypeface(normalTypeface)
                        }

                        else -> {
                            // Puts back the default text after a chosen time is cleared, because
                            // query may still hold an earlier time.
                            item.query = "시간 지정"
                            ivTotalSearchPopupKeyword.rotation = 90f
                            llTotalSearchPopupKeyword.setBackgroundResource(selectedBackground)
                            textView.setTextColor(selectedTextColor)
                            textView.setTypeface(selectedTypeface)
                        }
                    }
                    textView.setPadding(
                        leftPadding,
                        verticalPadding,
                        rightPadding,
                        verticalPadding
                    )
                    llTotalSearchPopupKeyword.setPadding(
                        0,
                        0,
                        rowRightPadding,
                        0
                    )

                    ivTotalSearchPopupKeyword.visibility = View.VISIBLE
                }

                else -> {
                    // Ordinary chips use even horizontal padding and no row padding, which undoes
                    // padding a recycled holder may keep from the special branches.
                    textView.setPadding(
                        leftPadding,
                        verticalPadding,
                        leftPadding,
                        verticalPadding
                    )
                    llTotalSearchPopupKeyword.setPadding(
                        0,
                        0,
                        0,
                        0
                    )
                    llTotalSearchPopupKeyword.setBackgroundResource(selectedBackground)
                    // Hides the icon that a recycled holder may still show from the header or time
                    // branch.
                    ivTotalSearchPopupKeyword.visibility = View.GONE
                    when {
                        // Membership uses TotalSearchKtFilterData's equals, so an equal copy also
                        // counts as selected.
                        selectedFilterList.contains(item) -> {
                            llTotalSearchPopupKeyword.setBackgroundResource(unselectedBackground)
                            textView.setTextColor(unselectedTextColor)
                            textView.setTypeface(normalTypeface)
                        }

                        else -> {
                            llTotalSearchPopupKeyword.setBackgroundResource(selectedBackground)
                            textView.setTextColor(selectedTextColor)
                            textView.setTypeface(selectedTypeface)
                        }
                    }
                }
            }

            // Set after the branches so the time row shows any query rewritten above.
            textView.text = item.query
            // handleItemClick reads the filter back from R.id.keyword. R.id.view_pager carries the
            // group for whoever handles the click.
            llTotalSearchPopupKeyword.setTag(R.id.keyword, item)
            llTotalSearchPopupKeyword.setTag(R.id.view_pager, filterGrp.group)
        }
    }
}
