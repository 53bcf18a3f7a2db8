// Stand-in for the Kakao SDK v2 (served by no registry): the Kakao hosts the SDK talks to.
package com.kakao.sdk.common.model

class ServerConfig {
    fun apiHost(): String = "kapi.kakao.com"

    fun sharerHost(): String = "sharer.kakao.com"
}
