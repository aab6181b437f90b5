/*
 * Exception with a fixed missing-file message, optionally wrapping an underlying cause.
 */
package com.telrofen.welcome_sdk.commons.exceptions

class MissingFileException(cause: Throwable? = null) :
    Exception("File or file path is missing.", cause)
