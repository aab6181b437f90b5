package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.data.ImageType

/** The images the server keeps for the session, base64 by image type; empty when nothing was asked or sent. */
class ResponseGetImages(private val images: Map<ImageType, String> = emptyMap()) {
    fun getImage(type: ImageType): String? = images[type]
}
