/*
 * Lists three help-button corners, which JSON may also name in camelCase.
 */
package com.telrofen.welcome_sdk.commons

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
enum class HelpButtonPosition {
    @JsonNames("topLeft") TOP_LEFT,
    @JsonNames("topRight") TOP_RIGHT,
    @JsonNames("bottomRight") BOTTOM_RIGHT,
    ;
    /**
     * True for both top corners; only BOTTOM_RIGHT gives false.
     */
    val isTopPosition: Boolean
        get() = this == TOP_LEFT ||
                this == TOP_RIGHT
}
