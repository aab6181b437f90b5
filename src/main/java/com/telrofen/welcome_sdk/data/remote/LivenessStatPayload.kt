package com.telrofen.welcome_sdk.data.remote

/** What a face login attempt measured, sent to the server's liveness statistics. */
data class LivenessStatPayload(
    val faceBitmapBase64: String?,
    val faceCoordinates: Map<String, Float>?,
    val dimensions: ImageDimensions,
    val confidence: Float,
    val livenessConf: Float,
    val recoTreshold: Float,
    val livenessTreshold: Float,
    val contrast: Float,
    val blur: Float,
    val authenticationType: String?,
    val idCustomer: String?,
    val authenticationMode: String
)
