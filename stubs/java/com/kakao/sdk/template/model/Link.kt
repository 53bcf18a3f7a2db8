// Stand-in for the Kakao SDK v2 template (served by no registry): where a shared message leads on
// the web, the mobile web, and (with parameters) back into the app.
package com.kakao.sdk.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Link(
    @SerialName("web_url") val webUrl: String? = null,
    @SerialName("mobile_web_url") val mobileWebUrl: String? = null,
    @SerialName("android_execution_params") val androidExecutionParams: Map<String, String>? = null,
    @SerialName("ios_execution_params") val iosExecutionParams: Map<String, String>? = null
)
