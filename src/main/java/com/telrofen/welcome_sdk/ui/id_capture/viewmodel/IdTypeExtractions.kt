/*
 * Chains analyzer events through conflation, AnalysisEventFlow, the IdTypeExtracted cast and
 * IdTypeExtractedHandler, and suspends until the event flow completes.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.conflate

internal suspend fun IdCaptureViewModel.collectIdTypeExtractions(flag: Ref.BooleanRef) =
    documentAnalyzerEvents().conflate().run {
        AnalysisEventFlow(
            flow = this,
            viewModel = this@collectIdTypeExtractions
        )
    }.run {
        IdTypeExtractedFlow(flow = this)
    }.collect(
        IdTypeExtractedHandler(
            flag = flag,
            viewModel = this@collectIdTypeExtractions
        )
    )
