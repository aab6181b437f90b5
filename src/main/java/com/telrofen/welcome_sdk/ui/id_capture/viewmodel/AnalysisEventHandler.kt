package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Abort events (blur, glare, misalignment, darkness, no document) are logged and shown for a
 * while; of the other events only Orientation and CaptureCandidateGenerated reach the view model.
 */
internal class AnalysisEventHandler(
    private val viewModel: IdCaptureViewModel,
    private val noDocumentFlag: Ref.BooleanRef = Ref.BooleanRef(),
) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        if (value is DocumentAnalysisEvent.AnalysisAbortEvent) {
            handleAbortEvent(value)
        } else {
            handleEvent(event = value)
        }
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

    private suspend fun handleAbortEvent(event: DocumentAnalysisEvent.AnalysisAbortEvent) {
        viewModel.analytics.storeEventValue(event.description)
        viewModel.frameLogger.addFrameLogAndSendConditionally(
            viewModel.documentType,
            event.captureInfo,
            event,
            false
        )
        // Event types not listed are still logged and still delayed, but leave the UI unchanged.
        when (event) {
            is DocumentAnalysisEvent.Blur -> viewModel.updateUiState(BlurryStateMapper)
            is DocumentAnalysisEvent.Glare -> viewModel.updateUiState(GlareStateMapper)
            is DocumentAnalysisEvent.NotAligned -> viewModel.updateUiState(MisalignedStateMapper)
            is DocumentAnalysisEvent.TooDark -> viewModel.updateUiState(TooDarkStateMapper)
            is DocumentAnalysisEvent.NoDocumentDetected -> {
                // The mapper reads the shared flag when it runs, so it gets the same reference
                viewModel.updateUiState(FillFrameStateMapper(noDocumentFlag))
                // Cleared after the update, so a later NoDocumentDetected sees false unless the
                // flag is set true again.
                noDocumentFlag.element = false
            }
            else -> Unit
        }
        // Holds each error state for 1.5 seconds; the next event is not taken until this returns.
        delay(1500)
    }
}
