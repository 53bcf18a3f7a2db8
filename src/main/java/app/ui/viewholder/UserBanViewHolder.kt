/*
 * Shows a ban toggle row for a profile. A tap first flips the cvUserProfileBan toggle and then
 * passes the view to the shared listener. The listener can read the bound UserProfileBanData and
 * its adapter position from the row's R.id.tag_item and R.id.tag_position tags.
 */
package app.ui.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import app.binding.UserProfileBanBinding
import model.UserProfileBanData

class UserBanViewHolder(
    val binding: UserProfileBanBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Flipping before forwarding means the listener sees the toggle's new state.
        binding.clUserProfileBan.setOnClickListener(View.OnClickListener { view ->
            binding.cvUserProfileBan.onToggle()
            onClickListener.onClick(view)
        })
    }

    fun bind(pData: UserProfileBanData) {
        val adapterPosition = bindingAdapterPosition
        binding.apply {
            cvUserProfileBan.setToggle(pData.isBanned)
            binding.clUserProfileBan.setTag(R.id.tag_item, pData)
            // The position is read at bind time, so it reflects where the item was when last
            // bound.
            binding.clUserProfileBan.setTag(R.id.tag_position, adapterPosition)
        }
    }
}
