package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

/**
 * Thrown if the OCR data within the video selfie does not match the OCR from ID Scan.
 */
@Deprecated("Video Selfie flow continues if ID OCR match isn't successful.")
class CompareOcrException
    : VideoSelfieException("The OCR from Video Selfie does not match the OCR from ID Scan")
