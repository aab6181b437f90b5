package com.telrofen.welcome_sdk.data

/**
 * Keys of the values sent along with an [Event].
 */
enum class EventValues(val value: String) {
    SCREEN_NAME("screenName"),
    TIMESTAMP("timestamp")
}
