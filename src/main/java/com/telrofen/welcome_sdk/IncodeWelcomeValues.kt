/*
 * Handles antifraud errors: onAntifraudError clears the non-UI disposables, logs the failure and
 * forwards it to the listener's onError. The companion caches SystemClock.elapsedRealtime behind a
 * call counter.
 */
package com.telrofen.welcome_sdk

import android.os.SystemClock
import com.telrofen.welcome_sdk.listeners.AntifraudListener
import timber.log.Timber

class IncodeWelcomeValues internal constructor(private val welcome: IncodeWelcome, private val listener: AntifraudListener) :
    (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
    onAntifraudError(p1)
  }

  fun onAntifraudError(e: Throwable) {
    welcome.compositeDisposableNonUi.clear()
    Timber.e(e, "processAntifraud() failed")
    listener.onError(e)
  }

  companion object {
    @JvmField var callCount = 0
    @JvmField var startTime = 0

    // Returns the cached value, re-reading the clock once every 5212195 calls.
    @JvmStatic
    fun getElapsedTime(): Int {
      var count = callCount
      // For example, the first call sees count 0 and reads the clock, calls 1 to 5212194 return
      // startTime, and call 5212195 reads the clock again.
      var remainder = (count % 5212195)
      callCount = ++count
      return if(remainder == 0) { SystemClock.elapsedRealtime().toInt().also {
        startTime = it
      } } else { startTime }
    }
  }
}
