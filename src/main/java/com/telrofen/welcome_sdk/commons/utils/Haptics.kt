/*
 * Plays a brief vibration pattern of 10 ms pulses. The first pulse fires at once on the calling
 * thread, and later ones come from RxJava timers on a background scheduler. Android O and newer
 * use a default-amplitude one-shot VibrationEffect, and older versions use the deprecated
 * millisecond vibrate.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class Haptics {
    companion object HapticsPulse {
        /**
         * Short haptic feedback: on success two pulses 150 ms apart,
         * otherwise three pulses 110 ms apart.
         */
        @JvmStatic
        fun pulse(vibrator: Vibrator, success: Boolean) {

            // VibrationEffect needs API 26, so older devices take the else branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val start: () -> Unit = {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            10L, VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                }
                if (success) {
                    start()
                    // Fires the second pulse at 150 ms; errors go to a no-op consumer instead of
                    // RxJava's global error handler.
                    Observable.timer(150L, TimeUnit.MILLISECONDS)
                        .subscribe(
                            { start() },
                            ErrorIgnorer,
                        )
                } else {
                    start()
                    // The single timer tick pulses at 110 ms, then delay pushes the next map to
                    // 220 ms.
                    Observable.timer(110L, TimeUnit.MILLISECONDS)
                        .map { start();it }
                        .delay(110L, TimeUnit.MILLISECONDS)
                        .map { start();it }
                        .subscribe(
                            LongNoop,
                            ErrorNoop,
                        )
                }
            } else {
                // Same 10 ms pulses and timings as the branch above.
                val start: () -> Unit = {
                    @Suppress("DEPRECATION") vibrator.vibrate(
                        10L
                    )
                }
                if (success) {
                    start()
                    Observable.timer(150L, TimeUnit.MILLISECONDS)
                        .subscribe(
                            { start() },
                            ErrorSwallower
                        )
                } else {
                    start()
                    // Pulses again at 110 and 220 ms; the emitted tick value is discarded by
                    // LongIgnorer.
                    Observable.timer(110L, TimeUnit.MILLISECONDS)
                        .map { start();it }
                        .delay(110L, TimeUnit.MILLISECONDS)
                        .map { start();it }
                        .subscribe(
                            LongIgnorer,
                            ErrorThrower
                        )
                }
            }
        }
    }
}
