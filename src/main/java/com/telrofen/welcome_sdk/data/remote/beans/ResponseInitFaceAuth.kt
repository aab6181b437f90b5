package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.data.TemplateModel

/** The server's answer when a face authentication starts. */
data class ResponseInitFaceAuth(
    val token: String,
    val resultsAvailable: Boolean,
    val documentFrontImageUrl: String,
    val models: TemplateModel,
    val imageUrl: String
)
