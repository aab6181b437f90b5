/*
 * Handles a failure while removing all faces: it logs the failure with Timber and, if a listener
 * was supplied, passes it to onError.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceEventListener
import timber.log.Timber

internal class RemoveAllFacesErrorHandler(private val listener: FaceEventListener?) : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
    onRemoveAllFacesError(p1)
  }

  fun onRemoveAllFacesError(e: Throwable) {
    Timber.e(e, "Error occurred while removing all faces.")
    listener?.onError(e)
  }
}
