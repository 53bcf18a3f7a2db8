/*
 * Computes the 316 dp default width in pixels using the view's convertDpToPx.
 */
package com.zenrarix.android.common.customview

internal class BrainStructureViewMDefaultWidth(
    private val view: BrainStructureView,
) : Function0<Float>{
    override fun invoke(): Float {
        return view.convertDpToPx(316f)
    }
}
