/*
 * Returns IncodeException instances unchanged and wraps any other Throwable in
 * IncodeException.UnknownException.
 */
package com.telrofen.welcome_sdk.commons.exceptions

fun toIncodeException(e: Throwable): IncodeException {
    return if (e is IncodeException) e else IncodeException.UnknownException(e)
}
