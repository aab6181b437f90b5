package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

/**
 * Thrown if the ID within the video selfie does not match the ID from ID Scan.
 */
@Deprecated("Video Selfie flow continues if ID match isn't successful.")
class CompareIdException
    : VideoSelfieException("The ID from Video Selfie does not match the ID from ID Scan")
