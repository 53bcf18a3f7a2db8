/*
 * Yields an ExceptionWrapper's wrapped throwable, otherwise the throwable itself.
 */
package com.kakao.sdk.network

internal fun Throwable.unwrap(): Throwable = if (this is ExceptionWrapper) this.wrapped() else this
