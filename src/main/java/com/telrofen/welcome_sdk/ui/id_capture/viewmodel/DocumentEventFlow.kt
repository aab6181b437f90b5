/*
 * Filters an analysis-event flow down to candidate events by collecting the source through
 * CandidateFilterCollector; the element type stays DocumentAnalysisEvent.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentEventFlow(private val source: Flow<DocumentAnalysisEvent>) : Flow<DocumentAnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        source.collect(
            CandidateFilterCollector(collector)
        )
    }
}
