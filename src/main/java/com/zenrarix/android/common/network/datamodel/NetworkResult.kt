/*
 * Wraps a network call's outcome as data, a failure message or an exception; Error uses Nothing so
 * it fits any result type.
 */
package com.zenrarix.android.common.network.datamodel

sealed class NetworkResult<out R> {
    data class Success<out T>(val data: T): NetworkResult<T>()
    data class Fail<out T>(val msg: String): NetworkResult<T>()
    data class Error(val exception: Exception): NetworkResult<Nothing>()
}
