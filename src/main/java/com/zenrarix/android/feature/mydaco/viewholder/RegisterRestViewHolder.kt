/*
 * Shows a fixed prompt with an action button. All text and wiring are set once at construction, so
 * there is nothing to rebind.
 */
package com.zenrarix.android.feature.mydaco.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import app.binding.ActionPromptBinding

class RegisterRestViewHolder(
    val binding: ActionPromptBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {

    constructor(view: View, pContext: Context, pOnClickListener: View.OnClickListener) :
            this(ActionPromptBinding.bind(view), pContext, pOnClickListener)

    init {
        binding.apply {
            titleText.text = "\ucc3e\uc73c\uc2dc\ub294 \uc2dd\ub2f9\uc774 \uc5c6\ub098\uc694?"
            descriptionText.text = "\ubcf4\ud1b5 \ub2f9\uc77c \ub4f1\ub85d\uc774 \uc774\ub8e8\uc5b4\uc9c0\uba70, \ub4f1\ub85d\uc774 \ub418\uba74 \ud478\uc2dc \uc54c\ub9bc\uc744 \ubcf4\ub0b4\ub4dc\ub824\uc694"
            actionText.text = "\ub9db\uc9d1 \ub4f1\ub85d \uc694\uccad\ud558\uae30"
            actionButton.setOnClickListener(onClickListener)
            // Uses the same layout as StoreReviewViewHolder; the apply_viewtype tag "newRest" is
            // what tells a listener which prompt's button was pressed.
            actionButton.setTag(R.id.apply_viewtype, "newRest")
        }
    }

}// END OF RegisterRestViewHolder
