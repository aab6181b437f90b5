/*
 * Events for one frame fall into two groups. Progress events report bounds, ID type, orientation
 * and the capture candidate. Abort events carry the frame's CaptureInfo and a fixed label. When
 * one of its own checks fails, DocumentAnalyzer ends a frame's list with NoDocumentDetected,
 * PartiallyVisible or TooDark. Otherwise it ends the list with Orientation, IdTypeExtracted and
 * CaptureCandidateGenerated.
 */
package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import com.telrofen.camera.analysis.AnalysisEvent
import com.telrofen.camera.commons.utils.Side

/**
 * What the document analysis reports for a frame.
 */
sealed interface DocumentAnalysisEvent : AnalysisEvent {

    /** Ends the analysis of a frame; [description] names the reason for analytics. */
    sealed interface AnalysisAbortEvent : DocumentAnalysisEvent {
        /**
         * Lets a handler still read the outline, side and blur of a rejected frame.
         */
        val captureInfo: CaptureInfo
        /**
         * Each subclass fixes its own label, so renaming one changes the reported reason.
         */
        val description: String
    }

    data class BoundsDetected(val side: Side) : DocumentAnalysisEvent

    data class IdTypeExtracted(val idType: String?, val side: Side?) : DocumentAnalysisEvent

    data class Orientation(val isVertical: Boolean) : DocumentAnalysisEvent

    /**
     * DocumentAnalyzer passes the whole analysed frame here, not a crop.
     */
    data class CaptureCandidateGenerated(val bitmap: Bitmap, val captureInfo: CaptureInfo) : DocumentAnalysisEvent

    /**
     * PartiallyVisible is not a data class, so two instances compare by identity, unlike the other
     * abort events.
     */
    sealed class NotAligned(override val captureInfo: CaptureInfo) : AnalysisAbortEvent {
        class PartiallyVisible(captureInfo: CaptureInfo) : NotAligned(captureInfo) {
            override val description: String = "partiallyVisible"
        }
    }

    data class Blur(override val captureInfo: CaptureInfo) : AnalysisAbortEvent {
        override val description: String = "blur"
    }

    data class Glare(override val captureInfo: CaptureInfo) : AnalysisAbortEvent {
        override val description: String = "glare"
    }

    data class TooDark(override val captureInfo: CaptureInfo) : AnalysisAbortEvent {
        override val description: String = "tooDark"
    }

    data class NoDocumentDetected(override val captureInfo: CaptureInfo) : AnalysisAbortEvent {
        override val description: String = "noDocumentDetected"
    }
}
