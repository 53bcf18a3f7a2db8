/*
 * Renders one notification card in a feed list and picks its layout from the item's feedType
 * string. bind clears the six text fields, loads the round avatar, stores the item as a tag on the
 * clickable views and then calls bindByType. Each type-specific binder runs a parser that slices
 * feedContent at "</b>" and at blank lines (CRLF CRLF) into the shared fields. A show method then
 * switches the card's views on or off and writes those fields into them. Parsers and show methods
 * pass data only through these fields, so clearFields must run before each bind or a recycled
 * holder shows the previous row's text.
 */
package app.feed.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.zenrarix.android.common.util.CircleTransform
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import com.zenrarix.android.R
import app.binding.FeedNotifyBinding
import feed.FeedInfoData

class ReviewItemViewHolder(
    val binding: FeedNotifyBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both values are converted once per holder. The 5dp value is the normal date padding; the
     * 10dp value is used only by the event-point confirm layout.
     */
    private val topPadding = ConvertUtil.DpToPixel(mContext, 5)
    private val extraTopPadding = ConvertUtil.DpToPixel(mContext, 10)

    /**
     * These are scratch fields: the parse methods fill them and the show methods read them. They
     * keep the last row's values until clearFields runs.
     */
    var title = ""
    var content = ""
    var subtitle = ""
    var footer = ""
    var buttonText = ""
    var pointText = ""

    /**
     * One listener serves both the card and the avatar for the holder's whole life. It tells rows
     * apart only by the tag that bind sets.
     */
    init {
        binding.feedNotifyLayout.setOnClickListener(onClickListener)
        binding.notifyIconImgView.setOnClickListener(onClickListener)
    }

    // 카드 바인딩 유형별로
    private fun bindBanNotice(binding: FeedNotifyBinding, data: FeedInfoData) {
        parseBanText(data.feedContent)
        showDetails(binding)
    }

    private fun bindTempReview(binding: FeedNotifyBinding, data: FeedInfoData) {

        // The title is empty when there is no "</b>" or nothing stands before it. In that case the
        // raw feedContent is shown as plain text instead.
        parseConfirmText(data.feedContent)
        if (title != "") {
            showTitledContent(binding, title, content, buttonText)
        } else {
            bindPlainText(binding, data.feedContent)
        }
    }

    private fun bindReviewConfirm(binding: FeedNotifyBinding, data: FeedInfoData) {

        val point = data.point
        // This label is built for every confirm message. For example, a point of 300 gives a label
        // ending in "300P".
        pointText = "적립금: ${point}P"

        if (data.feedContent.contains("이벤트 포인트") || data.feedContent.contains("다코매거진에 선정")) {

            // Only the first matching branch applies, and replace wraps every occurrence of that
            // phrase in <m> tags. If the outer test passes but no branch matches, content stays
            // empty from clearFields.
            when {
                data.feedContent.contains("친구추천") -> {
                    content = data.feedContent.replace("친구추천 이벤트", "<m>친구추천 이벤트</m>")
                }
                data.feedContent.contains("첫 리뷰") -> {
                    content = data.feedContent.replace("첫 리뷰 이벤트", "<m>첫 리뷰 이벤트</m>")
                }
                data.feedContent.contains("다코매거진 도전 이벤트") -> {
                    content = data.feedContent.replace("다코매거진 도전 이벤트", "<m>다코매거진 도전 이벤트</m>")
                }
                data.feedContent.contains("다코매거진에 선정") -> {
                    content = data.feedContent.replace("다코매거진에 선정", "<m>다코매거진에 선정</m>")
                }
            }

            bindPaddedContent(binding)
        } else {
            // All other confirm messages use the title, body and button layout, and the pointText
            // built above is passed through.
            parseConfirmText(data.feedContent)
            bindFullContent(binding, title, content, buttonText, pointText)
        }
    }

    private fun bindRejectNotice(binding: FeedNotifyBinding, data: FeedInfoData) {
        parseRejectText(data.feedContent)
        bindFullContent(binding, title, content, buttonText, pointText)
    }

    /**
     * Returns "" whenever end is not greater than start, which also covers a -1 "not found" end.
     * Otherwise both bounds are clamped to 0..length, so safeSubstring("abc", -1, 5) gives "abc".
     */
    private fun safeSubstring(s: String, start: Int, end: Int): String {
        if (end <= start) return ""
        return try {
            s.substring(start.coerceIn(0, s.length), end.coerceIn(0, s.length))
        } catch (e: Exception) { "" }
    }

    /**
     * 유형 별 상이한 뷰 처리
     */

    // 기본 타입
    private fun bindPlainText(binding: FeedNotifyBinding, text: String) {
        binding.notifyTitleView.visibility = View.GONE
        binding.notifyDacoPointView.visibility = View.GONE
        binding.notifyDacoPointBtnView.visibility = View.GONE
        binding.notifyBottomContView1.visibility = View.GONE
        binding.notifyBottomContView2.visibility = View.GONE
        // Only the body is written here; the title, the point views and both bottom lines are
        // hidden.
        binding.notifyContView.text = buildStyledText(text)
    }

    // USR_BAN, USR_BAN_END
    private fun showDetails(binding: FeedNotifyBinding) {
        binding.notifyTitleView.visibility = View.GONE
        binding.notifyDacoPointView.visibility = View.VISIBLE
        binding.notifyDacoPointBtnView.visibility = View.GONE
        binding.notifyContView.text = buildStyledText(content)
        binding.notifyDacoPointView.text = pointText
        binding.notifyBottomContView1.visibility = View.VISIBLE
        binding.notifyBottomContView1.text = subtitle
        binding.notifyBottomContView2.visibility = View.VISIBLE
        binding.notifyBottomContView2.text = footer
    }

    // REVIEW_TEMP, REPORT_NEW_*, USR_LEVEL_GOOD
    private fun showTitledContent(binding: FeedNotifyBinding, title: String, content: String, buttonText: String) {
        binding.notifyTitleView.text = title
        binding.notifyTitleView.visibility = View.VISIBLE
        binding.notifyContView.text = buildStyledText(content)
        binding.notifyContView.visibility = View.VISIBLE
        binding.notifyDacoPointBtnView.text = buttonText
        binding.notifyDacoPointBtnView.visibility = View.VISIBLE
        binding.notifyDacoPointView.visibility = View.GONE
        binding.notifyBottomContView1.visibility = View.GONE
        binding.notifyBottomContView2.visibility = View.GONE
    }

    // REVIEW_CONFIRM (이벤트 포인트, 다코매거진 선정)
    private fun bindPaddedContent(binding: FeedNotifyBinding) {
        // This is the only path that enlarges the date padding. bind resets it to topPadding each
        // time, so a recycled row does not keep the larger gap.
        binding.notifyRegDtView.setPadding(0, extraTopPadding, 0, 0)
        binding.notifyTitleView.visibility = View.GONE
        binding.notifyContView.text = buildStyledText(content)
        binding.notifyContView.visibility = View.VISIBLE
        binding.notifyDacoPointView.text = pointText
        binding.notifyDacoPointView.visibility = View.VISIBLE
        binding.notifyDacoPointBtnView.visibility = View.GONE
        binding.notifyBottomContView1.visibility = View.GONE
        binding.notifyBottomContView2.visibility = View.GONE
    }

    // REVIEW_CONFIRM, REVIEW_REJECT
    private fun bindFullContent(binding: FeedNotifyBinding, title: String, content: String, buttonText: String, pointText: String) {
        binding.notifyTitleView.text = title
        binding.notifyTitleView.visibility = View.VISIBLE
        binding.notifyContView.text = buildStyledText(content)
        binding.notifyContView.visibility = View.VISIBLE
        binding.notifyDacoPointView.text = pointText
        binding.notifyDacoPointView.visibility = View.VISIBLE
        binding.notifyDacoPointBtnView.text = buttonText
        binding.notifyDacoPointBtnView.visibility = View.VISIBLE
        binding.notifyBottomContView1.visibility = View.GONE
        binding.notifyBottomContView2.visibility = View.GONE
    }

    private fun clearFields() {
        title = ""
        content = ""
        subtitle = ""
        footer = ""
        buttonText = ""
        pointText = ""
    }

    /**
     * </b> 앞의 제목, 본문, <btn> 버튼 텍스트 파싱
     */
    private fun parseConfirmText(text: String) {
        // The title skips a three-character opening tag, so "<b>Hi</b>..." gives "Hi" (indices 3
        // to 5). The body starts four characters after "</b>" and ends at the first blank line
        // found from ten characters past it. If no blank line exists, contentEnd is -1 and the
        // body becomes empty.
        val titleEnd = text.indexOf("</b>", ignoreCase = false)
        if (titleEnd != -1) {
            title = safeSubstring(text, 3, titleEnd)
        }

        val contentEnd = text.indexOf("\r\n\r\n", startIndex = titleEnd + 10)
        content = safeSubstring(text, titleEnd + 4, contentEnd).trim()

        // The button text runs from that blank line to the end, with its <btn> tags removed.
        buttonText = safeSubstring(text, contentEnd, text.length).trim()
            .replace("<btn>", "")
            .replace("</btn>", "")
    }

    /**
     * USR_BAN / USR_BAN_END 상세 텍스트 파싱
     */
    private fun parseBanText(text: String) {
        // Splits the text at CRLF CRLF into four parts in order: content, pointText, subtitle,
        // footer. Each later part starts at its separator, and trim drops the separator. Each
        // search begins six characters past the previous separator.
        val part1 = text.indexOf("\r\n\r\n")
        content = safeSubstring(text, 0, part1).trim()

        val part2 = text.indexOf("\r\n\r\n", part1 + 6)
        pointText = safeSubstring(text, part1, part2).trim()

        val part3 = text.indexOf("\r\n\r\n", part2 + 6)
        subtitle = safeSubstring(text, part2, part3).trim()

        footer = safeSubstring(text, part3, text.length).trim()
    }

    private fun parseRejectText(text: String) {

        // Reads the title the same way as parseConfirmText. The body, though, ends at the first
        // blank line in the whole text, and the point line and button text follow in the next two
        // parts.
        val titleEnd = text.indexOf("</b>")
        if (titleEnd != -1) {
            title = safeSubstring(text, 3, titleEnd)
        }

        val part2 = text.indexOf("\r\n\r\n")
        content = safeSubstring(text, titleEnd + 4, part2).trim()

        val part3 = text.indexOf("\r\n\r\n", part2 + 6)
        pointText = safeSubstring(text, part2, part3).trim()

        buttonText = safeSubstring(text, part3, text.length).trim()
            .replace("<btn>", "")
            .replace("</btn>", "")
    }

    private fun buildStyledText(text: String): CharSequence {
        // <m> marks become <btn>, and every space becomes a no-break space (U+00A0), so lines
        // never wrap at those spaces.
        val replaced = text
            .replace("<m>", "<btn>")
            .replace("</m>", "</btn>")
            .replace(" ", "\u00A0")
        return TextUtils2.buildMarkupText(replaced, mContext)
    }

    // 기본
    private fun bindDefault(binding: FeedNotifyBinding, data: FeedInfoData) {
        bindPlainText(binding, data.feedContent)
    }

    private fun bindByType(binding: FeedNotifyBinding, data: FeedInfoData) {

        // Any unlisted type falls to the plain text layout. The REPORT_NEW_* types and
        // USR_LEVEL_GOOD reuse the REVIEW_TEMP parsing and layout.
        when (data.feedType) {
            "REVIEW_REJECT" -> bindRejectNotice(binding, data)
            "USR_BAN_END" -> bindBanNotice(binding, data)
            "REVIEW_TEMP" -> bindTempReview(binding, data)
            "REVIEW_CONFIRM" -> bindReviewConfirm(binding, data)
            "REPORT_NEW_CONFIRM" -> bindTempReview(binding, data)
            "USR_BAN" -> bindBanNotice(binding, data)
            "USR_LEVEL_GOOD" -> bindTempReview(binding, data)
            "REPORT_NEW_BEFORE" -> bindTempReview(binding, data)
            "REPORT_NEW_REJECT" -> bindTempReview(binding, data)
            else -> bindDefault(binding, data)
        }
    }

    fun bind(data: FeedInfoData) {
        @Suppress("UNUSED_VARIABLE")
        val position = bindingAdapterPosition

        // Text 초기화
        clearFields()

        // 데이터 삽입
        binding.feedNotifyLayout.tag = data

        // In Glide, the placeholder shows while loading, error shows on failure, and fallback
        // shows when feedUserImage is null.
        Glide.with(mContext)
            .load(data.feedUserImage)
            .transform(CenterCrop(), CircleTransform(mContext), ResizeTransformation())
            .placeholder(ContextCompat.getDrawable(mContext, R.color.keyword_text_color))
            .error(ContextCompat.getDrawable(mContext, R.color.image_placeholder))
            .fallback(ContextCompat.getDrawable(mContext, R.color.image_placeholder))
            .into(binding.notifyIconImgView)

        // The shared click listener reads this tag to find the tapped row's item.
        binding.notifyIconImgView.tag = data
        binding.notifyRegDtView.text = data.feedDate
        // Undoes any larger padding that bindPaddedContent left on this recycled view.
        binding.notifyRegDtView.setPadding(0, topPadding, 0, 0)

        bindByType(binding, data)

    }
}
