/*
 * An AppCompatEditText that adds a settable OnBackPressListener taking an Int; the listener is
 * kept in mListener, and the constructors pass straight through to the superclass.
 */
package com.zenrarix.android.common.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CustomEditText : AppCompatEditText {
    interface OnBackPressListener {
        fun onBackPress(value : Int)
    }

    private var mListener : OnBackPressListener? = null

    fun setOnBackPressListener(listener : OnBackPressListener?) {
        mListener = listener
    }


    /**
     * Each constructor applies !! to the nullable context, so a null context throws
     * NullPointerException.
     */
    constructor(context: Context?) : super(context!!) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
    }
}
