package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

/**
 * Thrown if something went wrong in the Video Selfie step.
 * Base class for Video Selfie exceptions.
 *
 * @param message the detail message string
 */
open class VideoSelfieException(
    message: String
) : Exception(message)
