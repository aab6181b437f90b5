/*
 * Handles a failure while setting faces: it logs the failure with Timber and forwards it to
 * onError on the listener when one is present.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceEventListener
import timber.log.Timber

internal class SetFacesErrorHandler(private val listener: FaceEventListener?) : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
    onSetFacesError(p1)
  }

  fun onSetFacesError(e: Throwable) {
    Timber.e(e, "Error occurred while setting faces.")
    listener?.onError(e)
  }
}
