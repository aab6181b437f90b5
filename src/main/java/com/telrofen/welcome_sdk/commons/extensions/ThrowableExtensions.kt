package com.telrofen.welcome_sdk.commons.extensions

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException

/**
 * True when the call failed because the device has no connection, as the connectivity
 * interceptor reports it.
 */
fun Throwable.isNoConnectivityException(): Boolean = this is NoConnectivityException || cause is NoConnectivityException

val Throwable.isNoConnectivityException: Boolean
    @JvmName("hasNoConnectivityCause") get() = isNoConnectivityException()
