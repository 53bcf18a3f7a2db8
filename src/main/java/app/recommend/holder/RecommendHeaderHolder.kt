/*
 * View holder for the recommend page header. bindRecommend resolves the area, stores it in shared
 * preferences to detect a change, and fills the location and user text. It then lays out the area
 * keyword chips and the clickable main keyword text, and finally runs the two callbacks from the
 * owner. Keyword taps from both the chips and the main text end up in keywordClickListener. The
 * search box, user name and location-change views share one click listener.
 */
package app.recommend.holder

import android.content.Context
import android.content.SharedPreferences
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.RecommendHeaderBinding
import com.zenrarix.android.R
import com.zenrarix.android.common.util.UIUtil
import com.zenrarix.android.feature.base.BaseViewHolder
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import recommend.data.RecommendHeaderData
import text.KeywordClickSpan

class RecommendHeaderHolder(
    val binding: RecommendHeaderBinding, val mContext: Context,
    val onClickListener: View.OnClickListener, val keywordClickListener: (String) -> Unit,
    var initRunnable: () -> Unit, var startRunnable: () -> Unit
) : BaseViewHolder(binding.root) {
    lateinit var type: String
    /**
     * Holds the last area shown under the key AREA, which bindRecommend compares against to detect
     * an area change.
     */
    var preferences: SharedPreferences =
        mContext.getSharedPreferences("zenrarix_first_launch", Context.MODE_PRIVATE)

    init {

        binding.searchContainer.setOnClickListener(onClickListener)
        binding.userNameText.setOnClickListener(onClickListener)
        binding.locationChangeText.setOnClickListener(onClickListener)
    }

    fun getSearchText(): String {
        return binding.searchText.text.toString()
    }

    /**
     * A null text hides the view. LinkMovementMethod is needed for the clickable spans to get
     * taps, and the transparent highlight keeps a tapped span from being tinted.
     */
    private fun showHeaderKeywords(string: SpannableString?, locationName: String) {
        if (string != null) {
            val linkRestaurantName = linkifyKeywords(string,locationName)
            binding.mainKeywordsText.text = linkRestaurantName
            binding.mainKeywordsText.visibility = View.VISIBLE
            binding.mainKeywordsText.movementMethod = LinkMovementMethod.getInstance()
            binding.mainKeywordsText.setHighlightColor(ContextCompat.getColor(mContext, R.color.transparent))
        } else {
            binding.mainKeywordsText.visibility = View.GONE
        }
    }
    private fun invokeKeyword(l: (String) -> Unit, s: String) {
        l.invoke(s)
    }

    /**
     * Copies the text and every span with its range and flags unchanged. Each KeywordClickSpan is
     * replaced by a new one bound to this holder's text view and onKeywordClick, so a tap sends
     * the spanned substring to keywordClickListener.
     */
    private fun linkifyKeywords(string: SpannableString, locationName: String): SpannableString {
        val fullText = string.toString() // 전체 텍스트
        var spannableString = SpannableString(fullText) // 기존 텍스트로 초기화
        val spans = string.getSpans(0, fullText.length, Any::class.java)
        for (span in spans) {
            val start = string.getSpanStart(span)
            val end = string.getSpanEnd(span)
            val flags = string.getSpanFlags(span)
            if (span is KeywordClickSpan) {
                // 텍스트를 클릭할 때 호출할 함수를 지정
                val keyword = fullText.substring(start, end)

                val textView: TextView = binding.mainKeywordsText
                val clickSpan = KeywordClickSpan(
                        keyword,
                        locationName,
                        textView,
                        mContext,
                        ::onKeywordClick
                    )
                spannableString.setSpan(clickSpan, start, end, flags)
            } else {
                spannableString.setSpan(span, start, end, flags)
            }
        }

        return spannableString
    }

    private fun onKeywordClick(query: String) {
        keywordClickListener.invoke(query)
    }

    fun bindRecommend(pData: RecommendHeaderData) {

        // The literal text "null" is treated as no area and becomes 서울.
        val fetchArea =
            if (pData.area == "null") "서울" else pData.area
        val addressType = pData.areaType
        var isAreaChangedInt = false
        val prefLetzureAddressHome = preferences.getString("AREA", null)

        // The stored value is null on first use, so the flag is true then. Otherwise, for example,
        // stored 서울 with fetched 부산 sets the flag and stores 부산. commit writes synchronously
        // before the message below is built.
        if (prefLetzureAddressHome != fetchArea) {
            isAreaChangedInt = true
            preferences.edit().putString("AREA", fetchArea).commit()
        }

        binding.locationText.text = pData.locationName
        binding.userNameText.text = TextUtils2.buildRegionMessage(pData.userName, fetchArea, mContext, addressType, isAreaChangedInt, preferences)

        //Headerに関連Keywordをつける
        UIUtil.setupAreaKeywords(mContext,binding.keywordFlow,binding.keywordContainer,
            pData.nearKeywords,pData.regionKeywords,pData.nearLocation,{ s -> invokeKeyword(keywordClickListener, s)}, true)

        showHeaderKeywords(pData.generatedMainKeywordText, pData.locationName)

        // Both callbacks run on every bind, after all views are filled, and init always runs
        // before start.
        initRunnable.invoke()
        startRunnable.invoke()
    }

    /**
     * A break index of -1 means none is recorded, and nothing is changed. Otherwise the keyword
     * container is passed with false from that index.
     */
    fun updateLineVisibility() {
        val key = binding.keywordContainer
        val lineIndex = UIUtil.recommendLineBreakIndex
        if (lineIndex != -1) {
            UIUtil.toggleVisibilityFromSecondLine(false, key, lineIndex)
        }
    }
}
