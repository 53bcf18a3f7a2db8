package com.zenrarix.android.common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * An input row of the review form where the user types a keyword or menu of their own and adds
 * it with the button or the keyboard's done key; the listener gets the text and the field empties.
 */
class ReviewWriteAddKeywordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnAddKeywordListener {
        fun addKeyword(keyword: String, isMine: Boolean)
        fun onFocusChange(hasFocus: Boolean)
    }

    private var listener: OnAddKeywordListener? = null
    private val input = EditText(context)
    private val addButton = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        input.setSingleLine()
        input.imeOptions = EditorInfo.IME_ACTION_DONE
        addButton.text = "추가"
        addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(addButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addButton.setOnClickListener { submit() }
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
                true
            } else {
                false
            }
        }
        input.setOnFocusChangeListener { _, hasFocus -> listener?.onFocusChange(hasFocus) }
    }

    fun setAddKeywordListener(listener: OnAddKeywordListener) {
        this.listener = listener
    }

    private fun submit() {
        val keyword = input.text.toString().trim()
        input.setText("")
        listener?.addKeyword(keyword, true)
    }
}
