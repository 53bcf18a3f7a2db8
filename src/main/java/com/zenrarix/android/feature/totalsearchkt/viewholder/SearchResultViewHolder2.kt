package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.ItemRestAutoCompleteBinding
import app.search.RestAutoCompleteData

/**
 * Each row shows a restaurant name and address that scroll sideways inside their text views, and
 * both views share onClickListener with the row.
 */
class SearchResultViewHolder2(
    val binding: ItemRestAutoCompleteBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            itemContainer.setOnClickListener(onClickListener)
            restNameText.movementMethod = ScrollingMovementMethod()
            restNameText.setHorizontallyScrolling(true)
            restNameText.setOnClickListener(onClickListener)
            addressText.movementMethod = ScrollingMovementMethod()
            addressText.setHorizontallyScrolling(true)
            addressText.setOnClickListener(onClickListener)
            addressText.setOnTouchListener { view, motionEvent ->
                // 터치 중에는 부모가 이벤트를 가로채지 않도록 한다.
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                }
                if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                    // Released on UP or CANCEL so the list can take vertical drags again.
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
                // Returning false leaves the event to the text view's own scrolling and click
                // handling.
                false
            }
        }
    }

    fun bind(pData: RestAutoCompleteData, pQuery: String) {
        // Read once, so every view below gets the same position tag.
        val position = bindingAdapterPosition
        with(binding) {
            // 상호명
            val restNm = pData.restNmText + " " + pData.branchText
            restNameText.text = TextUtils2.highlightText(restNm, TextUtils2.findQueryMatches(restNm, pQuery), mContext, TextUtils2.FontType.MEDIUM, R.color.dcBlue)
            // Holders are recycled, so any sideways scroll from a previous row is reset.
            restNameText.scrollX = 0
            // 상세정보
            addressText.text = if (pData.roadAddrText.length > 0) pData.roadAddrText else pData.addrText
            addressText.scrollX = 0

            // 거리
            distanceText.text = pData.distanceText

            // 메인 메뉴
            var mainMenuText = pData.mainFoodText
            if (mainMenuText.contains(",")) {
                mainMenuText = mainMenuText.replace(",", ", ")
            }
            // Spaces are added before the cut, so they count toward the 9 characters: "a,b,c,d,e"
            // becomes "a, b, c, ".
            if (mainMenuText.length > 9) {
                mainMenuText = mainMenuText.substring(0, 9)
            }
            menuText.text = mainMenuText

            // 클릭 시 사용할 태그 설정
            itemContainer.setTag(R.id.item_all_container, pData)
            itemContainer.setTag(R.id.tag, position)
            restNameText.setTag(R.id.item_all_container, pData)
            restNameText.setTag(R.id.tag, position)
            addressText.setTag(R.id.item_all_container, pData)
            addressText.setTag(R.id.tag, position)

        }
    }

}
