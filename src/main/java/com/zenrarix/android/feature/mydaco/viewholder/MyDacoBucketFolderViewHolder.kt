/*
 * Binds the saved-folder card: a fixed header and a vertical list of folder rows that are inflated
 * by hand into llBucketFolderContent. bind clears rows left from an earlier bind. It then keeps,
 * from the first maxCnt + 1 folders, only the pinned ones and those with id wishlist or likelist,
 * and adds one row for each. Every row gets an icon, a width-checked name, an optional rest count,
 * a divider, and the shared listener with the folder as its tag.
 */
package com.zenrarix.android.feature.mydaco.viewholder

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.bucket.util.BucketColorManager
import com.zenrarix.android.feature.mydaco.data.MyDacoBucketFolderData
import app.binding.BucketFolderItemBinding
import app.binding.MyDacoBucketFolderBinding

class MyDacoBucketFolderViewHolder(
    private val binding : MyDacoBucketFolderBinding,
    private val mContext : Context,
    private val onClickListener : View.OnClickListener
) : RecyclerView.ViewHolder(binding.root){
    /**
     * The header and every inflated row share this one listener; rows also carry their folder in
     * the tag.
     */
    init {
        binding.tvBucketFolderTitle.setOnClickListener(onClickListener)
    }

    constructor(
        pView: View,
        pContext: Context,
        pOnClickListener: View.OnClickListener
    ) : this(
        MyDacoBucketFolderBinding.bind(pView),
        pContext,
        pOnClickListener
    )

    /**
     * 20dp converted to pixels for the current density, computed once on first access.
     */
    private val cornerRadius: Float by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            mContext.resources.displayMetrics
        )
    }

    fun bind(pData : MyDacoBucketFolderData) {
        val position = bindingAdapterPosition

        //헤더
        binding.tvBucketFolderTitle.text = "내가 저장한 맛집"

        // Rows are appended on each bind, so a reused holder must drop the old ones first or the
        // rows would pile up.
        if (binding.llBucketFolderContent.childCount != 0) binding.llBucketFolderContent.removeAllViews()

        // 고정된 폴더와 wishlist, likelist 만 노출
        val bucketFolders = pData.bucketFolderList.take(pData.maxCnt + 1)
            .filter {
                // take runs before filter, so with maxCnt 4 only the first five folders are
                // examined, and a pinned folder at index 5 is not shown.
                it.pinFlag != 0 || it.vBfId == "wishlist" || it.vBfId == "likelist"
            }

        bucketFolders.forEachIndexed { index, bucketFolderData ->
                val tagView: View = LayoutInflater.from(mContext).inflate(R.layout.mydaco_bucket_folder_item, null, false)

                val bucketFolderItemBinding = BucketFolderItemBinding.bind(tagView)


                val rWidth = mContext.resources.displayMetrics.widthPixels
                val fixed = ConvertUtil.DpToPixel(mContext, 139)
                // Adding 1 before truncating keeps the float width from being cut short; for
                // example, 120.4 becomes 121.
                val w1 = (bucketFolderItemBinding.nameText.paint.measureText(bucketFolderData.name) + 1.0f).toInt()
                // Space left for the name is the screen width minus a fixed 139dp; when a count is
                // shown, an 8dp gap and the count's text width are also subtracted.
                val aWidth = if(bucketFolderData.restCnt > 0) {
                    val w2 = (bucketFolderItemBinding.restCountText.paint.measureText(bucketFolderData.restCnt.toString()) + 1.0f).toInt()
                    rWidth-fixed-ConvertUtil.DpToPixel(mContext,8)-w2
                } else {
                    rWidth-fixed
                }
                val params = bucketFolderItemBinding.nameText.layoutParams as ConstraintLayout.LayoutParams
                // A name that fits wraps its content; otherwise width 0 lets ConstraintLayout size
                // it from its constraints.
                params.width = if(w1 <= aWidth) ConstraintLayout.LayoutParams.WRAP_CONTENT else 0
                // 아이콘 설정
                val iconResId = BucketColorManager.getBucketIconResId(bucketFolderData.type, bucketFolderData.colorIdx)
                bucketFolderItemBinding.iconView.setImageResource(iconResId)

                bucketFolderItemBinding.nameText.text = bucketFolderData.name

                bucketFolderItemBinding.restCountText.text = bucketFolderData.restCnt.toString()
                bucketFolderItemBinding.restCountText.visibility = if(bucketFolderData.restCnt > 0) View.VISIBLE else View.GONE

                // The divider is hidden only on the last row.
                bucketFolderItemBinding.divider.visibility = if(index != bucketFolders.size-1) View.VISIBLE else View.GONE

                // item Tag 설정
                bucketFolderItemBinding.bucketFolderItem.tag = bucketFolderData
                bucketFolderItemBinding.bucketFolderItem.setOnClickListener(onClickListener)

                binding.llBucketFolderContent.addView(tagView)
            }

    }

}
