package com.telrofen.welcome_sdk.ui.id_capture.event

/**
 * State of the microphone permission that the ID capture asks for when audio is streamed.
 * NOT_DETERMINED holds until the user has answered.
 */
enum class AudioPermissionState {
    NOT_DETERMINED,
    GRANTED,
    DENIED
}
