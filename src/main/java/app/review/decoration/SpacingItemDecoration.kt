package app.review.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 특정 타입의 아이템 아래에 빈 공간 삽입.
 */
class SpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only children whose view type is 3 get a bottom gap. Other children get nothing from
        // this decoration.
        val holder = parent.getChildViewHolder(view)

        // 뷰 타입 3인 아이템에만 하단 여백 적용
        if (holder.itemViewType == 3) {
            outRect.bottom = spacing
        }
    }
}
