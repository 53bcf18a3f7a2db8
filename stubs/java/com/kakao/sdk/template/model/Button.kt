// Stand-in for the Kakao SDK v2 template (served by no registry): a button of a shared message.
package com.kakao.sdk.template.model

import kotlinx.serialization.Serializable

@Serializable
class Button(val title: String, val link: Link)
