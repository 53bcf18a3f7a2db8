/*
 * Renders a titled group of push toggles. bindPushItems clears any rows left from an earlier bind,
 * then inflates one row per item. Each row gets its texts, an on or off toggle look taken from
 * pushFlag, and a divider that is hidden only on the last row. Row taps go to the
 * PushSettingListener along with the item and that row's toggle views.
 */
package com.zenrarix.android.feature.mydaco.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.mydaco.data.MyDacoPushSettingItem
import com.zenrarix.android.feature.mydaco.data.PushSettingData
import app.binding.PushSettingBinding
import app.binding.PushSettingsBinding
import listener.PushSettingListener

class PushSettingViewHolder(val binding: PushSettingBinding,
                            val mContext: Context,
                            val onClickListener: View.OnClickListener,
                            val myDacoPushSettingListener: PushSettingListener): RecyclerView.ViewHolder(binding.root) {

    constructor(view: View, pContext: Context, pOnClickListener: View.OnClickListener,
                pMyDacoPushSettingListener: PushSettingListener) :
            this(PushSettingBinding.bind(view), pContext, pOnClickListener, pMyDacoPushSettingListener)

    /**
     * The tapped view is not passed on; the listener receives the item plus this row's toggle and
     * its layout.
     */
    private fun onPushToggleClick(item: MyDacoPushSettingItem, itemBinding: PushSettingsBinding,
                                  view: View) {

        myDacoPushSettingListener.onPushToggleClick(item, itemBinding.pushToggle, itemBinding.toggleLayout)
    }

    fun bindPushItems(pData: PushSettingData) {

        val pushItemList = pData.pushSettingItemList

        binding.apply {
            titleText.text = pData.title
        }

        /**
         * 기존에 생성된 푸시설정레이아웃이 있다면 제거
         */
        if(binding.pushItemContainer.childCount > 0)
            // Holders are reused, so without clearing, rows from a previous bind would stay and
            // the new rows would be appended after them.
            binding.pushItemContainer.removeAllViews()


        val itemSize = pushItemList.size
        for(count in 0 until itemSize) {
            val currentItem = pushItemList[count]

            val itemView = LayoutInflater.from(mContext).inflate(R.layout.push_settings,
                binding.pushItemContainer, false)

            val pushItemBinding = PushSettingsBinding.bind(itemView).apply {
                pushTitle.text = currentItem.pushTitle
                pushDescription.text = currentItem.pushDesc
                pushLayout.tag = currentItem

                // Each lambda captures its own currentItem and row binding, so a tap never reaches
                // another row's data.
                pushLayout.setOnClickListener { view ->
                    onPushToggleClick(currentItem, this, view)
                }

                // 푸시 수신 여부에 따라 토글 배경과 위치 변경
                if (currentItem.pushFlag) {
                    toggleLayout.setBackgroundResource(R.drawable.push_on_btn)
                    pushToggle.translationX = ConvertUtil.DpToPixel(mContext, 26).toFloat()
                } else {
                    toggleLayout.setBackgroundResource(R.drawable.push_off_btn)
                    pushToggle.translationX = 0f
                }

                // With three items, only index 2 hides its divider; a single item shows no divider
                // at all.
                divider.visibility = if (count == (pushItemList.size - 1)) View.GONE else View.VISIBLE

            }// END OF pushItemBinding

            binding.pushItemContainer.addView(itemView)

        }// END OF for문

    }// END OF bindPushItems
}
