/*
 * Formats display text: wraps a TextView's text into at most three measured lines, builds
 * spannables that underline text or set tagged parts in a medium typeface, and tests whether a
 * word ends in a Hangul final consonant. The methods are independent of one another and keep no
 * state.
 */
package com.zenrarix.android.common.util

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.widget.TextView
import com.zenrarix.android.feature.totalsearchkt.util.CustomTypefaceSpan
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import kotlin.jvm.JvmStatic

object TextUtils {
    /**
     * Splits the text with breakText into pieces that fit in width pixels and joins them with
     * newlines. If a fourth piece is needed, the third piece loses its last two characters to
     * "..." and the rest of the text is dropped.
     */
    @JvmStatic
    fun applyNewLineCharacter(width: Int, textView: TextView) {
        var text = textView.text.toString()
        val textPaint = textView.paint
        var amountSize: Int = textPaint.breakText(text, true, width.toFloat(), null)
        var result: String = text.substring(0, amountSize)
        var lineCount: Int = 1
        while (text.substring(amountSize).also { text = it }.isNotEmpty()) {
            lineCount++
            if (lineCount == 4) {
                result = result.substring(0 until result.length - 2)
                result += "..."
                break
            }
            amountSize = textPaint.breakText(text, true, width.toFloat(), null)
            result += "\n" + text.substring(0, amountSize)
        }
        textView.text = result
    }

    /**
     * Returns true with the text unchanged when it fits in limitLength characters. Otherwise it
     * returns false with the cut text, followed by "..." and an underlined label.
     */
    private fun createSpannableResult(
        text: String,
        limitLength: Int
    ): Pair<Boolean, SpannableStringBuilder> {
        return if (limitLength >= text.length) {
            Pair(true, SpannableStringBuilder(text))
        } else {
            val result = SpannableStringBuilder()
            result.append("${text.substring(0, limitLength)}...")
            val start: Int = result.length
            result.append("더보기")
            val end: Int = result.length
            result.setSpan(UnderlineSpan(), start, end, 33)
            Pair(first = false, second = result)
        }
    }

    /**
     * Collects the content of each <em> or <b> pair, strips all lowercase tags, then spans the
     * first match of each piece in the stripped text. For example, "a<b>bc</b>d" gives "abcd" with
     * the span on indices 1 to 3.
     */
    @JvmStatic
    fun setFormattedText(text: String): SpannableStringBuilder {
        val listString = arrayListOf<String>()
        var tmpString = ""
        val typeEm = "<em>"
        val typeBold = "<b>"
        // i reaches text.length, so the bounds checks below keep each substring inside the text.
        for (i in 0..text.length) {
            if (i <= text.length - typeEm.length) {
                tmpString = text.substring(i, i + typeEm.length)
                if (tmpString == typeEm) {
                    val e = text.indexOf("</em>", i)
                    if (e != -1) listString.add(text.substring(i + typeEm.length until e))
                }
            }
            if (i <= text.length - typeBold.length) {
                tmpString = text.substring(i, i + typeBold.length)
                if (tmpString == typeBold) {
                    val e = text.indexOf("</b>", i)
                    if (e != -1) listString.add(text.substring(i + typeBold.length until e))
                }
            }
        }

        val realString = text.replace("</?[a-z]*>".toRegex(), "")
        val replaceText = SpannableStringBuilder(realString)
        for (item in listString) {
            val realIndex: Int = replaceText.indexOf(item, 0)
            val realEnd: Int = realIndex + item.length
            if (realIndex != -1) {
                replaceText.setSpan(
                    CustomTypefaceSpan("", TextUtils2.getMediumTypeface()),
                    realIndex, realEnd, 33
                )
            }
        }
        return replaceText
    }

    /**
     * Wraps the whole text in a single underline span.
     */
    @JvmStatic
    fun setUnderline(text: String): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            spannableString.length,
            0
        )
        return spannableString
    }

    /**
     * In Unicode, Hangul syllables from U+AC00 to U+D7A3 have an offset % 28 of zero only when
     * they have no final consonant, so '가' gives false and '각' gives true. Empty input gives
     * false, and any non-Hangul last character gives true.
     */
    fun hasFinalConsonant(word: String): Boolean {
        if (word.isEmpty()) return false
        val lastChar = word.last()
        if (lastChar !in '\uAC00'..'\uD7A3') return true
        val offset: Int = lastChar.toInt() - 44032
        return offset % 28 != 0
    }
}
