package com.telrofen.welcome_sdk.data.remote

/** The size of the image a face was found in. */
data class ImageDimensions(val width: Int, val height: Int)
