/*
 * Lets a collector of candidate events accept any analysis event by casting each one. An event of
 * any other kind makes emit throw ClassCastException.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

internal class CandidateCastCollector(
    private val collector: FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated>
) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        collector.emit(value as DocumentAnalysisEvent.CaptureCandidateGenerated)
    }
}
