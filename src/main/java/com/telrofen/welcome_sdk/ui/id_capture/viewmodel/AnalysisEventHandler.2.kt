package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class AnalysisEventHandler(
    private val viewModel: IdCaptureViewModel,
    private val noDocumentFlag: Ref.BooleanRef
) : FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent.AnalysisAbortEvent) {
        handleAbortEvent(value)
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
