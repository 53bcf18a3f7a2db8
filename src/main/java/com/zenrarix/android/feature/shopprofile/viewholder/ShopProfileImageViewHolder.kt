/*
 * Binds a ShopProfileFoodPhotoData section: a two-colour title built from the restaurant name, a
 * row of classification tabs from data.type, a photo list with a fresh ShopProfileImageAdapter,
 * and a more button. Tab clicks go to the outer listener and are also recorded in selectedTabKey.
 * Because selectedTabKey survives rebinding, the rebuilt tab row keeps the same tab highlighted.
 * The first bind also saves the first tab's key and total, which decide whether the more button
 * shows while that tab is selected.
 */
package com.zenrarix.android.feature.shopprofile.viewholder

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.zenrarix.android.R
import app.binding.ShopProfileImageBinding
import com.zenrarix.android.common.customview.ReviewImageClassificationData
import com.zenrarix.android.common.customview.ReviewImageClassificationLayout
import com.zenrarix.android.feature.base.BaseViewHolder
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileImageAdapter
import com.zenrarix.android.feature.shopprofile.data.PhotoData
import com.zenrarix.android.feature.shopprofile.data.ShopProfileFoodPhotoData

/**
 * Description : 사진 리스트
 */
class ShopProfileImageViewHolder(val binding: ShopProfileImageBinding, val mContext : Context,
                                 listener: View.OnClickListener?, photoClickListener: ShopProfileImageAdapter.onClicked, classificationClickListener: ReviewImageClassificationLayout.OnClassificationClickListener) : BaseViewHolder(binding.root){
    constructor(view: View, pContext: Context, listener: View.OnClickListener?, photoClickListener: ShopProfileImageAdapter.onClicked, classificationClickListener: ReviewImageClassificationLayout.OnClassificationClickListener):
            this(ShopProfileImageBinding.bind(view), pContext, listener, photoClickListener, classificationClickListener)

    val photoClickListener = photoClickListener
    val classificationClickListener = classificationClickListener
    val listener = listener
    /**
     * Key of the highlighted tab; it is set to the first tab on the first bind and then updated on
     * each click.
     */
    private var selectedTabKey = ""
    /**
     * Total of the first tab, fixed at the first bind and used instead of the list size while that
     * tab is selected.
     */
    private var firstSize = 0
    private var firstTabKey = ""

    init {
        binding.cvShopprofileImageTitle.setOnClassificationClickListener(object : ReviewImageClassificationLayout.OnClassificationClickListener {
            override fun onClassificationClicked(v: ReviewImageClassificationLayout, data: ReviewImageClassificationData, position: Boolean) {
            // The outer listener is called before selectedTabKey is stored, so during that call
            // the holder still holds the previous key.
            classificationClickListener.onClassificationClicked(v, data, position)
            selectedTabKey = data.key
        }})


    }

    private fun setClassificationTab(data: ShopProfileFoodPhotoData){
        val type = data.type
        // An empty tab row means this is the first bind, so the first type is selected and its key
        // and total are saved; data.type must be non-empty here.
        if(binding.cvShopprofileImageTitle.childCount==0) {
            binding.cvShopprofileImageTitle.addClassificationData(ReviewImageClassificationData(type[0].title+"("+type[0].total+")", true, type[0].key, type[0].total))
            selectedTabKey = data.type[0].key
            firstSize = data.type[0].total

            for(i in type.indices){
                if(i!=0)
                    binding.cvShopprofileImageTitle.addClassificationData(ReviewImageClassificationData(type[i].title+"("+type[i].total+")", false, type[i].key, type[i].total))
            }

            firstTabKey = type[0].key
        }else{
            // Later binds rebuild every tab and highlight the one whose key equals selectedTabKey;
            // if no key matches, no tab is highlighted.
            binding.cvShopprofileImageTitle.removeAllViews()
            for(i in type.indices){
                if(type[i].key==selectedTabKey)
                    binding.cvShopprofileImageTitle.addClassificationData(ReviewImageClassificationData(type[i].title+"("+type[i].total+")", true, type[i].key, type[i].total))
                else
                    binding.cvShopprofileImageTitle.addClassificationData(ReviewImageClassificationData(type[i].title+"("+type[i].total+")", false, type[i].key, type[i].total))
            }
        }
    }
    private fun setMoreButtonVisibility(list: ArrayList<PhotoData>){
        // Example: if the first tab's total is 10 and 6 photos are loaded, the button shows while
        // that tab is selected because 10 > 6, while another tab with 6 photos hides it.
        if(firstTabKey == selectedTabKey){
            if(firstSize > 6)
                binding.clShopprofileImageMore.visibility = View.VISIBLE
            else
                binding.clShopprofileImageMore.visibility = View.GONE
        }else{
            if(list.size > 6)
                binding.clShopprofileImageMore.visibility = View.VISIBLE
            else
                binding.clShopprofileImageMore.visibility = View.GONE
        }

    }


    private fun setTitle(restNm: String){
        val fullString = restNm+"의 사진"
        val spannable = SpannableString(fullString)
        val color1 = ContextCompat.getColor(mContext, R.color.black_000)
        val color2 = ContextCompat.getColor(mContext, R.color.white_fff)
        // The name span covers indices 0 until restNm.length and the suffix span runs from there
        // to the end; for a three-letter name that is 0–3, then 3 to the end.
        spannable.setSpan( ForegroundColorSpan(color1), 0, restNm.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan( ForegroundColorSpan(color2), restNm.length, fullString.length,   Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvShopprofileImageTitle.text = spannable
    }


    fun bindData(data: ShopProfileFoodPhotoData) {
        setTitle(data.name)
        setClassificationTab(data)
        setMoreButtonVisibility(data.data)
        // A new adapter is built on every bind rather than updating the previous one with the new
        // list.
        val adapter = ShopProfileImageAdapter(data.data, mContext, photoClickListener)

        binding.rvShopprofileImage.adapter = adapter
        binding.rvShopprofileImage.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        binding.clShopprofileImageMore.setOnClickListener(listener)

    }





}
