/*
 * Views an analysis-event flow as a candidate-event flow by collecting the source through
 * CandidateCastCollector. The source must emit only candidates, or collection throws.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CandidateFlow(private val source: Flow<DocumentAnalysisEvent>) :
    Flow<DocumentAnalysisEvent.CaptureCandidateGenerated> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated>) {
        source.collect(CandidateCastCollector(collector))
    }
}
