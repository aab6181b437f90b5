package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceEventListener
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Delegates the internal exception when inserting a face to the public listener.
 */
private class FaceInsertErrorHandler(
        private val listener: FaceEventListener?
) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) = handleInsertError(e)

    /**
     * Unlike the read handler, the listener here may be null; then the error is only logged.
     */
    private fun handleInsertError(e: Throwable) {
        Timber.e(e, "Error occurred while inserting FaceInfo.")
        listener?.onError(e)
    }
}
