/*
 * Turns font resource names from a theme definition into Compose Font objects, and maps a
 * ResourceFont back to its resource name, using the app's own resources.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.content.Context
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont

internal class FontLoader(private val context: Context) {
    @Throws(IllegalArgumentException::class)
    fun loadFont(name: String, weight: FontWeight? = null): Font {
        // getIdentifier returns 0 when no resource of type font has this name in the host app
        // package, which is why 0 is treated as unresolved.
        val identifier = context.resources.getIdentifier(name, "font", context.packageName)
        return if (identifier != 0) {
            weight?.let { Font(identifier, it) } ?: Font(identifier)
        } else {
            throw IllegalArgumentException(
                "Provided font name [$name] is not resolved in your application resources, verify font names."
            )
        }
    }

    /**
     * Gives the entry name part of the resource, the same form of name that loadFont accepts.
     */
    fun getResourceName(font: ResourceFont):String = context.resources.getResourceEntryName(font.resId)
}
