package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

/**
 * Thrown if the selfie captured during the Video Selfie step has not passed the liveness check.
 */
class SpoofDetectedException :
    VideoSelfieException("Selfie captured during Video Selfie step did not pass liveness check")
