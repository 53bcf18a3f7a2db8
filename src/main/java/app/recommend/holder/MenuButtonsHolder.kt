/*
 * View holder for a location-info prompt row. Its close, never-show-again and settings views share
 * one click listener from the caller, which must tell them apart by view.
 */
package app.recommend.holder

import android.content.Context
import android.view.View
import app.binding.LocationInfoBinding
import com.zenrarix.android.feature.base.BaseViewHolder

class MenuButtonsHolder(
    val binding: LocationInfoBinding, val mContext: Context,
    val onClickListener: View.OnClickListener
) : BaseViewHolder(binding.root) {

    init {
        // Set click listeners
        binding.locInfoCloseBtn.setOnClickListener(onClickListener)
        binding.locInfoNeverSeeAgainView.setOnClickListener(onClickListener)
        binding.letsGoSettingLayout.setOnClickListener(onClickListener)
    }

    fun bindData() {}
}
