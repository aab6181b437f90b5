package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.text.font.FontWeight

/**
 * Names for the nine standard font weights, as a theme stores them ("W100" ... "W900"). A weight
 * between the standard ones is written by its numeric value; an unknown name throws.
 */
internal object FontWeightMapper {
    fun toName(weight: FontWeight): String = "W" + weight.weight

    fun fromName(name: String): FontWeight {
        require(name.startsWith("W")) { "Unknown font weight: $name" }
        return FontWeight(name.substring(1).toInt())
    }
}
