package com.telrofen.camera

import androidx.camera.core.CameraSelector

/**
 * Which camera a capture uses.
 */
data class IncodeCameraSelector(val facing: Facing) {

    enum class Facing {
        FRONT,
        BACK
    }

    /** The CameraX lens facing of [facing]. */
    fun camXLensFacing(): Int = when (facing) {
        Facing.FRONT -> CameraSelector.LENS_FACING_FRONT
        Facing.BACK -> CameraSelector.LENS_FACING_BACK
    }
}
