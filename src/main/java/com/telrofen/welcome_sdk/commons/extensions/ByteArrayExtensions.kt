package com.telrofen.welcome_sdk.commons.extensions

private fun Byte.hexByte(): CharSequence = toInt().and(0xFF).toString(16).padStart(2, '0')

internal fun ByteArray.toHexString() = joinToString("") { it.hexByte() }
