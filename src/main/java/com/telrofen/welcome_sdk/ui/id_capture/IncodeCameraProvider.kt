/*
 * Builds cameras that pair a preview with a frame analyzer for document and selfie capture. Each
 * camera wraps its analyzer, which may be null, in a FrameAnalyzerWrapper together with a lambda
 * that reports the preview size as (height, width). The selfie camera uses the caller's preview
 * view, while document capture creates its own.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalyzer
import org.koin.core.qualifier.StringQualifier

internal object IncodeCameraProvider {

    /** Names the document-analysis camera in the Koin container. */
    val QUALIFIER_DOCUMENT_ANALYSIS = StringQualifier("documentAnalysisCamera")

    /** Whether the CameraX library the cameras run on is in the app. */
    fun doesCameraDependencyExist(): Boolean =
        runCatching { Class.forName("androidx.camera.core.CameraX") }.isSuccess

    /**
     * Delegates to generateIncodeCamera, so document capture always gets a newly created preview
     * view instead of one from the caller.
     */
    fun generateIncodeCameraForDocumentCapture(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        analyzer: DocumentAnalyzer?,
    ): IncodeCamera<DocumentAnalysisEvent> = generateIncodeCamera(context, lifecycleOwner, analyzer)

    /**
     * The selfie camera over the given preview; frames are analyzed against that preview's size.
     */
    fun generateIncodeCameraForSelfieCaptureV2(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        cameraPreview: PreviewView,
        analyzer: FaceAnalyzer?,
        isTakingVideo: Boolean,
    ): IncodeCamera<FaceAnalysisEvent> = IncodeCamera(
        context = context,
        lifecycleOwner = lifecycleOwner,
        previewView = cameraPreview,
        frameAnalyzer = FrameAnalyzerWrapper(analyzer) { cameraPreview.height to cameraPreview.width },
    )

    fun generateIncodeCamera(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        frameAnalyzer: DocumentAnalyzer?,
    ): IncodeCamera<DocumentAnalysisEvent> {
        // Created here and not added to any layout by this code; an Android view reports 0 for
        // height and width until it is laid out.
        val previewView = PreviewView(context)

        return IncodeCamera(
            context = context,
            lifecycleOwner = lifecycleOwner,
            previewView = previewView,
            // Supplies the current preview size as (height, width)
            frameAnalyzer = FrameAnalyzerWrapper(frameAnalyzer) {
                // Reads the size each time the wrapper calls the lambda, not once when the camera
                // is built, so later layout changes are picked up.
                with(previewView) {
                    height to width
                }
            },
        )
    }
}
