package com.telrofen.camera.analysis

import android.graphics.Bitmap

/**
 * Analyses one camera frame and reports what it found.
 */
interface FrameAnalyzer<T : AnalysisEvent> {
    fun analyze(frame: Bitmap): List<T>

    /** Analyses a single picture (a manual capture); the last event found, or null. */
    fun processBitmap(frame: Bitmap): T? = analyze(frame).lastOrNull()
}
