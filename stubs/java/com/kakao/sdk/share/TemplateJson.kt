// Stand-in for the Kakao SDK v2 share (served by no registry): the template JSON of a message, with
// its kind under "object_type".
package com.kakao.sdk.share

import com.kakao.sdk.common.util.KakaoJson
import com.kakao.sdk.template.model.DefaultTemplate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

internal object TemplateJson {
    private val json = Json(KakaoJson.instance.json()) { classDiscriminator = "object_type" }

    fun of(template: DefaultTemplate): JsonObject =
        json.encodeToJsonElement(DefaultTemplate.serializer(), template) as JsonObject
}
