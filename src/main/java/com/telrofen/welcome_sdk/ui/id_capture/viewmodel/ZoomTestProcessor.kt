/*
 * Runs the zoom test on one frame: the view model's frame analyzer analyzes the bitmap, the frame
 * goes to the repository for the current document side, and the pass or fail outcome is recorded.
 * The outcome lands in two places, a Status on the repository's metadata builder and the caller's
 * shared IntRef, which the caller reads after processBitmap returns.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.data.remote.beans.DocumentSide
import com.telrofen.welcome_sdk.results.Status
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import kotlin.jvm.internal.Ref

class ZoomTestProcessor internal constructor(
    private val viewModel: IdCaptureViewModel,
    private val zoomResult: Ref.IntRef
) {
    suspend fun processBitmap(bitmap: Bitmap) {
        // Requires frameAnalyzer to be set and its result to be a DocumentAnalysisEvent, otherwise
        // this throws before anything is sent or recorded.
        val documentAnalysisEvent =
            viewModel.frameAnalyzerWrapper.frameAnalyzer!!.processBitmap(bitmap) as DocumentAnalysisEvent
        // Only BACK_ID maps to the back side, and every other document type counts as the front.
        val documentSide =
            if (viewModel.documentType == DocumentType.BACK_ID) DocumentSide.BACK_ID else DocumentSide.FRONT_ID
        // The frame is handed over before the test outcome is known.
        viewModel.idCaptureRepository.sendZoomedFrameIfNeeded(documentSide, bitmap)
        // 0 when the zoom test passes, -2 when it fails
        if (viewModel.isZoomTestSuccessful(documentAnalysisEvent)) {
            viewModel.idCaptureRepository.metadataBuilder.zoomTestStatus = Status.PASS
            zoomResult.element = 0
        } else {
            viewModel.idCaptureRepository.metadataBuilder.zoomTestStatus = Status.FAIL
            zoomResult.element = -2
        }
    }
}
