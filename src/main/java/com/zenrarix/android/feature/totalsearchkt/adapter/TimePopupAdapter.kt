/*
 * Lists 24 hour labels for choosing an hour and hands each tap to onClickListener. The init block
 * turns the labels into a parallel timeValues list of "HH:00" strings, so both lists share
 * indices. Each bound row stores, in its view tags, a TotalSearchKtFilterData built from the value
 * and label, plus a fixed group string, for the click listener to read.
 */
package com.zenrarix.android.feature.totalsearchkt.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TotalSearchPopupBinding
import app.search.TotalSearchKtFilterData
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil

class TimePopupAdapter(
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<TimePopupAdapter.TimeViewHolder>() {
    val textSize = 14f
    var timeLabels: ArrayList<String> = arrayListOf(
        "자정", "오전 1시", "오전 2시", "오전 3시",
        "오전 4시", "오전 5시", "오전 6시",
        "오전 7시", "오전 8시", "오전 9시",
        "오전 10시", "오전 11시", "정오",
        "오후 1시", "오후 2시", "오후 3시",
        "오후 4시", "오후 5시", "오후 6시",
        "오후 7시", "오후 8시", "오후 9시",
        "오후 10시", "오후 11시"
    )
    var timeValues: ArrayList<String>
    var selectedPosition = -1
    var verticalPadding = ConvertUtil.DpToPixel(mContext, 6)

    init {
        // 12시간 형식의 시간 문자열을 24시간 형식으로 변환
        timeValues = timeLabels.map { time ->
            when {
                time == "자정" -> "00:00"
                time == "정오" -> "12:00"
                time.contains("오전") -> {
                    // return@map makes only this element "Invalid"; it does not leave the init
                    // block.
                    val hour = time.filter { it.isDigit() }.toIntOrNull() ?: return@map "Invalid"
                    String.format("%02d:00", if (hour == 12) 0 else hour)
                }
                time.contains("오후") -> {
                    val hour = time.filter { it.isDigit() }.toIntOrNull() ?: return@map "Invalid"
                    String.format("%02d:00", if (hour == 12) 12 else hour + 12)
                }
                else -> "Invalid"
            }
        }.toCollection(ArrayList())
    }

    /**
     * timeValues comes from mapping timeLabels, so it has the same 24 entries.
     */
    override fun getItemCount() = timeLabels.size

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        holder.bindData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val b = TotalSearchPopupBinding.inflate(inflater, parent, false)
        return TimeViewHolder(b)
    }

    /**
     * TimeViewHolder for recyclerview
     * @param binding backing view for data binding
     */
    inner class TimeViewHolder(val binding: TotalSearchPopupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Every row looks the same, so full width, vertical-only padding and a 14dp text size
            // converted to pixels are set once per holder rather than on each bind.
            binding.llTotalSearchPopup.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.llTotalSearchPopupKeyword.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            binding.tvTotalSearchPopupKeyword.setPadding(0, verticalPadding, 0, verticalPadding)
            binding.tvTotalSearchPopupKeyword.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtil.DpToPixel(mContext, 14).toFloat())

            // The icon is always hidden for hour rows.
            binding.ivTotalSearchPopupKeyword.visibility = View.GONE
            binding.llTotalSearchPopupKeyword.setOnClickListener { view: View ->
                handleItemClick(view)
            }
        }

        /**
         * Passes the view through unchanged; the listener reads the hour from the view's tags.
         */
        private fun handleItemClick(view: View) {
            onClickListener.onClick(view)
        }

        fun bindData() = with(binding) {
            val pos: Int = bindingAdapterPosition

            val displayText = timeLabels[pos]
            val queryText = timeValues[pos]

            tvTotalSearchPopupKeyword.text = displayText
            // A new object is built on each bind. query holds the 24-hour value and display holds
            // the label: row 13 stores "13:00" with "오후 1시".
            llTotalSearchPopupKeyword.setTag(R.id.keyword, TotalSearchKtFilterData(queryText, displayText, 7))
            // Every hour row carries the same group string in this tag.
            llTotalSearchPopupKeyword.setTag(R.id.view_pager, "영업시간을 지정할까요?")
        }

    }
}
