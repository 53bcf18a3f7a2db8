/*
 * Resolves the c_202020 color resource to an ARGB int through the view's context on each call.
 */
package com.zenrarix.android.common.customview

import androidx.core.content.ContextCompat

internal class BrainStructureViewMKeywordTextColor(
    private val view: BrainStructureView,
) : Function0<Int>{
    override fun invoke(): Int {
        return ContextCompat.getColor(view.context, com.zenrarix.R.color.c_202020)
    }
}
