/*
 * Shows a profile's review and check-in counts as two tappable rows in a list. Both rows send taps
 * to the one listener given at construction, and bind puts the bound UserProfileMenuData in each
 * row's R.id.tag_item tag so that listener can read the item from the clicked view.
 */
package app.ui.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.UserProfileCountBinding
import model.UserProfileMenuData

class CountViewHolder(
    val binding: UserProfileCountBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Listeners are set once per holder, while bind only swaps the tags, so a recycled holder
     * keeps working with new data.
     */
    init {
        binding.reviewListLayout.setOnClickListener(onClickListener)
        binding.checkInListLayout.setOnClickListener(onClickListener)
    }

    fun bind(pData: UserProfileMenuData) {
        @Suppress("UNUSED_VARIABLE") val adapterPosition = bindingAdapterPosition
        binding.apply {
            // The number plus the unit suffix is the full text, and only the number is styled bold
            // in the point colour; e.g. a count of 7 gives "7 곳" with "7" highlighted.
            reviewCountText.text =
                TextUtils2.buildStyledText(
                    pData.reviewCount.toString() + " 곳",
                    pData.reviewCount.toString(),
                    mContext,
                    TextUtils2.FontType.BOLD,
                    R.color.point_color2
                )
            binding.reviewListLayout.setTag(R.id.tag_item, pData)

            checkInCountText.text =
                TextUtils2.buildStyledText(
                    pData.checkInCount.toString() + " 곳",
                    pData.checkInCount.toString(),
                    mContext,
                    TextUtils2.FontType.BOLD,
                    R.color.point_color2
                )
            binding.checkInListLayout.setTag(R.id.tag_item, pData)
        }
    }
}
