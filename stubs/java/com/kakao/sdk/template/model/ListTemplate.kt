// Stand-in for the Kakao SDK v2 template (served by no registry): a message listing several cards
// under a header.
package com.kakao.sdk.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("list")
class ListTemplate(
    @SerialName("header_title") val headerTitle: String,
    @SerialName("header_link") val headerLink: Link,
    val contents: List<Content>,
    val buttons: List<Button>? = null
) : DefaultTemplate()
