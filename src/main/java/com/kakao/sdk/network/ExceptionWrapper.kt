package com.kakao.sdk.network

/**
 * Carries an exception through a layer that may only throw unchecked ones; unwrap() takes it out.
 */
class ExceptionWrapper(private val e: Throwable) : RuntimeException(e) {
    fun wrapped(): Throwable = e
}
