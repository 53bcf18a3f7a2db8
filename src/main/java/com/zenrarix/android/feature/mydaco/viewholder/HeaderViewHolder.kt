/*
 * Shows a referral code card. The user name is read once when the holder is created and reused on
 * every bind. bindData fills in the code, highlights two fixed ranges of the formatted text, and
 * stores the code as a tag on the click area whose listener init attached.
 */
package com.zenrarix.android.feature.mydaco.viewholder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.feature.mydaco.data.MyDacoReferralCode
import com.zenrarix.android.feature.totalsearchkt.util.CustomTypefaceSpan
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.ReferralCodeBinding

class HeaderViewHolder(
    val binding: ReferralCodeBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Cached from DiningSession in init, so a later name change shows only in holders created
     * after it.
     */
    private var userName: String = ""

    init{
        userName = DiningSession.getInstance(mContext).getNAME()
        binding.contentArea.setOnClickListener(onClickListener)
    }// END OF init

    fun bindData(pData: MyDacoReferralCode) {
        binding.codeText.text = pData.getCodeValue()
        val contentTxt = mContext.getString(R.string.referral_code_content, userName)

        // 문구의 앞부분 강조
        val sb = SpannableStringBuilder(contentTxt).apply {
            // Highlights indices 0 until 4, so the text must be at least four characters long.
            setSpan(CustomTypefaceSpan("", TextUtils2.getMediumTypeface()),
                0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(
                ContextCompat.getColor(mContext, R.color.nice_color)),
                0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 문구의 끝에서 13번째부터 8번째 글자 전까지 강조
        sb.setSpan(CustomTypefaceSpan("", TextUtils2.getMediumTypeface()),
            contentTxt.length - 13,
            contentTxt.length - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Like the span above, this range counts back from the end: for a 30-character text both
        // spans cover 17 until 22, and a text shorter than 13 characters makes setSpan throw.
        sb.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(mContext, R.color.nice_color)),
            contentTxt.length - 13,
            contentTxt.length - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        binding.apply {
            contentText.text = sb
            // Refreshed on each bind, so the click handler reads the code of the item currently
            // shown.
            contentArea.setTag(R.id.p_data, pData.getCodeValue())
        }

    }// END OF bindData

}// END OF HeaderViewHolder
