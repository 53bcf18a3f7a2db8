/*
 * Serializable navigation request: a destination, optional options, and optional waypoints sent as
 * via_list.
 */
package com.kakao.sdk.navi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class KakaoNaviParams(
    val destination: Location,
    val option: NaviOption?,
    @SerialName("via_list")
    val viaList: List<Location>?
)
