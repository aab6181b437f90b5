package com.telrofen.welcome_sdk.commons.extensions

import android.util.Base64

private fun Byte.hexByte(): CharSequence = toInt().and(0xFF).toString(16).padStart(2, '0')

internal fun ByteArray.toHexString() = joinToString("") { it.hexByte() }

/** Base64 text of these bytes, on one line. */
fun ByteArray.toBase64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

/** Same as [toBase64]. */
fun ByteArray.encode(): String = toBase64()

/** The bytes of this Base64 text. */
fun String.toByteArray(): ByteArray = Base64.decode(this, Base64.NO_WRAP)

/** Base64 for the key exchange payloads. */
object Base64Codec {
    @JvmStatic
    fun encode(bytes: ByteArray): String = bytes.toBase64()
}
