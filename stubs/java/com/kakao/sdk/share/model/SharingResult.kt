// Stand-in for the Kakao SDK v2 share (served by no registry): the intent that hands a message to
// KakaoTalk, with the template's warnings and argument notes.
package com.kakao.sdk.share.model

import android.content.Intent

class SharingResult(
    val intent: Intent,
    val warningMsg: Map<String, String>,
    val argumentMsg: Map<String, String>
)
