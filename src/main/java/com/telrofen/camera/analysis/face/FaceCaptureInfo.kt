package com.telrofen.camera.analysis.face

/**
 * Capture metadata for a face frame.
 *
 * @param brightness    Brightness of the frame, or `null` when not available.
 * @param qualityScore  Quality score of the capture, or `null` when not available.
 */
data class FaceCaptureInfo(
    val brightness: Float? = null,
    val qualityScore: Float? = null,
)
