/*
 * View holder for a loading row. At construction it replaces the loading layout's params with
 * RelativeLayout ones, using match-parent width and wrap-content height.
 */
package app.recommend.holder

import android.content.Context
import android.widget.RelativeLayout
import app.binding.RecommendLoadingBinding
import com.zenrarix.android.feature.base.BaseViewHolder

class SpacerHolder(
    val binding: RecommendLoadingBinding, val mContext: Context
) : BaseViewHolder(binding.root) {
    init {
        val layoutParamsSubmenu = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        binding.loadingLayout.layoutParams = layoutParamsSubmenu
    }

    fun bindData() {

    }

}
