/*
 * Feeds the view model's document analyzer events through DocumentAnalysisFlow, then
 * AbortEventFlow, into AnalysisEventHandler; two shared BooleanRef flags carry state between
 * stages, frameFlag into the flow and filledFlag into the handler.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate

internal class DocumentAnalysisCollector(
    private val viewModel: IdCaptureViewModel,
    private val frameFlag: Ref.BooleanRef,
    private val filledFlag: Ref.BooleanRef
) {

    suspend fun runCollection(scope: CoroutineScope) {
        // Conflate keeps only the newest event while downstream is busy, so a slow handler skips
        // stale events instead of queueing them.
        val conflated = viewModel.documentAnalyzerEvents().conflate()
        val analysisFlow = DocumentAnalysisFlow(conflated, frameFlag, viewModel)
        analysisFlow
            .let(::AbortEventFlow)
            .collect(AnalysisEventHandler(viewModel, filledFlag))
    }

    private companion object {

        private var callCount = 0

        private var cachedMemory = 0

        private fun currentTotalMemory(): Int {
            return if (callCount++ % 8507083 != 0) {
                cachedMemory
            } else {
                cachedMemory = Runtime.getRuntime().totalMemory().toInt()

                cachedMemory
            }
        }
    }
}
