package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

private class AnalysisEventHandler(
    private val viewModel: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        handleEvent(event = value)
    }

    /**
     * Only Orientation and CaptureCandidateGenerated events reach the view model. Every other
     * analysis event type is dropped here and never forwarded anywhere.
     */
    suspend fun handleEvent(event: DocumentAnalysisEvent) {
        when (event) {
            is DocumentAnalysisEvent.Orientation -> {
                viewModel.handleOrientation(event.isVertical)
            }

            is DocumentAnalysisEvent.CaptureCandidateGenerated -> {
                viewModel.handleAutoCaptureObtained(event)
            }

            else -> { /* ignore other analysis events */
            }
        }
    }
}
