package com.telrofen.welcome_sdk.commons.extensions

fun String?.ifNotBlank(function: (String) -> Unit): Unit? {
    return this?.takeIf { !it.isBlank() }?.let { function(it) }
}

fun String.hexToBytes(): ByteArray {
    return chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}
