/*
 * Holds a report row whose root layout sends taps to the given listener, and bindData writes no
 * data, so the row's content comes from its layout alone.
 */
package app.ui.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserProfileReportBinding

class SimpleViewHolder(
    val binding: UserProfileReportBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.clUserProfileReport.setOnClickListener(onClickListener)
    }

    fun bindData() {
        @Suppress("UNUSED_VARIABLE") val adapterPosition = bindingAdapterPosition
    }
}
