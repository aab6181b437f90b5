/*
 * Converts FontWeight to and from a string for kotlinx.serialization. The text form comes entirely
 * from FontWeightMapper, so a weight survives a round trip only as far as its toName and fromName
 * agree.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.text.font.FontWeight
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object FontWeightSerializer : KSerializer<FontWeight> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FontWeight", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): FontWeight = decoder.decodeWeight()

    override fun serialize(encoder: Encoder, value: FontWeight) = encoder.encodeWeight(value)

    private fun Encoder.encodeWeight(weight: FontWeight) =
        this.encodeString(FontWeightMapper.toName(weight))

    /**
     * Any failure or fallback for an unrecognized weight name comes from
     * FontWeightMapper.fromName.
     */
    private fun Decoder.decodeWeight(): FontWeight =
        FontWeightMapper.fromName(this.decodeString())
}
