package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

/**
 * Holds the capture of the side being scanned: the best auto-capture candidate of the countdown,
 * or the frame taken manually and what the analysis found in it.
 */
class CaptureResultHolder {

    var autoCaptureResult: DocumentAnalysisEvent.CaptureCandidateGenerated? = null
        private set
    private var manualCapture: Bitmap? = null
    var manualCaptureResult: DocumentAnalysisEvent? = null

    val isManualCapture: Boolean get() = manualCapture != null

    fun clear() {
        autoCaptureResult = null
        manualCapture = null
        manualCaptureResult = null
    }

    fun updateManualCapture(bitmap: Bitmap) {
        manualCapture = bitmap
    }

    /** Keeps [candidate] when there is none yet or it is sharper (less blur) than the one held. */
    fun updateAutoCaptureResultConditionally(candidate: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        val current = autoCaptureResult
        if (current == null || (candidate.captureInfo.blur ?: Float.MAX_VALUE) < (current.captureInfo.blur ?: Float.MAX_VALUE)) {
            autoCaptureResult = candidate
        }
    }

    // Another JVM name than the property's getter, which has the same signature.
    @JvmName("currentAutoCaptureResult")
    fun getAutoCaptureResult(): DocumentAnalysisEvent.CaptureCandidateGenerated? = autoCaptureResult

    fun containsAutoCaptureResult(): Boolean = autoCaptureResult != null

    /**
     * The image to upload: the manual frame, else the auto candidate; [processed] crops it to the
     * document's corners where the analysis found them. Throws when nothing was captured.
     */
    fun getCaptureRequired(processed: Boolean = false): Bitmap {
        val bitmap = requireNotNull(manualCapture ?: autoCaptureResult?.bitmap) { "No capture held" }
        val quad = captureInfo()?.quad
        if (!processed || quad.isNullOrEmpty()) return bitmap
        val left = quad.minOf { it.x }.coerceIn(0, bitmap.width - 1)
        val top = quad.minOf { it.y }.coerceIn(0, bitmap.height - 1)
        val right = quad.maxOf { it.x }.coerceIn(left + 1, bitmap.width)
        val bottom = quad.maxOf { it.y }.coerceIn(top + 1, bitmap.height)
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    }

    /** What the analysis found in the held capture. */
    fun captureInfo(): CaptureInfo? = when (val event = finalEvent()) {
        is DocumentAnalysisEvent.CaptureCandidateGenerated -> event.captureInfo
        is DocumentAnalysisEvent.AnalysisAbortEvent -> event.captureInfo
        else -> if (manualCapture != null) CaptureInfo() else null
    }

    /** The last analysis event of the held capture. */
    fun finalEvent(): DocumentAnalysisEvent? = manualCaptureResult ?: autoCaptureResult
}
