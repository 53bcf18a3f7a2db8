/*
 * Binds one specialty card in a RecyclerView list from a BrainStructureData item. Construction
 * attaches one shared click listener to the check text and icon and to the save-image and share
 * containers. bind sets the sentence with its first keyword highlighted in the regular font, then
 * chooses one of four description and prompt states from whether keywordList is empty and whether
 * keywordCount is positive. It then draws structureView from the keywords and brainType. Every
 * branch sets the visibility of each view it controls, because a reused holder keeps whatever
 * state the previous item left, and the item is stored in the save and share views' tags for the
 * click listener.
 */
package com.zenrarix.android.feature.mydaco.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.feature.mydaco.data.BrainStructureData
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.BrainStructureBinding2

class MyDacoSpecialtyViewHolder(
    val binding : BrainStructureBinding2,
    val mContext: Context,
    val onClickListener: View.OnClickListener,
) : RecyclerView.ViewHolder(binding.root)
{
    /**
     * Runs after the primary constructor, so construction from a View registers the listener on
     * the same four views.
     */
    init {
        binding.toProduceCheckText.setOnClickListener(onClickListener)
        binding.toProduceCheckIcon.setOnClickListener(onClickListener)
        binding.saveImgLayout.setOnClickListener(onClickListener)
        binding.shareLayout.setOnClickListener(onClickListener)
    }

    /**
     * Lets an adapter pass an already-inflated view; it is bound with BrainStructureBinding2.bind
     * before delegating.
     */
    constructor(
        view: View,
        pContext: Context,
        pOnClickListener: View.OnClickListener
    ) : this(
        BrainStructureBinding2.bind(view),
        pContext,
        pOnClickListener
    )

    fun bind(pData : BrainStructureData) {
        val position = bindingAdapterPosition

        // The first keyword is the only one highlighted in the sentence.
        val keyward = if (pData.keywordList.isNotEmpty()) pData.keywordList.first() else ""

        //문장 full 사이즈 guide
        if (pData.sentence.isNotEmpty()) {
            // When the sentence is empty, the view is set to GONE instead, so a reused holder
            // hides the previous text.
            binding.sentenceText.text = TextUtils2.highlightKeyword(
                pData.sentence
                ,  keyward
                ,  mContext
                ,  TextUtils2.FontType.REGULAR
                ,  R.color.common_darkcyan
            )
            binding.sentenceText.visibility = View.VISIBLE
        } else {
            binding.sentenceText.visibility = View.GONE
        }

        //소비 analysis
        if (pData.keywordList.isEmpty()) {
            // Empty keyword list: show the no-data description and its apply text, and hide save
            // and share.
            binding.descConsumeText.text = mContext.getString(R.string.mydaco_no_brain_structure_str_01)
            binding.descConsumeApplyText.visibility = View.VISIBLE
            binding.saveImgLayout.visibility = View.GONE
            binding.shareLayout.visibility = View.GONE

            // A positive keywordCount still shows the prompt with the check text and icon even
            // though the list is empty; zero hides the whole prompt section.
            if (pData.keywordCount > 0) {
                val s = mContext.getString(R.string.mydaco_to_produce1_brain_structure_str_01)
                binding.toProduceContentText.text =
                    TextUtils2.highlightKeyword(
                        s,
                        "나의 전문 분야",
                        mContext,
                        TextUtils2.FontType.MEDIUM,
                        R.color.common_darkcyan
                    )
                binding.toProduceLayout.visibility = View.VISIBLE
                binding.toProduceApplyText.visibility = View.GONE
                binding.toProduceCheckText.visibility = View.VISIBLE
                binding.toProduceCheckIcon.visibility = View.VISIBLE
            } else {
                binding.toProduceLayout.visibility = View.GONE
            }
        } else {
            // With keywords, the fixed phrase in the description is coloured common_656968, and
            // save and share become visible.
            binding.descConsumeText.text =
                TextUtils2.highlightKeyword(
                    mContext.getString(R.string.mydaco_can_not_share_brain_structure_str_01),
                    "오직 나에게만 노출",
                    mContext,
                    TextUtils2.FontType.MEDIUM,
                    R.color.common_656968
                )
            binding.descConsumeApplyText.visibility = View.GONE
            binding.saveImgLayout.visibility = View.VISIBLE
            binding.shareLayout.visibility = View.VISIBLE

            // Same prompt as in the empty-list case; only the description and the save and share
            // visibility differ.
            if (pData.keywordCount > 0) {
                val s = mContext.getString(R.string.mydaco_to_produce1_brain_structure_str_01)
                binding.toProduceContentText.text =
                    TextUtils2.highlightKeyword(
                        s,
                        "나의 전문 분야",
                        mContext,
                        TextUtils2.FontType.MEDIUM,
                        R.color.common_darkcyan
                    )

                binding.toProduceLayout.visibility = View.VISIBLE
                binding.toProduceApplyText.visibility = View.GONE
                binding.toProduceCheckText.visibility = View.VISIBLE
                binding.toProduceCheckIcon.visibility = View.VISIBLE
            } else {
                // tagging 이 한개도 없는 경우
                val userName = DiningSession.getInstance(mContext).getNAME()
                // The user's name is filled into the resource string, and the name and the fixed
                // phrase are then found in the result for colouring.
                val fullText: String =
                    mContext.getString(R.string.mydaco_to_produce3_brain_structure_str, userName)

                // 사용자 이름과 "전문 분야" 문자열의 인덱스를 찾습니다.
                val nameIndex: Int = fullText.indexOf(userName)
                // Inclusive ranges end at start + length - 1; for example, the four-character name
                // at index 0 gives 0..3.
                val activityAreaIndex: Int = fullText.indexOf("전문 분야")

                // List<IntRange>를 생성
                val ranges: List<IntRange> = listOf(
                    IntRange(nameIndex, nameIndex + userName.length - 1),
                    IntRange(activityAreaIndex, activityAreaIndex + "전문 분야".length - 1)
                )

                // "사용자 이름"과 "전문 분야" 부분에만 색상 적용
                binding.toProduceContentText.text = TextUtils2.highlightRanges(
                    fullText,
                    ranges,
                    mContext,
                    TextUtils2.FontType.MEDIUM,
                    R.color.common_darkcyan
                )

                // The only state that shows the apply text and hides the check text and icon.
                binding.toProduceLayout.visibility = View.VISIBLE
                binding.toProduceApplyText.visibility = View.VISIBLE
                binding.toProduceCheckText.visibility = View.GONE
                binding.toProduceCheckIcon.visibility = View.GONE
            }
        }

        // Receives the whole keyword list, with no cap on its size, together with brainType.
        binding.structureView.setBrainStructure(pData.keywordList, pData.brainType)

        // Reassigned on every bind, so each tag holds the item currently shown by this holder.
        binding.saveImgLayout.tag = pData
        binding.shareLayout.tag = pData
    }
}
