package com.telrofen.welcome_sdk.ui.id_capture

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer

internal object IncodeCameraProvider {

    /**
     * Builds a PreviewView and wires the document analyzer to it, so frames are analyzed against
     * the size of the view the user sees.
     */
    fun generateIncodeCamera(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        frameAnalyzer: DocumentAnalyzer,
    ): IncodeCamera<DocumentAnalysisEvent> {
        val previewView = PreviewView(context)

        return IncodeCamera(
            context = context,
            lifecycleOwner = lifecycleOwner,
            previewView = previewView,
            // Supplies the current preview size as (height, width)
            frameAnalyzer = FrameAnalyzerWrapper(frameAnalyzer) {
                with(previewView) {
                    // Read on every call rather than captured once, so later layout changes reach
                    // the analyzer; before measurement both values are 0.
                    height to width
                }
            },
        )
    }
}
