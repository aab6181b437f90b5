/*
 * Runs a countdown that switches a selfie scan from automatic to manual capture unless a face is
 * detected first. startAutoCaptureExpirationTimer cancels any earlier timer, then launches one
 * parent job on dispatcherIo with two children: a pausable countdown that calls
 * switchToManualCapture when it ends, and a collector that cancels the parent on the first
 * FaceDetected event. pauseTimers and resumeTimers flip a volatile flag that pausableDelay reads
 * from the coroutine thread, freezing the remaining time.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan

import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

internal class SelfieAutoCaptureTimeoutHandler(
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    private val autoCaptureTimeout: Duration,
) {

    private var autoCaptureTimerJob: Job? = null

    @Volatile private var paused = false

    fun cancelAutoCaptureTimers() {
        autoCaptureTimerJob?.cancel()
        Timber.d("Timer Cancelled")
    }

    fun pauseTimers() {
        paused = true
    }

    fun resumeTimers() {
        paused = false
    }

    fun startAutoCaptureExpirationTimer(
        analyzerEvents: Flow<FaceAnalysisEvent>,
        scope: CoroutineScope,
        switchToManualCapture: () -> Unit
    ) {
        // Cancelling first means a restart does not leave an earlier countdown still able to
        // switch to manual capture.
        cancelAutoCaptureTimers()

        autoCaptureTimerJob = scope.launch(dispatcherIo) {
            launch {
                Timber.d("Start timer, duration: ${autoCaptureTimeout.inWholeSeconds}s.")
                pausableDelay(autoCaptureTimeout)

                Timber.d("Expired, switching to manual capture.")
                switchToManualCapture.invoke()
            }

            launch {
                analyzerEvents.timerStopEvents().collect {
                    Timber.d("Face detected, canceling.")
                    // Cancelling the parent job also cancels the countdown sibling, stopping it
                    // before it can expire.
                    autoCaptureTimerJob?.cancel()
                }
            }
        }
    }

    // Waits in 100 ms steps; while paused, steps do not count towards the duration.
    suspend fun pausableDelay(duration: Duration) {
        var remaining = duration
        val step = 100.milliseconds

        while (remaining > Duration.ZERO) {
            if (paused) {
                delay(step)
                continue
            }

            // With 250 ms left, the chunks are 100, 100, then 50, so they add up exactly to the
            // duration.
            val chunk = minOf(step, remaining)
            delay(chunk)
            remaining -= chunk
        }
    }


    private fun Flow<FaceAnalysisEvent>.timerStopEvents() =
        filter { it is FaceAnalysisEvent.FaceDetected }.take(1)
}
