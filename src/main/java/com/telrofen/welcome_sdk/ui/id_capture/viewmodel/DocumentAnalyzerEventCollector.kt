/*
 * Forwards document analysis events to a wrapped collector only while the view model says analyzer
 * events should be processed.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class DocumentAnalyzerEventCollector(
    private val collector: FlowCollector<DocumentAnalysisEvent>,
    private val model: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        // The gate is checked for each event, so a change in the view model takes effect from the
        // next event, and events arriving while it is closed are dropped, not queued.
        if (model.shouldProcessAnalyzerEvents()) {
            collector.emit(value)
        }
    }
}
