package text

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenrarix.android.R

class KeywordClickSpan(
    private val keyword: String,
    private val locationName: String,
    private val targetTextView: TextView,       // 하이라이트 표시 대상 텍스트뷰
    private val context: Context,
    private val onKeywordClick: (String) -> Unit   // 클릭 동작을 외부에서 처리하도록 콜백
) : ClickableSpan() {

    private val handler = Handler(Looper.getMainLooper()) // 지연 처리 위한 핸들러 (딜레이 후 하이라이트 해제)
    private var highlighted = false                       // 하이라이트 상태 플래그 (true면 밑줄 표시)

    // 클릭 시 호출됨
    override fun onClick(widget: View) {
        // The callback receives locationName and the trimmed keyword joined by a single space.
        val fullKeyword = "$locationName ${keyword.trim()}"
        onKeywordClick(fullKeyword)                       // 클릭 콜백 호출
        flashHighlight()                                  // 클릭한 키워드에 하이라이트 활성화
    }

    private fun flashHighlight() {
        highlighted = true
        // A span has no view of its own. Invalidating the TextView makes it call updateDrawState
        // again with the new flag.
        targetTextView.invalidate()
        // This clears only this span's handler, so repeated clicks restart the 1000 ms timer. The
        // underline stays until one second after the last click.
        handler.removeCallbacksAndMessages(null)          // 이전 지연 콜백 제거 (중첩 방지)
        handler.postDelayed({                             // 1초 후 하이라이트 해제
            highlighted = false                                   // 하이라이트 상태 해제
            // The flag is always reset, but the redraw is skipped once the view has left the
            // window.
            if (targetTextView.isAttachedToWindow) {              // 텍스트뷰가 아직 화면에 붙어있으면
                targetTextView.invalidate()                       // 다시 그려서 밑줄 제거 반영
            }
        }, 1000)
    }

    // 텍스트 스타일 설정 (색상, 밑줄 등)
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = highlighted         // 하이라이트 상태일 경우 밑줄 표시
        ds.color = ContextCompat.getColor(context, R.color.keyword_text_color)    // 키워드 텍스트 색상 적용
    }
}
