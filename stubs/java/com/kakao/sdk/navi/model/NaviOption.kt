// Stand-in for the Kakao SDK v2 navi (served by no registry): options of a navigation request.
package com.kakao.sdk.navi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NaviOption(@SerialName("coord_type") val coordType: CoordType? = null)
