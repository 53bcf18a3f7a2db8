// Stand-in for the Kakao SDK v2 template (served by no registry): the title, image, description
// and link of a shared message's card.
package com.kakao.sdk.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Content(
    val title: String,
    @SerialName("image_url") val imageUrl: String? = null,
    val link: Link,
    val description: String? = null
)
