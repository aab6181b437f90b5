package com.telrofen.welcome_sdk.data

/**
 * The capture a recording or video stream belongs to.
 */
enum class StreamSource {
    FRONT_ID_SCAN,
    BACK_ID_SCAN
}
