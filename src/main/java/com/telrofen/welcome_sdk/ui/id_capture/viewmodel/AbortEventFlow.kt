/*
 * Presents a document analysis event stream as an abort event stream; every collect subscribes to
 * the source through a new AbortEventCollector wrapping the caller's collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AbortEventFlow(private val source: Flow<DocumentAnalysisEvent>) : Flow<DocumentAnalysisEvent.AnalysisAbortEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent>) {
        source.collect(AbortEventCollector(collector))
    }
}
