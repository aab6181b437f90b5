package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceInfoListener
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Delegates the internal exception when reading faces from the database to the public listener.
 */
private class FaceReadErrorHandler(
        private val listener: FaceInfoListener
) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) = handleReadError(e)

    /**
     * The error is logged before the listener is told, so it is recorded even if the listener
     * throws.
     */
    private fun handleReadError(e: Throwable) {
        Timber.e(e, "Error occurred while reading from database.")
        listener.onError(e)
    }
}
