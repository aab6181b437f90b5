/*
 * Forwards only candidate-generated events to the wrapped collector and silently drops every other
 * analysis event, so downstream code sees candidates alone.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

internal class CandidateFilterCollector(private val collector: FlowCollector<DocumentAnalysisEvent>) :
    FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        if (value is DocumentAnalysisEvent.CaptureCandidateGenerated) {
            collector.emit(value)
        }
    }
}
