/*
 * Converts DisplayMode values to and from plain JSON strings for kotlinx.serialization, so a theme
 * definition can hold the mode as a string such as its lowercase constant name. Encoding and
 * decoding are inverse case changes of the enum constant name.
 */
package com.telrofen.welcome_sdk.commons.theme

import com.telrofen.welcome_sdk.DisplayMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DisplayModeSerializer : KSerializer<DisplayMode> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DisplayMode", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DisplayMode = decoder.decodeMode()

    override fun serialize(encoder: Encoder, value: DisplayMode) =
        encoder.encodeMode(value)

    private fun Encoder.encodeMode(mode: DisplayMode) {
        this.encodeString(mode.name.lowercase())
    }

    /**
     * Decoding uppercases the input before calling valueOf, so any casing of a constant's name is
     * accepted. A string that matches no constant makes valueOf throw IllegalArgumentException,
     * which fails the whole decode.
     */
    private fun Decoder.decodeMode(): DisplayMode =
        DisplayMode.valueOf(this.decodeString().uppercase())
}
