/*
 * Plays a haptic pattern of 10 ms one-shot pulses. The first pulse fires at once on the caller's
 * thread, and the later ones are scheduled through RxJava timers, so the call returns before the
 * pattern ends.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class HapticFeedbackUtils {
    companion object {
        @JvmStatic
        fun executeHapticFeedback(vibrator: Vibrator, long: Boolean) {
            val vibrationEffect = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // An amplitude of -1 is the platform's default amplitude.
                    vibrator.vibrate(VibrationEffect.createOneShot(10, -1))
                } else {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(10)
                }
            }

            // Long feedback: two pulses 150 ms apart; short feedback: three pulses 110 ms apart.
            if (long) {
                vibrationEffect.invoke()
                // The subscription is not kept and errors go to an empty handler, so every call's
                // pattern runs to its end.
                Observable.timer(150, TimeUnit.MILLISECONDS)
                    .subscribe({
                        vibrationEffect.invoke()
                    }, { })
            } else {
                vibrationEffect.invoke()
                Observable.timer(110, TimeUnit.MILLISECONDS)
                    .map {
                        vibrationEffect.invoke()
                        it
                    }
                    .delay(110, TimeUnit.MILLISECONDS)
                    .map {
                        vibrationEffect.invoke()
                        it
                    }
                    .subscribe({}, {})
            }

        }
    }

}
