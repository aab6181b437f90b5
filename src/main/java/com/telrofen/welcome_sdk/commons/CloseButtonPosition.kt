/*
 * Lists the two close-button corners; JSON may also use camelCase names.
 */
package com.telrofen.welcome_sdk.commons

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
enum class CloseButtonPosition {
    @JsonNames("topLeft") TOP_LEFT,
    @JsonNames("topRight") TOP_RIGHT,
}
