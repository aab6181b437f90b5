/*
 * Passes abort events from document analysis to a downstream collector and drops every other event
 * type.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class AnalysisEventCollector(
    private val collector: FlowCollector<DocumentAnalysisEvent>,
    private val flag: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel
): FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        // The flag is read for each event, so an abort that arrives while IdTypeExtractedHandler
        // holds the flag set is discarded, not queued.
        if ((!flag.element && value is DocumentAnalysisEvent.AnalysisAbortEvent)
                   && viewModel.shouldProcessAnalyzerEvents()) {
            collector.emit(value)
        }
    }
}
