/*
 * Converts a typography family, made of a text font family and a display font family, to and from
 * JSON, and works only with a JSON encoder or decoder. Encoding reads the resource fonts of each
 * family and writes an "android" object that maps each weight name to the font's resource name
 * from the font loader. Decoding reads those objects back and loads fonts through the same loader.
 * When a side is missing or yields no fonts, the token defaults are used instead.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class FamilySerializer(
    private val fontLoader: FontLoader
) : KSerializer<IncodeTypography.Family> {
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("family") {
            element<String?>("text", isOptional = true)
            element<String?>("display", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: IncodeTypography.Family) = encodeFamily(encoder, value)

    override fun deserialize(decoder: Decoder): IncodeTypography.Family = decodeFamily(decoder)

    private fun encodeFamily(encoder: Encoder, family: IncodeTypography.Family) {
        // Both checks throw IllegalArgumentException on failure. Only text must be a font list; a
        // display of any other kind is encoded as an empty "android" object.
        require(encoder is JsonEncoder)
        require(family.text is FontListFontFamily)

        val text = family.text as FontListFontFamily
        // Fonts that are not resource fonts are dropped. If two fonts share a weight, the later
        // put replaces the earlier key, so only the last one survives.
        val fonts = text.fonts.filterIsInstance<ResourceFont>().map { resourceFont ->
            val resourceFontName = fontLoader.getResourceName(resourceFont)
            val weightName = FontWeightMapper.toName(resourceFont.weight)

            resourceFontName to weightName
        }

        val displayFonts = (family.display as? FontListFontFamily)?.fonts.orEmpty()
            .filterIsInstance<ResourceFont>().map { resourceFont ->
                fontLoader.getResourceName(resourceFont) to FontWeightMapper.toName(resourceFont.weight)
            }

        // Gives the shape {"text":{"android":{weightName:resourceName}}}, which parseFontFamily
        // reads back.
        val textJson = buildJsonObject {
            put("android", buildJsonObject {
                fonts.forEach { (resourceFontName, weightName) ->
                    put(weightName, resourceFontName)
                }
            })
        }
        val displayJson = buildJsonObject {
            put("android", buildJsonObject {
                displayFonts.forEach { (resourceFontName, weightName) ->
                    put(weightName, resourceFontName)
                }
            })
        }

        encoder.encodeJsonElement(buildJsonObject {
            put("text", textJson)
            put("display", displayJson)
        })
    }

    private fun decodeFamily(decoder: Decoder): IncodeTypography.Family {
        require(decoder is JsonDecoder)

        val element = decoder.decodeJsonElement().jsonObject
        // A missing key gives null here, and so does an "android" object with no usable weights.
        // In both cases the matching default is used.
        val textFamily = element["text"]?.parseFontFamily()
        val displayFamily = element["display"]?.parseFontFamily()

        return IncodeTypography.Family(
            textFamily ?: IncodeTypefaceTokens.familyText,
            displayFamily ?: IncodeTypefaceTokens.familyDisplay
        )
    }

    private fun JsonElement.parseFontFamily(): FontFamily? {
        val fontList = mutableListOf<Font>()

        // A variable font, when present, replaces the per-weight fonts
        val variableFont = this.jsonObject["android"]?.jsonObject?.get("variable")
        if (variableFont != null) {
            val font = fontLoader.loadFontByName(variableFont.jsonPrimitive.content)
            fontList.add(font)
            return FontFamily(fontList)
        }

        // Only these five weights are read; any other weight key in the JSON is ignored. The call
        // order fixes the order of fonts in the list.
        addWeightFont(FontWeightMapper.toName(FontWeight.Normal), fontList)
        addWeightFont(FontWeightMapper.toName(FontWeight.Medium), fontList)
        addWeightFont(FontWeightMapper.toName(FontWeight.Bold), fontList)
        addWeightFont(FontWeightMapper.toName(FontWeight.SemiBold), fontList)
        addWeightFont(FontWeightMapper.toName(FontWeight.ExtraBold), fontList)

        // Returning null instead of an empty family lets decodeFamily fall back to the token
        // default.
        return if (fontList.isEmpty()) null else FontFamily(fontList)
    }

    private fun JsonElement.addWeightFont(name: String, fontList: MutableList<Font>) {
        // A missing key skips that weight. A value that is not an object makes jsonObject throw.
        val font = this.jsonObject["android"]?.jsonObject?.get(name) ?: return
        // The weight is rebuilt from the key name, so it matches the name toName produced.
        fontList.add(fontLoader.loadFont(font.jsonPrimitive.content, FontWeightMapper.fromName(name)))
    }
}
