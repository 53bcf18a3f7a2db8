// Stand-in for the Kakao SDK v2 navi (served by no registry): a named navigation point; x is the
// longitude and y the latitude for WGS84.
package com.kakao.sdk.navi.model

import kotlinx.serialization.Serializable

@Serializable
class Location(val name: String, val x: String, val y: String)
