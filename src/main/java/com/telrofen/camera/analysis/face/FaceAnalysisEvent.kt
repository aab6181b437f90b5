/*
 * Declares the closed set of events that face analysis reports through AnalysisEvent. Because the
 * hierarchy is sealed, a `when` over FaceAnalysisEvent can be exhaustive without an else branch.
 * Events that reject a frame implement AnalysisAbortEvent, so a consumer can read their
 * captureInfo without matching each case. Success, output and error events stand outside that
 * interface.
 */
package com.telrofen.camera.analysis.face

import android.graphics.Bitmap
import com.telrofen.camera.analysis.AnalysisEvent

sealed interface FaceAnalysisEvent : AnalysisEvent {

    sealed interface AnalysisAbortEvent : FaceAnalysisEvent {
        /**
         * Every abort case overrides this, so handlers can log or show the rejected frame's info
         * through the interface type alone.
         */
        val captureInfo: FaceCaptureInfo
    }

    /**
     * Carries captureInfo but is not an abort event, so its captureInfo is not reachable through
     * AnalysisAbortEvent.
     */
    data class FaceDetected(
        val captureInfo: FaceCaptureInfo
    ) : FaceAnalysisEvent

    data class FaceNotInConstraint(
        override val captureInfo: FaceCaptureInfo
    ) : AnalysisAbortEvent

    data class NoFaceDetected(
        override val captureInfo: FaceCaptureInfo
    ) : AnalysisAbortEvent

    data class NoLandmarksDetected(
        override val captureInfo: FaceCaptureInfo
    ) : AnalysisAbortEvent

    data class ClosedEyesDetected(
        override val captureInfo: FaceCaptureInfo
    ) : AnalysisAbortEvent

    data class MaskDetected(
        override val captureInfo: FaceCaptureInfo
    ) : AnalysisAbortEvent

    data class LensesDetected(
        override val captureInfo: FaceCaptureInfo
    ) : AnalysisAbortEvent

    data class HeadCoverDetected(
        override val captureInfo: FaceCaptureInfo
    ) : AnalysisAbortEvent

    /**
     * Matching FaceRotated handles both directions at once, while matching Right or Left picks
     * one. Each subclass passes its own captureInfo up, so both properties hold the same value.
     */
    sealed class FaceRotated(override val captureInfo: FaceCaptureInfo) : AnalysisAbortEvent {
        data class Right(override val captureInfo: FaceCaptureInfo) : FaceRotated(captureInfo)

        data class Left(override val captureInfo: FaceCaptureInfo) : FaceRotated(captureInfo)
    }

    sealed class FaceTilted(override val captureInfo: FaceCaptureInfo) : AnalysisAbortEvent {
        data class Right(override val captureInfo: FaceCaptureInfo) : FaceTilted(captureInfo)

        data class Left(override val captureInfo: FaceCaptureInfo) : FaceTilted(captureInfo)
    }

    sealed class WrongDistance(override val captureInfo: FaceCaptureInfo) : AnalysisAbortEvent {
        data class TooClose(override val captureInfo: FaceCaptureInfo) : WrongDistance(captureInfo)

        data class TooFar(override val captureInfo: FaceCaptureInfo) : WrongDistance(captureInfo)
    }

    data class LowImageQuality(override val captureInfo: FaceCaptureInfo) : AnalysisAbortEvent

    data class Crop(val captureInfo: FaceCaptureInfo, val image: Bitmap) : FaceAnalysisEvent

    /**
     * Holds the full frame and its cropped face together with the coordinates map, whose keys are
     * plain strings.
     */
    data class FaceCaptureCandidateGenerated(
        val bitmap: Bitmap,
        val croppedBitmap: Bitmap,
        val captureInfo: FaceCaptureInfo,
        val faceCoordinates: Map<String, Float>
    ) : FaceAnalysisEvent

    /** The frame's exposure is off (too dark or too bright) for a capture. */
    data class ExposureIssue(override val captureInfo: FaceCaptureInfo) : AnalysisAbortEvent

    /** The light on the face is too uneven for a capture. */
    data class LightingIssue(override val captureInfo: FaceCaptureInfo) : AnalysisAbortEvent

    /** The scan has a capture good enough to upload. */
    data class FaceScanSucceeded(val captureInfo: FaceCaptureInfo) : FaceAnalysisEvent

    data class Template(val template: String) : FaceAnalysisEvent

    /**
     * Wraps a failure so it can be delivered as an event like any other.
     */
    data class Error(val exception: Exception) : FaceAnalysisEvent

    data class Liveness(
        val captureInfo: FaceCaptureInfo,
        val confidence: Float
    ) : FaceAnalysisEvent
}
