package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

/**
 * Describes an exception that indicates that the Video Selfie step ended
 * due to the recording time exceeding the configured maximum video length.
 */
class MaxVideoLengthReachedException
    : Exception("Video Selfie recording time exceeded the configured maximum video length.")
