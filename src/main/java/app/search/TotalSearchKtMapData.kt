/*
 * Bundles map search state: Float coordinate pairs, markers, distance options with a selected
 * distance value, title strings, a total count and the current position. clone rebuilds both
 * ArrayLists, so either copy can add or remove entries without changing the other.
 */
package app.search

import java.io.Serializable
import map.MapMarker

data class TotalSearchKtMapData(
    val restLatLngList: ArrayList<Pair<Float, Float>>,
    val infoWindowDataList: ArrayList<MapMarker>,
    val distanceList: Array<String>,
    val type: String = "",
    var selectedDistance: Int,
    val fullTitle: String,
    val queryOnlyTitle: String,
    val titleEndingFlag: Int,
    val totalCnt: Int,
    val curLatLng: Pair<Float, Float>
) : Serializable, Cloneable {

    public override fun clone(): TotalSearchKtMapData {
        val latLngs = ArrayList<Pair<Float, Float>>()
        latLngs.addAll(restLatLngList)
        val markers = ArrayList<MapMarker>()
        markers.addAll(infoWindowDataList)
        // distanceList is passed as the same array, so changing its elements shows in both
        // objects. The other fields are primitives, strings or immutable pairs.
        return TotalSearchKtMapData(latLngs, markers, distanceList, type, selectedDistance, fullTitle, queryOnlyTitle, titleEndingFlag, totalCnt, curLatLng)
    }

    override fun toString(): String {
        // An Array's string form shows its type and hash, not its elements. infoWindowDataList and
        // type are left out of this text.
        return "TotalSearchKtMapData{restLatLngList=$restLatLngList, distanceList=$distanceList, selectedDistance=$selectedDistance, fullTitle=$fullTitle, queryOnlyTitle=$queryOnlyTitle, titleEndingFlag=$titleEndingFlag,totalCnt=$totalCnt, curLatLng=$curLatLng}"
    }
}
