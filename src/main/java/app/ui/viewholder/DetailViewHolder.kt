/*
 * Fills one structure card with a title sized to the area name's length, a description with its
 * first tag highlighted, an explanatory line, the structure drawing from brainStructureView, and
 * save and share buttons. Both buttons send taps to the shared listener given at construction.
 * bind stores the bound UserProfileBrainStructureData as their plain view tag so the listener can
 * tell which item was tapped. Their visibility follows the item's isVisible flag.
 */
package app.ui.viewholder

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.BrainStructureBinding
import model.UserProfileBrainStructureData

class DetailViewHolder(
    val binding: BrainStructureBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.saveImgLayout.setOnClickListener(onClickListener)
        binding.shareLayout.setOnClickListener(onClickListener)
    }

    fun bind(pData: UserProfileBrainStructureData) {
        @Suppress("UNUSED_VARIABLE") val adapterPosition = bindingAdapterPosition
        binding.apply {
            val areaName = pData.title
            // 제목 길이에 따라 글자 크기를 줄이고, 12자를 넘으면 잘라 표시
            val stAreaName =
                if (1 <= areaName.length && areaName.length < 11) {
                    // Every branch sets the text size explicitly, because a recycled holder would
                    // otherwise keep the size chosen for the previous item.
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    areaName
                } else if (11 <= areaName.length && areaName.length < 13) {
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    areaName
                } else if (areaName.length > 12) {
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    // A name over 12 characters keeps its first 12 and gets "..." at 18dp; e.g. a
                    // 15-character name shows 12 characters plus the ellipsis, while 11 or 12
                    // characters are shown whole at 18dp.
                    areaName.substring(0, 12) + "..."
                } else {
                    // Reached only for an empty name: size returns to 20dp and an empty string
                    // goes into the title format.
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    ""
                }
            // The shortened name is both the format argument and the styled substring, so the
            // highlight matches the text actually shown.
            val title1: String = mContext.getString(R.string.LabelBrainMapTitle, stAreaName)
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
            // Only the first tag is highlighted in the description, and with no tags an empty
            // string is passed as the highlight target.
            val tagString: String =
                if (areaTags.isNotEmpty()) {
                    areaTags.first()
                } else {
                    ""
                }
            if (pData.description.isNotEmpty()) {
                sentenceText.text = TextUtils2.buildStyledText(
                    pData.description, tagString, mContext,
                    TextUtils2.FontType.REGULAR, R.color.point_color3
                )
            }
            // Unlike the title, this line uses the full, untruncated name for both format
            // arguments and for the styled part.
            descProduceText.text = mContext.getString(
                R.string.LabelBrainMapDesc,
                areaName, areaName)
                .let {
                    TextUtils2.buildStyledText(
                        it,
                        areaName,
                        mContext,
                        TextUtils2.FontType.MEDIUM,
                        R.color.gray5
                    )
                }
            brainStructureView.setBrainStructure(areaTags, pData.structure)
            saveImgLayout.visibility = if (pData.isVisible) View.VISIBLE else View.GONE
            shareLayout.visibility = if (pData.isVisible) View.VISIBLE else View.GONE
            // The item goes into the plain view tag, not R.id.tag_item as in the count and profile
            // holders, so the listener must read it with getTag().
            saveImgLayout.tag = pData
            shareLayout.tag = pData
        }
    }
}
