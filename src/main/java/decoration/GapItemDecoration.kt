package decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 간격 조절 및 커스텀 구분선 그리기 데코레이션입니다.
 * 주요 기능:
 * 1. 항목 간 여백(Gap) 및 하단 구분선 후보 영역 확보
 * 2. 첫 번째와 마지막 항목의 양 끝에 화면 전체를 채우는 조건부 구분선
 * 3. 사각형 너비만큼만 색 영역이 표시되고, 사각형 아래에서 끊기는 구분선
 * @param spacing 항목 사이의 수평 간격
 * @param leftInset 첫 번째 항목의 좌측 여백
 * @param bottomInset 모든 항목의 하단 여백 (구분선이 그려질 공간)
 * @param dividerColor 사각형 너비만큼만 표시될 구분선 색상
 * @param dividerHeight 하단 구분선의 두께
 * @param lineColor 양 끝 화면 전체 폭에 표시될 구분선 색상
 * @param screenWidth 양 끝 구분선이 최대로 확장될 화면 너비
 * @param position 구분선이 그려질 기준 항목의 인덱스
 */
class GapItemDecoration(
    val spacing: Int,
    val leftInset: Int,
    val bottomInset: Int,
    val dividerColor: Int,
    val dividerHeight: Int,
    val lineColor: Int,
    val screenWidth: Int,
    var position: Int
) : RecyclerView.ItemDecoration() {

    // 색상 설정을 위한 그레디언트(GradientDrawable) 객체
    val dividerDrawable = GradientDrawable().apply {
        setColor(dividerColor) // 사각형 너비의 선 색상
    }

    val lineDrawable = GradientDrawable().apply {
        setColor(lineColor) // 화면 너비의 선 색상
    }
    /**
     * 아이템의 여백을 설정합니다.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 현재 뷰(카드)의 RecyclerView 내 인덱스 확인
        val pos = parent.getChildAdapterPosition(view)

        // Edge cards get leftInset on their outer side and half of spacing inward. Two neighbours'
        // halves add up to spacing, e.g. spacing 16 gives 8 + 8. Every card reserves bottomInset
        // below it for the lines drawn in onDraw.
        when (pos) {
             // 첫 번째 카드: 왼쪽에 leftInset만큼의 여백
            0 -> {
                outRect.left = leftInset
                outRect.right = spacing / 2 // 우측 여백
                outRect.bottom = bottomInset
            }
            // 마지막 카드: 우측에 leftInset만큼의 여백
            parent.adapter?.itemCount?.minus(1) -> {
                outRect.left = spacing / 2
                outRect.right = leftInset // 마지막 항목 우측 여백
                outRect.bottom = bottomInset
            }
            // 중간 카드들: 좌우에 기본 spacing을 나누어 간격 유지
            else -> {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
                outRect.bottom = bottomInset
            }
        }
    }

    /**
     * 여백 이후의 영역에 구분선을 그립니다.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // onDraw runs before the children draw, so the lines sit under the cards and show only in
        // the bottomInset band. Without an adapter the last index is unknown, so nothing is drawn.
        val adapter = parent.adapter ?: return

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            // 기준 위치(position)의 카드
            if (pos == position) {
                val leftCard = child.left
                val top = child.bottom
                val rightCard = child.right
                val bottom = child.bottom + bottomInset

                // The bounds set next decide the drawn area. The size only sets the intrinsic
                // size.
                dividerDrawable.setSize(child.width, bottomInset) // 사각판 영역
                // 해당 카드 아래에 지정된 색상 영역 표시
                val dividerRect = Rect(leftCard, top, rightCard, bottom)
                dividerDrawable.bounds = dividerRect
                dividerDrawable.draw(canvas)

                // 첫 번째 카드인 경우: 카드 우측부터 시작 ~ screenWidth까지
                when (pos) {
                    // The selected first card gets a line from its right edge to screenWidth, not
                    // just across the gap.
                    0 -> {
                        // Lines start 2 * dividerHeight below the card and end at the band's
                        // bottom. For example, dividerHeight 2 and bottomInset 12 give a line from
                        // 4 to 12 px below. The line is drawn only when the card ends left of
                        // screenWidth, which keeps the width positive.
                        if (child.right < screenWidth) {
                            // 카드 위치와 screenWidth에 따라 low 영역 계산
                            val dividerRect = Rect(
                                child.right,
                                child.bottom + dividerHeight * 2,
                                screenWidth,
                                child.bottom + bottomInset
                            )

                            lineDrawable.setSize(dividerRect.width(), dividerHeight) // 일직선 영역
                            lineDrawable.bounds = dividerRect
                            lineDrawable.draw(canvas)
                        }
                    }
                    // 마지막 카드인 경우: 카드 우측부터 ~ screenWidth까지
                    adapter.itemCount - 1 -> {
                        // The selected last card also fills rightward to screenWidth. Its left gap
                        // gets no line.
                        if (child.right < screenWidth) {
                            // 카드 위치와 screenWidth에 따라 low 영역 계산
                            val dividerRect = Rect(
                                child.right,
                                child.bottom + dividerHeight * 2,
                                screenWidth,
                                child.bottom + bottomInset
                            )

                            lineDrawable.setSize(dividerRect.width(), dividerHeight) // 일직선 영역
                            lineDrawable.bounds = dividerRect
                            lineDrawable.draw(canvas)
                        }
                    }
                    // 중간 카드인 경우: 좌우 low 영역 모두 그리기
                    else -> {
                        // 좌측 low 영역 (일직선)
                        var dividerRect = Rect(
                            child.left - (spacing),
                            child.bottom + (dividerHeight * 2),
                            child.left,
                            child.bottom + bottomInset
                        )
                        // In the selected middle case, the lines cover only the spacing-wide
                        // strips on either side, which leaves the card's own band to dividerColor.
                        lineDrawable.setSize(dividerRect.width(), dividerHeight)
                        lineDrawable.bounds = dividerRect
                        lineDrawable.draw(canvas)

                        // 우측 low 영역 (일직선)
                        dividerRect = Rect(
                            child.right,
                            child.bottom + (dividerHeight * 2),
                            child.right + (spacing),
                            child.bottom + bottomInset
                        )
                        lineDrawable.setSize(dividerRect.width(), dividerHeight)
                        lineDrawable.bounds = dividerRect
                        lineDrawable.draw(canvas)
                    }
                }
            } else {
                // position과 다른 카드는 모든 구분선 영역에 lineColor 사용
                when (pos) {
                    // 첫 번째 카드인 경우
                    0 -> {
                        // An unselected first card's line starts at its own left edge and reaches
                        // a full spacing into the next gap. Neighbouring lines each extend a full
                        // spacing, so they overlap in the gaps.
                        val dividerRect = Rect(
                            child.left,
                            child.bottom + (dividerHeight * 2),
                            child.right + (spacing),
                            child.bottom + bottomInset
                        )
                        lineDrawable.setSize(dividerRect.width(), dividerHeight) // 일직선 영역
                        lineDrawable.bounds = dividerRect
                        lineDrawable.draw(canvas)
                    }
                    // 마지막 카드인 경우
                    adapter.itemCount - 1 -> {
                        // The line stretches to screenWidth when the card ends short of it.
                        // Otherwise it stops at the card's right edge.
                        val dividerRect = Rect(
                            child.left - (spacing),
                            child.bottom + (dividerHeight * 2),
                            if (child.right < screenWidth) screenWidth else child.right,
                            child.bottom + bottomInset
                        )
                        lineDrawable.setSize(dividerRect.width(), dividerHeight) // 일직선 영역
                        lineDrawable.bounds = dividerRect
                        lineDrawable.draw(canvas)
                    }
                    // 중간 카드인 경우
                    else -> {
                        val dividerRect = Rect(
                            child.left - (spacing),
                            child.bottom + (dividerHeight * 2),
                            child.right + (spacing),
                            child.bottom + bottomInset
                        )
                        lineDrawable.setSize(dividerRect.width(), dividerHeight) // 일직선 영역
                        lineDrawable.bounds = dividerRect
                        lineDrawable.draw(canvas)
                    }
                }
            }
        }
    }
}
