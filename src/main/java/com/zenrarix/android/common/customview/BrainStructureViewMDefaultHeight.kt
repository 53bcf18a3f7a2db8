/*
 * Computes the 326 dp default height in pixels using the view's convertDpToPx.
 */
package com.zenrarix.android.common.customview

internal class BrainStructureViewMDefaultHeight(
    private val view: BrainStructureView,
) : Function0<Float>{
    override fun invoke(): Float {
        return view.convertDpToPx(326f)
    }
}
