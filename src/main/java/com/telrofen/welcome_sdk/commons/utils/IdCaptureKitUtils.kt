/*
 * Builds a version string by placing the kit's reported version between "1." and ".0".
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.recogkitandroid.IdCaptureKitAndroid

object IdCaptureKitUtils {

    @JvmStatic
    fun getModelVersion(idCaptureKitAndroid: IdCaptureKitAndroid): String {
        return "1." + idCaptureKitAndroid.version + ".0"
    }
}
