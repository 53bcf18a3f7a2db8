/*
 * Shows a shop's location inside one list row. It moves a shared map view into this row's
 * container, places one marker with an info window at the shop's coordinates, and moves the camera
 * there. An optional label row above the map passes clicks to the given listener and carries the
 * location name as its tag. The previous bind's marker and window are kept in fields, so a rebind
 * with data removes them before adding new ones.
 */
package com.zenrarix.android.feature.shopprofile.viewholder

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import app.binding.MapSearchBinding
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseViewHolder
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoLocation
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapView
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import infowindow.InfoWindowAdapter
import map.MapMarker

class ShopProfileInfoGPSKtViewHolder(val binding: MapSearchBinding, val context: Context, val listener: View.OnClickListener?, val locationName: String?, val restaurantName: String) : BaseViewHolder(binding.root) {

    constructor(v: View, context: Context, listener: View.OnClickListener?, locationName: String?, restaurantName: String)
            : this(MapSearchBinding.bind(v), context, listener, locationName, restaurantName)

    /**
     * Marker from the last bind with data. It is taken off the map on the next such bind, so only
     * one marker shows.
     */
    private var boundMarker: Marker? = null
    private var boundInfoWindow: InfoWindow? = null


    fun bindData(pData: ShopProfileInfoLocation?, pNaverMapView: MapView, naverMap: NaverMap?): Unit = with(binding) {
        // Stops the recycler from reusing this holder while it holds the shared map view.
        setIsRecyclable(false)
        val infoWindowAdapter = InfoWindowAdapter(context)

        // label 영역의 onClick 처리
        locationName?.let {
            // An empty name hides the label but still sets the tag and listener. A null name hides
            // the label and clears the listener.
            mapSearchLayout.visibility = if(it.isEmpty()) View.GONE else View.VISIBLE
            mapSearchLayout.tag = locationName
            mapSearchLayout.setOnClickListener(listener)
            mapLocationText.text = locationName
        }?: apply {
            mapSearchLayout.visibility = View.GONE
            mapSearchLayout.setOnClickListener(null)
        }

        // Empties the container so the shared map view is its only child.
        if (mapLayout.childCount > 0) {
            mapLayout.removeAllViews()
        }

        // MapView를 가지고 있는 부모 지도가 즉 바로 이전에 생성된걸 다시 이용하게 될 경우 에러
        // parent가 null이 아닐 경우 강제로 부모를 제거한다
        if (pNaverMapView.parent != null) {
            val parent = pNaverMapView.parent as ViewGroup
            parent.removeView(pNaverMapView)
        }
        mapLayout.addView(pNaverMapView)

        // With no map instance, only the label and the map view placement are done, and no marker
        // is drawn.
        naverMap?.let { map ->
            map.setContentPadding(0, ConvertUtil.DpToPixel(context, 30), 0, 0)

            pData?.let {
                // Fallback pair used when parsing fails. For example, if lat parses and lng does
                // not, the catch resets both values to the fallback.
                var lat = 37.540922
                var lng = 127.080726
                try {
                    lat = pData.lat.toDouble()
                    lng = pData.lng.toDouble()
                } catch (e: NumberFormatException) {
                    lat = 37.540922
                    lng = 127.080726
                }

                // Removes the previous bind's overlays before drawing new ones.
                boundInfoWindow?.close()
                boundMarker?.map = null

                val marker = Marker()
                marker.position = LatLng(lat, lng)
                marker.icon = OverlayImage.fromResource(context.resources.getIdentifier("marker_shopprofilemap", "drawable", "com.zenrarix"))
                marker.width = ConvertUtil.DpToPixelRounded(context, 22)
                marker.height = ConvertUtil.DpToPixelRounded(context, 37)
                marker.globalZIndex = 1000
                marker.tag = MapMarker(0, restaurantName, "", false)
                marker.map = map

                val infoWindow = InfoWindow()
                infoWindow.adapter = infoWindowAdapter
                // Anchor (0, 0.5) ties the window's left edge, at mid-height, to the marker before
                // the offsets are applied.
                infoWindow.anchor = PointF(0f, 0.5f)
                infoWindow.offsetX = -ConvertUtil.DpToPixel(context, 19)
                infoWindow.offsetY = -ConvertUtil.DpToPixel(context, 11)
                // One below the marker's 1000, so the marker is drawn above its window.
                infoWindow.globalZIndex = 999
                infoWindow.open(marker)
                boundMarker = marker
                boundInfoWindow = infoWindow

                // Centres the camera on the marker at zoom level 13.
                val cameraUpdate = CameraUpdate.scrollAndZoomTo(marker.position, 13.0)
                map.moveCamera(cameraUpdate)
            }?: apply {
                // Only logs here, so any marker from an earlier bind stays on the map.
                ULog.e("ShopProfileInfoGPSKtViewHolder", "pData=${pData}")
            }
        }
    }
}
