package com.telrofen.welcome_sdk.commons.utils

/**
 * Builds the values sent with an error event.
 */
object ErrorEventUtils {
    private const val ERROR_KEY = "error"

    /** The error's message, or its class name when it has none. */
    @JvmStatic
    fun createErrorParams(throwable: Throwable): HashMap<String, Any> =
        hashMapOf(ERROR_KEY to (throwable.message ?: throwable.javaClass.simpleName))
}
