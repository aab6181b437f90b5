package com.telrofen.camera.analysis

import android.graphics.Bitmap
import kotlinx.coroutines.CompletableDeferred

/**
 * Sits between the camera and its analyzer: passes each frame to [onFrameCallback], analyses it
 * while [isProcessingEnabled], and hands the next frame to whoever waits in [singleNextCapture].
 * [cameraViewNaturalCoordinatesResolver] gives the preview's current (height, width).
 */
class FrameAnalyzerWrapper<T : AnalysisEvent>(
    val frameAnalyzer: FrameAnalyzer<T>?,
    val cameraViewNaturalCoordinatesResolver: () -> Pair<Int, Int>,
) {
    var isProcessingEnabled: Boolean = false
    var onFrameCallback: ((Bitmap) -> Unit)? = null

    private val waiting = mutableListOf<CompletableDeferred<Bitmap>>()

    /** Waits for the next frame the camera delivers. */
    suspend fun singleNextCapture(): Bitmap {
        val next = CompletableDeferred<Bitmap>()
        synchronized(waiting) { waiting.add(next) }
        return next.await()
    }

    /** Takes one frame; returns the events the analyzer found in it, if it ran. */
    fun onFrame(frame: Bitmap): List<T> {
        onFrameCallback?.invoke(frame)
        val takers = synchronized(waiting) { waiting.toList().also { waiting.clear() } }
        takers.forEach { it.complete(frame) }
        val analyzer = frameAnalyzer
        return if (isProcessingEnabled && analyzer != null) analyzer.analyze(frame) else emptyList()
    }
}
