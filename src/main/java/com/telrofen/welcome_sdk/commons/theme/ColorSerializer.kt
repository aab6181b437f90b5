package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Colors are written as "#AARRGGBB" and read as six or eight hex digits, with the leading '#'
 * optional.
 */
internal object ColorSerializer : KSerializer<Color> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Color = decoder.decodeColor()

    override fun serialize(encoder: Encoder, value: Color) = encoder.encodeColor(value)

    // The ARGB components are held in the upper 32 bits of the packed color value.
    private fun Encoder.encodeColor(value: Color) =
        this.encodeString("#${value.value.toString(16).padStart(16, '0').dropLast(8)}")

    private fun Decoder.decodeColor(): Color {
        val hexString = this.decodeString().removePrefix("#")
        // A 6-digit value has no alpha component and is treated as fully opaque.
        return if (hexString.length == 6) {
            // "#00ff00" becomes 0xff00ff00, which is opaque green.
            Color("ff$hexString".toLong(radix = 16))
        } else {
            // "#80ff0000" is read as AARRGGBB, giving half-transparent red; text that is not hex
            // throws NumberFormatException.
            Color(hexString.toLong(radix = 16))
        }
    }
}
