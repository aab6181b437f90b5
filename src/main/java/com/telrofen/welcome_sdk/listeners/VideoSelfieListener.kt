package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.VideoSelfieResult

// Custom listener to notify the host application about the result of the Video Selfie.
// This interface is implemented by the host app to receive callbacks from the SDK after a Video Selfie process completes.
interface VideoSelfieListener : BaseListener {
    /**
     * Callback method to notify the host app that the Video Selfie result is available.
     *
     * This method is invoked by the SDK when the Video Selfie recording is completed either successfully or with an error.
     * If successful, the [videoSelfieResult] will contain the result of the Video Selfie. If it failed, the error details
     * can be retrieved using the [onError] method from the [BaseListener] interface.
     *
     * @param videoSelfieResult The result of the Video Selfie process, which could either be a success with data or an error.
     */
    fun onVideoRecorded(videoSelfieResult: VideoSelfieResult)
}
