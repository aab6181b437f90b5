/*
 * Wraps a document analysis event flow so each collection passes through
 * DocumentAnalyzerEventCollector, which drops events while the view model is not processing them.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DocumentAnalyzerEventFlow(
    private val source: Flow<DocumentAnalysisEvent>,
    private val model: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        // Every subscriber gets its own gate collector, but all of them ask the same view model.
        source.collect(DocumentAnalyzerEventCollector(collector, model))
    }
}
