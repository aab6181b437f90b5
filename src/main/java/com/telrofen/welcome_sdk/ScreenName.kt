package com.telrofen.welcome_sdk

/**
 * The SDK screens that report their opening and closing in the session events. UNUSED marks a
 * screen that reports nothing.
 */
enum class ScreenName {
    UNUSED,
    ID_PROCESS,
    SELFIE_CAMERA_CAPTURE
}
