/*
 * Receives candidate events and hands each one to the view model's capture result holder, which
 * decides whether to update the auto-capture result.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class CaptureScoreCollector(
    private val generatedEvent: DocumentAnalysisEvent.CaptureCandidateGenerated,
    private val viewModel: IdCaptureViewModel,
) : FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated> {
    override suspend fun emit(value: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        onCandidateGenerated(value)
    }

    suspend fun onCandidateGenerated(generated: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        // The log line prints the event fixed at construction, not the candidate being handled.
        Timber.d("Score check -> new score obtained for check: $generatedEvent")
        viewModel.captureResultHolder.updateAutoCaptureResultConditionally(generated)
    }
}
