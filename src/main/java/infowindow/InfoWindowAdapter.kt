package infowindow

import android.content.Context
import android.view.View
import com.naver.maps.map.overlay.InfoWindow
import com.zenrarix.android.common.customview.MarkerInfoWindowView
import map.MapMarker

/**
 * Shows, above the marker that the info window is open on, the name and category that the
 * marker's MapMarker tag holds.
 */
class InfoWindowAdapter(private val context: Context) : InfoWindow.ViewAdapter() {
    override fun getView(infoWindow: InfoWindow): View {
        val data = infoWindow.marker?.tag as? MapMarker
        return if (data != null) MarkerInfoWindowView(context, data) else MarkerInfoWindowView(context)
    }
}
