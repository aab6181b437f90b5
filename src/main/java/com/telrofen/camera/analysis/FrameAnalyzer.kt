package com.telrofen.camera.analysis

import android.graphics.Bitmap

/**
 * Analyses one camera frame and reports what it found.
 */
interface FrameAnalyzer<T : AnalysisEvent> {
    fun analyze(frame: Bitmap): List<T>
}
