/*
 * Forwards a fetched list of FaceInfo to FaceInfoListener.onGetFacesCompleted after logging its
 * size at debug level.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.listeners.FaceInfoListener
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Delegates the internal faces fetched callback to the public listener.
 */
private class FacesFetchedHandler(
        private val listener: FaceInfoListener
) : Lambda<Unit>(1), Function1<List<FaceInfo>, Unit> {

    override fun invoke(faces: List<FaceInfo>) = notifyFacesFetched(faces)

    private fun notifyFacesFetched(faces: List<FaceInfo>) {
        // Only the size is logged. An empty list still reaches the listener, logged as "Total
        // items: 0".
        Timber.d("Total items: %s", faces.size)
        listener.onGetFacesCompleted(faces)
    }
}
