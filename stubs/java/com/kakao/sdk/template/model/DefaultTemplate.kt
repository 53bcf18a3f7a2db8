// Stand-in for the Kakao SDK v2 template (served by no registry): a message template Kakao builds
// a shared message from; objectType names its kind in the template JSON.
package com.kakao.sdk.template.model

import kotlinx.serialization.Serializable

@Serializable
sealed class DefaultTemplate
