/*
 * Sends the bounds-detected event to analytics and then cancels the given scope's context, so a
 * collection running in that scope ends after its first report.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [DocumentAnalysisEvent.BoundsDetected] and invokes:
 * - [IdCaptureViewModel.analytics]
 * .sendCaptureFrameDetected
 * - coroutineContext.cancel()
 */
internal class CaptureFrameDetectedHandler(
    private val viewModel: IdCaptureViewModel,
    private val scope: CoroutineScope
) : FlowCollector<DocumentAnalysisEvent.BoundsDetected> {
    override suspend fun emit(value: DocumentAnalysisEvent.BoundsDetected) {
        handleBoundsDetected(boundsEvent = value)
    }

    suspend fun handleBoundsDetected(boundsEvent: DocumentAnalysisEvent.BoundsDetected) {
        viewModel.analytics.sendCaptureFrameDetected(boundsEvent)
        // Analytics is sent before this, so the report is not lost. Cancelling also stops any
        // other coroutines sharing that scope.
        scope.coroutineContext.cancel()
    }
}
