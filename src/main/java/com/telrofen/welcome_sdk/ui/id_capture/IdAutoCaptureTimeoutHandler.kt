package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.modules.IdScan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Switches the ID capture to manual capture when auto capture takes too long: after the scan's
 * auto-capture timeout, or sooner (its no-ID timeout) while no document has been seen in the
 * frame. The timers stand still while paused (help screen, app in background).
 */
class IdAutoCaptureTimeoutHandler(
    private val idScan: IdScan,
    private val analytics: IdCaptureAnalytics,
    private val repo: IdCaptureRepository,
) {
    private var timerJob: Job? = null

    @Volatile
    private var paused = false

    fun startAutoCaptureExpirationTimer(
        timerCountdown: Flow<DocumentAnalysisEvent>,
        coroutineScope: CoroutineScope,
        onAutoCaptureExpired: () -> Unit,
    ) {
        cancelAutoCaptureTimers()
        paused = false
        timerJob = coroutineScope.launch(Dispatchers.IO) {
            val expire = {
                analytics.storeEventValue("autoCaptureTimeout")
                Timber.d("Auto capture expired after %d attempts left", repo.uploadAttemptsRemaining)
                onAutoCaptureExpired()
                timerJob?.cancel()
            }
            launch {
                pausableDelay(idScan.autoCaptureTimeout.seconds)
                expire()
            }
            val noIdTimer = launch {
                pausableDelay(idScan.autoCaptureNoIdTimeout.seconds)
                expire()
            }
            launch {
                // A document in the frame stops the no-ID timer; the overall timer keeps running.
                timerCountdown.first { it is DocumentAnalysisEvent.BoundsDetected }
                noIdTimer.cancel()
            }
        }
    }

    fun cancelAutoCaptureTimers() {
        timerJob?.cancel()
        timerJob = null
    }

    fun pauseTimersIfActive() {
        if (timerJob?.isActive == true) paused = true
    }

    fun resumeTimersIfActive() {
        if (timerJob?.isActive == true) paused = false
    }

    // Counts down in 100 ms steps; steps taken while paused don't count.
    private suspend fun pausableDelay(duration: Duration) {
        var remaining = duration
        val step = 100.milliseconds
        while (remaining > Duration.ZERO) {
            if (paused) {
                delay(step)
                continue
            }
            val chunk = minOf(step, remaining)
            delay(chunk)
            remaining -= chunk
        }
    }
}
