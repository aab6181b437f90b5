package com.telrofen.camera.analysis.face

/**
 * The selfie frame analyzer's settings.
 */
internal class FaceAnalyzer {

    /** The region of the frame, as fractions of its size, a face must lie in. */
    data class FaceSizeConstraint(val minX: Float, val minY: Float, val maxX: Float, val maxY: Float)

    data class Config(
        val noDepth: Boolean,
        val initDistance: Float,
        val minFaceSizeDimension: Float,
        val finalFaceRotation: Float,
        val faceSizeConstraint: () -> FaceSizeConstraint,
        // The threshold the selfie face detector uses.
        val faceDetectorThreshold: Float = 0.95f,
        val isClosedEyesCheckEnabled: Boolean = false,
        val isMaskCheckEnabled: Boolean = false,
        val isHeadCoverCheckEnabled: Boolean = false,
    ) {
        /** The largest head rotation or tilt, in degrees, a capture accepts. */
        val faceTiltRotationAngle: Float
            get() = finalFaceRotation
    }
}
