/*
 * Fills one area-tag card with a title sized to the area name's length, a description with the
 * first tag highlighted, an explanatory line and the tag view. Save and share containers send taps
 * to the shared listener given at construction. bind stores the bound UserProfileAreaTagData as
 * their plain view tag, and shows or hides them by the item's isVisible flag.
 */
package app.ui.viewholder

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.AreaTagLayoutBinding
import model.UserProfileAreaTagData

class TotalSearchViewHolder(
    val binding: AreaTagLayoutBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.areaTagSaveImgContainer.setOnClickListener(onClickListener)
        binding.areaTagShareContainer.setOnClickListener(onClickListener)
    }

    fun bind(pData: UserProfileAreaTagData) {
        @Suppress("UNUSED_VARIABLE") val adapterPosition = bindingAdapterPosition
        binding.apply {
            val areaName = pData.areaName
            // 지역명 길이에 따라 글자 크기를 줄이고, 12자를 넘으면 잘라 표시
            val stAreaName = if (1 <= areaName.length && areaName.length < 11) {
                // Each branch sets the text size, so a recycled holder never keeps a previous
                // item's size; names of 1 to 10 characters get 20dp.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                areaName
            } else if (11 <= areaName.length && areaName.length < 13) {
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                areaName
            } else if (areaName.length > 12) {
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                // Over 12 characters, the first 12 are kept and "..." appended; e.g. a
                // 14-character name shows 12 characters plus the ellipsis at 18dp.
                areaName.substring(0, 12) + "..."
            } else {
                // Only an empty name lands here, giving 20dp and an empty title argument.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                ""
            }
            // The shortened name is both the format argument and the styled part, so the highlight
            // matches what is displayed.
            val title1: String = mContext.getString(R.string.LabelUserProfileTitle, stAreaName)
            title1.let {
                titleText.text = TextUtils2.buildStyledText(
                    it,
                    stAreaName,
                    mContext,
                    TextUtils2.FontType.NONE,
                    R.color.gray5
                )
            }
            val areaTags = pData.tags
            // Only the first tag is highlighted in the description, and an empty tag list gives an
            // empty highlight target.
            val tagString: String =
                if (areaTags.isNotEmpty()) {
                    areaTags.first()
                } else {
                    ""
                }
            if (pData.description.isNotEmpty()) {
                sentence.text = TextUtils2.buildStyledText(
                    pData.description, tagString, mContext,
                    TextUtils2.FontType.MEDIUM, R.color.point_color3
                )
            }
            // This line uses the full name for both format arguments and the styled part, not the
            // truncated title text.
            descConsumeText.text = mContext.getString(
                R.string.LabelUserProfileAreaDesc, areaName, areaName)
                .let {
                    TextUtils2.buildStyledText(
                        it,
                        areaName,
                        mContext,
                        TextUtils2.FontType.MEDIUM,
                        R.color.gray5
                    )
                }
            areaTag.setAreaTag(areaTags)

            areaTagSaveImgContainer.visibility = if (pData.isVisible) View.VISIBLE else View.GONE
            areaTagShareContainer.visibility = if (pData.isVisible) View.VISIBLE else View.GONE

            // Plain view tags, not R.id.tag_item, carry the item to the listener for these two
            // containers.
            areaTagSaveImgContainer.tag = pData
            areaTagShareContainer.tag = pData
        }
    }
}
