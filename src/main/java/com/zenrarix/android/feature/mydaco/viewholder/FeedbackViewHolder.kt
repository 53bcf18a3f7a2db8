/*
 * Shows a feedback prompt that opens with the diner's highlighted name, plus an edit box and a
 * send button. bindData styles the prompt and wires the button. A send click tags the button with
 * the typed text and the EditText, then forwards the click to the shared click listener passed
 * into the constructor. Focus changes on the edit box reach a FeedbackFocusListener only after
 * setFocusListener has run.
 */
package com.zenrarix.android.feature.mydaco.viewholder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.feature.totalsearchkt.util.CustomTypefaceSpan
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.FeedbackBinding

class FeedbackViewHolder(val binding: FeedbackBinding,
                         val mContext: Context,
                         val onClickListener: View.OnClickListener) :
    RecyclerView.ViewHolder(binding.root){

    private var focusListener: FeedbackFocusListener? = null

    constructor(view: View, pContext: Context, pOnClickListener: View.OnClickListener) :
            this(FeedbackBinding.bind(view), pContext, pOnClickListener)

    interface FeedbackFocusListener {
        fun onEditFocusChange(editText: EditText, hasFocus: Boolean)
    }

    private fun onSendClick(view: View){

        val feedbackText = binding.feedBackEditText.text.toString()

        binding.sendButton.apply {
            // Tags are set before forwarding, so the shared listener reads the text typed at the
            // moment of this click, and the plain tag "feedbackSendBtn" lets it tell this button
            // apart from other views.
            setTag(R.id.p_data, feedbackText)
            setTag(R.id.etc_data, binding.feedBackEditText)
            tag = "feedbackSendBtn"
        }

        onClickListener.onClick(view)
    }

    private fun attachFocusListener() {
        binding.feedBackEditText.setOnFocusChangeListener { view, hasFocus ->
            onFocusChanged(view, hasFocus)
        }
    }

    /**
     * Passes the holder's EditText rather than the view argument, and does nothing while no
     * listener has been set.
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if(focusListener != null)
            focusListener!!.onEditFocusChange(binding.feedBackEditText, hasFocus)
    }

    fun bindData() {
        val dnStore = DiningSession.getInstance(mContext)
        val dinerName: String = dnStore.getName()

        val sourceText = mContext.resources.getString(R.string.feedback_source_text, dinerName)

        // 문구 앞의 이름 부분 강조
        val ss = SpannableString(sourceText).apply {
            // Assumes the formatted string begins with the name: for a 3-character name, both
            // spans cover indices 0 until 3.
            setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.nice_color)), 0, dinerName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(CustomTypefaceSpan("", TextUtils2.getMediumTypeface()), 0,
                dinerName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.nameText.text = ss

        val feedbackSendListener = View.OnClickListener{ view -> onSendClick(view) }
        binding.sendButton.setOnClickListener(feedbackSendListener)

    }// END OF bindData

    /**
     * Must be called before any focus events are reported; a later call replaces the stored
     * listener and registers the handler again.
     */
    fun setFocusListener(listener: FeedbackFocusListener) {
        focusListener = listener

        attachFocusListener()
    }
}
