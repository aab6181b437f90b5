package com.telrofen.camera

/**
 * Where the camera is in its start-up: not started, starting, running, or failed with [Error.exception].
 */
sealed class IncodeCameraState {
    object NotInitialized : IncodeCameraState()

    object Initializing : IncodeCameraState()

    object Initialized : IncodeCameraState()

    data class Error(val exception: Exception) : IncodeCameraState()
}
