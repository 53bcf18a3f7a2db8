package com.zenrarix.android.feature.totalsearchkt.util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.search.DistrictData
import com.zenrarix.android.R
import java.text.NumberFormat

/**
 * The app's fonts and the styled texts built with them: a part of a text (a target string, or
 * ranges of it) set in one of the fonts and a colour.
 */
object TextUtils2 {

    enum class FontType { NONE, REGULAR, MEDIUM, BOLD }

    @JvmField
    var regularTypeface: Typeface = Typeface.DEFAULT

    @JvmField
    var mediumTypeface: Typeface = Typeface.DEFAULT

    @JvmField
    var boldTypeface: Typeface = Typeface.DEFAULT_BOLD

    /** Loads the fonts once, when the application starts. A font that can't be loaded stays the default. */
    fun init(context: Context) {
        regularTypeface = loadFont(context, R.font.noto_sans_kr_regular) ?: regularTypeface
        mediumTypeface = loadFont(context, R.font.noto_sans_kr_medium) ?: mediumTypeface
        boldTypeface = loadFont(context, R.font.noto_sans_kr_bold) ?: boldTypeface
    }

    private fun loadFont(context: Context, id: Int): Typeface? =
        try {
            ResourcesCompat.getFont(context, id)
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun getRegularTypeface(): Typeface = regularTypeface

    @JvmStatic
    fun getMediumTypeface(): Typeface = mediumTypeface

    @JvmStatic
    fun getBoldTypeface(): Typeface = boldTypeface

    private fun typefaceOf(fontType: FontType): Typeface? = when (fontType) {
        FontType.NONE -> null
        FontType.REGULAR -> regularTypeface
        FontType.MEDIUM -> mediumTypeface
        FontType.BOLD -> boldTypeface
    }

    /** Sets the font and the colour (0: none) on [start, end) of sb; a range outside the text is skipped. */
    private fun style(sb: SpannableStringBuilder, start: Int, end: Int, context: Context, fontType: FontType, colorResId: Int) {
        if (start < 0 || end > sb.length || start >= end) return
        typefaceOf(fontType)?.let { sb.setSpan(CustomTypefaceSpan("", it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        if (colorResId != 0) {
            sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorResId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** sourceText with the first occurrence of targetText in the font and colour. */
    @JvmStatic
    @JvmOverloads
    fun buildStyledText(sourceText: CharSequence?, targetText: String?, context: Context, fontType: FontType, colorResId: Int = 0): SpannedString {
        val sb = SpannableStringBuilder(sourceText ?: "")
        if (!targetText.isNullOrEmpty()) {
            val start = sb.toString().indexOf(targetText)
            style(sb, start, start + targetText.length, context, fontType, colorResId)
        }
        return SpannedString(sb)
    }

    @JvmStatic
    @JvmOverloads
    fun getHighlightedText(sourceText: CharSequence?, targetText: String?, context: Context, fontType: FontType, colorResId: Int = 0) =
        buildStyledText(sourceText, targetText, context, fontType, colorResId)

    @JvmStatic
    @JvmOverloads
    fun buildMessageText(sourceText: CharSequence?, targetText: String?, context: Context, fontType: FontType, colorResId: Int = 0) =
        buildStyledText(sourceText, targetText, context, fontType, colorResId)

    fun highlightKeyword(sourceText: CharSequence?, targetText: String?, context: Context, fontType: FontType, colorResId: Int = 0) =
        buildStyledText(sourceText, targetText, context, fontType, colorResId)

    fun highlightText(sourceText: CharSequence?, targetText: String?, context: Context, fontType: FontType, colorResId: Int = 0) =
        buildStyledText(sourceText, targetText, context, fontType, colorResId)

    fun buildHighlightedTitle(sourceText: CharSequence?, targetText: String?, context: Context, fontType: FontType, colorResId: Int = 0) =
        buildStyledText(sourceText, targetText, context, fontType, colorResId)

    fun buildTitleSpan(sourceText: CharSequence?, targetText: String?, context: Context, fontType: FontType, colorResId: Int = 0) =
        buildStyledText(sourceText, targetText, context, fontType, colorResId)

    fun buildScoreLabel(sourceText: CharSequence?, targetText: String?, context: Context, fontType: FontType, colorResId: Int = 0) =
        buildStyledText(sourceText, targetText, context, fontType, colorResId)

    fun buildBoldScoreText(sourceText: CharSequence?, targetText: String?, context: Context, fontType: FontType, colorResId: Int = 0) =
        buildStyledText(sourceText, targetText, context, fontType, colorResId)

    fun buildSpannedText(sourceText: CharSequence?, targetText: String?, context: Context, fontType: FontType, colorResId: Int = 0) =
        buildStyledText(sourceText, targetText, context, fontType, colorResId)

    fun getStyledText(sourceText: CharSequence?, targetText: String?, context: Context, fontType: FontType, colorResId: Int = 0) =
        buildStyledText(sourceText, targetText, context, fontType, colorResId)

    fun buildLabelText(sourceText: CharSequence?, targetText: String?, context: Context, fontType: FontType, colorResId: Int = 0) =
        buildStyledText(sourceText, targetText, context, fontType, colorResId)

    fun buildTitleText(sourceText: CharSequence?, targetText: String?, context: Context, fontType: FontType, colorId: Int = 0) =
        buildStyledText(sourceText, targetText, context, fontType, colorId)

    /** text with each range (both ends included) in the font and colour. */
    fun buildHighlightedText(text: CharSequence?, highlightRanges: List<IntRange>, context: Context, fontType: FontType, highlightColor: Int = 0): SpannedString {
        val sb = SpannableStringBuilder(text ?: "")
        for (range in highlightRanges) {
            style(sb, range.first, range.last + 1, context, fontType, highlightColor)
        }
        return SpannedString(sb)
    }

    fun highlightText(sourceText: CharSequence?, ranges: List<IntRange>, context: Context, fontType: FontType, colorResId: Int = 0) =
        buildHighlightedText(sourceText, ranges, context, fontType, colorResId)

    fun highlightRanges(sourceText: CharSequence?, ranges: List<IntRange>, context: Context, fontType: FontType, colorResId: Int = 0) =
        buildHighlightedText(sourceText, ranges, context, fontType, colorResId)

    fun buildHighlightedName(sourceText: CharSequence?, ranges: List<IntRange>, context: Context, fontType: FontType, colorResId: Int = 0) =
        buildHighlightedText(sourceText, ranges, context, fontType, colorResId)

    /** Every place in text, case ignored, where a word of the query stands. */
    fun findHighlightRanges(text: String?, query: String?): List<IntRange> {
        val ranges = ArrayList<IntRange>()
        if (text.isNullOrEmpty() || query.isNullOrBlank()) return ranges
        for (word in query.trim().split(Regex("\\s+"))) {
            var start = text.indexOf(word, 0, true)
            while (start >= 0) {
                ranges.add(start until start + word.length)
                start = text.indexOf(word, start + word.length, true)
            }
        }
        return ranges
    }

    fun findQueryMatches(text: String?, query: String?): List<IntRange> = findHighlightRanges(text, query)

    /** "'query'" part of a string: the characters from start to end (both included) in bold. */
    fun String.buildBoldSpan(start: Int, end: Int): SpannedString {
        val sb = SpannableStringBuilder(this)
        if (start >= 0 && end < length && start <= end) {
            sb.setSpan(CustomTypefaceSpan("", boldTypeface), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return SpannedString(sb)
    }

    /** The title with each of the highlight words in the medium font. */
    fun String.buildTitleHighlights(highlights: List<String>?, context: Context): SpannedString {
        val sb = SpannableStringBuilder(this)
        highlights?.forEach { word ->
            if (word.isNotEmpty()) {
                val start = indexOf(word)
                style(sb, start, start + word.length, context, FontType.MEDIUM, 0)
            }
        }
        return SpannedString(sb)
    }

    /**
     * Text whose <b>, <em> and <btn> tags mark the parts to set in the bold or medium font; the
     * tags themselves are dropped.
     */
    fun buildMarkupText(text: String?, context: Context): SpannedString {
        val sb = SpannableStringBuilder()
        val source = text ?: ""
        val tag = Regex("<(/?)(b|em|btn)>")
        var pos = 0
        var openAt = -1
        var openType = FontType.MEDIUM
        for (m in tag.findAll(source)) {
            sb.append(source, pos, m.range.first)
            pos = m.range.last + 1
            if (m.groupValues[1].isEmpty()) {
                openAt = sb.length
                openType = if (m.groupValues[2] == "b") FontType.BOLD else FontType.MEDIUM
            } else if (openAt >= 0) {
                style(sb, openAt, sb.length, context, openType, 0)
                openAt = -1
            }
        }
        sb.append(source, pos, source.length)
        return SpannedString(sb)
    }

    fun buildRecommendedTitle(title: String?, context: Context): SpannedString = buildMarkupText(title, context)

    /** The title of a curation prepared for the user, the name in the medium font. */
    fun buildUserPreparedText(userName: String, context: Context): SpannedString =
        buildStyledText("${userName}님을 위해 준비한 맛집", userName, context, FontType.MEDIUM)

    /** A search title with its ending and the number of results. */
    fun buildTitleWithCounts(title: String, titleEndingFlag: Int, shownCount: Int, totalCount: Int, context: Context): String {
        val count = if (totalCount > shownCount) totalCount else shownCount
        return titleWithEnding(title, titleEndingFlag) + " " + NumberFormat.getInstance().format(count.toLong())
    }

    private fun titleWithEnding(title: String, titleEndingFlag: Int): String =
        if (titleEndingFlag == 1) "$title 맛집" else title

    /** A search title with its ending, the number of results in the medium font. */
    fun makeTitleSpan(title: String, titleEndingFlag: Int, totalCount: Int, context: Context): SpannedString {
        val head = titleWithEnding(title, titleEndingFlag)
        val count = NumberFormat.getInstance().format(totalCount.toLong())
        val sb = SpannableStringBuilder("$head $count")
        style(sb, head.length + 1, sb.length, context, FontType.MEDIUM, 0)
        return SpannedString(sb)
    }

    fun buildNearbyTitle(title: String, titleEndingFlag: Int, totalCount: Int, context: Context, type: String): SpannedString =
        makeTitleSpan(title, titleEndingFlag, totalCount, context)

    /** "'location' 맛집 더보기", the location in the medium font. */
    fun buildLocationMoreText(location: String, context: Context): SpannedString =
        buildStyledText("'$location' 맛집 더보기", "'$location'", context, FontType.MEDIUM)

    /** The label of a rating in the review form: "4.5점 최고예요", the score in the medium font. */
    fun buildRatingText(rating: Float, comment: String, context: Context): SpannedString {
        val score = if (rating % 1f == 0f) "${rating.toInt()}점" else "${rating}점"
        return buildStyledText("$score $comment", score, context, FontType.MEDIUM)
    }

    /** The total score of a restaurant: "85점", the number in the bold font. */
    @JvmStatic
    fun buildScoreText(score: String, context: Context): SpannedString =
        buildStyledText("${score}점", score, context, FontType.BOLD)

    /** A count with thousands separators. */
    @JvmStatic
    fun buildCountLabel(count: Int, context: Context): String = NumberFormat.getInstance().format(count.toLong())

    /** The distance to a restaurant, as its data gives it. */
    fun buildDistanceText(distance: String, context: Context): SpannedString =
        buildStyledText(distance, distance, context, FontType.MEDIUM)

    /** The restaurant's keywords, each with a leading "#". */
    fun buildKeywordList(keywords: List<Pair<String, Int>>): String =
        keywords.joinToString(" ") { "#" + it.first }

    /** The name cut with "..." to fit width pixels in the medium font at 14sp. */
    fun ellipsizeName(name: String?, width: Int, context: Context): CharSequence {
        val paint = TextPaint()
        paint.typeface = mediumTypeface
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
        return TextUtils.ellipsize(name ?: "", paint, width.toFloat(), TextUtils.TruncateAt.END)
    }

    /** The widths in pixels of the address (14sp) and of its label (12sp), in the regular font. */
    fun measureAddressWidths(addressText: String, context: Context): List<Float> {
        val metrics = context.resources.displayMetrics
        val paint = TextPaint()
        paint.typeface = regularTypeface
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, metrics)
        val addressWidth = paint.measureText(addressText)
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, metrics)
        return listOf(addressWidth, paint.measureText("지번"))
    }

    /** The name of a district at level 1, 2 or 3 of the list, below the districts chosen above it. */
    fun getFilterItemName(items: List<DistrictData>, level: Int, firstIndex: Int, secondIndex: Int, thirdIndex: Int, position: Int): String =
        when (level) {
            1 -> items[position].name
            2 -> items[firstIndex].child[position].name
            else -> items[firstIndex].child[secondIndex].child[position].name
        }

    /** The text with each Hangul syllable split into its letters, so that a partly typed word matches. */
    fun decomposeHangul(text: String): String {
        val initials = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ"
        val medials = "ㅏㅐㅑㅒㅓㅔㅕㅖㅗㅘㅙㅚㅛㅜㅝㅞㅟㅠㅡㅢㅣ"
        val finals = " ㄱㄲㄳㄴㄵㄶㄷㄹㄺㄻㄼㄽㄾㄿㅀㅁㅂㅄㅅㅆㅇㅈㅊㅋㅌㅍㅎ"
        val sb = StringBuilder()
        for (c in text) {
            if (c in '\uAC00'..'\uD7A3') {
                val index = c - '\uAC00'
                sb.append(initials[index / 588]).append(medials[index % 588 / 28])
                if (index % 28 != 0) sb.append(finals[index % 28])
            } else {
                sb.append(c)
            }
        }
        return sb.toString()
    }

    /** True when the (decomposed) text holds the (decomposed) query, case ignored. */
    fun matchesQuery(text: String, query: String): Boolean = text.contains(query, true)

    /** The home header line for the user and the area. */
    fun buildRegionMessage(userName: String?, area: String, context: Context, addressType: String, isAreaChanged: Boolean, preferences: SharedPreferences): SpannedString {
        val place = if (addressType == "UNCERTAIN") "$area 근처" else area
        val name = if (userName.isNullOrEmpty()) "" else "${userName}님, "
        return buildStyledText("$name$place 맛집을 골라봤어요", place, context, FontType.MEDIUM)
    }

    /** The message of the location dialog of the tab (0: home, 2: my page, else: the map). */
    @JvmStatic
    fun buildEmptyMessage(context: Context, tabIndex: Int): String = when (tabIndex) {
        0 -> "내 주변 맛집을 추천받으려면\n위치 권한을 허용해 주세요."
        2 -> "나의 활동 지역을 보려면\n위치 권한을 허용해 주세요."
        else -> "지도에서 내 위치를 보려면\n위치 권한을 허용해 주세요."
    }

    /** The message of the dialog that asks to turn the GPS on. */
    @JvmStatic
    fun buildHeaderText(context: Context): String = "내 위치를 찾으려면\n위치 서비스(GPS)를 켜 주세요."

    /** The text of the popup that explains the restaurant's total score. */
    @JvmStatic
    fun buildLeadingLabel(context: Context): SpannedString =
        buildStyledText("종합 점수는 리뷰 점수와 평가를 모아 계산한 점수예요.", "종합 점수", context, FontType.MEDIUM)

    /** The three hints of the feed's empty label. */
    fun buildHintText(index: Int, context: Context): SpannedString = when (index) {
        1 -> buildStyledText("관심 있는 사용자를 팔로우해 보세요.", "팔로우", context, FontType.MEDIUM)
        2 -> buildStyledText("팔로우한 사용자의 리뷰와 체크인이 피드에 보여요.", "리뷰와 체크인", context, FontType.MEDIUM)
        else -> buildStyledText("리뷰를 쓰면 나를 팔로우한 사용자에게 보여요.", "리뷰", context, FontType.MEDIUM)
    }
}
