package com.telrofen.welcome_sdk

/**
 * Light or dark appearance of the SDK screens.
 */
enum class DisplayMode {
    LIGHT,
    DARK
}
