/*
 * Binds one restaurant row of a search autocomplete list. The init block runs once per holder: it
 * sends clicks on the row container and on both text views to the same listener, and makes the
 * name and address lines scroll sideways. bind runs on each reuse. It sets the name with query
 * highlights, the road address (or the plain address when the road address is empty), the distance
 * and a shortened main menu. It then stores the data and position as tags on each clickable view,
 * so the shared listener can tell which row was tapped.
 */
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

class SearchResultViewHolder2(
    val binding: ItemRestAutoCompleteBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            restAutoCompleteLayout.setOnClickListener(onClickListener)
            // ScrollingMovementMethod together with horizontal scrolling lets a long name stay on
            // one line and be dragged sideways instead of wrapping.
            restName.movementMethod = ScrollingMovementMethod()
            restName.setHorizontallyScrolling(true)
            restName.setOnClickListener(onClickListener)
            address.movementMethod = ScrollingMovementMethod()
            address.setHorizontallyScrolling(true)
            address.setOnClickListener(onClickListener)
            // While the address is being dragged, the parent cannot take over the gesture, so a
            // sideways scroll on the address is not turned into a parent scroll.
            address.setOnTouchListener { view, motionEvent ->
                // 터치 중에는 부모가 이벤트를 가로채지 않도록 한다.
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                }
                // Intercepting is allowed again on both UP and CANCEL, so the parent is not left
                // locked if the gesture is aborted.
                if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
                // Returning false does not consume the event, so the TextView's own scrolling and
                // click handling still run.
                false
            }
        }
    }

    fun bind(pData: RestAutoCompleteData, pQuery: String) {
        // The position is read once here and saved as a tag, so the listener sees the position the
        // row had when it was last bound.
        val position = bindingAdapterPosition
        with(binding) {
            // 상호명
            val restNm = pData.getRestNm() + " " + pData.getBranch()
            // Matches are searched in the combined "name branch" string, so a query can highlight
            // text in the branch part as well.
            restName.text = TextUtils2.highlightText(restNm, TextUtils2.findQueryMatches(restNm, pQuery), mContext, TextUtils2.FontType.MEDIUM, R.color.dcBlue)
            // A recycled holder may keep the scroll offset of an earlier row, so each bind scrolls
            // the text back to its start.
            restName.scrollX = 0
            // 상세정보
            address.text = if (pData.getRoadAddr().length > 0) pData.getRoadAddr() else pData.getAddr()
            address.scrollX = 0

            // 거리
            distance.text = pData.getDistance()

            // 메인 메뉴
            var mainMenuText = pData.getMainFood()
            // Spaces are added before the cut to 9 characters, so they count toward the limit:
            // "Kimchi,Ramen" becomes "Kimchi, Ramen" (13 characters) and then "Kimchi, R".
            if (mainMenuText.contains(",")) {
                mainMenuText = mainMenuText.replace(",", ", ")
            }
            if (mainMenuText.length > 9) {
                mainMenuText = mainMenuText.substring(0, 9)
            }
            mainFood.text = mainMenuText

            // 클릭 시 사용할 태그 설정
            restAutoCompleteLayout.setTag(R.id.item_all_container, pData)
            // The three views that share onClickListener each get the same data and position under
            // the item_all_container and tag keys.
            restAutoCompleteLayout.setTag(R.id.tag, position)
            restName.setTag(R.id.item_all_container, pData)
            restName.setTag(R.id.tag, position)
            address.setTag(R.id.item_all_container, pData)
            address.setTag(R.id.tag, position)

        }
    }

}
