package com.telrofen.camera.analysis.face

/**
 * The frame size and the face box (x, y, width, height) in frame pixels.
 */
internal data class FaceMetadata(
    val frameWidth: Float,
    val frameHeight: Float,
    val nfx: Float,
    val nfy: Float,
    val nfw: Float,
    val nfh: Float,
)
