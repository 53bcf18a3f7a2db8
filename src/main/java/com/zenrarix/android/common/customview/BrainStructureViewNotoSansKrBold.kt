/*
 * Loads the noto_sans_kr_bold font resource through the view's context on each invocation.
 */
package com.zenrarix.android.common.customview

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.zenrarix.R

internal class BrainStructureViewNotoSansKrBold(
    private val view: BrainStructureView,
) : Function0<Typeface?> {
    /**
     * Nullable to match ResourcesCompat.getFont's nullable result, so callers need a fallback
     * typeface.
     */
    override fun invoke(): Typeface? {
        return ResourcesCompat.getFont(view.context, R.font.noto_sans_kr_bold)
    }
}
