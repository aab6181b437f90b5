package com.telrofen.welcome_sdk.views.buttons

/**
 * Chooses IncodeButton's colors; Secondary also gets a 2dp border.
 */
enum class ButtonStyle {
    /**
     * Filled style without a border.
     */
    Primary,

    /**
     * Style drawn with a 2dp border.
     */
    Secondary
}
