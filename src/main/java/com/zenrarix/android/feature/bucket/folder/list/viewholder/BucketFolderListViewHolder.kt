/*
 * Binds one row of the folder list, in either normal or multi-select display, and attaches one
 * shared click listener to the row, name, pin, edit and delete views. The row at adapter position
 * 0 is handled apart: it always shows the heart icon and never shows pin, edit or delete, whatever
 * its folder type. bindData shows or hides the spare-place count and the creation-date line, and
 * sets the name color by mode. It also tags each clickable view with the item and position for the
 * listener to read.
 */
package com.zenrarix.android.feature.bucket.folder.list.viewholder

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.util.GestureUtil
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.data.BucketFolderType
import com.zenrarix.android.feature.bucket.util.BucketColorManager
import com.google.android.material.shape.CornerFamily
import app.binding.BucketFolderItemBinding2

/** 찜 폴더 목록 RecyclerView ViewHolder */
class BucketFolderListViewHolder (
    private val binding: BucketFolderItemBinding2
    , private val mContext: Context
    , private val onClickListener: View.OnClickListener
)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Corner radius in pixels for the folder icon, derived from 16 dp at the device density.
     */
    private val dp16 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, mContext.resources.displayMetrics)

    init {
        //둥근 모서리 설정
        binding.bucketFolderItemIcon.shapeAppearanceModel =
            binding.bucketFolderItemIcon.shapeAppearanceModel
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, dp16).build()

        //폴더 명 gesture 설정
        GestureUtil.setGesture(binding.bucketFolderItemName) {   }

        // All five views share one listener, which has to use the key_data and key_position tags
        // set in bindData to know what was tapped.
        binding.bucketFolderItem.setOnClickListener(onClickListener)
        binding.bucketFolderItemName.setOnClickListener(onClickListener)
        binding.bucketFolderItemPin.setOnClickListener(onClickListener)
        binding.bucketFolderItemEdit.setOnClickListener(onClickListener)
        binding.bucketFolderItemDelete.setOnClickListener(onClickListener)
    }

    fun bindData(pData : BucketFolderData, pIsMine : Boolean, pIsMultiSelectMode : Boolean) {

        val position = bindingAdapterPosition

        with(binding) {
            // Position 0 always gets the heart icon regardless of type or colorIdx, and every
            // other row gets its icon from the type and color index.
            bucketFolderItemIcon.setImageResource(if(position == 0) R.drawable.icn_heart_on else
            BucketColorManager.getBucketIconResId(pData.type, pData.colorIdx))

            //여분장소(N)
            bucketFolderItemRestCnt.text = "${pData.restCnt.toString() + "곳"}"
            // A restCnt of zero or less hides the count entirely; otherwise it reads as the number
            // followed by 곳, e.g. 3 becomes "3곳".
            bucketFolderItemRestCnt.isVisible = pData.restCnt > 0

            if(pIsMultiSelectMode){
                // INVISIBLE instead of GONE in the other branch keeps the select marker's space,
                // so the row layout does not shift when multi-select is toggled; the name also
                // switches between two text colors.
                bucketFolderItemSelect.visibility = View.VISIBLE
                bucketFolderItemName.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
            }else{
                bucketFolderItemSelect.visibility = View.INVISIBLE
                bucketFolderItemName.setTextColor(ContextCompat.getColor(mContext,R.color.color_595959))
            }

            //폴더부가텍스트(ex.1월19일에 만들었어요)
            if(pData.formattedEnterDate.isNotEmpty()){
                // For example, a formatted date of 1월19일 shows as "1월19일에 만들었어요", while an empty
                // date removes the line with GONE.
                bucketFolderItemEnterDate.text = pData.formattedEnterDate+"에 만들었어요"
                bucketFolderItemEnterDate.visibility = View.VISIBLE
            }else{
                bucketFolderItemEnterDate.visibility = View.GONE
            }

            val isPinned = pData.pinFlag > 0
            // The pin needs a CUSTOM folder, ownership and a position other than 0. Pinned state
            // only picks the icon, so a hidden pin still gets its image set.
            val isPinVisible = if(pData.type == BucketFolderType.CUSTOM && pIsMine && position != 0) true else false
            bucketFolderItemPin.setImageResource(if(isPinned) R.drawable.comty_icon_pin_on else R.drawable.comty_icon_pin_off)
            bucketFolderItemPin.isVisible = isPinVisible

            //사용자 생성 커스텀 폴더에만 수정, 삭제 활성
            bucketFolderItemEdit.isVisible = pData.type == BucketFolderType.CUSTOM && position != 0
            // Unlike the pin, edit and delete do not check pIsMine; they require only a CUSTOM
            // folder that is not at position 0.
            bucketFolderItemDelete.isVisible = pData.type == BucketFolderType.CUSTOM && position != 0

            bucketFolderItemName.text = pData.name

            // Every tag is rewritten on each bind, so a recycled holder never passes the listener
            // data left over from an earlier row.
            bucketFolderItem.setTag(R.id.key_data, pData)
            bucketFolderItem.setTag(R.id.key_position, position)

            bucketFolderItemName.setTag(R.id.key_data, pData)
            bucketFolderItemName.setTag(R.id.key_position, position)

            bucketFolderItemPin.setTag(R.id.key_data, pData)
            bucketFolderItemPin.setTag(R.id.key_position, position)

            bucketFolderItemEdit.setTag(R.id.key_data, pData)
            bucketFolderItemEdit.setTag(R.id.key_position, position)

            bucketFolderItemDelete.setTag(R.id.key_data, pData)
            bucketFolderItemDelete.setTag(R.id.key_position, position)
        }

    }

    companion object {

        private const val TAG = "BucketFolderListViewHolder"
    }
}
