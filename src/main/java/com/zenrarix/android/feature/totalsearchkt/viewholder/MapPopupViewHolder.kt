/*
 * Binds the header row of a map search result: a title built from the search data, an optional
 * distance header, and a button whose tag carries the selected distance. When the built title
 * contains 내주변, tapping the title toggles a PopupWindow. The popup borrows a distance RecyclerView
 * passed in from outside and reparents it into a CardView. bindData must run before the title can
 * open the popup, since it stores that RecyclerView; dismissPopup closes any popup still open.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import com.naver.maps.map.MapView
import com.naver.maps.map.NaverMap
import app.binding.NearbyPopupBinding
import app.search.TotalSearchKtMapData

class MapPopupViewHolder(
    val binding: NearbyPopupBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private var popupWindow: PopupWindow? = null
    private var distanceRecyclerView: RecyclerView? = null

    init {
        binding.nearbyButton.setOnClickListener(onClickListener)
    }

    /**
     * pSearchType changes only the title wording and the top padding. "rn_search" and
     * "addr_search" wrap fullTitle in quotes with a suffix; any other value, including the default
     * empty string, uses fullTitle unchanged.
     */
    fun bindData(pData: TotalSearchKtMapData, pDistanceRecyclerView: RecyclerView, pNaverMapView: MapView, map: NaverMap?, pSearchType: String = "") {
        val position = bindingAdapterPosition

        val fullTitle = when (pSearchType) {
            "rn_search" -> "'" + pData.fullTitle + "' 식당명 검색 결과"
            "addr_search" -> "'" + pData.fullTitle + "' 주소 검색 결과"
            else -> pData.fullTitle
        }

        binding.titleText.text = TextUtils2.buildNearbyTitle(
            fullTitle,
            pData.titleEndingFlag,
            pData.totalCnt,
            mContext,
            pData.type
        )

        // Holds pixels, not dp, and is applied below as top padding of contentLayout: 14dp for
        // address searches, 0 otherwise.
        val bottomMarginDp = if (pSearchType == "addr_search") {
            ConvertUtil.DpToPixel(mContext, 14)
        } else {
            0
        }

        binding.contentLayout.setPadding(0,bottomMarginDp,0,0)

        // The check runs on the built title text, so it depends on what buildNearbyTitle writes,
        // not on pData directly.
        if (binding.titleText.text.contains("내주변")) {
            this.distanceRecyclerView = pDistanceRecyclerView
            binding.distanceHeader.visibility = View.GONE

            binding.titleText.setOnClickListener {
                if (popupWindow?.isShowing == true){
                    popupWindow?.dismiss()
                } else{
                    showPopup()
                }
            }
        } else {
            binding.distanceHeader.visibility = View.VISIBLE
            // Holders are reused, so clearing the listener stops a row that once showed a 내주변
            // title from keeping its popup toggle.
            binding.titleText.setOnClickListener(null)
        }
        // The button's click listener reads the selected distance back from this tag.
        binding.nearbyButton.setTag(R.id.distance_value, pData.selectedDistance)

        if (binding.titleText.text.contains("내주변")) {
            this.distanceRecyclerView = pDistanceRecyclerView
            binding.distanceHeader.visibility = View.GONE

            binding.titleText.setOnClickListener {
                if (popupWindow?.isShowing == true){
                    popupWindow?.dismiss()
                } else{
                    showPopup()
                }
            }
        }
    }

    private fun showPopup() {
        // If bindData never stored a RecyclerView, the tap does nothing.
        val recyclerView = distanceRecyclerView ?: return

        (recyclerView.parent as? ViewGroup)?.removeView(recyclerView)

        // The RecyclerView was just detached from its current parent, since a view can belong to
        // only one parent. The card then wraps it with 6dp rounded corners.
        val popupContainer = CardView(mContext).apply {
            radius = ConvertUtil.DpToPixel(mContext, 6).toFloat()
            useCompatPadding = true
            setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.popup_background))
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(recyclerView)
        }

        // The title listener that calls this method is set only for 내주변 titles, so in practice the
        // popup shifts right by 43dp.
        val offsetX =  if (binding.titleText.text.contains("내주변")) ConvertUtil.DpToPixel(mContext, 43) else 0
        val offsetY =  ConvertUtil.DpToPixel(mContext, 8)

        // The last argument makes the popup focusable. With isOutsideTouchable set, touches
        // outside the popup dismiss it.
        popupWindow = PopupWindow(popupContainer,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            elevation = ConvertUtil.DpToPixel(mContext, 2).toFloat()
            showAsDropDown(binding.titleText, offsetX, offsetY)
        }
    }

    fun dismissPopup() {
        popupWindow?.dismiss()
    }

    companion object {
        private const val markerTagPrefix = "marker_totalsearchktresult_"
    }
}
