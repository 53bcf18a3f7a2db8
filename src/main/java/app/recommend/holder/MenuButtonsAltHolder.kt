/*
 * View holder for a login prompt row. Its close, never-show-again and login views share one click
 * listener from the caller, which must tell them apart by view.
 */
package app.recommend.holder

import android.content.Context
import android.view.View
import app.binding.LoginDialogBinding
import com.zenrarix.android.feature.base.BaseViewHolder

class MenuButtonsAltHolder(
    val binding: LoginDialogBinding, val mContext: Context,
    val onClickListener: View.OnClickListener
) : BaseViewHolder(binding.root) {

    init {
        // Set click listeners
        binding.loginCloseBtn.setOnClickListener(onClickListener)
        binding.loginNeverSeeAgainView.setOnClickListener(onClickListener)
        binding.loginBtn.setOnClickListener(onClickListener)
    }

    fun bindData() {

    }
}
