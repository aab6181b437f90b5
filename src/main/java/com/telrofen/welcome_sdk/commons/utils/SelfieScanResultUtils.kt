/*
 * Builds a SelfieScanResult with code SUCCESS and fixed values in every other field. The given
 * face image is carried inside a FaceLoginResult whose first flag is true.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.results.FaceLoginResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import kotlin.jvm.JvmStatic

class SelfieScanResultUtils {

    companion object {

        @JvmStatic
        fun resultFor(faceImage: String?): SelfieScanResult = buildResult(faceImage)

        @JvmStatic
        fun buildResult(faceImage: String?): SelfieScanResult =
            SelfieScanResult(
                ResultCode.SUCCESS, null, -1.0, null, -1.0, null, -1.0, null,
                null, null, 9, null, null, null, null,
                FaceLoginResult(true, null, null, null, null, faceImage)
            )
    }
}
