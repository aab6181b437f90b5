package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.FaceAuthenticationResult

// Custom listener to notify the host application when face authentication has been successfully finished.
// This interface is implemented by the host app to receive callbacks from the SDK
// when startFaceAuthentication method is called.
interface FaceAuthenticationListener : BaseListener {
    /**
     * Callback method to notify the host app that face authentication has been successfully finished.
     *
     * This method is invoked by the SDK when face authentication is done successfully or with an error.
     * If it failed, an error is returned [FaceAuthenticationResult.Error].
     *
     * @param faceAuthenticationResult A [FaceAuthenticationResult.Success] instance if face authentication was finished successfully
     * with an id which can be obtained to perform OCR. If it failed, a [FaceAuthenticationResult.Error] instance is returned instead.
     */
    fun onFaceAuthenticationCompleted(faceAuthenticationResult: FaceAuthenticationResult)
}
