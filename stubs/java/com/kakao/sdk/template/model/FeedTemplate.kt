// Stand-in for the Kakao SDK v2 template (served by no registry): a one-card message.
package com.kakao.sdk.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("feed")
class FeedTemplate(
    val content: Content,
    val buttons: List<Button>? = null
) : DefaultTemplate()
