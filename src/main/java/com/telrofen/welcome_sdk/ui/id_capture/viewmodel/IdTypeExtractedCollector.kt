package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class IdTypeExtractedCollector(
    private val collector: FlowCollector<DocumentAnalysisEvent>,
    private val viewModel: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        // An event passes only if it is IdTypeExtracted and the view model currently accepts
        // analyzer events. This filter is what lets IdTypeExtractedFlow cast without checking;
        // other event types would fail that cast.
        if (value is DocumentAnalysisEvent.IdTypeExtracted &&
            viewModel.shouldProcessAnalyzerEvents()
        ) {
            collector.emit(value)
        }
    }
}
