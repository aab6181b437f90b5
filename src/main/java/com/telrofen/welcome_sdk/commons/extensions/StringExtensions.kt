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

/** Base64 for the key exchange replies. */
object StringExtensions {
    @JvmStatic
    fun decodeToBytes(base64: String): ByteArray = android.util.Base64.decode(base64, android.util.Base64.NO_WRAP)
}
