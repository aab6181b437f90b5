package com.telrofen.welcome_sdk.ui.selfie_scan.non_ui

import android.graphics.Bitmap

import androidx.compose.ui.geometry.Rect

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException

interface NonUiSelfieScanListener {

    fun onSwitchToManualCapture()

    fun onLoading()

    fun onAnalyzingAndUploadingFrame()

    fun onFaceDetected()

    /** Sends up to two frames: A cropped around the face and a full one **/
    fun onFaceCaptured(croppedFrame: Bitmap?, fullFrame: Bitmap?)

    /**
     * A null exception means the upload finished without error; it is also called on non-terminal
     * errors.
     */
    fun onUploadingFinished(incodeException: IncodeException? = null)

    /**
     * Null means the scan completed successfully; terminal errors pass their exception.
     */
    fun onSelfieScanCompleted(exception: IncodeException? = null)

    fun onGuidelineUpdate(recommendedGuideline: Rect)

    /**
     * Delivers the real-time guidance message that should be surfaced to the user while framing their selfie.
     */
    fun onRealtimeFeedback(selfieScanRealtimeFeedback: SelfieScanRealtimeFeedback)
}
