/*
 * Sets item offsets by view type: 2–5 get a top gap, 6–8 a bottom inset, and 9 a top inset with a
 * negative bottom overlapping the next row by spacing.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SectionSpacingDecoration(
    val spacing: Int,
    val topInset: Int,
    val bottomInset: Int,
    var includeTop: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val holder = parent.getChildViewHolder(view)

        // Other view types fall through, leaving all offsets zero.
        when (holder.itemViewType) {

            // 콘텐츠 섹션: 위쪽 간격 적용
            2,
            3,
            4,
            5 -> {
                val position = holder.bindingAdapterPosition

                // Position 1 gets no gap; position 2 gets one only when includeTop is false.
                outRect.top = when (position) {
                    1 -> 0
                    2 -> if (includeTop) 0 else spacing
                    else -> spacing
                }
            }

            // 하단 여백만 적용하는 섹션
            6,
            7,
            8 -> {
                outRect.bottom = bottomInset
            }

            // 위쪽 topInset, 아래쪽은 spacing만큼 겹치게 배치
            9 -> {
                outRect.top = topInset
                outRect.bottom = -spacing
            }
        }
    }
}
