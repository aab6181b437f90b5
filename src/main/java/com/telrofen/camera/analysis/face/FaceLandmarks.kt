/*
 * Holds the five landmark points copied from a Face. Any point may be null, and
 * recognitionLandmarksDetected reports whether all five are present.
 */
package com.telrofen.camera.analysis.face

import android.graphics.PointF
import com.telrofen.recogkitandroid.Face

/**
 * The five landmarks of a detected face.
 */
internal data class FaceLandmarks(
    val rightEye: PointF?,
    val leftEye: PointF?,
    val noseTip: PointF?,
    val rightMouthCorner: PointF?,
    val leftMouthCorner: PointF?,
) {
    /** Recognition needs all five. */
    fun recognitionLandmarksDetected(): Boolean =
        rightEye != null && leftEye != null && noseTip != null && rightMouthCorner != null && leftMouthCorner != null

    companion object {
        /**
         * Copies the points as they are, so a point the face lacks stays null here.
         */
        fun of(face: Face) = FaceLandmarks(face.rightEye, face.leftEye, face.noseTip, face.rightMouthCorner, face.leftMouthCorner)
    }
}
