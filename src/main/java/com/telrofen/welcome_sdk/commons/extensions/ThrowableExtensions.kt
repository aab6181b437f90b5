package com.telrofen.welcome_sdk.commons.extensions

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import java.net.SocketException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * True when the call failed because the device has no connection, as the connectivity
 * interceptor reports it.
 */
fun Throwable.isNoConnectivityException(): Boolean = this is NoConnectivityException || cause is NoConnectivityException

val Throwable.isNoConnectivityException: Boolean
    @JvmName("hasNoConnectivityCause") get() = isNoConnectivityException()

/** True when the server answered the call with HTTP 400 (the request itself was refused). */
fun Throwable.isBadRequestError(): Boolean = this is HttpException && code() == 400

/** True when the call failed on the socket or on name resolution, before any answer came. */
fun Throwable.isSocketOrDnsError(): Boolean =
    this is SocketException || this is UnknownHostException ||
        cause is SocketException || cause is UnknownHostException
