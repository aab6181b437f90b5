/*
 * Builds a ResponseDeviceFingerprint from one flat JSON response object. The top-level success
 * flag is kept as is, while regulationType and showMandatoryConsent are grouped into a
 * BiometricConsentInfo.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import org.json.JSONObject

data class ResponseDeviceFingerprint(@JvmField var success: Boolean, val biometricConsentInfo: BiometricConsentInfo) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseDeviceFingerprint{
            val data: String = body.string()
            val jsonObject = JSONObject(data)
            // A missing success key reads as false rather than throwing.
            val success = jsonObject.optBoolean("success")
            val regulationType = jsonObject.optString("regulationType")
            val showMandatoryConsent = jsonObject.optBoolean("showMandatoryConsent")

            val consent = BiometricConsentInfo(regulationType, showMandatoryConsent)

            return ResponseDeviceFingerprint(success, consent)
        }
    }
}
