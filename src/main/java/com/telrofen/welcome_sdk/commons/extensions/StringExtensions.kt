package com.telrofen.welcome_sdk.commons.extensions

/**
 * Allows to perform action on variable of nullable type String if value isn't null or blank
 */
fun String?.ifNotBlank(action: (String) -> Unit) =
        this?.takeIf { it.isNotBlank() }?.let { action(it) }

/**
 * Two hex digits make one byte: "0aff" yields 10 and -1.
 */
fun String.hexToBytes() =
        chunked(2)
                .map { it.toInt(radix = 16).toByte() }
                .toByteArray()
