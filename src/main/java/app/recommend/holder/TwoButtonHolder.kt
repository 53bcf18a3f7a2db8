/*
 * View holder for a prompt row shown when there is no personal curation. Its close and
 * never-show-again views share one caller click listener.
 */
package app.recommend.holder

import android.content.Context
import android.view.View
import app.binding.NoPersonalCurationBinding
import com.zenrarix.android.feature.base.BaseViewHolder

class TwoButtonHolder(
    val binding: NoPersonalCurationBinding, val mContext: Context,
    val onClickListener: View.OnClickListener
) : BaseViewHolder(binding.root) {

    init {
        // Set click listeners
        binding.closeBtn.setOnClickListener(onClickListener)
        binding.neverSeeAgainView.setOnClickListener(onClickListener)
    }

    fun bindData() {}
}
