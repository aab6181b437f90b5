@file:JvmName("StringExtensionKt")

package com.telrofen.camera.commons.utils

/**
 * Trims the common indent and replaces newline characters ("\n") with spaces.
 */
fun String.trimNewline(): String {
    // Indent trimming must run first because it needs the line breaks.
    return trimIndent().replace("\n", " ")
}
