/*
 * Binds one activity-area card in a RecyclerView list from an AreaTagData item. Construction
 * attaches one shared click listener to the check text and icon and to the save-image and share
 * containers. bind fills the highlighted sentence, then picks one of four description and prompt
 * states from two tests: whether keywordList is empty and whether keywordCount is positive.
 * Finally it passes up to 30 tags to cvAreaTag. Because holders are reused, every branch sets the
 * visibility of each view it controls, and the item is stored in the save and share views' tags,
 * where the click listener can read it.
 */
package com.zenrarix.android.feature.mydaco.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.feature.mydaco.data.AreaTagData
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.AreaTagBinding

class MyDacoActivityAreaViewHolder(
    val binding : AreaTagBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener,
) : RecyclerView.ViewHolder(binding.root)
{
    /**
     * Runs after the primary constructor, so both construction paths, including the View-based
     * one, register the same listener on these four views.
     */
    init {
        binding.tvAreaTagToProduceCheck.setOnClickListener(onClickListener)
        binding.ivAreaTagToProduceCheck.setOnClickListener(onClickListener)
        binding.clAreaTagSaveImg.setOnClickListener(onClickListener)
        binding.clAreaTagShare.setOnClickListener(onClickListener)
    }

    /**
     * Secondary constructor for adapters that inflate the layout themselves: binds the given view
     * with AreaTagBinding.bind and delegates to the primary constructor.
     */
    constructor(
        view: View,
        pContext: Context,
        pOnClickListener: View.OnClickListener
    ) : this(
        AreaTagBinding.bind(view),
        pContext,
        pOnClickListener
    )

    fun bind(pData : AreaTagData) {
        val position = bindingAdapterPosition

        // Only the first keyword is highlighted in the sentence.
        val keyward = if (pData.keywordList.isNotEmpty()) pData.keywordList.first() else ""

        //문장 full 사이즈 guide
        if (pData.sentence.isNotEmpty()) {
            // Medium font and dark cyan; when the sentence is empty the view is set to GONE
            // instead, so a reused holder does not keep showing the previous item's text.
            binding.tvAreaTagSentence.text = TextUtils2.highlightKeyword(
                pData.sentence
                ,  keyward
                ,  mContext
                ,  TextUtils2.FontType.MEDIUM
                ,  R.color.common_darkcyan
            )
            binding.tvAreaTagSentence.visibility = View.VISIBLE
        } else {
            binding.tvAreaTagSentence.visibility = View.GONE
        }

        //소비 analysis
        if (pData.keywordList.isEmpty()) {
            // No tags: show the empty-state description with its apply text, and hide save and
            // share.
            binding.tvAreaTagDescConsume.text = mContext.getString(R.string.mydaco_no_activity_area_str_01)
            binding.tvAreaTagDescConsumeApply.visibility = View.VISIBLE
            binding.clAreaTagSaveImg.visibility = View.GONE
            binding.clAreaTagShare.visibility = View.GONE

            // keywordCount is tested separately from keywordList: a positive count with an empty
            // list still shows the prompt with the check text and icon, while zero hides the whole
            // prompt section.
            if (pData.keywordCount > 0) {
                val s = mContext.getString(R.string.mydaco_to_produce1_activity_area_str_01)
                binding.tvAreaTagToProduceContent.text =
                    TextUtils2.highlightKeyword(
                        s,
                        "나의 활동 지역",
                        mContext,
                        TextUtils2.FontType.MEDIUM,
                        R.color.common_darkcyan
                    )
                binding.clAreaTagToProduce.visibility = View.VISIBLE
                binding.tvAreaTagToProduceApply.visibility = View.GONE
                binding.tvAreaTagToProduceCheck.visibility = View.VISIBLE
                binding.ivAreaTagToProduceCheck.visibility = View.VISIBLE
            } else {
                binding.clAreaTagToProduce.visibility = View.GONE
            }
        } else {
            // With tags present, the description's fixed phrase is highlighted in common_656968
            // rather than dark cyan, and save and share become visible.
            binding.tvAreaTagDescConsume.text =
                TextUtils2.highlightKeyword(
                    mContext.getString(R.string.mydaco_can_not_share_activity_area_str_01),
                    "오직 나에게만 노출",
                    mContext,
                    TextUtils2.FontType.MEDIUM,
                    R.color.common_656968
                )
            binding.tvAreaTagDescConsumeApply.visibility = View.GONE
            binding.clAreaTagSaveImg.visibility = View.VISIBLE
            binding.clAreaTagShare.visibility = View.VISIBLE

            if (pData.keywordCount > 0) {
                val s = mContext.getString(R.string.mydaco_to_produce1_activity_area_str_01)
                binding.tvAreaTagToProduceContent.text =
                    TextUtils2.highlightKeyword(
                        s,
                        "나의 활동 지역",
                        mContext,
                        TextUtils2.FontType.MEDIUM,
                        R.color.common_darkcyan
                    )

                binding.clAreaTagToProduce.visibility = View.VISIBLE
                binding.tvAreaTagToProduceApply.visibility = View.GONE
                binding.tvAreaTagToProduceCheck.visibility = View.VISIBLE
                binding.ivAreaTagToProduceCheck.visibility = View.VISIBLE
            } else {
                // tagging 이 한개도 없는 경우
                val userName = DiningSession.getInstance(mContext).getNAME()
                // The user's name is formatted into the resource string, and both the name and the
                // fixed phrase are then located in the result so that only they are coloured.
                val fullText: String =
                    mContext.getString(R.string.mydaco_to_produce3_activity_area_str, userName)

                // 사용자 이름과 "활동 지역" 문자열의 인덱스를 찾습니다.
                val nameIndex: Int = fullText.indexOf(userName)
                // IntRange is inclusive, so each end is start + length - 1; for example, a
                // three-character name found at index 5 gives 5..7.
                val activityAreaIndex: Int = fullText.indexOf("활동 지역")

                // List<IntRange>를 생성
                val ranges: List<IntRange> = listOf(
                    IntRange(nameIndex, nameIndex + userName.length - 1),
                    IntRange(activityAreaIndex, activityAreaIndex + "활동 지역".length - 1)
                )

                // "사용자 이름"과 "활동 지역" 부분에만 색상 적용
                binding.tvAreaTagToProduceContent.text = TextUtils2.highlightRanges(
                    fullText,
                    ranges,
                    mContext,
                    TextUtils2.FontType.MEDIUM,
                    R.color.common_darkcyan
                )

                // Only this state shows the apply text instead of the check text and icon.
                binding.clAreaTagToProduce.visibility = View.VISIBLE
                binding.tvAreaTagToProduceApply.visibility = View.VISIBLE
                binding.tvAreaTagToProduceCheck.visibility = View.GONE
                binding.ivAreaTagToProduceCheck.visibility = View.GONE
            }
        }

        // tag 30개까지 노출.
        val keywordlist = if (pData.keywordList.size > 30) {
            // Copies at most the first 30 tags into a new list. With 45 keywords, subList(0, 30)
            // takes indices 0..29; with 12, all are copied.
            ArrayList(pData.keywordList.subList(0, 30))
        } else {
            ArrayList(pData.keywordList)
        }

        binding.cvAreaTag.setAreaTag(keywordlist)

        // Both views get the current item on every bind, so a reused holder never keeps an earlier
        // row's data in these tags.
        binding.clAreaTagSaveImg.tag = pData
        binding.clAreaTagShare.tag = pData
    }
}
