package com.telrofen.welcome_sdk.ui.camera.video_selfie

/**
 * The outcome of one step of the video selfie's document scan.
 */
enum class ScanResult {
    OK,

    /** The step is tried again. */
    RETRY,
    ERROR,
    FINISHED_WITH_ERROR
}
