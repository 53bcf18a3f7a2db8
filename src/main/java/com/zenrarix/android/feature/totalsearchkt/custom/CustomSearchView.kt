/*
 * A SearchView that reports the Back key to listener before the input method can act on it.
 * dispatchKeyEventPreIme runs ahead of the soft keyboard, so releasing Back reaches the listener
 * while the keyboard is still open.
 */
package com.zenrarix.android.feature.totalsearchkt.custom

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.SearchView
import androidx.annotation.RequiresApi

class CustomSearchView : SearchView {

    interface OnBackPressedListener {
        fun onBackPressed()
    }

    var listener: OnBackPressedListener? = null

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    @RequiresApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    @RequiresApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event != null) {
            // Only the release of Back is consumed. It returns true even when listener is null, so
            // that key never reaches the keyboard or super. The press of Back and every other key
            // fall through.
            if (event.getAction() == KeyEvent.ACTION_UP
                    && event.getKeyCode() == KeyEvent.KEYCODE_BACK
            ) {
                listener?.onBackPressed()
                return true
            }
        }
        return super.dispatchKeyEventPreIme(event)
    }

}
