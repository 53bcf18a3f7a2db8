// Stand-in for the Kakao SDK v2 navi (served by no registry): the coordinate system of navigation
// locations.
package com.kakao.sdk.navi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CoordType {
    @SerialName("wgs84") WGS84,
    @SerialName("katec") KATEC
}
