/*
 * Internal exception whose message falls back to a generic unknown-error text when none is given.
 */
package com.telrofen.welcome_sdk.commons.exceptions

internal class IncodeGenericError(
    message: String? = "An unknown error has occurred. Please check stack trace in log.",
    cause: Throwable? = null
) :
    Exception(message, cause) {

    constructor(message: String) : this(message, null)
}
