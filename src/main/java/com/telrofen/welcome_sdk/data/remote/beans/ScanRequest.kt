package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.IdCategory
import java.io.File

/** One ID side to upload: the image file, which ID it belongs to and how it was captured. */
data class ScanRequest(
    val image: File,
    val idCategory: IdCategory,
    val captureType: ScanMode,
    val retryCount: Int,
    val idType: String?
)
