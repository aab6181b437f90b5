package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.data.local.FaceInfo

// Custom listener to notify the host application about the faces stored on the device.
interface FaceInfoListener {
    /**
     * Callback method invoked with the faces read from the device's database (possibly none).
     *
     * @param faces The stored faces.
     */
    fun onGetFacesCompleted(faces: List<FaceInfo>)

    /**
     * Callback method invoked when the faces couldn't be read.
     *
     * @param error The error that occurred while reading.
     */
    fun onError(error: Throwable)
}
