/*
 * Shows a fixed review prompt whose description embeds the current diner name as a highlight.
 * Everything is built once in init, so the name is read when the holder is created and is not
 * refreshed on reuse.
 */
package com.zenrarix.android.feature.mydaco.viewholder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.feature.totalsearchkt.util.CustomTypefaceSpan
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.ActionPromptBinding

class StoreReviewViewHolder(
    val binding: ActionPromptBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {

    constructor(view: View, pContext: Context, pOnClickListener: View.OnClickListener) :
            this(ActionPromptBinding.bind(view), pContext, pOnClickListener)

    init {
        binding.apply {
            titleText.text = "\ub2e4\uc774\ub2dd\ucf54\ub4dc\uac00 \ub3c4\uc6c0\uc774 \ub418\uc5c8\ub098\uc694?"

            val dinerName: String = DiningSession.getInstance(mContext).getName()

            // The literal prefix before the name must be exactly 23 characters long, because the
            // spans below start at the fixed index 23 instead of measuring the prefix.
            val sb = SpannableString("\ub354 \ub9ce\uc740 \uc0ac\ub78c\ub4e4\uc5d0\uac8c \ub2e4\uc774\ub2dd\ucf54\ub4dc\ub97c \uc54c\ub9ac\ub294\ub370 " +
                    dinerName + "\ub2d8\uc758 \ub9ac\ubdf0\uac00 \ud070 \ub3c4\uc6c0\uc774 \ub429\ub2c8\ub2e4.")
            // 이름은 23번째 글자부터 시작
            sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.nice_color)),
                23, (23 + dinerName.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // For a 3-character name, both spans cover indices 23 until 26.
            sb.setSpan(CustomTypefaceSpan("", TextUtils2.getMediumTypeface()), 23,
                (23 + dinerName.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            descriptionText.text = sb

            actionText.text = "\uc2a4\ud1a0\uc5b4\uc5d0\uc11c \ubcc4\uc810 \uc8fc\uae30"
            actionButton.setOnClickListener(onClickListener)
            // The tag "storeReview" separates this button from the "newRest" prompt that uses the
            // same layout.
            actionButton.setTag(R.id.apply_viewtype, "storeReview")
        }
    }// END OF Constructor

}// END OF StoreReviewViewHolder
