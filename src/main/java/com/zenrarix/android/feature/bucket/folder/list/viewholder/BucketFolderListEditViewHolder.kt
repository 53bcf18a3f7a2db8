/*
 * Binds one folder row in edit mode: the selection check icon, the colored folder icon, the
 * spare-place count, the pin toggle and the name. It also tags the row, edit and pin views with
 * the item and its adapter position, so the one click listener passed in can work out which row
 * and which control was tapped. Before setting the name, it measures the text against the screen
 * width left after fixed icons and margins. It then chooses either a wrap-content width or a
 * constrained width for the name view.
 */
package com.zenrarix.android.feature.bucket.folder.list.viewholder

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.data.BucketFolderType
import com.zenrarix.android.feature.bucket.util.BucketColorManager
import com.google.android.material.shape.CornerFamily
import app.binding.BucketFolderItemBinding3

/** 찜 폴더 편집 모드 RecyclerView ViewHolder */
class BucketFolderListEditViewHolder (
    private val binding: BucketFolderItemBinding3,
    private val mContext: Context,
    private val onClickListener: View.OnClickListener
)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Corner radius in pixels, computed once per holder from the display density.
     */
    private val dp16 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, mContext.resources.displayMetrics)
    /**
     * Full screen width in pixels, which is the base the name's usable width is taken from. It is
     * read once in init, so it reflects the width at the time the holder was created.
     */
    private val mWidthPixels: Int

    init {
        //디바이스 가로길이
        mWidthPixels = mContext.resources.displayMetrics.widthPixels

        //둥근 모서리 설정
        binding.icon.shapeAppearanceModel = binding.icon.shapeAppearanceModel
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, dp16).build()

        // All three views share one listener, so the listener has to tell them apart itself, using
        // the tags set in bindData.
        binding.bucketFolderLayout.setOnClickListener(onClickListener)
        binding.nameEditButton.setOnClickListener(onClickListener)
        binding.pinButton.setOnClickListener(onClickListener)
    }

    fun bindData(pData : BucketFolderData, pIsMine : Boolean) {
        // The position is read at bind time and stored in the tags; if rows move without being
        // rebound, the tags keep the old position.
        val position = bindingAdapterPosition

        with(binding) {
            checkBox.setImageResource(if(pData.isSelected) R.drawable.icn_checked_base else R.drawable.icn_checked)

            icon.setImageResource(BucketColorManager.getBucketIconResId(pData.type, pData.colorIdx))

            restCountText.text = pData.restCnt.toString()
            restCountText.isVisible = pData.restCnt > 0

            val isPinned = pData.pinFlag > 0
            // The pin appears only on CUSTOM folders owned by the viewer, and its visibility also
            // decides which fixed width is reserved below.
            var isPinVisible = pData.type == BucketFolderType.CUSTOM && pIsMine
            pinButton.setImageResource(if(isPinned) R.drawable.comty_icon_pin_on else R.drawable.comty_icon_pin_off)
            pinButton.isVisible = isPinVisible

            //글자수에 따른 뷰 사이즈 변경위해
            if (isPinVisible) {
                val restCountWidth: Int
                //수정, 고정 아이콘 width, marginEnd, editText marginStart, editText marginEnd
                val fixWidth = ConvertUtil.DpToPixel(mContext, 220)
                // Adding 1 before truncating to Int keeps a fractional measurement from being
                // rounded down below the real text width.
                val folderNameWidth = (nameText.paint.measureText(pData.name) + 1).toInt()
                val usableWidth = if(pData.restCnt > 0) {
                    //여분장소(N) width, marginEnd
                    restCountWidth = (restCountText.paint.measureText(pData.restCnt.toString()) + 1).toInt()
                    // Suppose the screen is 1080 px wide, 220 dp comes to 660 px, 8 dp to 24 px,
                    // and the count measures 30 px: that leaves 1080 - 660 - 24 - 30 = 366 px. A
                    // name measuring 400 px does not fit and gets width 0.
                    mWidthPixels - fixWidth - ConvertUtil.DpToPixel(mContext, 8) - restCountWidth
                } else {
                    mWidthPixels - fixWidth
                }
                // In ConstraintLayout, width 0 means match-constraint, so a name wider than
                // usableWidth is held within its constraints instead of pushing the count and
                // icons aside. A name that fits wraps its content.
                ULog.d(TAG, "usableWidth=$usableWidth, folderNameWidth=$folderNameWidth")
                (nameText.layoutParams as ConstraintLayout.LayoutParams).width =
                    if(folderNameWidth <= usableWidth) ConstraintLayout.LayoutParams.WRAP_CONTENT else 0
            } else {
                // This is the same measurement as the pinned branch, but with the smaller fixed
                // width because no pin button takes space.
                val restCountWidth: Int
                //수정 아이콘 width, marginEnd, editText marginStart, editText marginEnd
                val fixWidth = ConvertUtil.DpToPixel(mContext, 173)
                val folderNameWidth = (nameText.paint.measureText(pData.name) + 1).toInt()
                val usableWidth = if(pData.restCnt > 0) {
                    //여분장소(N) width, marginEnd
                    restCountWidth = (restCountText.paint.measureText(pData.restCnt.toString()) + 1).toInt()
                    mWidthPixels - fixWidth - ConvertUtil.DpToPixel(mContext, 8) - restCountWidth
                } else {
                    mWidthPixels - fixWidth
                }
                ULog.d(TAG, "usableWidth=$usableWidth, folderNameWidth=$folderNameWidth")
                (nameText.layoutParams as ConstraintLayout.LayoutParams).width =
                    if(folderNameWidth <= usableWidth) ConstraintLayout.LayoutParams.WRAP_CONTENT else 0
            }

            nameText.text = pData.name

            // Recycled holders overwrite these tags on every bind, so the listener reads the item
            // most recently bound to the view that was tapped.
            bucketFolderLayout.setTag(R.id.key_data, pData)
            bucketFolderLayout.setTag(R.id.key_position, position)

            nameEditButton.setTag(R.id.key_data, pData)
            nameEditButton.setTag(R.id.key_position, position)

            pinButton.setTag(R.id.key_data, pData)
            pinButton.setTag(R.id.key_position, position)
        }
    }

    companion object {

        private const val TAG = "BucketFolderListEditViewHolder"
    }
}
