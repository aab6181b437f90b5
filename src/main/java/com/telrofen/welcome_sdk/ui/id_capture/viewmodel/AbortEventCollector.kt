/*
 * Lets a collector of abort events receive the general document analysis stream by casting each
 * incoming event to AnalysisAbortEvent and forwarding it downstream.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

internal class AbortEventCollector(private val downstream: FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent>) : FlowCollector<DocumentAnalysisEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent) {
        downstream.emit(value as DocumentAnalysisEvent.AnalysisAbortEvent)
    }
}
