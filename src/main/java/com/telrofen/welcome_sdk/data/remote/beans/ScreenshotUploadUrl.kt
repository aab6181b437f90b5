package com.telrofen.welcome_sdk.data.remote.beans

/** Where an external screenshot is uploaded; blank when no upload is made. */
data class ScreenshotUploadUrl(val url: String)
