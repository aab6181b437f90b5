/*
 * Handles a failure while removing face info: it logs the throwable with Timber, then passes it to
 * onError when a listener was given.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceEventListener
import timber.log.Timber

internal class FaceRemovalErrorHandler(private val listener: FaceEventListener?) : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
    onFaceRemovalError(p1)
  }

  fun onFaceRemovalError(e: Throwable) {
    Timber.e(e, "Error occurred while removing FaceInfo")
    listener?.onError(e)
  }
}
