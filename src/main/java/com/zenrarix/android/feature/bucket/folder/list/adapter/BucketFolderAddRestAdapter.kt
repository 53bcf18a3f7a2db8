/*
 * Lists bucket folders as selectable rows, plus a row for creating a folder, and every row shares
 * one click listener. Each folder row stores its BucketFolderData and bound position as view tags,
 * so the listener can tell which row was tapped and can then change selection through selectItems,
 * which rebinds every row. A folder name that fits beside the check area and the count keeps its
 * natural width; a longer one is bounded by its constraints.
 */
package com.zenrarix.android.feature.bucket.folder.list.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseViewHolder
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.data.BucketFolderType
import com.zenrarix.android.feature.bucket.util.BucketColorManager
import com.google.android.material.shape.CornerFamily
import app.binding.BucketFolderAddCreateBinding
import app.binding.BucketFolderAddItemBinding

/**
 * items is the same list object the caller passed in, so update and selectItems change the
 * caller's list too.
 */
class BucketFolderAddRestAdapter(
    private val items: ArrayList<BucketFolderData>,
    private val mContext: Context,
    private val onClickListener: View.OnClickListener,
    private val isEdit: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 16 dp in pixels, computed once and used as the icon corner radius in every folder row.
     */
    private val dp16 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, mContext.resources.displayMetrics)


    override fun getItemCount(): Int = items.size

    /**
     * The when has no else branch, so it covers every folder type; only CREATE gets the create
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position].type){
            BucketFolderType.WISHLIST,
            BucketFolderType.LIKELIST,
            BucketFolderType.ALL,
            BucketFolderType.CUSTOM -> BUCKET_FOLDER
            BucketFolderType.CREATE -> CREATE_FOLDER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType){
            BUCKET_FOLDER ->{
                val data = items[position]
                (holder as BucketFolderAddRestViewHolder).bindData(data)
            }
            CREATE_FOLDER ->{
                val data = items[position]
                (holder as CreateFolderViewHolder).bindData()
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            BUCKET_FOLDER -> {
                val binding = BucketFolderAddItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
                BucketFolderAddRestViewHolder(binding)
            }
            CREATE_FOLDER -> {
                val binding = BucketFolderAddCreateBinding.inflate(LayoutInflater.from(parent.context), parent,false)
                CreateFolderViewHolder(binding)
            }
            else ->{
                val binding = BucketFolderAddItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
                BucketFolderAddRestViewHolder(binding)
            }
        }

    }

    /**
     * Only this item's flag changes and the other items keep theirs; the whole list is then
     * rebound. A position outside items throws.
     */
    fun selectItems(position: Int, isSelected: Boolean){
        items[position].isSelected = isSelected
        notifyDataSetChanged()
    }
    /**
     * The contents are replaced in place, so the adapter still shares the caller's list.
     */
    fun update(pItems: List<BucketFolderData>){
        items.clear()
        items.addAll(pItems)
        notifyDataSetChanged()
    }


    inner class BucketFolderAddRestViewHolder(val binding: BucketFolderAddItemBinding): RecyclerView.ViewHolder(binding.root){

        init {
            binding.iconImage.shapeAppearanceModel.toBuilder().setAllCorners(CornerFamily.ROUNDED,dp16).build().also {
                binding.iconImage.shapeAppearanceModel = it
            }
            // The listener is set once per holder; the tags written in bindData tell it which item
            // the recycled row now shows.
            binding.itemLayout.setOnClickListener(onClickListener)
        }

        fun bindData(pData: BucketFolderData){
            with(binding){
                val wdip = mContext.resources.displayMetrics.widthPixels
                val checkWidth = ConvertUtil.DpToPixel(mContext,148)

                val folderNameOnlyWidth = ((nameText.paint.measureText(pData.name) + 1f).toInt())
                // The width limit for the name is the screen width minus 148 dp, and, when the
                // count is shown, also minus 8 dp and the count's measured width. E.g. with
                // widthPixels 1080, 148 dp as 444 px, 8 dp as 24 px and a count 30 px wide, the
                // limit is 582 px.
                val maxWidthGuideLine = when {
                    pData.restCnt > 0 -> {
                        val pRestText = pData.restCnt.toString()
                        val restTextWidth = ((restCountText.paint.measureText(pRestText) + 1f).toInt())
                        val margin8 = ConvertUtil.DpToPixel(mContext,8)
                        val deviceWidth = wdip - checkWidth - margin8 - restTextWidth
                        deviceWidth
                    }
                    else -> {
                        wdip - checkWidth
                    }
                }
                with(nameText){
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // A name that fits keeps WRAP_CONTENT; a longer one gets 0, a
                        // match-constraint width that the layout's constraints bound. The existing
                        // params object is changed in place.
                        width = when {
                            folderNameOnlyWidth <= maxWidthGuideLine -> ConstraintLayout.LayoutParams.WRAP_CONTENT
                            else -> 0
                        }
                    }
                }
                when {
                    pData.isSelected -> {
                        ULog.e("ADDRESTADPATER", pData.isSelected.toString())
                        binding.itemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.primary50))
                        binding.checkBox.setImageResource(R.drawable.ico3__check_on)
                    }
                    else -> {
                        binding.checkBox.setImageResource(R.drawable.ico3__check_off)
                        binding.itemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                    }
                }
                // The icon depends on folder type, colour index and selection, so it is refreshed
                // together with the background and the check mark.
                val iconRes = BucketColorManager.getBucketIconResId(
                    pBucketFolderType = pData.type,
                    pColorIndex = pData.colorIdx,
                    pIsSelected = pData.isSelected
                )
                iconImage.setImageResource(iconRes)
                restCountText.text = pData.restCnt.toString()
                // The count is hidden when it is 0 or less, matching the width limit above, which
                // only leaves room for the count when it is above 0.
                restCountText.visibility = if (pData.restCnt > 0) View.VISIBLE else View.GONE

                nameText.text = pData.name

                itemLayout.setTag(R.id.data_tag, pData)
                // This is the position at bind time; every change made through this adapter
                // rebinds the whole list, so the tag is rewritten each time.
                itemLayout.setTag(R.id.pos_tag, bindingAdapterPosition)
            }

        }

    }

    inner class CreateFolderViewHolder (val binding: BucketFolderAddCreateBinding): BaseViewHolder(binding.root){
        init {
            binding.clBucketFolderAddCreate.setOnClickListener(onClickListener)

            // In edit mode the row gets new wrap-content LinearLayout params with a bottom margin
            // of 168; setMargins takes pixels, not dp.
            if(isEdit){
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0,0,0,168)
                binding.clBucketFolderAddCreate.layoutParams = params
            }
        }

        fun bindData(){

        }
    }
    companion object {
        const val BUCKET_FOLDER = 0
        const val CREATE_FOLDER = 1
    }
}
