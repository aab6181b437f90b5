/*
 * Holds a Base64-encoded image together with a confidence value and a threshold.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

data class VoiceConsentFaceMatchLastFrame(
    val base64Image: String,
    val confidence: Float,
    val threshold: Float
)
