/*
 * Wraps an upstream event flow so that each collection sends its events through an
 * IdTypeExtractedCollector before they reach the caller's collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnalysisEventFlow(
    private val flow: Flow<DocumentAnalysisEvent>,
    private val viewModel: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent> {
    /**
     * Each collect call starts its own upstream collection with a new wrapper.
     */
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) =
        flow.collect(
            IdTypeExtractedCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
}
